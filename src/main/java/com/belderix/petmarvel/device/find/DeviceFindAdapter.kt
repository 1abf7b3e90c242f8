/*
 * Binds a list of discovered-device records to RecyclerView rows that show product name, MAC and
 * an optional corner-rounded image. The adapter keeps the list by reference and does not copy it,
 * so the list's owner changes it and then notifies the adapter. A tap on a row passes that row's
 * record to onItemClick.
 */
package com.belderix.petmarvel.device.find

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemDeviceDiscoveryBinding

/**
 *    desc   : 新设备adapter
 */
class DeviceFindAdapter(private val data:List<DeviceFindRes>, val onItemClick: (DeviceFindRes) -> Unit) : RecyclerView.Adapter<DeviceFindAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val binding = ItemDeviceDiscoveryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding:ItemDeviceDiscoveryBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(bean :DeviceFindRes){
            binding.tvDeviceDiscoveryName.text=bean.productName
            binding.tvDeviceDiscoveryMac.text=bean.mac
            // A null image skips loading and clears the picture a recycled row last showed.
            bean.image?.let { loadImageToCorner(itemView.context, binding.ivDeviceDiscovery,it) } ?: binding.ivDeviceDiscovery.setImageDrawable(null)
            // The click listener is set again on each bind so a recycled row reports its current
            // record, not one it showed before.
            itemView.onClick {
                onItemClick(bean)
            }
        }
    }
}
