/*
 * Adapts the list in EnumPet.weeks to rows. Tapping a row's label flips that row's checkbox and
 * writes the new state into the bean's checked field. getSelectData then reads those fields back
 * to report the selection. The item count always equals the size of that list.
 */
package com.belderix.petmarvel.notice.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.local.SelectBean
import com.belderix.library.config.EnumPet
import com.belderix.petmarvel.databinding.ItemWeekBinding

class NoticeSelectWeekAdapter :
    RecyclerView.Adapter<NoticeSelectWeekAdapter.NoticeSelectWeekVH>() {
    private val data = EnumPet.weeks
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeSelectWeekVH {
        val binding = ItemWeekBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoticeSelectWeekVH(binding)
    }

    override fun onBindViewHolder(holder: NoticeSelectWeekVH, position: Int) {
        holder.bind(data[position],position)
    }

    override fun getItemCount() = data.size

    /**
     * Compares with == true, so an entry whose checked is null or false is left out.
     */
    fun getSelectData(): List<SelectBean> {
        return data.filter {
            it.checked == true
        }
    }


    inner class NoticeSelectWeekVH(private val binding: ItemWeekBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean : SelectBean,position : Int) {
            binding.apply {
                tvWeek.text = bean.value
                tvWeek.setOnClickListener {
                    // The box flips first and its new value is then copied into the bean, so after
                    // every tap the view and the bean hold the same state.
                    cbSelectWeek.isChecked = !cbSelectWeek.isChecked
                    bean.checked = cbSelectWeek.isChecked
                }
            }
        }
    }
}
