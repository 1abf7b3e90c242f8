/*
 * Lists found devices in a RecyclerView, with one row per DeviceFindRes that shows the product
 * name, the MAC and a rounded-corner picture. Tapping a row hands that row's item to the callback
 * passed to the constructor. Rows are created from ItemSupportDeviceFindNewBinding and filled in
 * VH.bind, which runs again each time a view is reused for another position.
 */
package com.belderix.petmarvel.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemSupportDeviceFindNewBinding

class DeviceFindAdapter(
    private val data: List<DeviceFindRes>,
    private val onItemClickListener: (DeviceFindRes) -> Unit
) : RecyclerView.Adapter<DeviceFindAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemSupportDeviceFindNewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The position indexes straight into data, so the list must not shrink without the adapter
        // being told.
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    inner class VH(private val binding: ItemSupportDeviceFindNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: DeviceFindRes) {
            binding.tvSupportDevice.text = bean.productName
            binding.tvSupportDeviceMac.text = bean.mac
            val image = bean.image
            // With no image the picture is cleared, so a recycled row does not keep whatever
            // picture its view last showed.
            if (null != image) {
                loadImageToCorner(itemView.context, binding.ivSupportDevice, image)
            } else {
                binding.ivSupportDevice.setImageDrawable(null)
            }
            // The click handler is set again on every bind, so a recycled row reports the item it
            // now shows rather than the one it showed before.
            itemView.onClick {
                onItemClickListener.invoke(bean)
            }
        }
    }
}
