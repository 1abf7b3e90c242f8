/*
 * Lists hot questions as ranked rows and passes the tapped question to itemClick. Each row shows a
 * 1-based rank and the title. The rank text is coloured by position: the first three ranks each
 * get their own colour and every later rank shares one colour. Rank and colour come from the
 * adapter position, not from the question itself, so reordering data changes which question gets
 * which rank.
 */
package com.belderix.petmarvel.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.res.HQData
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemDeviceHotQuestionBinding

/**
 * description: 热门问题
 */
class ProductHotQuestionAdapter(private val data: List<HQData>, val itemClick: (HQData) -> Unit) :
    RecyclerView.Adapter<ProductHotQuestionAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemDeviceHotQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VH(private val binding: ItemDeviceHotQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(supportDeviceBean: HQData, position: Int) {
            // The position is 0-based but the rank is 1-based; for example, position 2 shows "3".
            binding.tvTitleIndex.text = (position + 1).toString()
            binding.tvTitle.text = supportDeviceBean.title
            // The when picks the colour by position: 0, 1 and 2 each map to a different resource,
            // and 3 or more fall into else, so rank 4 and rank 10 look the same.
            binding.tvTitleIndex.setTextColor(
                when (position) {
                    0 -> {
                        SysUtil.getColor(R.color.color_FC3D1D)
                    }
                    1 -> {
                        SysUtil.getColor(R.color.color_FD7500)
                    }
                    2 -> {
                        SysUtil.getColor(R.color.color_FAA11F)
                    }
                    else -> {
                        SysUtil.getColor(R.color.color_AEAEAE)
                    }
                }
            )

            // The listener is set again on each bind, so a recycled row reports its current
            // question.
            binding.root.onClick { itemClick(supportDeviceBean) }
        }
    }

}
