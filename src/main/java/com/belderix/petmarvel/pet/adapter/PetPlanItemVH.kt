/*
 * Binds one plan row by setting the plan on the data-bound layout. A tap anywhere on the row
 * reports that plan.
 */
package com.belderix.petmarvel.pet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetPlanBean
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemPetPlanItemBinding

class PetPlanItemVH(
    private val binding: ItemPetPlanItemBinding,
    private val planClickListener: (bean: PetPlanBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: PetPlanBean) {
        binding.bean = bean
        // The listener is set again on each bind, so a reused holder reports the plan it currently
        // shows.
        binding.root.onClick {
            planClickListener.invoke(bean)
        }
    }

}
