/*
 * Lists supported devices as checkable rows and keeps at most one other item marked selected. Each
 * holder binds its item to the row. A tap on the row, or a check on the box, clears the selected
 * flag of every other item and then rebinds the whole list. The owning dialog reads this same list
 * to find the choice.
 */
package com.belderix.petmarvel.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.petmarvel.databinding.ItemDialogDeviceSelectBinding

class DeviceSelectAdapter(private val data: List<DeviceSupportRes>) :
    RecyclerView.Adapter<DeviceSelectAdapter.DeviceSelectVH>() {

    inner class DeviceSelectVH(private val binding: ItemDialogDeviceSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is captured at bind time, so both listeners act on the index the row had
         * when it was bound. Unchecking the box does nothing, so no other item is touched.
         */
        fun bind(bean: DeviceSupportRes, position: Int) {
            binding.vm = bean
            binding.cbDeletePhoto.setOnClickListener {
                if (binding.cbDeletePhoto.isChecked)
                    update(position)
            }
            binding.root.setOnClickListener {
                // A row tap checks the box in code, then takes the same clearing path as a direct
                // check.
                binding.cbDeletePhoto.isChecked = true
                update(position)
            }
        }

        // Keeps a single selection by clearing every other item
        private fun update(position: Int) {
            data.forEachIndexed { i, res ->
                if (i != position)
                    res.selected = false
            }
            // Rebinds every row, so each view shows its item's state again after the other flags
            // were cleared.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSelectVH {
        val binding = ItemDialogDeviceSelectBinding.inflate(LayoutInflater.from(parent.context))
        return DeviceSelectVH(binding)
    }

    override fun onBindViewHolder(holder: DeviceSelectVH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
