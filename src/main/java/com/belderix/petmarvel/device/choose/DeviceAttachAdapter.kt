/*
 * Lists bound devices, each with a selection marker, and toggles a device's selection when its row
 * is tapped. The adapter keeps the caller's list and writes each choice straight into that item's
 * shareSelect, so the caller reads the selections back from the same list. A tap rebinds only the
 * tapped row, which redraws its marker.
 */
package com.belderix.petmarvel.device.choose

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemDeviceAttachBinding

class DeviceAttachAdapter(private val data: List<DeviceBindInfoRes>) :
    RecyclerView.Adapter<DeviceAttachAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val mInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemDeviceAttachBinding.inflate(mInflater, parent, false)
        return VH(itemBinding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size


    inner class VH(private val binding: ItemDeviceAttachBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the bean immediately rather than on the next frame, so
         * the row shows this item's data before it is laid out.
         */
        fun bind(bean: DeviceBindInfoRes) = binding.run {
            this.bean = bean
            executePendingBindings()
            this.ivSelectDevice.isSelected = bean.shareSelect
            // Toggles the selection state of this device
            root.onClick {
                bean.shareSelect = !bean.shareSelect
                notifyItemChanged(adapterPosition)
            }
        }
    }
}
