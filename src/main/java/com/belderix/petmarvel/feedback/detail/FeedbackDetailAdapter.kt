/*
 * Shows a fixed list of feedback detail entries in a RecyclerView, inflating one
 * ItemFeedbackDetailBinding per holder. The inner holder reads the outer list, flags the entry at
 * position 0, then hands the bean to data binding and its path to photoView.
 */
package com.belderix.petmarvel.feedback.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belderix.library.bean.res.FaqDetailBean
import com.belderix.petmarvel.databinding.ItemFeedbackDetailBinding

class FeedbackDetailAdapter(private val data: List<FaqDetailBean>): RecyclerView.Adapter<FeedbackDetailAdapter.FeedbackDetailVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackDetailVH {
        val binding = ItemFeedbackDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackDetailVH(binding)
    }

    override fun onBindViewHolder(holder: FeedbackDetailVH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class FeedbackDetailVH(private val binding: ItemFeedbackDetailBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(bean: FaqDetailBean, position: Int){
            // Only position 0 is marked as newest; every other bound bean gets false, written
            // before the binding reads it.
            if (data.isNotEmpty()) bean.isNewIndex = position == 0
            binding.bean = bean
            binding.photoView.setData(bean.path)
        }
    }

}
