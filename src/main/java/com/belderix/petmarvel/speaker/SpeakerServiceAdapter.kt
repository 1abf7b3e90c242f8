/*
 * Renders a mixed `List<Any>`, where the runtime class of each item picks its row. A
 * `SpeakerTopBean` becomes a video header, a `DeviceSupportRes` becomes a device row, and anything
 * else becomes an empty hint row. getItemViewType and onBindViewHolder both dispatch on that
 * class, so each cast in binding matches the holder created for the position. The header wires
 * play and pause taps to a VideoView. It also fetches a cover frame on a worker thread and shows
 * it through Glide on the UI thread.
 */
package com.belderix.petmarvel.speaker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.local.SpeakerTopBean
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.runThread
import com.belderix.library.ext.runUI
import com.belderix.library.util.SysUtil
import com.belderix.library.widget.decoration.BitmapUtil
import com.belderix.petmarvel.R

/**
 * Keeps the caller's list reference rather than a snapshot, so edits by the owner appear only
 * after it calls a notify method.
 */
class SpeakerServiceAdapter(private val data: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row type ids returned by getItemViewType. Any item class other than the two beans maps to
     * TYPE_HINT.
     */
    companion object {
        const val TYPE_TOP = 0x00
        const val TYPE_DEVICE = 0x01
        const val TYPE_HINT = 0x02
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unrecognised viewType falls through to the hint layout instead of failing.
        return when (viewType) {
            TYPE_TOP -> VHTop(LayoutInflater.from(parent.context).inflate(R.layout.item_speaker_top, parent, false))
            TYPE_DEVICE -> VHDevice(LayoutInflater.from(parent.context).inflate(R.layout.item_speaker_device, parent, false))
            else -> VHHint(LayoutInflater.from(parent.context).inflate(R.layout.item_speaker_hint, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class came from getItemViewType for the same position, so the cast holds as
        // long as the list is not changed between the two calls.
        if (holder is VHTop) {
            holder.bind(data[position] as SpeakerTopBean)
        } else if (holder is VHDevice) {
            holder.bind(data[position] as DeviceSupportRes)
        } else if (holder is VHHint) {
            holder.bind()
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        val o = data[position]
        // For example, the items [SpeakerTopBean, DeviceSupportRes, String] give types 0, 1 and 2.
        return if (o is SpeakerTopBean) TYPE_TOP else if (o is DeviceSupportRes) TYPE_DEVICE else TYPE_HINT
    }

    inner class VHTop(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Cover image that stays over the video until playback starts.
         */
        val ivVideo: AppCompatImageView = itemView.findViewById(R.id.iv_video)
        private val videoView: VideoView = itemView.findViewById(R.id.video_view)
        private val ivPlay: AppCompatImageView = itemView.findViewById(R.id.iv_play)

        fun bind(bean: SpeakerTopBean) {
            val videoUrl = bean.videoUrl
            // With no URL, the method returns before touching any view, so visibility and
            // listeners stay as inflated or as an earlier bind left them.
            if (videoUrl.isNullOrEmpty()) {
                return
            }
            videoView.setVideoPath(videoUrl)
            ivVideo.visibility = View.VISIBLE
            ivPlay.visibility = View.VISIBLE
            // The play button only starts playback. It hides both the cover and itself, and a tap
            // during playback does nothing.
            ivPlay.setOnClickListener {
                if (!videoView.isPlaying) {
                    videoView.start()
                    ivVideo.visibility = View.GONE
                    ivPlay.visibility = View.GONE
                }
            }
            // A tap on the video toggles playback. Pausing brings back only the play button, and
            // the cover stays hidden.
            videoView.setOnClickListener {
                if (videoView.isPlaying) {
                    videoView.pause()
                    ivPlay.visibility = View.VISIBLE
                } else {
                    videoView.start()
                    ivVideo.visibility = View.GONE
                    ivPlay.visibility = View.GONE
                }
            }
            // Load the preview frame off the main thread, then show it as the cover
            runThread {
                // Runs on a worker thread. A null bitmap leaves the cover showing whatever it had
                // before.
                val bitmap = BitmapUtil().getBitmapByUrl(videoUrl)
                if (bitmap != null) {
                    try {
                        // Glide's `into` must run on the main thread, hence `runUI`. The
                        // application context ties the load to the app rather than this screen.
                        runUI {
                            Glide.with(SysUtil.appContext)
                                .load(bitmap)
                                .into(ivVideo)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }

    inner class VHDevice(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iv: AppCompatImageView = itemView.findViewById(R.id.iv_device)
        private val tvName: TextView = itemView.findViewById(R.id.tv_device_name)

        fun bind(bean: DeviceSupportRes) {
            // The image comes from `bean.image` through a shared helper, and the name comes from
            // `nameImpl()`.
            loadImageToCorner(itemView.context, iv, bean.image)
            tvName.text = bean.nameImpl()
        }
    }

    inner class VHHint(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The hint row shows only its static layout, so there is nothing to bind.
         */
        fun bind() {

        }
    }
}
