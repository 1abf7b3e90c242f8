/*
 * Binds each DeviceNoticeBean from a caller-owned mutable list into a data-bound row and routes
 * both checkbox taps and whole-row taps to one callback. The callback receives the bean and its
 * position. The list is kept by reference, not copied, so its owner must notify this adapter after
 * changing it.
 */
package com.belderix.petmarvel.notice.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.DeviceNoticeBean
import com.belderix.petmarvel.databinding.ItemNoticeDeviceBinding

class NoticeDeviceAdapter(
        val data: MutableList<DeviceNoticeBean>,
        val itemClickListener: (DeviceNoticeBean, Int) -> Unit
) : RecyclerView.Adapter<NoticeDeviceAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemNoticeDeviceBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The position handed to the callback is the one at bind time, so it matches the list only
        // until rows shift and are rebound.
        holder.bind(data[position],position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemNoticeDeviceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: DeviceNoticeBean, position: Int) {
            binding.bean = bean
            // Applies the bean to the views immediately, so a recycled row never shows its
            // previous bean for a frame.
            binding.executePendingBindings()
            binding.cbSelect.setOnClickListener{
                itemClickListener.invoke(bean,position)
            }
            binding.root.setOnClickListener {
                itemClickListener.invoke(bean,position)
                // Setting isChecked in code does not fire the checkbox's click listener, so a row
                // tap invokes the callback exactly once.
                binding.cbSelect.isChecked = !binding.cbSelect.isChecked
            }
        }
    }
}
