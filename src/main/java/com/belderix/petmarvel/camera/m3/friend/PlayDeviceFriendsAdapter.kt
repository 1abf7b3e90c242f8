/*
 * Renders a list of timeline events as RecyclerView rows, one M3ProDetailRes per row, each showing
 * a clock time, a description and one status panel. bind turns the event's alarm_type into a text
 * template and a numeric status code, then hides every panel and shows only the one that code maps
 * to. For alarm types 1 to 5 the code comes from videoItem, which uses checkVipTime to test the
 * event time against the package windows in deviceVipData and uses deviceInfo to choose between
 * plain text and a tappable link built by matcherSearchText. deviceVipData is shared by all rows
 * and can be replaced through setCloudVideoVIPData; rows only show the new value when they are
 * bound again.
 */
package com.belderix.petmarvel.camera.m3.friend

import android.graphics.Outline
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belderix.library.bean.res.CloudVideoVIPData
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.M3ProDetailRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemPlayDeviceFriendsBinding

/**
 * data is read both for binding and, through its size, to find the last row, so it must match what
 * the adapter last reported. itemVIPClickListener receives the isFree flag when a package link is
 * tapped, itemVIPClickDownListener receives the event when ivVipDown is tapped, and
 * itemClickListener receives the event, its binding and its position when ivImgPause is tapped.
 */
