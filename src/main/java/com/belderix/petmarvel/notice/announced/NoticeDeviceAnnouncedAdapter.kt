/*
 * Renders push notices in a RecyclerView, binding each row's day header, title, content, optional
 * image and optional button. The adapter reads the list it is given by reference, so the list's
 * owner must change it and then notify. The day header and bottom note depend on neighbouring
 * items and on list size, so they are recomputed on every bind.
 */
package com.belderix.petmarvel.notice.announced

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.PushUnreadNewDataRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.databinding.ItemNoticeAnnouncedBinding

class NoticeDeviceAnnouncedAdapter(
    val data: List<PushUnreadNewDataRes>,
    val itemClickListener: (bean: PushUnreadNewDataRes, position: Int) -> Unit,
    val goPage: (bean: PushUnreadNewDataRes) -> Unit
) :
    RecyclerView.Adapter<NoticeDeviceAnnouncedAdapter.VH>() {

    inner class VH(private val binding: ItemNoticeAnnouncedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: PushUnreadNewDataRes, position: Int) {
            with(binding) {
                slContext.onClick {
                    itemClickListener(bean, position)
                }
                // Show the day header only when the day differs from the previous item
                tvTimeDay.isVisible = if (position >= 1) {
                    // Example: if positions 3 and 4 have equal gmtCreateIml() values, row 4 hides
                    // its header; position 0 always shows it.
                    data[position - 1].gmtCreateIml() != data[position].gmtCreateIml()
                } else true
                // ctime is multiplied by 1000, which treats it as seconds and converts it to
                // milliseconds before formatting.
                tvTimeDay.text =
                    TimeUtil.stampToDateS((bean.ctime * 1000L).toString(), "MM/dd")

                tvVipTitle.text = bean.title
                tvVipName.text = bean.content

                // These views are hidden first because holders are recycled. Without this, a row
                // with no pic_url or guide_btn would keep the image or button of the item the
                // holder showed before.
                ivImg.isGone = true
                viewLine.isGone = true
                tvGoPage.isGone = true
                if (!TextUtils.isEmpty(bean.pic_url)) {
                    ivImg.isVisible = true
                    Glide.with(ivImg.context).load(bean.pic_url).into(ivImg)
                }
                if (!TextUtils.isEmpty(bean.guide_btn)) {
                    viewLine.isVisible = true
                    tvGoPage.isVisible = true
                    tvGoPage.text = bean.guide_btn
                }
                // The footer text appears only on the final row, and only when that item's
                // isLastData is set.
                tvBottomDes.isVisible = position == data.size - 1 && bean.isLastData
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            ItemNoticeAnnouncedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)

    }

    override fun getItemCount(): Int = data.size

}
