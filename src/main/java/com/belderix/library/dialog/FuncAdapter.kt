/*
 * Shows strings as tappable rows and reports each tap as its index and string to
 * itemClickListener. The nullable remind_type only affects styling: when it equals 1, the last
 * row's text is set to black. Each holder inflates its row, and bind fills it.
 */
package com.belderix.library.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.R
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

class FuncAdapter(
    private val data: List<String>,
    private val remind_type: Int?,
    val itemClickListener: (index: Int, select: String) -> Unit
) : RecyclerView.Adapter<FuncAdapter.FuncVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuncVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dialog_func, parent, false)
        return FuncVH(view)
    }

    override fun onBindViewHolder(holder: FuncVH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount() = data.size

    inner class FuncVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tv: TextView = itemView.findViewById(R.id.tv_item_func)
        fun bind(s: String, position: Int) {
            tv.text = s
            // For remind type 1 the last entry is shown in black
            if (remind_type == 1) {
                // The last index is data.size - 1, so with three strings only position 2 turns
                // black.
                if (data.size - 1 == position) {
                    tv.setTextColor(SysUtil.getColor(R.color.black))
                }
            }
            // Set on every bind, so the captured position and string match the row currently
            // shown.
            tv.onClick {
                itemClickListener(position, s)
            }

        }

    }
}
