/*
 * Adapter for the country list. Each row shows the bean's nameImp and shows the check icon only
 * when selected is true. A tap on the name passes that bean to the callback given by the activity.
 * Rows read the shared list directly, so the list's size sets the item count.
 */
package com.belderix.petmarvel.login.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemCountryBinding

class SelectCountryAdapter(private val data: List<CountryBean>, private val onItemClickListener: (CountryBean) ->Unit): RecyclerView.Adapter<SelectCountryAdapter.VH>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position],position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemCountryBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(bean: CountryBean, position: Int){
            binding.tvCountry.text = bean.nameImp()
            // A null or false selected value hides the icon with GONE.
            binding.ivSelectCountry.visibility = if(bean.selected == true) View.VISIBLE else  View.GONE
            // The listener is reset on every bind, so a recycled row reports the bean now shown.
            // Only the text view is clickable, not the whole row.
            binding.tvCountry.onClick {
                onItemClickListener(bean)
            }
        }
    }
}
