/*
 * Shows a list of pets, each row with an avatar, nickname, age and a checkbox image that follows
 * the pet's selected flag. The adapter never changes a pet's selection itself. A tap on a row
 * hands that PetRes to itemClickListener, and the caller decides what to flip and when to refresh.
 */
package com.belderix.petmarvel.pet.tools.reminders.create.pet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.bindImageCircleWithRadius
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemListPetRelatedBinding

//关联宠物
class RelatePetListAdapter(
    private val data: List<PetRes>,
    val itemClickListener: (data: PetRes) -> Unit
) :
    RecyclerView.Adapter<RelatePetListAdapter.PetManagerVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetManagerVH {
        val binding =
            ItemListPetRelatedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PetManagerVH(binding)
    }
    override fun onBindViewHolder(holder: PetManagerVH, position: Int) {
        holder.bind(data[position],position)
    }

    /**
     * The adapter reads data on every call and keeps no copy of its own, so a change to that list
     * appears after a notify.
     */
    override fun getItemCount() = data.size

    inner class PetManagerVH(private val binding: ItemListPetRelatedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: PetRes, position: Int) {
            bindImageCircleWithRadius(binding.ivPetIcon, bean.avatarImpl(),R.mipmap.icon_head_default)

            binding.tvPetName.text = bean.nickname
            binding.tvPetAge.text= bean.age
            // The checkbox reflects only bean.selected, so a row changes only after the caller
            // updates the flag and notifies the adapter.
            if(bean.selected){
                binding.ivCheck.setImageResource(R.drawable.checkbox_selected2)
            }else{
                binding.ivCheck.setImageResource(R.drawable.checkbox_unselect)
            }
            binding.llItem.onClick { itemClickListener.invoke(bean) }
        }
    }

}
