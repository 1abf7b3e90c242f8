/*
 * Shows a mixed list of section titles, video entries and question entries in a RecyclerView,
 * choosing each row's layout from the runtime class of its element. getItemViewType maps an
 * element to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the element back to the bean that holder expects, so these three mappings must stay in
 * step. Video rows play inline and fetch a preview bitmap on a background thread. Question rows
 * open a FAQ page through ARouter, passing the question's title and content.
 */
package com.belderix.petmarvel.feedback.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.belderix.library.bean.local.DeviceTitleBean
import com.belderix.library.bean.res.QuestionItemBean
import com.belderix.library.bean.res.QuestionItemVideoBean
import com.belderix.library.ext.onClick
import com.belderix.library.ext.runThread
import com.belderix.library.ext.runUI
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.TitleValueNormalView
import com.belderix.library.widget.decoration.BitmapUtil
import com.belderix.petmarvel.R

class ProductQuestionAdapter(private val data: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; they only need to be distinct and agree between getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        const val itemTypeTitle = 0
        const val itemTypeVideo = 1
        const val itemTypeMsg = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            itemTypeTitle -> {
                ProductTitleVH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_question_title, parent, false)
                )
            }
            itemTypeVideo -> {
                ProductVideoVH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_question_video, parent, false)
                )
            }
            else -> {
                ProductMsgVH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_product_question_msg, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created from the same element's class, so each cast matches, provided
        // every element that is neither a DeviceTitleBean nor a QuestionItemVideoBean is a
        // QuestionItemBean.
        when (holder) {
            is ProductTitleVH -> holder.bind(data[position] as DeviceTitleBean)
            is ProductVideoVH -> holder.bind(data[position] as QuestionItemVideoBean)
            is ProductMsgVH -> holder.bind(data[position] as QuestionItemBean)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is DeviceTitleBean -> {
                itemTypeTitle
            }
            is QuestionItemVideoBean -> {
                itemTypeVideo
            }
            else -> {
                itemTypeMsg
            }
        }
    }

    inner class ProductTitleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle = itemView.findViewById<TextView>(R.id.tv_title_title)
        private val tvTitleSpace = itemView.findViewById<TextView>(R.id.tv_title_space)
        fun bind(bean: DeviceTitleBean) {
            tvTitle.text = bean.title
            // GONE removes the spacer from layout entirely rather than leaving blank space.
            tvTitleSpace.visibility = if (bean.showMargin) View.VISIBLE else View.GONE
        }
    }

    inner class ProductVideoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val video = itemView.findViewById<VideoView>(R.id.vv_video)
        val ivPlay = itemView.findViewById<AppCompatImageView>(R.id.iv_play)
        val ivVideo = itemView.findViewById<AppCompatImageView>(R.id.iv_video)
        private val tvVideoTitle = itemView.findViewById<TextView>(R.id.tv_video_des)
        /**
         * Remembers the bean most recently bound to this recycled holder, so a thumbnail fetched
         * later can tell whether the row has since been rebound.
         */
        private var boundBean: QuestionItemVideoBean? = null

        fun bind(bean: QuestionItemVideoBean) {
            tvVideoTitle.text = bean.title
            boundBean = bean
            video.setVideoPath(bean.url)
            // Shows the thumbnail again on every bind, because a recycled holder may still have it
            // hidden from earlier playback.
            ivVideo.visibility = View.VISIBLE

            // The listener is set again on each bind, so it always acts on the current video; it
            // starts playback only when stopped and hides both overlays.
            ivPlay.onClick {
                if (!video.isPlaying) {
                    video.start()
                    ivPlay.visibility = View.GONE
                    ivVideo.visibility = View.GONE
                }
            }

            // A tap on the video toggles playback. Pausing brings back only the play button, and
            // the thumbnail stays hidden.
            video.onClick {
                if (video.isPlaying) {
                    video.pause()
                    ivPlay.visibility = View.VISIBLE
                } else {
                    ivPlay.visibility = View.GONE
                    video.start()
                }
            }

            // The bitmap is fetched off the UI thread, and only the result is handed back to the
            // UI thread.
            runThread {
                val bitmapByUrl = BitmapUtil().getBitmapByUrl(bean.url)
                bitmapByUrl?.let {
                    try {
                        runUI {
                            // The identity check drops a late result when the holder was rebound
                            // to another bean during the fetch. This keeps an old thumbnail from
                            // covering a newer row.
                            if (ivVideo.context==null || boundBean !== bean) return@runUI
                            // Using the application context means the image load is not tied to
                            // the hosting screen's lifecycle.
                            Glide.with(SysUtil.getAppContext()).load(it)
                                .into(ivVideo)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    inner class ProductMsgVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle = itemView.findViewById<TitleValueNormalView>(R.id.tv_question)
        private val vLine = itemView.findViewById<View>(R.id.v_question_line)

        fun bind(bean: QuestionItemBean) {
            tvTitle.setTvTitle(bean.title)
            // The lambda captures this bean, so rebinding replaces it with the current question's
            // title and content.
            tvTitle.onClick {
                ARouter.getInstance().build("/page/faq/normal").withString("title", bean.title)
                    .withString("content", bean.content).navigation()
            }
        }
    }
}
