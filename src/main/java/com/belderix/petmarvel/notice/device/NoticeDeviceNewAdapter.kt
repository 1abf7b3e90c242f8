/*
 * Renders device notifications as RecyclerView rows. Each row shows a date header, a circular
 * device image, a time and colored content text, and rows whose id is -1 also show a share status
 * label. The adapter keeps the list and image map it receives and reads them on every bind, so the
 * owner must change those same instances and then call a notify method for updates to appear. Row
 * clicks go to itemClickListener with the item and its position, and the accept label calls agree.
 */
package com.belderix.petmarvel.notice.device

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.belderix.library.bean.res.PushUnreadNewDataRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemNoticeDeviceNewBinding

/**
 * data is indexed by adapter position, and hashMap maps an item's pk to an image URL that may be
 * null or empty.
 */
class NoticeDeviceNewAdapter(
    val data: List<PushUnreadNewDataRes>,
    val hashMap: HashMap<String, String?>,
    val itemClickListener: (res: PushUnreadNewDataRes, position: Int) -> Unit,
    val agree: (res: PushUnreadNewDataRes) -> Unit
) :
    RecyclerView.Adapter<NoticeDeviceNewAdapter.VH>() {

    inner class VH(private val binding: ItemNoticeDeviceNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The date header, both status labels and the bottom text get their visibility set on each
         * bind, because ViewHolders are reused and would otherwise keep the previous row's state.
         */
        fun bind(res: PushUnreadNewDataRes, position: Int) {
            binding.slContext.onClick {
                itemClickListener(res, position)

            }
            // The date header groups rows: position 0 always shows it, and position 3, for
            // example, hides it when data[2] and data[3] return equal gmtCreateIml values.
            if (position >= 1) {
                //与上一条对比
                val gmtCreate = data[position - 1].gmtCreateIml()
                val gmtCreate2 = data[position].gmtCreateIml()
                //时间一样则隐藏日期 否则显示
                binding.tvTimeDay.visibility = if (gmtCreate == gmtCreate2) View.GONE else View.VISIBLE
            } else {
                //第一条默认显示
                binding.tvTimeDay.visibility = View.VISIBLE
            }

            // ctime is multiplied by 1000 before formatting, so a ctime of 90 becomes the string
            // "90000". The header shows month and day, while tvTime below uses the same value with
            // hours and minutes.
            binding.tvTimeDay.text = TimeUtil.stampToDateS(
                (res.ctime.toLong() * 1000).toString(),
                "MM/dd"
            )

            // Rows with id -1 load their own pic_url, while other rows look up their image by pk
            // in hashMap.
            if (res.id == -1) {
                Glide.with(binding.tvDeviceImg.context)
                    .load(res.pic_url)
                    .error(R.mipmap.icon_notice_device_error)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.tvDeviceImg)
            } else {
                val imgUrl = hashMap[res.pk]
                Glide.with(binding.tvDeviceImg.context)
                    .load(
                        if (TextUtils.isEmpty(imgUrl)) {
                            R.mipmap.icon_notice_device_error
                        } else {
                            imgUrl
                        }
                    )
                    .error(R.mipmap.icon_notice_device_error)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.tvDeviceImg)
            }

            binding.tvTime.text = TimeUtil.stampToDateS(
                (res.ctime.toLong() * 1000).toString(),
                "HH:mm"
            )
            binding.tvDeviceTitle.text = res.content
            // notice_type 0, 1 and 2 pick black, orange and red; any other value leaves the title
            // color unchanged.
            when (res.notice_type) {
                0 -> binding.tvDeviceTitle.setTextColor(SysUtil.getColor(R.color.black_020202))
                //橙色
                1 -> binding.tvDeviceTitle.setTextColor(SysUtil.getColor(R.color.color_EC9800))
                //红色
                2 -> binding.tvDeviceTitle.setTextColor(SysUtil.getColor(R.color.color_E60012))
            }
            binding.tvDeviceName.text = res.title

            // Both status labels start hidden so that only the branch below can show one of them;
            // rows with other ids or other statuses show neither.
            binding.tvDeviceStatus.visibility = View.GONE
            binding.tvDeviceStatus2.visibility = View.GONE

            // Status -1 with isReceiver 1 shows a clickable accept button that calls agree, and
            // status -1 otherwise shows a grey waiting hint. Status 0 shows an accepted label to
            // the receiver, or a partner-accepted hint otherwise. Status 3 shows a red timeout
            // hint. A null deviceShareBean gives a null status and shows nothing.
            if (res.id == -1) {
                val status: Int? = res.deviceShareBean?.status
                when (status) {
                    -1 -> {
                        if (res.deviceShareBean!!.isReceiver == 1) {
                            binding.tvDeviceStatus.visibility = View.VISIBLE
                            binding.tvDeviceStatus.setBackgroundResource(R.drawable.shape_corner15_1a47a0ff)
                            binding.tvDeviceStatus.setTextColor(SysUtil.getColor(R.color.color_47A0FF))
                            binding.tvDeviceStatus.text = SysUtil.getString(R.string.notification_button_accept)
                            binding.tvDeviceStatus.onClick {
                                agree(res)
                            }
                        } else {
                            binding.tvDeviceStatus2.visibility = View.VISIBLE
                            binding.tvDeviceStatus2.text = SysUtil.getString(R.string.notification_hint_waitingAccept)
                            binding.tvDeviceStatus2.setTextColor(SysUtil.getColor(R.color.color_9F9EA8))
                        }
                    }
                    0 -> {
                        if (res.deviceShareBean!!.isReceiver == 1) {
                            binding.tvDeviceStatus.visibility = View.VISIBLE
                            binding.tvDeviceStatus.setBackgroundResource(R.drawable.shape_corner15_bdbdbd)
                            binding.tvDeviceStatus.setTextColor(SysUtil.getColor(R.color.color_9F9EA8))
                            binding.tvDeviceStatus.text = SysUtil.getString(R.string.notification_hint_accepted)
                            // Clears the click listener that an earlier bind may have set on this
                            // reused label.
                            binding.tvDeviceStatus.setOnClickListener(null)
                        } else {
                            binding.tvDeviceStatus2.visibility = View.VISIBLE
                            binding.tvDeviceStatus2.setTextColor(SysUtil.getColor(R.color.color_9F9EA8))
                            binding.tvDeviceStatus2.text = SysUtil.getString(R.string.notification_hint_partnerAccepted)
                        }
                    }
                    3 -> {
                        binding.tvDeviceStatus2.visibility = View.VISIBLE
                        binding.tvDeviceStatus2.text = SysUtil.getString(R.string.notification_hint_timeout)
                        binding.tvDeviceStatus2.setTextColor(SysUtil.getColor(R.color.color_E60012))
                    }
                }
            }

            // The bottom text appears only on the last row, and only when that item's isLastData
            // is true.
            binding.tvBottomDes.visibility = if (position == data.size - 1 && res.isLastData) View.VISIBLE else View.GONE

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemNoticeDeviceNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
