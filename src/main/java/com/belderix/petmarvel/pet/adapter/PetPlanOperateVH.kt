/*
 * Binds one pet-plan operate row. Tapping tvAll clears the bean's showAll flag and tapping tvPack
 * sets it. Either tap then passes that same changed bean to onOperateClick so the owner can
 * redraw.
 */
package com.belderix.petmarvel.pet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetOperateBean
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemPetPlanOperateBinding

class PetPlanOperateVH(private val binding: ItemPetPlanOperateBinding, val onOperateClick: (PetOperateBean) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: PetOperateBean) {
        binding.bean = bean
        binding.tvAll.onClick {
            bean.showAll = false
           onOperateClick(bean)
        }
        binding.tvPack.onClick {
            bean.showAll = true
           onOperateClick(bean)
        }
    }
}
