/*
 * Shows push records as rows bound to their bean, where tapping a row flips its checkbox.
 */
package com.belderix.petmarvel.notice.push

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PushRecordBean
import com.belderix.petmarvel.databinding.ItemNoticePushBinding

class NoticePushAdapter(val data: List<PushRecordBean>) : RecyclerView.Adapter<NoticePushAdapter.VH>() {
    inner class VH(private val binding: ItemNoticePushBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: PushRecordBean, position: Int) {
            binding.bean = bean
            binding.root.setOnClickListener {
                // Only the checkbox view is toggled here, and the bean is not written to.
                binding.cbSelect.isChecked = binding.cbSelect.isChecked.not()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemNoticePushBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { VH(it) }

    /**
     * Returning the position gives each row its own view type, so holders are never reused across
     * positions.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(data[position], position)
}
