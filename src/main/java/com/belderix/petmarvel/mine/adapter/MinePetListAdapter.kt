/*
 * Shows pets in a RecyclerView and treats the final item as an add-new-pet tile rather than a real
 * pet. Each row binds through VH, which shows the nickname and a circle-cropped avatar loaded by
 * Glide, falling back to a default head image on error. A tap passes the item and a flag that is
 * true only for the last position to the supplied callback.
 */
package com.belderix.petmarvel.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemMinePetListBinding

class MinePetListAdapter(
    private val data: List<PetRes>,
    private val onItemClick: (bean: PetRes, isNewPet: Boolean) -> Unit
) : RecyclerView.Adapter<MinePetListAdapter.VH>() {

    inner class VH(private val binding: ItemMinePetListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: PetRes?, position: Int) {
            bean?.apply {
                itemView.onClick {
                    // The position is the one captured at bind time, but data.size is read when
                    // the tap happens.
                    onItemClick.invoke(this, position == data.size - 1)
                }
                //最后一个排除网络获取替换
                if (position == data.size - 1) {
                    // Clears the name so a recycled view does not keep an earlier pet's nickname.
                    binding.tvPetName.text=""
                    binding.ivDeviceBind.setImageResource(R.mipmap.icon_me_new_pet)
                } else {
                    binding.tvPetName.text=this.nickname
                    Glide.with(binding.root).load(this.avatar).error(R.mipmap.icon_head_default)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.ivDeviceBind)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemMinePetListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount() = data.size

}
