/*
 * Shows a list of health plan items. Tapping a row reports its item through onItemClickListener.
 * Tapping either clItemSelecting or ivSelect flips the item's selected flag in place and then
 * calls onItemSelectListener, so selection lives in the PetPlanBean objects themselves rather than
 * in the adapter.
 */
package com.belderix.petmarvel.pet.health.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetPlanBean
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemPetHealthBinding

/**
 * 宠物健康列表
 * @property data List<PetPlanBean>
 * @property onItemClickListener Function1<PetPlanBean, Unit>
 * @property onItemSelectListener Function0<Unit>
 */
class PetHealthAdapter(
    private val data: List<PetPlanBean>,
    private val onItemClickListener: (PetPlanBean) -> Unit,
    private val onItemSelectListener: () -> Unit
) :
    RecyclerView.Adapter<PetHealthAdapter.PetHealthVH>() {
    /**
     * VH
     */
    inner class PetHealthVH(private val binding: ItemPetHealthBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Called again each time a recycled holder shows another position, so every listener is
         * reset to capture the current bean.
         */
        fun bind(bean: PetPlanBean) {
            binding.bean = bean
            binding.clItem.setOnClickListener {
                onItemClickListener(bean)
            }

            // The icon is set from bean.selected on every bind, so a recycled view never keeps the
            // previous item's state.
            binding.ivSelect.setImageResource(if (bean.selected) R.mipmap.icon_select else R.mipmap.icon_unselect)
            binding.clItemSelecting.setOnClickListener {
                // Flips and redraws only this row instead of notifying the adapter; the outer
                // listener gets no argument and must read the selected flags from the list.
                bean.selected = !bean.selected
                binding.ivSelect.setImageResource(if (bean.selected) R.mipmap.icon_select else R.mipmap.icon_unselect)
                onItemSelectListener()
            }
            // Same toggle as the row area, so a tap on the icon alone also flips the selection.
            binding.ivSelect.setOnClickListener {
                bean.selected = !bean.selected
                binding.ivSelect.setImageResource(if (bean.selected) R.mipmap.icon_select else R.mipmap.icon_unselect)
                onItemSelectListener()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetHealthVH {
        val binding = ItemPetHealthBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PetHealthVH(binding)
    }

    override fun onBindViewHolder(holder: PetHealthVH, position: Int) {
        holder.bind(data[position])
    }

    /**
     * The count is read from the list given at construction, which is held as is, so changes to
     * that list need the caller to notify the adapter.
     */
    override fun getItemCount() = data.size
}
