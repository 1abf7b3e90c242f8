/*
 * Renders reminder history entries as rows, each with an icon, a name and a formatted time,
 * grouped under month headers. The adapter keeps a reference to the list it was given and does not
 * copy it, so the owner must notify it after changing that list. Taps are passed back through
 * itemClickListener with the tapped entry.
 */
package com.belderix.petmarvel.pet.tools.reminders.history

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.RemindersHistoryRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.databinding.ItemListRemindersHistoryBinding

class RemindersHistoryAdapter(
    private val data: List<RemindersHistoryRes>,
    private val itemClickListener: (bean: RemindersHistoryRes) -> Unit

) : RecyclerView.Adapter<RemindersHistoryAdapter.RemindersPlanVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindersPlanVH {
        val binding = ItemListRemindersHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RemindersPlanVH(binding)
    }

    override fun onBindViewHolder(holder: RemindersPlanVH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class RemindersPlanVH(private val binding: ItemListRemindersHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: RemindersHistoryRes, position: Int) {
            // Month header is shown only when the month differs from the previous item
            if (position == 0) {
                binding.tvDate.visibility = View.VISIBLE
                binding.tvDate.text = TimeUtil.stampToDateS(
                    (bean.next_remind_time * 1000L).toString(),
                    "yyyy/MM"
                )
            } else {
                val currentData = TimeUtil.stampToDateS(
                    (data[position - 1].next_remind_time * 1000L).toString(),
                    "yyyy/MM"
                )
                val newData =
                    TimeUtil.stampToDateS((bean.next_remind_time * 1000L).toString(), "yyyy/MM")
                if (currentData == newData) {
                    binding.tvDate.visibility = View.GONE
                } else {
                    binding.tvDate.visibility = View.VISIBLE
                    binding.tvDate.text = newData
                }
            }
            // A null icon clears the image, so a recycled row does not keep the previous entry's
            // icon.
            bean.icon?.let { binding.ivPetIcon.setImageResource(it) }
                ?: binding.ivPetIcon.setImageDrawable(null)
            binding.tvName.text = bean.remind_name
            // Entries without remind_content show only the date; the others also show hour and
            // minute.
            val timeFormat =
                if (TextUtils.isEmpty(bean.remind_content)) "yyyy/MM/dd" else "yyyy/MM/dd HH:mm"
            binding.tvRule.text =
                TimeUtil.stampToDateS((bean.next_remind_time * 1000L).toString(), timeFormat)

            binding.slView.onClick {
                itemClickListener.invoke(bean)
            }
        }
    }
}
