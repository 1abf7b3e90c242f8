/*
 * Binds a list of TimeBean into clickable labels, marking the bean flagged as current day as
 * selected and passing taps back with the bean and its position. Item width depends on the size of
 * the whole list, so every holder sizes itself from the same screen width.
 */
package com.belderix.petmarvel.camera.videoback.cloud

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.bean.local.TimeBean
import com.belderix.library.ext.onClick
import com.belderix.library.util.SizeUtils
import com.belderix.petmarvel.databinding.ItemLvcloudTimeBinding

class LVCloudTimeAdapter(
    private val data: List<TimeBean>,
    private val context: Context,
    val itemClickListener: (TimeBean, Int) -> Unit
) : RecyclerView.Adapter<LVCloudTimeAdapter.VH>() {

    /**
     * Screen width in pixels, read once per adapter; both width rules in VH derive from it.
     */
    val width = SizeUtils.getPhoneWidthPixels(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemLvcloudTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemLvcloudTimeBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Equal share of the screen width minus 15 dp, by integer division; e.g. 1080 px wide with
         * 15 dp as 45 px and 5 items gives 207 px each.
         */
        private val itemWith = (width - SizeUtils.dp2px(itemView.context, 15f)) / data.size
        /**
         * Fixed width used past five items, e.g. 1080 / 4.7 truncates to 229 px.
         */
        private val itemWiths = (width / 4.7f).toInt()

        fun bind(bean: TimeBean, position: Int) {

            // Up to five items share the screen width; more items get a fixed width and scroll
            if(data.size<=5)
            {
                val layoutParams =  itemView.layoutParams
                layoutParams?.width = itemWith;
                itemView.layoutParams = layoutParams;
            }else{
                // Replaces the params outright with LinearLayout params at full height rather than
                // editing the existing ones.
                itemView.layoutParams = LinearLayout.LayoutParams(itemWiths,LinearLayout.LayoutParams.MATCH_PARENT);
            }



            binding.tvTime.text = bean.disPlay
            binding.tvTime.isSelected = bean.isCurrentDay
            // The listener is set again on every bind, so a recycled holder reports its current
            // bean and position.
            itemView.onClick { itemClickListener(bean, position) }
        }
    }

}
