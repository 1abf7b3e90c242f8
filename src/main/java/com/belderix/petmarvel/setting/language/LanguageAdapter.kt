/*
 * Shows a list of language choices in a RecyclerView. The row whose bean has isSelector set gets a
 * check icon and highlight text color, and every row except the last draws a divider. A tap on a
 * row passes that row's bean and adapter position to the itemClickListener given by the caller.
 */
package com.belderix.petmarvel.setting.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.LanguageBeanRes
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemChangeLanguageBinding

/**
 * 语言Adapter
 */
class LanguageAdapter(
    private val data: ArrayList<LanguageBeanRes>,
    val itemClickListener: (LanguageBeanRes,Int) -> Unit
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageAdapterVH>() {

    inner class LanguageAdapterVH(private val binding: ItemChangeLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: LanguageBeanRes,position:Int) {
            binding.ivCheck.visibility = if (bean.isSelector) View.VISIBLE else View.GONE

            // The color comes from the same isSelector flag as the check icon, so the two always
            // agree for a row.
            val color = itemView.context.getColor(if (bean.isSelector) R.color.color_47A0FF else R.color.black)
            binding.tvName.setTextColor(color)
            binding.tvName.text = bean.name
            // Compares against the list size at bind time, e.g. with three items only position 2
            // hides its divider.
            binding.viewLine.visibility = if(data.size - 1 == position) View.GONE else View.VISIBLE
            // The listener is set again on every bind, so a recycled row reports its current bean
            // and position, not an earlier one.
            itemView.onClick {
                itemClickListener.invoke(bean,position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageAdapterVH {
        return LanguageAdapterVH(
            ItemChangeLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LanguageAdapterVH, position: Int) {
        holder.bind(data[position],position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
