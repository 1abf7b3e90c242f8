/*
 * A RecyclerView adapter that shows one row per bound device: its name, its online-status text, an
 * icon and a shared-device tag. The rows are built from a fixed list that the adapter does not
 * change. A tap on a row passes that row's DeviceBindInfoRes to onItemClick, and a long press
 * passes it to onItemClickLong. onCreateViewHolder inflates a view binding, and onBindViewHolder
 * hands the item at that position to VH.bind.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemHomeDeviceBindBinding

class DeviceBindAdapter(
    private val data: List<DeviceBindInfoRes>,
    internal val onItemClick: (DeviceBindInfoRes) -> Unit,
    private val onItemClickLong: (DeviceBindInfoRes) -> Unit
) : RecyclerView.Adapter<DeviceBindAdapter.VH>() {

    inner class VH(private val binding: ItemHomeDeviceBindBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set again on each bind, because recycled holders keep the previous item's
         * icon, text, listeners and tag visibility.
         */
        fun bind(bean: DeviceBindInfoRes?) {
            // A null bean changes nothing, so the row keeps showing whatever it held before.
            bean?.let {
                binding.tvDeviceBindName.text = it.name
                binding.tvDeviceBindMac.text = it.deviceOnlineDes()
                if (it.type == 1) {
                    // Clearing Glide first stops a pending load left from a recycled row from
                    // later replacing the bundled image.
                    Glide.with(itemView.context).clear(binding.ivDeviceBind)
                    binding.ivDeviceBind.setImageResource(R.mipmap.ebo_pic)
                } else {
                    Glide.with(itemView.context).load(it.iconSupport).into(binding.ivDeviceBind)
                }
                // The listeners are replaced on each bind, so they capture the current bean and
                // not a recycled one.
                itemView.onClick {
                    onItemClick(bean)
                }
                // Returning true consumes the long press, so the click listener does not also
                // run when the finger lifts.
                itemView.setOnLongClickListener {
                    onItemClickLong(bean)
                    true
                }
                // The tag is shown only for shared devices and is hidden without taking space
                // otherwise.
                binding.tvTagDevice.visibility = if (it.isShareDevice()) {
                    View.VISIBLE
                } else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemHomeDeviceBindBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size
}
