/*
 * Lists pets through a data-bound row layout. Each row gets its PetRes through the binding's bean
 * variable. A tap reports that pet together with its adapter position.
 */
package com.belderix.petmarvel.pet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetRes
import com.belderix.petmarvel.databinding.ItemPetListItemBinding

class PetListAdapter(
    private val data: List<PetRes>,
    private val itemClickListener: (bean: PetRes, position: Int) -> Unit

) : RecyclerView.Adapter<PetListAdapter.PetListVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetListVH {
        val binding = ItemPetListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PetListVH(binding)
    }

    override fun onBindViewHolder(holder: PetListVH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The id is simply the position, so an id follows the slot rather than the pet and changes
     * when items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class PetListVH(private val binding: ItemPetListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: PetRes, position: Int) {
            binding.bean = bean
            // The listener is replaced on every bind. This way a recycled row reports the bean and
            // position it currently shows, not earlier ones.
            binding.root.setOnClickListener {
                itemClickListener.invoke(bean, position)
            }

        }

    }
}
