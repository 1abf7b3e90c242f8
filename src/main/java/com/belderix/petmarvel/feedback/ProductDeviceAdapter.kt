/*
 * Shows a fixed list of bound devices as rows with a rounded-corner icon and a name, and passes
 * the tapped device to itemClick. The list is given once at construction, so the row count is
 * always its size. Each row reads its device by adapter position, so data must not change without
 * the adapter being notified.
 */
package com.belderix.petmarvel.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemMeDeviceBinding

class ProductDeviceAdapter(private val data: List<DeviceBindInfoRes>, val itemClick: (DeviceBindInfoRes) -> Unit) :
    RecyclerView.Adapter<ProductDeviceAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemMeDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemMeDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        private val defaultMarginStart = (binding.slDevice.layoutParams as RecyclerView.LayoutParams).marginStart

        fun bind(supportDeviceBean: DeviceBindInfoRes, position: Int) {
            loadImageToCorner(itemView.context, binding.ivDeviceImg, supportDeviceBean.iconSupport)
            binding.tvDeviceName.text = supportDeviceBean.name

            // The listener is set again on every bind, so a recycled row reports the device it now
            // shows and not the device it showed before.
            binding.root.onClick { itemClick(supportDeviceBean) }

            //第一项去掉左边距
            (binding.slDevice.layoutParams as RecyclerView.LayoutParams).apply {
                val newMarginStart = if (position == 0) 0 else defaultMarginStart
                if (marginStart != newMarginStart) {
                    marginStart = newMarginStart
                    // Assigning the params back makes the view request a new layout, so the new
                    // start margin takes effect; position 0 has none, other rows keep the layout's.
                    binding.slDevice.layoutParams = this
                }

            }

        }
    }

}
