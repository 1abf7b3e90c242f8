/*
 * Renders a timeline of M3Pro device events, feeding and pet sightings, in a RecyclerView, one row
 * per M3ProDetailRes in the list given at construction. For each row, bind maps alarm_type to a
 * status text and a panel code, hides every optional panel, then shows only the one that code
 * selects. For video-capable events, videoItem asks checkVipTime whether the event falls inside a
 * cloud-video package window, and picks the panel and the renew or free-package link from
 * deviceVipData and deviceInfo. Those link texts come from matcherSearchText, whose clickable span
 * reports back through itemVIPClickListener. Package data can be swapped through
 * setCloudVideoVIPData; rows already bound keep their old panels until they are bound again.
 */
package com.belderix.petmarvel.camera.m3pro.friend

import android.annotation.TargetApi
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
import com.belderix.library.bean.res.CloudVideoVIPMaxData
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.M3ProDetailRes
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemPlayDeviceFriendsM3proBinding

import java.util.ArrayList

/**
 * The adapter reads data by reference and never copies it, so the caller must notify the adapter
 * after changing the list. Of the three callbacks, itemVIPClickListener receives true for the
 * free-package link and false for the buy link; itemVIPClickDownListener fires from ivVipDown;
 * itemClickListener fires from the pause image with the row's binding and position.
 */
