/*
 * Renders reminder entries as grid cells, showing each entry's icon and name. A tap on the icon
 * area or the name reports the entry together with its own isEdit flag, and the delete icon
 * reports the entry to the delete callback. The adapter reads the list it was given on every bind,
 * so changes made to that list appear only after the owner notifies it.
 */
package com.belderix.petmarvel.pet.tools.reminders.add

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.RemindersAddRes
import com.belderix.library.ext.bindImageCircleWithRadius
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemRemindersAddBinding

class AddRemindersAdapter(
    private val data: List<RemindersAddRes>,
    private val itemClickListener: (RemindersAddRes, Boolean) -> Unit,
    private val itemDeleteClickListener: (RemindersAddRes) -> Unit
) : RecyclerView.Adapter<AddRemindersAdapter.AddRemindersVH>() {

    inner class AddRemindersVH(private val binding: ItemRemindersAddBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: RemindersAddRes, position: Int) {
            bindImageCircleWithRadius(binding.ivTop, null, bean.icon)
            binding.tvName.text = bean.name

            // The listeners are attached again on every bind so that a recycled holder reports its
            // current bean, not the one it showed before.
            binding.slTop.onClick { itemClickListener(bean, bean.isEdit) }
            binding.tvName.onClick { itemClickListener(bean, bean.isEdit) }
            binding.ivDelete.onClick { itemDeleteClickListener(bean) }

            // Visibility is set in both branches because a recycled view keeps whatever state was
            // applied in an earlier bind.
            if (bean.isEdit) {
                binding.ivDelete.visibility = View.VISIBLE
            } else {
                binding.ivDelete.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddRemindersVH {
        val binding = ItemRemindersAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddRemindersVH(binding)
    }

    override fun onBindViewHolder(holder: AddRemindersVH, position: Int) {
        holder.bind(data[position], position)
    }

    /**
     * The count follows the list's current size, so removals must be followed by a notify call to
     * avoid binding past the end.
     */
    override fun getItemCount(): Int = data.size
}
