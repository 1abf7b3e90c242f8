/*
 * Recycler adapter for a list of FeedPlan entries. Each row shows the hour and minute, a status
 * icon chosen by the entry's success code, and its errortitle text. Every row except the last has
 * a divider under it. Only rows with success 0 show an error arrow and pass clicks to the listener
 * along with the entry and its position.
 */
package com.belderix.petmarvel.camera.m3.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.FeedPlan
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemLvFoodsPlanBinding

class LVFoodsPlanAdapter(
    private val data: ArrayList<FeedPlan>, private val context: Context,
    private val itemClickListener: (bean: FeedPlan, Int) -> Unit,
) : RecyclerView.Adapter<LVFoodsPlanAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemLvFoodsPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemLvFoodsPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: FeedPlan, position: Int) {

            // No divider after the last item
            binding.dvLine.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE

            // No padding is added, so values 8 and 5 show as "8:5".
            binding.tvFoodsPlanTime.text = "${bean.hour}:${bean.minute}"

            // Holders are recycled, so the arrow and the click handler are reset here. Only status 0 sets them again.
            binding.ivErrorArrow.visibility = View.GONE
            itemView.setOnClickListener(null)


            // Codes other than 0, 1 and 2 load no icon, and the row keeps no arrow and no click
            // handler.
            when (bean.success) {
                0 -> {
                    Glide.with(context).load(R.mipmap.icon_m3pro_device_plan_error)
                        .into(binding.ivFoodsStatusIcon)
                    binding.ivErrorArrow.visibility = View.VISIBLE

                    // The position is captured when the row is bound, and the listener gets it
                    // together with the same bean.
                    itemView.onClick {
                        itemClickListener.invoke(bean, position)
                    }
                }

                1 -> {
                    Glide.with(context).load(R.mipmap.icon_m3pro_device_plan_finish)
                        .into(binding.ivFoodsStatusIcon)
                }

                2 -> {
                    Glide.with(context).load(R.mipmap.icon_m3pro_device_plan_undo)
                        .into(binding.ivFoodsStatusIcon)
                }

            }

            // The text is set for every status, not only for errors.
            binding.tvFoodStatus.text = bean.errortitle

        }
    }
}
