/*
 * RecyclerView adapter with one row per TimeBean: each row shows the bean's disPlay text, is
 * selected when it is the current day, and sends its bean and position to itemClickListener on
 * tap.
 */
package com.belderix.petmarvel.camera.videoback.local

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.bean.local.TimeBean
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemLvlocalTimeBinding

/**
 * The days of the SD-card playback; the current day is shown selected.
 */
class LVLocalTimeAdapter(
    private val data: List<TimeBean>,
    val itemClickListener: (TimeBean, Int) -> Unit
) : RecyclerView.Adapter<LVLocalTimeAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemLvlocalTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        // The adapter never changes data, so the row count changes only if the caller changes the
        // list and notifies the adapter.
        return data.size
    }

    inner class VH(private val binding: ItemLvlocalTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: TimeBean, position: Int) {
            binding.tvTime.text = bean.disPlay
            binding.tvTime.isSelected = bean.isCurrentDay
            // Set again on every bind, so a recycled row reports its current bean and position,
            // not those of its earlier item.
            itemView.onClick { itemClickListener(bean, position) }
        }
    }
}
