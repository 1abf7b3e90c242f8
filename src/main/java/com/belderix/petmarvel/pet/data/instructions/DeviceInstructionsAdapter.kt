/*
 * Shows a list of DeviceSupportRes rows in a RecyclerView. Each row gets a rounded-corner image
 * from bean.image, the name from nameImpl(), and a divider under it on every row except the last.
 * The adapter keeps the caller's list itself, not a copy, so later edits to that list appear only
 * after the adapter is notified.
 */
package com.belderix.petmarvel.pet.data.instructions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.ext.loadImageToCorner
import com.belderix.petmarvel.databinding.ItemDeviceDataInstructionsBinding

class DeviceInstructionsAdapter(private val data: MutableList<DeviceSupportRes>) : RecyclerView.Adapter<DeviceInstructionsAdapter.VH>() {

    inner class VH(private val binding: ItemDeviceDataInstructionsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The last-row check uses the position this bind is for: with 3 items, position 2 hides
         * the divider and positions 0 and 1 show it.
         */
        fun bind(bean: DeviceSupportRes, position: Int) {
            loadImageToCorner(itemView.context, binding.ivDeviceImg, bean.image)
            binding.tvDeviceName.text = bean.nameImpl()
            // The divider is hidden only under the last item
            if(position == data.size - 1){
                binding.viewLine.visibility = View.GONE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToParent is false because RecyclerView adds the row view itself, while passing
        // parent still lets the row's layout params resolve.
        val binding = ItemDeviceDataInstructionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
