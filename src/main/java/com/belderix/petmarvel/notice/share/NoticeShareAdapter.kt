/*
 * Shows a fixed list of device-share notices, one row per DeviceShareBean. Each row's agree
 * button, refuse button and whole-row tap are handed back to the three callbacks given at
 * construction. The list is only read by position and never changed here, so a caller whose data
 * changes must notify the adapter or replace it.
 */
package com.belderix.petmarvel.notice.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.iot.res.DeviceShareBean
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemNoticeShareBinding

class NoticeShareAdapter(
    val data: List<DeviceShareBean>,
    val agree: (bean: DeviceShareBean) -> Unit,
    val refuse: (bean: DeviceShareBean) -> Unit,
    val itemClick: (bean: DeviceShareBean) -> Unit
) : RecyclerView.Adapter<NoticeShareAdapter.VH>() {

    inner class VH(private val binding: ItemNoticeShareBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set again on every bind, so a recycled row always reports the bean it now
         * shows. executePendingBindings applies vm at once instead of waiting for the next frame.
         */
        fun bind(bean: DeviceShareBean) {
            binding.vm = bean
            binding.executePendingBindings()
            Glide.with(binding.ivShareDevice.context).load(bean.productImage).into(binding.ivShareDevice)
            binding.tvShareAgree.onClick { agree(bean) }
            binding.tvShareRefuse.onClick { refuse(bean) }
            binding.root.onClick { itemClick(bean) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemNoticeShareBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(data[position])
}
