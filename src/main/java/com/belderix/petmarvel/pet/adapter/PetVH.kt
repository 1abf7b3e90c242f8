/*
 * Shows a horizontal pet list inside one outer row. The inner PetListAdapter is built on the first
 * bind and then reused, reading mData by reference, so later binds refill that list and refresh
 * it.
 */
package com.belderix.petmarvel.pet.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetListRes
import com.belderix.library.bean.res.PetRes
import com.belderix.library.widget.decoration.MyLinearLayout
import com.belderix.petmarvel.R

class PetVH(
    itemView: View, private val itemClickListener: ((pet: PetRes, position: Int) -> Unit)
) : RecyclerView.ViewHolder(itemView) {
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    var adapter: PetListAdapter? = null
    /**
     * This list is handed to the adapter by reference, so it is cleared and refilled in place and
     * never replaced.
     */
    private val mData = mutableListOf<PetRes>()
    private var mCurrentPosition = 0

    /**
     * A refreshPet of true resets the remembered position to 0, while false or null keeps it, so a
     * rebind scrolls back to the last tapped item.
     */
    fun bind(data: PetListRes, refreshPet: Boolean? = false) {
        mData.clear()
        if (refreshPet == true) {
            mCurrentPosition = 0
        }
        mData.addAll(data.list)
        if (adapter == null) {
            adapter = PetListAdapter(mData,
                itemClickListener = { bean, position ->
                    mData.forEachIndexed { index, item ->
                        item.selected = index == position
                    }
                    adapter?.notifyDataSetChanged()
                    itemClickListener.invoke(bean, position)
                    mCurrentPosition = position
                }
            )
            recyclerView.layoutManager = MyLinearLayout(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            adapter?.setHasStableIds(true)
            recyclerView.adapter = adapter
            val anim: RecyclerView.ItemAnimator? = recyclerView.getItemAnimator()
            if (anim != null) anim.setChangeDuration(0)
        }

        recyclerView.scrollToPosition(mCurrentPosition)
        adapter?.notifyDataSetChanged()
    }


}
