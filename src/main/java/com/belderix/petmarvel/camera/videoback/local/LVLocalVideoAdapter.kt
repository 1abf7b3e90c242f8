/*
 * Shows a day's card recordings as a list of start times, one row per LocalVideoBean. Each row
 * reports a click back with its bean and position. The adapter keeps the list it receives by
 * reference, so the item count follows that list's current size.
 */
package com.belderix.petmarvel.camera.videoback.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.iot.res.LocalVideoBean
import com.belderix.library.ext.onClick
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.databinding.ItemLvlocalVideoBinding

class LVLocalVideoAdapter(private val data: List<LocalVideoBean>, private val itemClickListener: (LocalVideoBean, Int) -> Unit) :
    RecyclerView.Adapter<LVLocalVideoAdapter.VH>() {

    inner class VH(private val binding: ItemLvlocalVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: LocalVideoBean, position: Int) {
            // The row for the final item hides its divider line.
            if (data.size - 1 == position) {
                binding.viewLine.visibility = View.INVISIBLE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }

            // beginTime is in seconds and is converted to milliseconds before it is formatted as
            // hours and minutes.
            binding.tvTime.text = TimeUtil.stampToDateS((bean.beginTime * 1000).toString(),"HH:mm")
            // The position reported on click is the one captured when the row was bound.
            itemView.onClick { itemClickListener.invoke(bean, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemLvlocalVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
