/*
 * Renders a mixed list of section headers (DeviceTitleBean) and device rows (DeviceBindInfoRes),
 * and chooses the row layout by the class of each element. Device rows are filled through data
 * binding. When a row bean's shareSelecting is true, a tap on the row or on its checkbox changes
 * the selection and calls itemSelectListener so the owner can update its selection state. The list
 * is only read here; new content appears only after the owner changes the same list and notifies
 * the adapter.
 */
package com.belderix.petmarvel.device.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.local.DeviceTitleBean
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemDeviceManagerBinding

class DeviceManagerAdapter(private val data: List<Any>, private val itemSelectListener: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemTypeTitle = 1
    private val itemTypeDevice = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemTypeTitle) {
            ItemDeviceTitleVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_device_title, parent, false)
            )
        } else {
            ItemDeviceManagerVH(
                ItemDeviceManagerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on the element's class: the list [title, device, device] gives the
        // types 1, 2, 2.
        return if (data[position] is DeviceTitleBean) {
            itemTypeTitle
        } else {
            itemTypeDevice
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemDeviceManagerVH) {
            // Every entry that is not a title must be a DeviceBindInfoRes, or this cast throws.
            holder.bind(data[position] as DeviceBindInfoRes)
        } else if (holder is ItemDeviceTitleVH) {
            holder.bind(data[position] as DeviceTitleBean)
        }
    }

    inner class ItemDeviceTitleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMargin = itemView.findViewById<TextView>(R.id.tv_device_space)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tv_device_title)


        fun bind(bean: DeviceTitleBean) {
            // GONE, unlike INVISIBLE, takes the spacer out of the layout, so a header without
            // margin sits flush.
            tvMargin.visibility = if (bean.showMargin) View.VISIBLE else View.GONE
            tvTitle.text = bean.title
        }
    }

    inner class ItemDeviceManagerVH(private val binding: ItemDeviceManagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: DeviceBindInfoRes) {
            binding.vm = bean
            // Applies the bean's values at once, so a recycled view never shows the previous row's
            // data.
            binding.executePendingBindings()
            // A null shareSelecting counts as false, so the row is not selectable.
            if (bean.shareSelecting == true) {
                //item点击选择
                binding.root.setOnClickListener {
                    // A tap on the row flips the checkbox by hand, while a tap on the checkbox
                    // flips it itself, so both paths then call the listener only once.
                    binding.cbSelectDevice.isChecked = !binding.cbSelectDevice.isChecked
                    itemSelectListener()
                }
                binding.cbSelectDevice.setOnClickListener {
                    itemSelectListener()
                }
            } else {
                // Holders are recycled, so listeners left from an earlier selectable bind are
                // cleared here.
                binding.root.setOnClickListener(null)
                binding.cbSelectDevice.setOnClickListener(null)
            }
        }
    }
}
