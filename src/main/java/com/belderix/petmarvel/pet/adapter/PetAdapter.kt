/*
 * Shows a mixed list in one RecyclerView and picks each row's layout from the runtime class of its
 * element. getItemViewType maps the class to a type constant. onCreateViewHolder builds the
 * matching holder and hands it its click callback. onBindViewHolder casts the element back to that
 * class, so the three methods must stay in step. Elements of any class not listed become a dashed
 * line row. The refreshPet flag is one-shot: the next pet-list row bound uses it, and the flag is
 * then cleared.
 */
package com.belderix.petmarvel.pet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.PetListRes
import com.belderix.library.bean.res.PetOperateBean
import com.belderix.library.bean.res.PetPlanBean
import com.belderix.library.bean.res.PetRes
import com.belderix.library.bean.res.PetStrokeBean
import com.belderix.library.bean.res.PetTitleBean
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemPetPlanItemBinding
import com.belderix.petmarvel.databinding.ItemPetPlanOperateBinding
import com.belderix.petmarvel.databinding.ItemPetPlanTitleBinding
import com.belderix.petmarvel.databinding.ItemPetStrokeBinding

class PetAdapter(
    private val data: List<Any>,
    private val itemPetClickListener: (bean: PetRes, position: Int) -> Unit,
    private val onTitleClick: (title: Int) -> Unit,
    private val onOperateClick: (bean: PetOperateBean) -> Unit,
    private val planClickListener: (bean: PetPlanBean) -> Unit,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set through setRefreshPet and passed only to the next PetVH bound, then reset to false. Each
     * call with true therefore reaches at most one pet-list row.
     */
    private var refreshPet = false

    /**
     * View type ids returned by getItemViewType. TYPE_PET_LINE is also the result for any element
     * class not matched there.
     */
    companion object {
        const val TYPE_PET_LIST = 0
        const val TYPE_PET_PLAN = 1
        const val TYPE_PET_PLAN_TITLE = 2
        const val TYPE_PET_STROKE = 3
        const val TYPE_PET_OPERATE = 4
        const val TYPE_PET_LINE = 5
    }

    fun setRefreshPet(isRefresh: Boolean) {
        this.refreshPet = isRefresh
    }

    /**
     * The else branch covers TYPE_PET_LINE and any other value. It inflates the dashed line layout
     * with no click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PET_LIST -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pet_list, parent, false)
                PetVH(view, itemPetClickListener)
            }

            TYPE_PET_PLAN -> {
                PetPlanItemVH(
                    ItemPetPlanItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), planClickListener
                )
            }

            TYPE_PET_PLAN_TITLE -> {
                PetPlanTitleVH(
                    ItemPetPlanTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onTitleClick
                )
            }

            TYPE_PET_STROKE -> {
                PetStrokeItemVH(
                    ItemPetStrokeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_PET_OPERATE -> {
                PetPlanOperateVH(
                    ItemPetPlanOperateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onOperateClick
                )
            }

            else -> {
                PetLineItemVH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_pet_dash, parent, false)
                )

            }
        }
    }


    /**
     * Each cast relies on getItemViewType having picked this holder from the same element class. A
     * mismatch would throw ClassCastException. PetLineItemVH falls through every branch and binds
     * nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PetVH) {
            holder.bind(data[position] as PetListRes, refreshPet)
            // The flag is cleared right after the first pet-list bind. Later rebinds, such as
            // after scrolling, receive false until setRefreshPet(true) is called again.
            refreshPet = false
        } else if (holder is PetPlanTitleVH) {
            holder.bind(data[position] as PetTitleBean)
        } else if (holder is PetStrokeItemVH) {
            holder.bind(data[position] as PetStrokeBean)
        } else if (holder is PetPlanOperateVH) {
            holder.bind(data[position] as PetOperateBean)
        } else if (holder is PetPlanItemVH) {
            holder.bind(data[position] as PetPlanBean)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Checks run in this order and the first match wins. Any other element, for example a String,
     * yields TYPE_PET_LINE and shows as a dash line.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = data[position]
        return when {
            bean is PetListRes -> {
                TYPE_PET_LIST
            }

            bean is PetTitleBean -> {
                TYPE_PET_PLAN_TITLE
            }

            bean is PetOperateBean -> {
                TYPE_PET_OPERATE
            }

            bean is PetStrokeBean -> {
                TYPE_PET_STROKE
            }

            bean is PetPlanBean -> {
                TYPE_PET_PLAN
            }

            else -> {
                TYPE_PET_LINE
            }
        }
    }


}
