/*
 * Binds SelectBean items to rows, showing each bean's value and reporting taps as position and
 * bean. onBindViewHolder passes the item at its position to the holder's bind method. The holder
 * can reach itemClickListener because it is an inner class.
 */
package com.belderix.library.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.R
import com.belderix.library.bean.local.SelectBean
import com.belderix.library.ext.onClick

class DialogSingleAdapter(
    private val data: List<SelectBean>,
    val itemClickListener: (index: Int, select: SelectBean) -> Unit
) : RecyclerView.Adapter<DialogSingleAdapter.DialogSingleVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogSingleVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dialog_select, parent, false)
        return DialogSingleVH(view)
    }

    override fun onBindViewHolder(holder: DialogSingleVH, position: Int) {
        // The position stays below data.size because getItemCount reports that size.
        holder.bind(data[position], position)
    }

    override fun getItemCount() = data.size

    inner class DialogSingleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tv: TextView = itemView.findViewById(R.id.tv_item_func)
        fun bind(s: SelectBean, position: Int) {
            tv.text = s.value
            // The handler is replaced on each bind, so a recycled row reports its current position
            // and bean.
            tv.onClick {
                itemClickListener(position, s)
            }

        }

    }
}
