/*
 * Shows a list of FaqBean entries as data-bound rows, one row per entry. Each row binds its bean
 * as vm, and tapping the row opens the feedback detail route with that bean passed as "faqBean".
 */
package com.belderix.petmarvel.feedback.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.FaqBean
import com.belderix.library.ext.onClick
import com.belderix.petmarvel.databinding.ItemFeedbackMineBinding

/**
 * The list is kept by reference and read on each count and bind, so the caller must notify the
 * adapter after changing it.
 */
class MineFeedAdapter(private val data: List<FaqBean>) : RecyclerView.Adapter<MineFeedAdapter.MineFeedVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineFeedVH {
        return MineFeedVH(
            ItemFeedbackMineBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MineFeedVH, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class MineFeedVH(private val binding: ItemFeedbackMineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: FaqBean) {

            // The listener is set again on every bind, so a recycled row opens the bean it
            // currently shows.
            binding.root.onClick {
                // 跳转详情
                ARouter.getInstance().build("/page/feedback/detail")
                    .withObject("faqBean", bean)
                    .navigation()
            }
            binding.vm = bean

            // Applies the binding right away rather than on the next frame, so a recycled row
            // doesn't briefly show its old bean.
            binding.executePendingBindings()
        }
    }
}
