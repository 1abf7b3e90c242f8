/*
 * Lists supported device types in a RecyclerView, with one row per DeviceSupportRes. Each row
 * shows the name from nameImpl(), a picture loaded with Glide and an optional video tag. Tapping a
 * row passes that item to itemClickListener. VH.bind sets every view on each call, so reused rows
 * carry nothing over from the item they showed before.
 */
package com.belderix.petmarvel.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemSupportDeviceNewBinding

class DeviceNewAdapter(
    private val data: List<DeviceSupportRes>,
    private val isVideoDevice: Boolean = false,
    private val itemClickListener: (DeviceSupportRes) -> Unit
) : RecyclerView.Adapter<DeviceNewAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemSupportDeviceNewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    inner class VH(private val binding: ItemSupportDeviceNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(supportDeviceBean: DeviceSupportRes) {
            binding.tvSupportDevice.text = supportDeviceBean.nameImpl()
            // Disk caching is turned off for these pictures, so a picture that is not still held
            // in memory is loaded again. If loading fails, the litter box mipmap is shown instead.
            Glide.with(itemView.context).load(supportDeviceBean.image)
                .error(R.mipmap.device_litter_box)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivSupportDevice)
            // The tag is shown for a product key that ProductKeyConfig.isM3ProDevice accepts, or
            // for any row when the adapter was built with isVideoDevice. Setting isVisible to
            // false hides it with GONE.
            binding.flVideoTag.isVisible = ProductKeyConfig.isM3ProDevice(supportDeviceBean.productKey) || isVideoDevice
            itemView.onClick {
                itemClickListener.invoke(supportDeviceBean)
            }
        }
    }
}
