/*
 * Shows devices as checkable rows, each mirroring and toggling its bean's shareSelect, which
 * completeSelect reads in part mode. The list is held by reference, so the owner refills it and
 * then calls notify. A tap flips the flag, redraws the check icon and then calls itemClickListener
 * with the bean.
 */
package com.belderix.petmarvel.notice.setting.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.IdentityHashMap
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemDeviceSelectBinding

class NoticeSelectDeviceAdapter(
    private val data: MutableList<DeviceBindInfoRes>,
    private val itemClickListener: (bean: DeviceBindInfoRes) -> Unit
) : RecyclerView.Adapter<NoticeSelectDeviceAdapter.NoticeSelectDeviceVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeSelectDeviceVH {
        val binding = ItemDeviceSelectBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return NoticeSelectDeviceVH(binding)
    }

    override fun onBindViewHolder(holder: NoticeSelectDeviceVH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    // Beans whose shareSelect has already been taken from isNotDisturbDevice.
    private val initialized: MutableSet<DeviceBindInfoRes> =
        Collections.newSetFromMap(IdentityHashMap())

    inner class NoticeSelectDeviceVH(private val binding: ItemDeviceSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The first bind of a bean sets shareSelect from isNotDisturbDevice. Later
         * binds keep the taps not yet submitted.
         */
        fun bind(bean: DeviceBindInfoRes) {
            binding.bean = bean
            if (initialized.add(bean)) bean.shareSelect = bean.isNotDisturbDevice()
            binding.ivCheck.setImageResource(if (bean.shareSelect) R.mipmap.icon_select else R.mipmap.icon_unselect)
            // Each bind replaces the listener, so a recycled holder toggles only the bean it
            // currently shows.
            binding.root.setOnClickListener {
                bean.shareSelect = !bean.shareSelect
                binding.ivCheck.setImageResource(if (bean.shareSelect) R.mipmap.icon_select else R.mipmap.icon_unselect)
                itemClickListener(bean)
            }
        }
    }
}
