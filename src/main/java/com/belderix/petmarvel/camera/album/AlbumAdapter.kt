/*
 * Binds one date group's media items as rounded thumbnails in a grid, with each thumbnail sized
 * for three per row at a 16:9 height. Photos (type 1) load from their path string. Every other
 * type is treated as video: it loads through a file Uri and shows a duration label. Taps go
 * straight to the callback passed in, so selection and navigation are decided by the caller, which
 * in this package is AlbumAdapterNew. The selection mark's visibility is only set while the item's
 * isEdittext flag is on.
 */
package com.belderix.petmarvel.camera.album

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.local.MediaBean
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.databinding.ItemAlbumBinding
import java.io.File

class AlbumAdapter(private val data: List<MediaBean>,
                   private val onItemClick: (MediaBean) -> Unit) :
    RecyclerView.Adapter<AlbumAdapter.ContentVH>() {

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentVH {
        val binding =
            ItemAlbumBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ContentVH(binding)
    }

    override fun onBindViewHolder(holder: ContentVH, position: Int) {
        holder.bind(data[position],onItemClick)
    }

    inner class ContentVH(private val binding: ItemAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The thumbnail height is recomputed on every bind from the screen width: subtract 58dp,
         * split into three, then scale by 9/16, with integer division at each step. For a 1080px
         * screen where 58dp is 174px, (1080-174)/3 = 302, and 302*9/16 = 169px.
         */
        fun bind(bean: MediaBean,onItemClick: (MediaBean) -> Unit) {
            // Three thumbnails per row, each at a 16:9 aspect ratio
            binding.ivBgPhoto.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).height =
                    (SizeUtils.getPhoneWidthPixels(itemView.context) - SizeUtils.dp2px(
                        itemView.context,
                        58f
                    )) / 3 * 9 / 16
            }
            // The listener is replaced on each bind, so a recycled view reports the bean now bound
            // to it.
            itemView.onClick {
                onItemClick.invoke(bean)
            }
            if (bean.type==1){
                binding.apply {
                    tvVideoTime.visibility= View.GONE
                    loadImageToCorner(itemView.context, ivBgPhoto,bean.path, SizeUtils.dp2px(
                        itemView.context,
                        8f
                    ))
                }
            }else{
                binding.apply {
                    tvVideoTime.visibility= View.VISIBLE
                    // Durations under 1000 always read 00:01 instead of being formatted; when
                    // duration is null, the label text is not set in this bind.
                    bean.duration?.let {
                        if (it<1000){
                            tvVideoTime.text="00:01"
                        }else{
                            tvVideoTime.text=TimeUtil.formatTimeSum(bean.duration!!.toLong())
                        }
                    }
                    loadImageToCorner(itemView.context, ivBgPhoto,Uri.fromFile(File(bean.path)), SizeUtils.dp2px(
                        itemView.context,
                        8f
                    ))
                }
            }

            if (bean.isEdittext){
                if (bean.isChose){
                    binding.ivChose.visibility=View.VISIBLE
                }else{
                    binding.ivChose.visibility=View.GONE
                }
            }
        }
    }
}
