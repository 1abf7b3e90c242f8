/*
 * Shows discovered devices as a RecyclerView list. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder passes the item at that position to VH.bind. VH.bind fills in the
 * name, MAC and image, and sends clicks with the bound item to the callback given at construction.
 */
package com.belderix.petmarvel.device.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemSupportDeviceSearchNewBinding

class DeviceSearchAdapter(
    private val data: List<DeviceFindRes>,
    private val onItemClickListener: ((DeviceFindRes) -> Unit)
) :
    RecyclerView.Adapter<DeviceSearchAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Passing false for attachToParent is needed because RecyclerView attaches the inflated
        // row itself.
        return VH(
            ItemSupportDeviceSearchNewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemSupportDeviceSearchNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: DeviceFindRes) {
            bean.productName.let { binding.tvSupportDevice.text = it }
            bean.mac.let { binding.tvSupportDeviceMac.text = it }
            // When image is null, the ImageView is cleared so a recycled row does not keep the
            // previous device's picture.
            bean.image?.let {
                loadImageToCorner(itemView.context, binding.ivSupportDevice, it)
            } ?: binding.ivSupportDevice.setImageDrawable(null)
            // The listener is set again on every bind with the current bean, so a click reports
            // the device this row now shows.
            itemView.onClick {
                onItemClickListener(bean)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }
}
