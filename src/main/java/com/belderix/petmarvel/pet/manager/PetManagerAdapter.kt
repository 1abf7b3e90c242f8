/*
 * Draws one row per PetRes from the list it is given and sends taps back to the caller. The
 * adapter keeps no copy, so the caller must notify it after changing that list. A tap on a row in
 * selection mode flips that bean's selected flag, tells selectListener and redraws the row.
 * Otherwise the tap goes to itemClickListener.
 */
package com.belderix.petmarvel.pet.manager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemManagerPetBinding

class PetManagerAdapter(
    private val data: List<PetRes>,
    private val itemClickListener: (bean: PetRes, position: Int) -> Unit,
    private val selectListener: (bean: PetRes, position: Int) -> Unit
) :
    RecyclerView.Adapter<PetManagerAdapter.PetManagerVH>() {
    inner class PetManagerVH(private val binding: ItemManagerPetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            bean: PetRes,
            position: Int
        ) {
            binding.bean = bean
            binding.root.onClick {
                // In selection mode a tap toggles the item instead of opening it
                if (bean.selecting) {
                    // The bean in the shared list is changed before the listener runs, so the
                    // listener reads the new value.
                    bean.selected = !bean.selected
                    selectListener.invoke(bean, position)
                    // Only this row is rebound, so its selected look updates without redrawing the
                    // whole list.
                    notifyItemChanged(position)
                } else itemClickListener.invoke(bean, position)
            }

            // Applying the binding now, rather than on the next frame, keeps a recycled row from
            // briefly showing the previous pet.
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetManagerVH {
        return PetManagerVH(
            ItemManagerPetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PetManagerVH, position: Int) {
        holder.bind(data[position], position)
    }

    /**
     * The size is read from the list on each call.
     */
    override fun getItemCount(): Int = data.size
}
