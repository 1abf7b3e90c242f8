/*
 * Binds a pet-plan title row to its bean and reports each tap on the row as the bean's tabIndex
 * through onTitleClick.
 */
package com.belderix.petmarvel.pet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetTitleBean
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemPetPlanTitleBinding

class PetPlanTitleVH(
    private val binding: ItemPetPlanTitleBinding, private val onTitleClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: PetTitleBean) {
        binding.bean = bean
        binding.root.onClick {
            // A null tabIndex is reported as tab 0.
            onTitleClick(bean.tabIndex ?: 0)
        }
    }
}
