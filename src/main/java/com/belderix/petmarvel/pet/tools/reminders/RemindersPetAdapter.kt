/*
 * Shows a horizontal row of round images for one reminder, where each entry is either an image
 * address or a device product key. bind chooses one of two image views, resolves a product key to
 * its device image through CacheConfig.supportDeviceList, and loads the result with Glide. The
 * load uses a circle crop and a default head icon on error.
 */
package com.belderix.petmarvel.pet.tools.reminders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.belderix.library.config.CacheConfig
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemListRemindersPetBinding

/**
 * The list is read by reference on every bind and count.
 */
class RemindersPetAdapter(private val data: MutableList<String>) :
    RecyclerView.Adapter<RemindersPetAdapter.RemindersPetVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindersPetVH {
        return  RemindersPetVH(
            ItemListRemindersPetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RemindersPetVH,
        position: Int
    ) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class RemindersPetVH(private val binding: ItemListRemindersPetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: String, position: Int) {
            // Both views are hidden first because recycled holders keep the visibility set for
            // their previous entry.
            binding.ivPetIcon.visibility = View.GONE
            binding.flDeviceIcon.visibility = View.GONE
            var avatar: String? = bean
            // Entries containing http or default are treated as avatar addresses, and everything
            // else as a product key.
            if (bean.contains("http") || bean.contains("https") || bean.contains("default")) {
                binding.ivPetIcon.visibility = View.VISIBLE
            } else {
                binding.flDeviceIcon.visibility = View.VISIBLE
                //productkey 处理
                val deviceSupportList = CacheConfig.supportDeviceList.filter {
                    it.productKey == bean
                }
                // The first matching supported device supplies the image. With no match the key
                // itself stays the load source, and the error icon covers a failed load.
                if (deviceSupportList.isNotEmpty()) {
                    avatar = deviceSupportList[0].image
                }
            }
            // The visibility set above picks the target, so avatars go to the pet view and device
            // pictures to the image inside the device frame.
            if (binding.ivPetIcon.visibility == View.VISIBLE) {
                Glide.with(binding.root)
                    .load(avatar)
                    .error(R.mipmap.icon_head_default)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivPetIcon)
            } else {
                Glide.with(binding.root)
                    .load(avatar)
                    .error(R.mipmap.icon_head_default)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivDeviceIcon)
            }

        }
    }
}