class PlayDeviceFriendsAdapter(
    private val data: ArrayList<M3ProDetailRes>,
    private var deviceVipData: CloudVideoVIPData?,
    private var deviceInfo: DeviceBindInfoRes?,
    private val itemVIPClickListener: ((Boolean) -> Unit),
    val itemVIPClickDownListener: ((M3ProDetailRes) -> Unit),
    val itemClickListener: ((M3ProDetailRes, ItemPlayDeviceFriendsBinding, Int) -> Unit)
) :
    RecyclerView.Adapter<PlayDeviceFriendsAdapter.VH>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself; parent is still
     * passed so the layout params from the item XML are used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemPlayDeviceFriendsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Position is passed on because bind needs it for the first and last row dividers and for the
     * itemClickListener callback.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Declared inner so bind and videoItem can read the adapter's data, VIP data, device info and
     * listeners directly.
     */
    inner class VH(val binding: ItemPlayDeviceFriendsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view that bind touches is set on each call, because holders are reused and would
         * otherwise keep the state of the row they showed before.
         */
        fun bind(bean: M3ProDetailRes, position: Int) {
            // The first row hides its top connector with INVISIBLE, so its space is kept and rows
            // stay aligned, while the last row removes its bottom line with GONE. With 3 items,
            // position 0 hides the top connector, position 2 drops the bottom line and position 1
            // shows both.
            binding.dvLineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            binding.dvLine.visibility =
                if (position == data.size - 1) View.GONE else View.VISIBLE

            // The stamp in bean.time is first turned into a date string by stampToDate, then
            // reformatted by stampToDateSZero to hours and minutes only.
            binding.tvFoodsPlanTime.text =
                TimeUtcUtil.stampToDateSZero(TimeUtcUtil.stampToDate(bean.time.toLong()).toString(), "HH:mm")

            // Status codes select the panel below: 0 none, 1 viewNoDes, 2 battery mode, 3 no-VIP
            // banner, 4 no-video-VIP banner plus video, 5 video only, 6 privacy mode, 7 play mode.
            // Every branch of the when assigns it, so the starting 7 is never the final value.
            var status = 7
            var des = ""
            // alarm_type falls into fixed groups: 1 to 5 get their status from videoItem, 6 to 10
            // always use 2, 11 to 14 use 1, 15 to 19 use 6 and 20 to 24 use 7. Within each group
            // of five, the first three are feed texts that use bean.value and the last two are
            // appear or eat texts that use bean.count.
            when (bean.alarm_type) {
                //喂 camera
                1 -> {
                    // The feed amount in bean.value is put into the template as text, so the
                    // template decides any unit or wording around it.
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_appAddMeal),
                        bean.value.toString()
                    )
                    // videoItem runs after des is set; it also writes tvVip or tvVip2 and wires
                    // the pause click as side effects.
                    status = videoItem(bean, position)
                }
                //喂 camera
                2 -> {
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_deviceAddMeal),
                        bean.value.toString()
                    )
                    status = videoItem(bean, position)
                }
                //喂 camera
                3 -> {
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_feedPlanExecute),
                        bean.value.toString()
                    )
                    status = videoItem(bean, position)
                }
                //出现 camera
                4 -> {
                    // bean.count picks one of four templates: 1, 2 and 3 each have their own, and
                    // any other value, including 0 or a negative number, falls to the Others
                    // template. The count is also put into the chosen template.
                    des = when (bean.count) {
                        1 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear),
                                bean.count.toString()
                            )
                        }
                        2 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear2),
                                bean.count.toString()
                            )
                        }
                        3 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear3),
                                bean.count.toString()
                            )
                        }
                        else -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppearOthers),
                                bean.count.toString()
                            )
                        }
                    }
                    // Same path as the feed types: the status depends on the package window and
                    // type, not on the count.
                    status = videoItem(bean, position)
                }
                //吃 camera
                5 -> {
                    des = when (bean.count) {
                        1 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat),
                                bean.count.toString()
                            )
                        }
                        2 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat2),
                                bean.count.toString()
                            )
                        }
                        3 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat3),
                                bean.count.toString()
                            )
                        }
                        else -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEatOthers),
                                bean.count.toString()
                            )
                        }
                    }
                    status = videoItem(bean, position)
                }
                //喂 电池模式
                6 -> {
                    // Battery-mode events never call videoItem, so no video, image or VIP link is
                    // set up for them.
                    status = 2
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_appAddMeal),
                        bean.value.toString()
                    )
                }
                //喂 电池模式
                7 -> {
                    status = 2
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_deviceAddMeal),
                        bean.value.toString()
                    )
                }
                //喂 电池模式
                8 -> {
                    status = 2
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_feedPlanExecute),
                        bean.value.toString()
                    )
                }
                //出现 电池模式
                9 -> {
                    status = 2
                    des = when (bean.count) {
                        1 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear),
                                bean.count.toString()
                            )
                        }
                        2 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear2),
                                bean.count.toString()
                            )
                        }
                        3 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear3),
                                bean.count.toString()
                            )
                        }
                        else -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppearOthers),
                                bean.count.toString()
                            )
                        }
                    }
                }
                //吃 电池模式
                10 -> {
                    status = 2
                    des = when (bean.count) {
                        1 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat),
                                bean.count.toString()
                            )
                        }
                        2 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat2),
                                bean.count.toString()
                            )
                        }
                        3 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat3),
                                bean.count.toString()
                            )
                        }
                        else -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEatOthers),
                                bean.count.toString()
                            )
                        }
                    }
                }
                //低电量
                11 -> {
                    // Low-power and restore events use a fixed string with no value, and status 1
                    // shows only the viewNoDes panel.
                    status = 1
                    des = SysUtil.getString(R.string.M3Pro_live_deviceOfflineLowPower)
                }
                //电量回恢复录像已开启
                12 -> {
                    status = 1
                    des = SysUtil.getString(R.string.M3Pro_moment_powerRestoreVideoOn)
                }
                //隐私模式录像停止
                13 -> {
                    status = 1
                    // Unlike the other feed branches, the number shown here is bean.value divided
                    // by 60 before formatting.
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_privacyModeStopCollecting),
                        (bean.value / 60).toString()
                    )
                }
                //隐私模式关闭后录像已开启
                14 -> {
                    status = 1
                    des = SysUtil.getString(R.string.M3Pro_moment_privacyModeOffVideoOn)
                }
                //喂 隐私模式
                15 -> {
                    // Privacy-mode events reuse the same feed, appear and eat texts as the other
                    // groups; only the status differs.
                    status = 6
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_appAddMeal),
                        bean.value.toString()
                    )
                }
                //喂 隐私模式
                16 -> {
                    status = 6
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_deviceAddMeal),
                        bean.value.toString()
                    )
                }
                //喂 隐私模式
                17 -> {
                    status = 6
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_feedPlanExecute),
                        bean.value.toString()
                    )
                }
                //出现 隐私模式
                18 -> {
                    status = 6
                    des = when (bean.count) {
                        1 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear),
                                bean.count.toString()
                            )
                        }
                        2 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear2),
                                bean.count.toString()
                            )
                        }
                        3 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear3),
                                bean.count.toString()
                            )
                        }
                        else -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppearOthers),
                                bean.count.toString()
                            )
                        }
                    }
                }
                //吃 隐私模式
                19 -> {
                    status = 6
                    des = when (bean.count) {
                        1 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat),
                                bean.count.toString()
                            )
                        }
                        2 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat2),
                                bean.count.toString()
                            )
                        }
                        3 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat3),
                                bean.count.toString()
                            )
                        }
                        else -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEatOthers),
                                bean.count.toString()
                            )
                        }
                    }
                }
                //喂 播放模式
                20 -> {
                    // Play-mode events give status 7, which shows llPlayMode; no video loading or
                    // VIP text is done for them.
                    status = 7
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_appAddMeal),
                        bean.value.toString()
                    )
                }
                //喂 播放模式
                21 -> {
                    status = 7
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_deviceAddMeal),
                        bean.value.toString()
                    )
                }
                //喂 播放模式
                22 -> {
                    status = 7
                    des = String.format(
                        SysUtil.getString(R.string.M3Pro_moment_feedPlanExecute),
                        bean.value.toString()
                    )
                }
                //出现 播放模式
                23 -> {
                    status = 7
                    des = when (bean.count) {
                        1 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear),
                                bean.count.toString()
                            )
                        }
                        2 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear2),
                                bean.count.toString()
                            )
                        }
                        3 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppear3),
                                bean.count.toString()
                            )
                        }
                        else -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petAppearOthers),
                                bean.count.toString()
                            )
                        }
                    }
                }
                //吃 播放模式
                24 -> {
                    status = 7
                    des = when (bean.count) {
                        1 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat),
                                bean.count.toString()
                            )
                        }
                        2 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat2),
                                bean.count.toString()
                            )
                        }
                        3 -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEat3),
                                bean.count.toString()
                            )
                        }
                        else -> {
                            String.format(
                                SysUtil.getString(R.string.M3Pro_moment_petEatOthers),
                                bean.count.toString()
                            )
                        }
                    }
                }
                else -> {
                    // An unknown alarm_type clears the text and uses status 0, which matches no
                    // branch below, so every panel stays hidden.
                    des = ""
                    status = 0
                }
            }
            //文案
            binding.tvStatusDes.text = des
            // All panels and the image are hidden before one is turned back on, so a reused holder
            // does not keep a panel from the row it showed before.
            binding.viewNoDes.visibility = View.GONE
            binding.llBatteryMode.visibility = View.GONE
            binding.llPrivacyMode.visibility = View.GONE
            binding.llPlayMode.visibility = View.GONE
            binding.llNoVip.visibility = View.GONE
            binding.llNoVideoVip.visibility = View.GONE
            binding.clVideo.visibility = View.GONE
            binding.ivImg.visibility = View.GONE
            // Statuses 4 and 5 share the video and image setup and differ only in whether
            // llNoVideoVip is also shown. Status 0 or any other value leaves everything hidden.
            when (status) {
                1 -> {
                    binding.viewNoDes.visibility = View.VISIBLE
                }
                2 -> {
                    binding.llBatteryMode.visibility = View.VISIBLE
                }
                3 -> {
                    binding.llNoVip.visibility = View.VISIBLE
                }
                4 -> {
                    binding.llNoVideoVip.visibility = View.VISIBLE
                    binding.clVideo.visibility = View.VISIBLE
                    // The thumbnail is loaded only when alarm_pic_id_net is not empty; otherwise
                    // ivImg stays hidden from the reset above.
                    if (!TextUtils.isEmpty(bean.alarm_pic_id_net)) {
                        binding.ivImg.visibility = View.VISIBLE
                        // Glide is tied to the row view's lifecycle. CenterCrop fills the view
                        // before RoundedCorners rounds the result, with a corner radius of 13dp
                        // converted to whole pixels.
                        Glide.with(binding.root)
                            .load(bean.alarm_pic_id_net)
                            .transform(CenterCrop(),RoundedCorners(SysUtil.dpToPx(13f).toInt()))
                            .into(binding.ivImg)
                    }
                    // The listener is set again on every bind so that it captures this row's event
                    // and not the one the holder last showed.
                    binding.ivVipDown.onClick {
                        itemVIPClickDownListener.invoke(bean)
                    }
                }
                // Status 5 is the plain video state: same image and download click as status 4,
                // but without the llNoVideoVip banner.
                5 -> {
                    binding.clVideo.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(bean.alarm_pic_id_net)) {
                        binding.ivImg.visibility = View.VISIBLE
                        Glide.with(binding.root)
                            .load(bean.alarm_pic_id_net)
                            .transform(CenterCrop(),RoundedCorners(SysUtil.dpToPx(13f).toInt()))
                            .into(binding.ivImg)
                    }
                    binding.ivVipDown.onClick {
                        itemVIPClickDownListener.invoke(bean)
                    }
                }
                6 -> {
                    binding.llPrivacyMode.visibility = View.VISIBLE
                }
                7 -> {
                    binding.llPlayMode.visibility = View.VISIBLE
                }
            }

            // The outline is read from the view's current width and height each time it is needed,
            // so the 4dp rounded rectangle follows size changes.
            binding.playerTextureview.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view?.let {
                        outline?.setRoundRect(
                            0,
                            0,
                            it.width,
                            it.height,
                            SysUtil.dpToPx(4.0f)
                        )
                    }
                }
            }
            // Without clipToOutline the outline would only shape shadows; this makes the texture
            // view's content clip to the rounded rectangle.
            binding.playerTextureview.clipToOutline = true
        }

        /**
         * Returns the status for the video alarm types. If checkVipTime finds the event inside a
         * package window, the result is 4 for package type 3, 5 or 6 and 5 for any other type.
         * Outside a window the result is 3 for type 1, 3, 5 or 6 and 1 for any other type; with no
         * VIP data at all it is 3. For example, type 5 inside a window gives 4, while type 2
         * outside a window gives 1.
         */
        private fun videoItem(bean: M3ProDetailRes, position: Int): Int {
            var statusNew = 5
            if (checkVipTime(bean)) {
                // The pause button is wired only for events inside a package window, and it passes
                // this holder's binding so the caller can drive this row's player views.
                binding.ivImgPause.onClick {
                    itemClickListener.invoke(bean, binding, position)
                }

                // checkVipTime can only return true when deviceVipData is non-null, so this block
                // runs whenever that branch is taken.
                deviceVipData?.let {
                    if (it.type == 3 || it.type == 5 || it.type == 6) {
                        // When deviceInfo is null, tvVip keeps whatever text it had before, but
                        // the status still becomes 4.
                        if (deviceInfo != null) {
                            // On a shared device the hint is plain grey text with no link. Only
                            // the device's own account gets the tappable purchase link.
                            if (deviceInfo!!.isShareDevice()) {
                                binding.tvVip.text =
                                    SysUtil.getString(R.string.M3Pro_moment_renewPackage)
                                binding.tvVip.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                            } else {
                                // The link is built from the renew text, a spaced pipe and the
                                // purchase word. The purchase word becomes the tappable,
                                // highlighted part, the pipe is drawn in the second colour, and
                                // isFree is false so the listener is told this is a paid package.
                                binding.tvVip.text = matcherSearchText(
                                    SysUtil.getColor(R.color.color_90660D),
                                    SysUtil.getColor(R.color.color_8A8A8E),
                                    SysUtil.getString(R.string.M3Pro_moment_renewPackage) + "  |  " +
                                            SysUtil.getString(R.string.M3Pro_moment_goBuy),
                                    SysUtil.getString(R.string.M3Pro_moment_goBuy),
                                    "|",
                                    false
                                )
                                // LinkMovementMethod is what sends taps on the TextView to the
                                // ClickableSpan; without it the link would be drawn but never
                                // fire.
                                binding.tvVip.movementMethod = LinkMovementMethod.getInstance()
                            }
                        }

                        statusNew = 4
                    }
                }
            } else {
                // Outside any window the text goes to tvVip2, which belongs to the llNoVip panel
                // shown for status 3.
                deviceVipData?.let {
                    // Type 1 gets the free package offer. Types 3, 5 and 6 get the renew offer.
                    // Any other type leaves the method early with status 1.
                    if (it.type == 1) {
                        if (deviceInfo != null) {
                            if (deviceInfo!!.isShareDevice()) {
                                binding.tvVip2.text =
                                    SysUtil.getString(R.string.M3Pro_moment_getFreePackage)
                                binding.tvVip2.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                            } else {
                                // isFree is true here, so a tap reports the free-package case to
                                // itemVIPClickListener.
                                binding.tvVip2.text = matcherSearchText(
                                    SysUtil.getColor(R.color.color_90660D),
                                    SysUtil.getColor(R.color.color_8A8A8E),
                                    SysUtil.getString(R.string.M3Pro_moment_getFreePackage) + "  |  " +
                                            SysUtil.getString(R.string.M3Pro_moment_immediateReceive),
                                    SysUtil.getString(R.string.M3Pro_moment_immediateReceive),
                                    "|",
                                    true
                                )
                                binding.tvVip2.movementMethod = LinkMovementMethod.getInstance()
                            }
                        }
                    } else if (it.type == 3 || it.type == 5 || it.type == 6) {
                        if (deviceInfo != null) {
                            if (deviceInfo!!.isShareDevice()) {
                                binding.tvVip2.text =
                                    SysUtil.getString(R.string.M3Pro_moment_renewPackage)
                                binding.tvVip2.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                            } else {
                                binding.tvVip2.text = matcherSearchText(
                                    SysUtil.getColor(R.color.color_90660D),
                                    SysUtil.getColor(R.color.color_8A8A8E),
                                    SysUtil.getString(R.string.M3Pro_moment_renewPackage) + "  |  " +
                                            SysUtil.getString(R.string.M3Pro_moment_goBuy),
                                    SysUtil.getString(R.string.M3Pro_moment_goBuy),
                                    "|",
                                    false
                                )
                                binding.tvVip2.movementMethod = LinkMovementMethod.getInstance()
                            }
                        }
                    } else {
                        // Returning from inside let skips the assignment to 3 below, so the row
                        // shows only the text panel and no video.
                        return 1
                    }
                }
                // Reached when deviceVipData is null or its type is 1, 3, 5 or 6.
                statusNew = 3
            }
            return statusNew
        }


    }

    /**
     * Returns true when any setMealTime entry contains bean.time, with both ends included. For
     * example, a window from 100 to 200 matches times 100 and 200 but not 201. A null
     * deviceVipData or a null setMealTime list gives false. The start and end values are converted
     * to Long before comparing.
     */
    private fun checkVipTime(bean: M3ProDetailRes): Boolean {
        deviceVipData?.let {
            it.setMealTime?.forEach { item ->
                if (item.startTime.toLong() <= bean.time && item.endTime.toLong() >= bean.time) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only swaps the reference. Rows already on screen keep their current panels until they are
     * bound again, for example after the caller notifies the adapter.
     */
    fun setCloudVideoVIPData(deviceVipData: CloudVideoVIPData?) {
        this.deviceVipData = deviceVipData
    }

    /**
     * Highlights keyWord in color and makes it tappable, and paints keyWord2 in color2; only the
     * first occurrence of each is used. For "Renew  |  Buy" with keyWord "Buy" and keyWord2 "|",
     * the link covers 10 to 13 and the pipe 7 to 8. If keyWord is missing, no span is added at
     * all, not even the one for keyWord2, and the text comes back plain.
     */
    private fun matcherSearchText(
        color: Int,
        color2: Int,
        string: String,
        keyWord: String,
        keyWord2: String,
        isFree: Boolean
    ): CharSequence {

        val builder = SpannableStringBuilder(string)
        var foregroundSpan1: ForegroundColorSpan?
        val foregroundSpan2: ForegroundColorSpan

        //关键字高亮显示的起始位置
        val start1: Int = string.indexOf(keyWord)
        // A keyWord2 that also appears inside keyWord or earlier in the string is matched at its
        // first occurrence, which may not be the separator.
        val start2: Int = string.indexOf(keyWord2)

        // One span object is created per call, so each built text carries its own copy of isFree.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {

            // The tap reports only isFree; which row was tapped is not passed to the listener.
            override fun onClick(widget: View) {
                itemVIPClickListener.invoke(isFree)

            }

            // super is not called, so the span neither underlines the text nor replaces its colour
            // with the link colour; the colour comes from the ForegroundColorSpan instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        //关键字所在位置
        val end1: Int = start1 + keyWord.length
        // end1 is worked out even when keyWord is missing, but it is used only inside this check.
        if (start1 != -1) {

            //为关键字设置点击事件
            builder.setSpan(clickableSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            //为关键字设置前景色
            foregroundSpan1 =
                ForegroundColorSpan(color)
            // The colour span covers the same range as the click span, so the tappable part is
            // exactly the coloured part.
            builder.setSpan(foregroundSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            // keyWord2 is coloured only when keyWord was found, because this check sits inside the
            // first one.
            if (start2 != -1) {
                val end2: Int = start2 + keyWord2.length
                foregroundSpan2 =
                    ForegroundColorSpan(color2)
                builder.setSpan(foregroundSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        return builder
    }
}
