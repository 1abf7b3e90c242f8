/*
 * Lists media grouped by date: each row shows a formatted date heading above a nested three-column
 * grid of that date's items, built with AlbumAdapter. The nested click handler decides what a tap
 * means. In edit mode it flips the item's selection, redraws that grid and reports the item to
 * onItemClick. Otherwise it opens the photo or video screen through ARouter with the item's path,
 * and onItemClick is not called.
 */
package com.belderix.petmarvel.camera.album

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.local.MediaBean
import com.belderix.library.bean.local.MediaTimeBean
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.databinding.ItemAlbumTimeBinding

class AlbumAdapterNew(
    private val data: MutableList<MediaTimeBean>,
    val onItemClick: (MediaBean) -> Unit
) :
    RecyclerView.Adapter<AlbumAdapterNew.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemAlbumTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int = data.size

    inner class VH(val binding: ItemAlbumTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: MediaTimeBean, position: Int) {
            (binding.tvTime.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The first heading sits 20dp from the top and later ones 25dp, giving extra space
                // between groups.
                topMargin =
                    when (position) {
                        0 -> SizeUtils.dp2px(itemView.context, 20f)
                        else -> SizeUtils.dp2px(itemView.context, 25f)
                    }
            }
            binding.tvTime.text = TimeUtil.formatTime4(bean.fileDate)
            // A new AlbumAdapter is built on every bind; devices must not be null here, or the !!
            // throws.
            binding.rvDate.adapter =
                AlbumAdapter(bean.devices!!, onItemClick = { it1 ->
                    when {
                        it1.isEdittext -> {
                            it1.isChose = !it1.isChose
                            binding.rvDate.adapter?.notifyDataSetChanged()
                            onItemClick(it1)
                        }
                        // Type 1 is routed as a photo and every other type as a video, matching
                        // how AlbumAdapter loads them.
                        it1.type == 1 -> {
                            ARouter.getInstance().build("/page/carmera/album/photo").withString(
                                "path",
                                it1.path
                            ).navigation()
                        }
                        else -> {
                            ARouter.getInstance().build("/page/carmera/album/video").withString(
                                "path",
                                it1.path
                            ).navigation()
                        }
                    }
                })
            // Three columns matches the width split AlbumAdapter uses to compute its thumbnail
            // heights.
            binding.rvDate.layoutManager = GridLayoutManager(itemView.context, 3)
        }
    }
}
