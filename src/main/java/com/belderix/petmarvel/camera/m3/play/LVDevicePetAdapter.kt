/*
 * Recycler adapter that shows one pet for each string entry. Each entry is split on commas into an
 * image URL and a name. Glide loads the image cropped to a circle with a white border of width 1
 * and falls back to the default head icon if loading fails. The name goes into the text view
 * beside the image.
 */
package com.belderix.petmarvel.camera.m3.play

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

class LVDevicePetAdapter(
    private val data: ArrayList<String>, private val context: Context,
    private val itemClickListener: (bean: String, Int) -> Unit,
) : RecyclerView.Adapter<LVDevicePetAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemLvDevicePetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemLvDevicePetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: String, position: Int) {

            // Entry format: "<imageUrl>,<petName>"
            val info = bean.split(",")
            // The first part is used as the URL whether or not there are exactly two parts, so
            // "a.png" loads a.png and "a,b,c" loads a.
            val imgUrl = if (info.size == 2)
                info[0]
            else info[0]

            // A name is kept only when there are exactly two parts: "url,Rex" gives Rex, while
            // "url" or "url,Rex,x" gives an empty name.
            val petName = if (info.size == 2)
                info[1]
            else ""

            Glide.with(binding.root).load(imgUrl)
                .error(R.mipmap.icon_head_default)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .transform(GlideCircleWithBorder(context,1,context.getColor(R.color.white)))
                .into(binding.ivPetHead2)

            binding.tvPetName.text = petName

        }
    }
}