class M3ProPlayDeviceFriendsAdapter(
    private val data: ArrayList<M3ProDetailRes>,
    private var deviceVipData: CloudVideoVIPMaxData?,
    private var deviceInfo: DeviceBindInfoRes?,
    private val itemVIPClickListener: (Boolean) -> Unit,
    private val itemVIPClickDownListener: (data: M3ProDetailRes) -> Unit,
    private val itemClickListener: (data: M3ProDetailRes, binding: ItemPlayDeviceFriendsM3proBinding, position: Int) -> Unit,
) : RecyclerView.Adapter<M3ProPlayDeviceFriendsAdapter.VH>() {

    /**
     * Every label is resolved once, when the adapter is built, through SysUtil.getStringLocal with
     * a resource id and a key name. A change of language after construction is not picked up by an
     * adapter that already exists.
     */
    private val batteryPowering =
        SysUtil.getStringLocal(R.string.M3Pro_moment_batteryPowering, "M3Pro_moment_batteryPowering")
    private val privacyModeOnVideoOff =
        SysUtil.getStringLocal(R.string.M3Pro_moment_privacyModeOnVideoOff, "M3Pro_moment_privacyModeOnVideoOff")
    private val cameraError =
        SysUtil.getStringLocal(R.string.M3Pro_moment_cameraError, "M3Pro_moment_cameraError")

    /**
     * These three meal texts are format patterns, filled in bind with bean.value as a string. The
     * app, device and plan variants each serve four alarm_type values.
     */
    private val appAddMeal =
        SysUtil.getStringLocal(R.string.M3Pro_moment_appAddMeal, "M3Pro_moment_appAddMeal")
    private val deviceAddMeal =
        SysUtil.getStringLocal(R.string.M3Pro_moment_deviceAddMeal, "M3Pro_moment_deviceAddMeal")
    private val feedPlanExecute =
        SysUtil.getStringLocal(R.string.M3Pro_moment_feedPlanExecute, "M3Pro_moment_feedPlanExecute")
    private val deviceOfflineLowPower =
        SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_batterymodereminder, "M3MaxPetActivity_text_batterymodereminder")
    private val powerRestoreVideoOn =
        SysUtil.getStringLocal(R.string.M3Pro_moment_powerRestoreVideoOn, "M3Pro_moment_powerRestoreVideoOn")
    private val privacyModeStopCollecting =
        SysUtil.getStringLocal(R.string.M3Pro_moment_privacyModeStopCollecting, "M3Pro_moment_privacyModeStopCollecting")
    private val privacyModeOffVideoOn =
        SysUtil.getStringLocal(R.string.M3Pro_moment_privacyModeOffVideoOn, "M3Pro_moment_privacyModeOffVideoOn")

    private val renewPackage = SysUtil.getStringLocal(R.string.M3Pro_moment_renewPackage, "M3Pro_moment_renewPackage")
    private val goBuy = SysUtil.getStringLocal(R.string.M3Pro_moment_goBuy, "M3Pro_moment_goBuy")
    private val getFreePackage = SysUtil.getStringLocal(R.string.M3Pro_moment_getFreePackage, "M3Pro_moment_getFreePackage")
    private val immediateReceive = SysUtil.getStringLocal(R.string.M3Pro_moment_immediateReceive, "M3Pro_moment_immediateReceive")
    private val petIsHere = SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_petIsHere, "M3MaxPetActivity_text_petIsHere")
    private val pethavingmeal = SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_pethavingmeal, "M3MaxPetActivity_text_pethavingmeal")

    /**
     * The holder is inner so that bind and videoItem can read data.size, the package fields and
     * the click callbacks of the adapter.
     */
    inner class VH(val binding: ItemPlayDeviceFriendsM3proBinding) : RecyclerView.ViewHolder(binding.root) {

        // Holders are recycled, so every view this method can change is set again on each call.
        // Panel codes: 0 shows no panel, 1 shows the empty-description spacer, 2 battery, 3 no
        // package, 4 video with package, 5 cover image only, 6 privacy, 7 camera error.
        fun bind(bean: M3ProDetailRes, position: Int) {
            // line
            binding.dvLineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

            // The bottom connector is hidden only on the last row, and the top one only on the
            // first. With one item, both are hidden.
            binding.dvLine.visibility = if (position != data.size - 1) View.VISIBLE else View.INVISIBLE
            // The event time goes through stampToDateM3Max, then stampToDateSZero with an "HH:mm"
            // pattern, so the row shows only hour and minute.
            binding.tvFoodsPlanTime.text =
                TimeUtcUtil.stampToDateSZero(TimeUtcUtil.stampToDateM3Max(bean.time).toString(), "HH:mm")
            // The count badge is hidden first so that a recycled row does not keep an old count;
            // showTextNum shows it again for pet events.
            binding.tvNum.visibility = View.GONE
            var result = ""
            // Seven is the default, so the types that never assign it, 20 to 24, end on the
            // camera-error panel.
            var llasType = 7
            // The types come in parallel groups. Types 1–5 take their panel from videoItem, 6–10
            // force battery mode, 15–19 force privacy mode, and 20–24 keep the camera-error
            // default. Types 11–14 are status-only rows with no description panel.
            when (bean.alarm_type) {
                1 -> {
                    result = String.format(appAddMeal, bean.value.toString())
                    // videoItem also wires the pause-image click and may fill tvVip or tvVip2, so
                    // it has to run during bind and not later.
                    llasType = videoItem(bean, position)
                }
                2 -> {
                    result = String.format(deviceAddMeal, bean.value.toString())
                    llasType = videoItem(bean, position)
                }
                3 -> {
                    result = String.format(feedPlanExecute, bean.value.toString())
                    llasType = videoItem(bean, position)
                }
                6 -> {
                    result = String.format(appAddMeal, bean.value.toString())
                    llasType = 2
                }
                7 -> {
                    result = String.format(deviceAddMeal, bean.value.toString())
                    llasType = 2
                }
                8 -> {
                    result = String.format(feedPlanExecute, bean.value.toString())
                    llasType = 2
                }
                15 -> {
                    result = String.format(appAddMeal, bean.value.toString())
                    llasType = 6
                }
                16 -> {
                    result = String.format(deviceAddMeal, bean.value.toString())
                    llasType = 6
                }
                17 -> {
                    result = String.format(feedPlanExecute, bean.value.toString())
                    llasType = 6
                }
                20 -> {
                    result = String.format(appAddMeal, bean.value.toString())
                }
                21 -> {
                    result = String.format(deviceAddMeal, bean.value.toString())
                }
                22 -> {
                    result = String.format(feedPlanExecute, bean.value.toString())
                }
                11 -> {
                    result = deviceOfflineLowPower
                    llasType = 1
                }
                12 -> {
                    result = powerRestoreVideoOn
                    llasType = 1
                }
                13 -> {
                    // The division is integer, so a value of 150 becomes "2" and anything under 60
                    // becomes "0".
                    result = String.format(privacyModeStopCollecting, (bean.value / 60).toString())
                    llasType = 1
                }
                14 -> {
                    result = privacyModeOffVideoOn
                    llasType = 1
                }
                4 -> {
                    showTextNum(bean.count)
                    result = petIsHere
                    llasType = videoItem(bean, position)
                }
                9 -> {
                    showTextNum(bean.count)
                    result = petIsHere
                    llasType = 2
                }
                18 -> {
                    showTextNum(bean.count)
                    result = petIsHere
                    llasType = 6
                }
                23 -> {
                    showTextNum(bean.count)
                    result = petIsHere
                }
                5 -> {
                    showTextNum(bean.count)
                    result = pethavingmeal
                    llasType = videoItem(bean, position)
                }
                10 -> {
                    showTextNum(bean.count)
                    result = pethavingmeal
                    llasType = 2
                }
                19 -> {
                    showTextNum(bean.count)
                    result = pethavingmeal
                    llasType = 6
                }
                24 -> {
                    showTextNum(bean.count)
                    result = pethavingmeal
                }
                else -> {
                    // Code 0 matches no branch below, so an unknown type shows an empty status
                    // text and no panel at all.
                    llasType = 0
                }
            }
            binding.tvStatusDes.text = result

            // Every panel is reset before one is shown, because a recycled holder may still show
            // the panel of its previous item.
            binding.viewNoDes.visibility = View.GONE
            binding.llBatteryMode.visibility = View.GONE
            binding.llPrivacyMode.visibility = View.GONE
            binding.llPlayMode.visibility = View.GONE
            binding.llNoVip.visibility = View.GONE
            binding.llNoVideoVip.visibility = View.GONE
            binding.clVideo.visibility = View.GONE
            binding.ivImg.visibility = View.GONE
            when (llasType) {
                //不显示描述
                1 -> {
                    binding.viewNoDes.visibility = View.VISIBLE
                }
                //电池模式
                2 -> {
                    binding.llBatteryMode.visibility = View.VISIBLE
                    binding.tvBatteryMode.text = batteryPowering
                }
                //不可看视频
                3 -> {
                    binding.llNoVip.visibility = View.VISIBLE
                }
                //看视频
                4 -> {
                    binding.llNoVideoVip.visibility = View.VISIBLE
                    binding.clVideo.visibility = View.VISIBLE
                    // ivImg is made visible even with no picture id; clearing the drawable stops
                    // the cover of a recycled row from showing under this event.
                    if (!TextUtils.isEmpty(bean.alarm_pic_id_net)) {
                        binding.ivImg.visibility = View.VISIBLE
                        Glide.with(binding.root)
                            .load(bean.alarm_pic_id_net)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(SysUtil.dpToPx(13f).toInt())
                            )
                            .into(binding.ivImg)
                    } else {
                        binding.ivImg.visibility = View.VISIBLE
                        Glide.with(binding.root).clear(binding.ivImg)
                        binding.ivImg.setImageDrawable(null)
                    }

                    // The listener is set on every bind, so it always reports the row's current
                    // bean and not the one from before recycling.
                    binding.ivVipDown.onClick {
                        itemVIPClickDownListener(bean)
                    }
                }
                //显示为封面
                5 -> {
                    binding.clVideo.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(bean.alarm_pic_id_net)) {
                        binding.ivImg.visibility = View.VISIBLE
                        Glide.with(binding.root)
                            .load(bean.alarm_pic_id_net)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(SysUtil.dpToPx(13f).toInt())
                            )
                            .into(binding.ivImg)
                    } else {
                        binding.ivImg.visibility = View.VISIBLE
                        Glide.with(binding.root).clear(binding.ivImg)
                        binding.ivImg.setImageDrawable(null)
                    }
                    binding.ivVipDown.onClick {
                        itemVIPClickDownListener(bean)
                    }
                }
                6 -> {
                    binding.llPrivacyMode.visibility = View.VISIBLE
                    binding.tvPrivacyMode.text = privacyModeOnVideoOff
                }
                7 -> {
                    binding.llPlayMode.visibility = View.VISIBLE
                    binding.tvPlayMode.text = cameraError
                }
            }

            // The outline rounds remoteplaybackSv to 13 dp at whatever size it is laid out;
            // without clipToOutline set to true, the outline would not clip the content.
            binding.remoteplaybackSv.outlineProvider = object : ViewOutlineProvider() {
                @TargetApi(21)
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        SysUtil.dpToPx(13f)
                    )
                }
            }
            binding.remoteplaybackSv.clipToOutline = true
        }

        // Returns a panel code. If the event lies inside a package window, the pause image is
        // wired for playback; package types 3, 5 and 6 fill tvVip and give 4, and any other type,
        // or no package data, gives 5. Outside a window, type 1 fills the free-package text and
        // types 3, 5 and 6 fill the renew text in tvVip2, both giving 3. Any other type gives 1,
        // and no package data gives 3.
        private fun videoItem(bean: M3ProDetailRes, position: Int): Int {
            return if (checkVipTime(bean)) {
                binding.ivImgPause.onClick {
                    itemClickListener(bean, binding, position)
                }
                // The return inside this inline let leaves videoItem itself, which is why package
                // types 3, 5 and 6 yield 4 and not 5.
                deviceVipData?.let { vipData ->
                    when (vipData.type) {
                        3, 5, 6 -> {
                            deviceInfo?.let {
                                // On a shared device, the text is shown plain in grey with no
                                // tappable part; only the owner gets the clickable span and the
                                // link movement method.
                                if (it.isShareDevice()) {
                                    binding.tvVip.text = renewPackage
                                    binding.tvVip.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                                } else {
                                    binding.tvVip.text = matcherSearchText(
                                        SysUtil.getColor(R.color.color_90660D),
                                        SysUtil.getColor(R.color.color_8A8A8E),
                                        "$renewPackage  |  $goBuy",
                                        goBuy,
                                        "|",
                                        false
                                    )
                                    // A LinkMovementMethod is needed for the ClickableSpan in the
                                    // text to receive taps.
                                    binding.tvVip.movementMethod =
                                        LinkMovementMethod.getInstance()
                                }
                            }

                            return 4
                        }
                    }
                }
                5
            } else {
                deviceVipData?.let { vipData ->
                    when (vipData.type) {
                        1 -> {
                            // If deviceInfo is null, no text is set, but the code still falls
                            // through to return 3. tvVip2 then keeps whatever a recycled holder
                            // last left in it.
                            deviceInfo?.let {
                                if (it.isShareDevice()) {
                                    binding.tvVip2.text = getFreePackage
                                    binding.tvVip2.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                                } else {
                                    binding.tvVip2.text = matcherSearchText(
                                        SysUtil.getColor(R.color.color_90660D),
                                        SysUtil.getColor(R.color.color_8A8A8E),
                                        "$getFreePackage  |  $immediateReceive",
                                        immediateReceive,
                                        "|",
                                        true
                                    )
                                    binding.tvVip2.movementMethod =
                                        LinkMovementMethod.getInstance()
                                }
                            }

                        }
                        3, 5, 6 -> {
                            deviceInfo?.let {
                                if (it.isShareDevice()) {
                                    binding.tvVip2.text = renewPackage
                                    binding.tvVip2.setTextColor(SysUtil.getColor(R.color.color_8A8A8E))
                                } else {
                                    binding.tvVip2.text = matcherSearchText(
                                        SysUtil.getColor(R.color.color_90660D),
                                        SysUtil.getColor(R.color.color_8A8A8E),
                                        "$renewPackage  |  $goBuy",
                                        goBuy,
                                        "|",
                                        false
                                    )
                                    binding.tvVip2.movementMethod =
                                        LinkMovementMethod.getInstance()
                                }
                            }
                        }
                        else -> return 1
                    }
                }
                3
            }
        }

        // Shows the sighting or meal count for pet events; it is always called before the status
        // text is set.
        private fun showTextNum(count: Int) {
            binding.tvNum.visibility = View.VISIBLE
            binding.tvNum.text = count.toString()
        }

    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemPlayDeviceFriendsM3proBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )

    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(data[position], position)

    }

    override fun getItemCount(): Int = data.size

    // 查看时间是否在服务之内
    private fun checkVipTime(bean: M3ProDetailRes): Boolean {
        // Both bounds are inclusive, so an event stamped exactly at startTime or endTime counts as
        // covered. No package data, a null window list or an empty one all give false. Example: a
        // window 100..200 covers events at 100, 150 and 200, but not 201.
        deviceVipData?.let { vip ->
            vip.setMealTime?.forEach { time ->
                if (time.startTime.toLong() <= bean.time && time.endTime.toLong() >= bean.time) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 设置套餐数据
     * */
    fun setCloudVideoVIPData(deviceVipData: CloudVideoVIPMaxData?) {
        // No notify call is made here, so the caller must refresh the list for videoItem to run
        // again with the new package data.
        this.deviceVipData = deviceVipData
    }

    /**
     * Only the first occurrence of keyWord becomes clickable and takes color. keyWord2 is coloured
     * with color2 only when keyWord was found. Example: with text "A  |  B", keyword "B" and
     * separator "|", the click span and color cover index 6 to 7, and the separator gets color2 at
     * index 3 to 4.
     */
    private fun matcherSearchText(
        color: Int,
        color2: Int,
        text: String,
        keyWord: String,
        keyWord2: String,
        isFree: Boolean
    ): CharSequence {
        val spannable = SpannableStringBuilder(text)
        val indexOf = text.indexOf(keyWord)
        val indexOf2 = text.indexOf(keyWord2)
        // The span calls itemVIPClickListener with isFree, so the row tells the caller whether the
        // free-package or the buy link was tapped.
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                itemVIPClickListener.invoke(isFree)
            }

            // ClickableSpan underlines its text by default; turning that off leaves the span
            // marked only by its color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        if (indexOf != -1) {
            // EXCLUSIVE_INCLUSIVE makes both spans grow over text later added at the end of the
            // keyword, but not over text added before it.
            spannable.setSpan(clickableSpan2, indexOf, keyWord.length + indexOf, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), indexOf, keyWord.length + indexOf, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            if (indexOf2 != -1) {
                spannable.setSpan(
                    ForegroundColorSpan(color2), indexOf2, keyWord2.length + indexOf2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        return spannable
    }
}
