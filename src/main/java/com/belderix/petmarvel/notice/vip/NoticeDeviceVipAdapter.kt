/*
 * Renders notification entries as rows with a day header, time, title and content, reading
 * straight from the list passed in, so the owner's changes appear once it notifies the adapter. A
 * tap sends the row's entry and position to itemClickListener.
 */
package com.belderix.petmarvel.notice.vip

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.bean.res.PushUnreadNewDataRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.databinding.ItemNoticeVipBinding

class NoticeDeviceVipAdapter(val data: List<PushUnreadNewDataRes>, val itemClickListener: (bean: PushUnreadNewDataRes, position: Int) -> Unit, val goPage: (bean: PushUnreadNewDataRes) -> Unit) :
    RecyclerView.Adapter<NoticeDeviceVipAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemNoticeVipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemNoticeVipBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(bean: PushUnreadNewDataRes, position: Int) {

            binding.slContext.onClick {
                itemClickListener.invoke(bean, position)
            }

            // Show the day header only when the day differs from the previous item
            if (position >= 1) {
                // Rows are grouped by what gmtCreateIml returns for each row and the one above it.
                // The guard keeps position 0 from reading index -1, so the first row always shows
                // its header.
                val date1Day = data[position - 1].gmtCreateIml()
                val date2Day = data[position].gmtCreateIml()
                binding.tvTimeDay.visibility = if (date1Day == date2Day) View.GONE else View.VISIBLE
            } else {
                binding.tvTimeDay.visibility = View.VISIBLE
            }

            // ctime is scaled by 1000 in Long arithmetic before formatting, e.g. 90 becomes 90000,
            // and is handed to TimeUtil as a string.
            binding.tvTimeDay.text = TimeUtil.stampToDateS((bean.ctime*1000L).toString(),"MM/dd")
            binding.tvTime.text = TimeUtil.stampToDateS((bean.ctime*1000L).toString(),"HH:mm")

            binding.tvVipTitle.text = bean.title

            binding.tvVipName.text = bean.content

            // Both conditions are needed because the flag stays on an item that stops being last
            // once more pages are appended.
            binding.tvBottomDes.isVisible = position == data.size - 1 && bean.isLastData
        }
    }

}
