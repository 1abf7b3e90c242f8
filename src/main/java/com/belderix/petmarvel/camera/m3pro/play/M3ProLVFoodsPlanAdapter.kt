/*
 * Lists feeding plan entries, each with its time, a status text and an icon chosen by the entry's
 * success code. Rows with code 0 are greyed, underlined and tappable, so the caller can react
 * through itemClickListener with the entry and its position.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.belderix.library.bean.res.FeedPlan
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemMaxFoodsPlanBinding

import java.util.ArrayList

class M3ProLVFoodsPlanAdapter(
    private val data: ArrayList<FeedPlan>,
    private val context: Context,
    val itemClickListener: (FeedPlan, Int) -> Unit
) : RecyclerView.Adapter<M3ProLVFoodsPlanAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate =
            ItemMaxFoodsPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(inflate)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int = data.size

    inner class VH(private val binding: ItemMaxFoodsPlanBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: FeedPlan, position: Int) {
            binding.apply {
                // The divider is hidden only under the last row.
                dvLine.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
                // Hour and minute are shown as stored, with no zero padding added here.
                tvFoodsPlanTime.text = "${bean.hour}:${bean.minute}"
                // Colours, arrow and underline are reset first because a recycled holder may still
                // carry the styling of an earlier greyed or underlined row.
                tvFoodsPlanTime.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
                tvFoodStatus.setTextColor(SysUtil.getColor(R.color.color_3E3E3E))
                ivErrorArrow.visibility = View.GONE
                itemView.setOnClickListener(null)
                tvFoodStatus.paintFlags =
                    tvFoodStatus.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                // Codes 0, 1 and 2 pick the error, finish and undo icons. Any other value keeps
                // the reset styling and leaves whatever icon the recycled holder last showed.
                when (bean.success) {
                    0 -> {
                        tvFoodsPlanTime.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                        tvFoodStatus.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                        Glide.with(context)
                            .load(R.mipmap.icon_m3pro_device_plan_error)
                            .into(ivFoodsStatusIcon)
                        //设置下划线
                        tvFoodStatus.paintFlags =
                            tvFoodStatus.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        // Only code-0 rows register a click here, passing the bean and its bound
                        // position.
                        itemView.onClick {
                            itemClickListener.invoke(bean, position)
                        }
                    }
                    1 -> {
                        // Code-1 rows share the grey text of code-0 rows but get no underline or
                        // click.
                        tvFoodsPlanTime.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                        tvFoodStatus.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                        Glide.with(context)
                            .load(R.mipmap.icon_m3pro_device_plan_finish)
                            .into(ivFoodsStatusIcon)
                    }
                    2 -> {
                        Glide.with(context)
                            .load(R.mipmap.icon_m3pro_device_plan_undo)
                            .into(ivFoodsStatusIcon)
                    }
                }
                // The status text always comes from errortitle, whatever the code.
                tvFoodStatus.text = bean.errortitle
            }
        }
    }
}
