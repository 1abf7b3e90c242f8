/*
 * Shows a row of pet entries, each drawn as a circular head image with a white border, loaded by
 * Glide, and the pet's name beneath it; each entry is a string that packs the URL and the name
 * together.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.belderix.library.widget.GlideCircleWithBorder
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemLvDevicePetBinding

import java.util.ArrayList

class M3ProLVDevicePetAdapter(
    private val data: ArrayList<String>,
    private val context: Context,
    private val itemClickListener: (String, Int) -> Unit
) :
    RecyclerView.Adapter<M3ProLVDevicePetAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate =
            ItemLvDevicePetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(inflate)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int = data.size

    inner class VH(private val binding: ItemLvDevicePetBinding) : RecyclerView.ViewHolder(binding.root) {
        // bean is "<head image url>,<pet name>"
        fun bind(bean: String, position: Int) {
            // Splitting on commas turns "a.png,Rex" into URL a.png and name Rex, and "a.png" alone
            // into an empty name. Three or more parts, such as a name that contains a comma, also
            // give an empty name, since only a size of 2 is accepted.
            val lines = bean.split(",")
            val imageUrl = lines[0]
            val petName = if (lines.size == 2) lines[1] else ""
            // If the image fails to load, the default head icon is shown instead.
            Glide.with(binding.root).load(imageUrl)
                .error(R.mipmap.icon_head_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .transform(GlideCircleWithBorder(context, 1, context.getColor(R.color.white)))
                .into(binding.ivPetHead2)
            binding.tvPetName.text = petName
        }
    }
}
