/*
 * Holds one pet-stroke row and only hands its PetStrokeBean to the layout's bean variable; the
 * layout binding draws the rest.
 */
package com.belderix.petmarvel.pet.adapter

import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetStrokeBean
import com.belderix.petmarvel.databinding.ItemPetStrokeBinding

class PetStrokeItemVH(private val binding: ItemPetStrokeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(bean: PetStrokeBean) {
        binding.bean = bean
    }
}
