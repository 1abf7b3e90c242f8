/*
 * Binds a list of PetRes to rows that show avatar, nickname and age. The row whose pet_id matches
 * itemPet gets a check mark, and a click hands that row's pet to the callback.
 */
package com.belderix.petmarvel.pet.tools.petlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.bindImageCircleWithRadius
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemListPetBinding

class PetListAdapter(private val data: List<PetRes>, private val itemPet:PetRes?, val itemClickListener: (PetRes)->Unit) :
    RecyclerView.Adapter<PetListAdapter.PetManagerVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetManagerVH {
        val binding = ItemListPetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PetManagerVH(binding)
    }

    override fun onBindViewHolder(holder: PetManagerVH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount() = data.size

    inner class PetManagerVH(private val binding:ItemListPetBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken from the inflated layout once per holder, so a recycled holder can be reset to the
         * unchecked look.
         */
        private val defaultCheck = binding.ivCheck.drawable
        fun bind(bean: PetRes, position: Int) {
            bindImageCircleWithRadius(binding.ivPetIcon, bean.avatarImpl(), R.mipmap.icon_head_default)
            binding.tvPetName.text = bean.nickname
            binding.tvPetAge.text = bean.age
            // For example, with an itemPet pet_id of 7, only the row with pet_id 7 gets the
            // selected image. The else branch clears a mark left by an earlier bind of a reused
            // holder.
            if(itemPet != null && (itemPet?.pet_id == bean.pet_id)){
                binding.ivCheck.setImageResource(R.drawable.checkbox_selected2)
            } else {
                binding.ivCheck.setImageDrawable(defaultCheck)
            }
            // Set again on every bind, so a reused row reports the pet it shows now and not the
            // one it showed before.
            binding.llItem.onClick {
                itemClickListener.invoke(bean)
            }

        }
    }
}
