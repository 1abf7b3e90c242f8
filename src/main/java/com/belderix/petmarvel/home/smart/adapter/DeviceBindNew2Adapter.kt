/*
 * Binds a list of pet-device records to a staggered grid, choosing for each item between a
 * half-width summary card (VH) and a full-width camera card (VH2). Each bind first decides between
 * the region-locked, offline and online states, then fills the card from the record's
 * new_data_preview strings (string_1 to string_4), whose meaning depends on device_type, and
 * routes every tap to a constructor callback. Camera cards also run a per-item privacy countdown
 * through CoroutineCountDownManager and keep a per-device expanded flag for the shortcut row in
 * SPUtils. For platform 1 they drive an EZPlayer through SurfaceHolder callbacks. onViewRecycled
 * must undo the countdown, surface callback and handler work that VH2.bind starts.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.library.ext.requestNet
import com.belderix.library.util.Base64Util
import com.belderix.library.util.BlurBitmapUtil
import com.belderix.library.util.CoroutineCountDownManager
import com.belderix.library.util.CountDownCallback
import com.belderix.library.util.LogPet
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.lv.PlayVideoUtils
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ItemHomeDeviceBigCardBinding
import com.belderix.petmarvel.databinding.ItemHomeDeviceSmallCardBinding
import com.videogo.openapi.EZPlayer

/**
 * 设备列表
 */
class DeviceBindNew2Adapter(
    private val data: MutableList<DeviceBindInfoRes>,
    internal val llOne: (DeviceBindInfoRes) -> Unit,
    internal val llTwo: (DeviceBindInfoRes) -> Unit, // 投喂零食
    internal val llThree: (DeviceBindInfoRes) -> Unit, // 投喂计划
    internal val llFour: (DeviceBindInfoRes) -> Unit, // 隐私模式
    internal val reSettingNet: (DeviceBindInfoRes) -> Unit, // 重新配网
    internal val onItemLockClick: (DeviceBindInfoRes) -> Unit, // 地区锁定
    internal val onItemClick: (DeviceBindInfoRes) -> Unit,
    private val onItemClickLong: (DeviceBindInfoRes) -> Unit,
    internal val onItemVideoClickMute: (ItemHomeDeviceBigCardBinding, DeviceBindInfoRes) -> Unit, // M1/M3 静音
    internal val onItemVideoClick: (DeviceBindInfoRes, ItemHomeDeviceBigCardBinding, Int, VH2) -> Unit, // M1/M3 播放和暂停
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region 全局变量
    private val privacyMode_status =
        SysUtil.getStringLocal(R.string.deviceCard_shortcut_privacyMode_status, "deviceCard_shortcut_privacyMode_status")
    /**
     * Like every string field in this block, this is resolved once when the adapter is constructed
     * and shared by all holders, so text only follows a language change after a new adapter
     * instance is created.
     */
    private val batteryPowered = SysUtil.getStringLocal(R.string.deviceCard_status_batteryPowered, "deviceCard_status_batteryPowered")
    /**
     * Shown as the status title on locked small cards and as tvLockContent on locked camera cards.
     */
    private val regionLocked = SysUtil.getStringLocal(R.string.antiDiversion_text_regionLocked, "antiDiversion_text_regionLocked")
    /**
     * Offline label, used by both card kinds; offline_reset is the text of the re-provisioning
     * link, which only non-shared devices show.
     */
    private val offline = SysUtil.getStringLocal(R.string.deviceCard_status_offline, "deviceCard_status_offline")
    private val offline_reset = SysUtil.getStringLocal(R.string.deviceCard_status_offline_reset, "deviceCard_status_offline_reset")

    /**
     * Title for the type 0 small card, and tvToday on camera cards of every type except 10,
     * including their offline and locked placeholders.
     */
    private val todayFeeding = SysUtil.getStringLocal(R.string.DeviceCardM1_text_todayFeeding, "DeviceCardM1_text_todayFeeding")
    /**
     * Label used on camera cards for bucket codes "2" and "3", for any unrecognised code, and for
     * offline and locked placeholders.
     */
    private val remainingFoodInBucket = SysUtil.getStringLocal(R.string.M3Pro_moment_remainingFoodInBucket, "M3Pro_moment_remainingFoodInBucket")
    private val latestEvent_title = SysUtil.getStringLocal(R.string.deviceCard_latestEvent_title, "deviceCard_latestEvent_title")
    /**
     * Bowl label for camera cards only; small cards use bowlStatusMore instead, so the two card
     * sizes can word the same code differently.
     */
    private val bowlStatus = SysUtil.getStringLocal(R.string.deviceCard_cameraCard_bowlStatus, "deviceCard_cameraCard_bowlStatus")
    /**
     * Paired with bowlStatus_empty for string_3 codes "1" and "0", on both card kinds.
     */
    private val bowlStatus_occupied = SysUtil.getStringLocal(R.string.deviceCard_bowlStatus_occupied, "deviceCard_bowlStatus_occupied")
    private val bowlStatus_empty = SysUtil.getStringLocal(R.string.deviceCard_bowlStatus_empty, "deviceCard_bowlStatus_empty")
    /**
     * Shared by the small-card bucket line and the camera-card tvWaterValue; setLightSEStatus,
     * setM3Status and setM1Status declare locals of the same name, which hide this field inside
     * their branches.
     */
    private val insufficient = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_insufficient, "DeviceCardM3SE_text_insufficient")
    private val sufficient = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_sufficient, "DeviceCardM3SE_text_sufficient")

    /**
     * feed, eat and visit are the event words that setDynamic picks by the first comma field of
     * string_4: "0", "1" and "2" in that order.
     */
    private val feed = SysUtil.getStringLocal(R.string.deviceCard_latestEvent_feed, "deviceCard_latestEvent_feed")
    private val eat = SysUtil.getStringLocal(R.string.deviceCard_latestEvent_eat, "deviceCard_latestEvent_eat")
    private val visit = SysUtil.getStringLocal(R.string.deviceCard_latestEvent_visit, "deviceCard_latestEvent_visit")

    /**
     * Labels written into tvTwo, tvThree and tvFour of the camera card's shortcut row; privacyMode
     * is only written for device type 10.
     */
    private val extraFeeding = SysUtil.getStringLocal(R.string.deviceCard_shortcut_extraFeeding, "deviceCard_shortcut_extraFeeding")
    private val feedingPlan = SysUtil.getStringLocal(R.string.deviceCard_shortcut_feedingPlan, "deviceCard_shortcut_feedingPlan")
    private val privacyMode = SysUtil.getStringLocal(R.string.deviceCard_shortcut_privacyMode, "deviceCard_shortcut_privacyMode")

    private val bowlStatusMore = SysUtil.getStringLocal(R.string.deviceCard_nonCameraCard_bowlStatus, "deviceCard_nonCameraCard_bowlStatus")

    private val bucketStateMore = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_bucketState, "DeviceCardM3SE_text_bucketState")

    /**
     * Prefix of the next-feeding line, always joined to its value with the full-width colon "：".
     */
    private val nextFeeding = SysUtil.getStringLocal(R.string.deviceCard_feeder_nextFeeding, "deviceCard_feeder_nextFeeding")
    /**
     * mon to sun stand for first-field codes "1" to "7" of the next-feeding value; code "0" puts
     * no weekday word before the time.
     */
    private val mon = SysUtil.getStringLocal(R.string.deviceCard_time_mon, "deviceCard_time_mon")
    private val tue = SysUtil.getStringLocal(R.string.deviceCard_time_tue, "deviceCard_time_tue")
    private val wed = SysUtil.getStringLocal(R.string.deviceCard_time_wed, "deviceCard_time_wed")
    private val thu = SysUtil.getStringLocal(R.string.deviceCard_time_thu, "deviceCard_time_thu")
    private val fri = SysUtil.getStringLocal(R.string.deviceCard_time_fri, "deviceCard_time_fri")
    private val sat = SysUtil.getStringLocal(R.string.deviceCard_time_sat, "deviceCard_time_sat")
    private val sun = SysUtil.getStringLocal(R.string.deviceCard_time_sun, "deviceCard_time_sun")

    /**
     * Shown whenever string_2 does not split into exactly two comma parts, or when its first part
     * is not a code from "0" to "7".
     */
    private val nextFeeding_none = SysUtil.getStringLocal(R.string.deviceCard_feeder_nextFeeding_none, "deviceCard_feeder_nextFeeding_none")

    /**
     * The only two values getItemViewType returns; onCreateViewHolder maps anything other than
     * VIEW_TYPE_FULL_SPAN to the small card.
     */
    private val VIEW_TYPE_NORMAL = 0
    private val VIEW_TYPE_FULL_SPAN = 1

    /**
     * Target pixel height of llQuickDo for expand and collapse, converted from 62 dp once; at a
     * density of 3.0 this is 186 px, and the slide offset QUICK_VIEW_HEIGHT / 6f is then 31 px.
     */
    private val QUICK_VIEW_HEIGHT = SysUtil.dpToPx(62f).toInt()
    //endregion

    //region adapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type comes from getItemViewType, so device types 4 and 10 get the big camera
        // layout and every other type gets the small layout.
        return when (viewType) {
            VIEW_TYPE_FULL_SPAN -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself; passing the parent still lets the layout's own params be read.
                val binding = ItemHomeDeviceBigCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VH2(binding)
            }

            else -> {
                val binding = ItemHomeDeviceSmallCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VH(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires a StaggeredGridLayoutManager on the RecyclerView; under any other
        // layout manager it throws ClassCastException on the first bind.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        when (holder) {
            is VH -> {
                // Set on every bind in both directions, so the span always matches the holder type
                // no matter what the params held before.
                layoutParams.isFullSpan = false
                holder.bind(data[position], position)
            }

            is VH2 -> {
                // Full span makes the camera card occupy the whole row, while small cards share
                // the row with the other columns.
                layoutParams.isFullSpan = true // 设置视图占据整行
                holder.bind(data[position], position)
            }
        }
    }

    /**
     * Follows the caller-owned list directly, so the caller must notify the adapter after every
     * change to data.
     */
    override fun getItemCount(): Int = data.size

    /**
     * Runs when a holder leaves the screen for the pool; for camera cards it releases what bind
     * and initPlay registered, so a reused holder carries no timer, surface listener or queued
     * messages from its previous item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        LogPet.e("ys-onViewRecycled-holder------------------>VH")
        if (holder is VH2) {
            LogPet.e("ys-onViewRecycled-holder------------------>VH2")
            //回收的时候也关闭
            holder.currentItemId?.let {
                // Stops the privacy countdown started in setVideoMode under the same id; without
                // this, the timer keeps running for an item no longer shown.
                CoroutineCountDownManager.cancelCountDown(it)
            }
            // Removes the callback that initPlay added to playerTextureview2's holder, so
            // surfaceCreated and surfaceDestroyed no longer reach this holder while it sits in the
            // pool.
            holder.binding.playerTextureview2.holder.removeCallback(holder)
            // 清理 handler 消息
            holder.cleanUp()
        }
    }

    /**
     * Decides the card kind from device_type alone: types 4 and 10 get full-span camera cards;
     * every other value, including unknown ones, gets the small card.
     */
    override fun getItemViewType(position: Int): Int {
        // 返回item的viewType
        return when (data[position]?.device_type) {
            4, 10 -> VIEW_TYPE_FULL_SPAN
            else -> VIEW_TYPE_NORMAL
        }
    }
    //endregion

    //region common method
    fun deviceValueChange(originalValue: String): String {
        // Turns an empty preview field into "-", which every bind method then treats as "no data";
        // any other string passes through unchanged.
        return if (TextUtils.isEmpty(originalValue)) "-" else originalValue
    }

    /**
     * Appends a "g" unit to the amount and draws only that letter at 12 sp; for "35", the text is
     * "35g", indexOf("g") is 2, and the span covers index 2 up to 3.
     */
    fun getReFeedbackMsg(startValue: String): SpannableStringBuilder {
        val feedbackMsgSpan = SpannableStringBuilder()
        val feedbackMsgData = startValue
        val pNameTmp = "g"
        feedbackMsgSpan.append(feedbackMsgData).append(pNameTmp)
        val indexTmp = feedbackMsgSpan.indexOf(pNameTmp)
        // The end index is the amount's length plus one, which is just past the appended "g".
        feedbackMsgSpan.setSpan(AbsoluteSizeSpan(12, true), indexTmp, feedbackMsgData.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return feedbackMsgSpan
    }

    /**
     * Appends the singular or plural portion word to a count and draws that word at 12 sp; it
     * expects startValue to parse as an Int, and only counts above 1 take the plural.
     */
    @SuppressLint("SetTextI18n")
    fun getReFeedbackPortion(startValue: String): SpannableStringBuilder {
        val feedbackMsgSpan = SpannableStringBuilder()
        val feedbackMsgData = startValue

        val pNameTmp = SysUtil.getString(R.string.DeviceCard_M3Pro_portion)
        // For example "1" keeps the singular word, while "3" switches to
        // DeviceCard_M3Pro_portionPlural.
        val nameTmp = if (feedbackMsgData.toInt() > 1) {
            SysUtil.getString(R.string.DeviceCard_M3Pro_portionPlural)
        } else {
            pNameTmp
        }

        feedbackMsgSpan.append(feedbackMsgData).append(nameTmp)
        val indexTmp = feedbackMsgSpan.indexOf(nameTmp)
        // The span runs from the first occurrence of the word to the end of the text, since the
        // count's length plus the word's length equals the full length.
        feedbackMsgSpan.setSpan(
            AbsoluteSizeSpan(12, true),
            indexTmp,
            feedbackMsgData.length + nameTmp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return feedbackMsgSpan
    }

    /**
     * Wraps contentInfo so that the first occurrence of key is drawn in the given colour resource;
     * callers use it to turn the "empty" or "insufficient" word red inside a longer label.
     */
    fun getSpannable(contentInfo: String, key: String, colorResId: Int): SpannableStringBuilder {
        val span = SpannableStringBuilder()
        val content = contentInfo
        span.append(content)
        val startIndex = span.indexOf(key)
        // When key is missing from the text, the builder is returned with no span, so the text
        // shows in the view's default colour.
        if (startIndex != -1) {
            // EXCLUSIVE_INCLUSIVE would stretch the colour over text inserted right after the key;
            // nothing is appended after this call, so only the key itself is coloured.
            span.setSpan(ForegroundColorSpan(SysUtil.getColor(colorResId)), startIndex, startIndex + key.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return span
    }
    //endregion

    //region 小清单
    inner class VH(private val binding: ItemHomeDeviceSmallCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills a small card by priority: a region lock wins over offline, and only an online,
         * unlocked device shows its live values. The three state methods toggle the same views in
         * different ways, so each one must set every view it relies on, because the holder may
         * still carry another state. A null bean leaves the card as it was.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        fun bind(bean: DeviceBindInfoRes?, position: Int) {
            bean?.let {
                //// 下面布局是混合的，整体呈现哪个状态需要重点关注
                //region 1.首先判断是不是地区锁定
                if (bean.isLock()) {
                    // The lock state hides every data row and shows the lock icon and the
                    // regionLocked title instead.
                    setDeviceStatusLock(bean)
                }
                //endregion
                //region 2.在判断在线
                else if (bean.device_online == 0) {
                    // device_online equal to 0 means offline here; any other value, including
                    // unexpected ones, counts as online.
                    setDeviceStatusNoOnline(bean)
                }
                //endregion
                //region 3.最后在判断点击
                else {
                    // This must run before setDeviceStatus: it makes every data view visible and
                    // undims the card, and the per-type method then hides what its type does not
                    // use. Reversed, a recycled holder would keep the hidden views of its previous
                    // item.
                    setDeviceOnlineAndNOLock(bean) // 隐藏所有空的状态 并且全部设置为可以点击
                    setDeviceStatus(bean)

                }
                //endregion

                binding.slRoot.onClick {
                    // Listeners are reassigned on every bind, so a reused holder always reports
                    // the bean it currently shows, not the one it was first bound to.
                    onItemClick(bean)
                }

                binding.slRoot.setOnLongClickListener {
                    onItemClickLong(bean)
                    // Returning true consumes the long press, so the view's normal click handling
                    // does not run as well when the finger lifts.
                    true
                }

                // Always wired, but tvDeviceResetting is only visible in the offline state of a
                // non-shared device, so only that state can trigger reSettingNet.
                binding.tvDeviceResetting.onClick {
                    reSettingNet(bean)
                }
            }
        }

        //region 设备状态变化
        private fun setDeviceStatus(bean: DeviceBindInfoRes) {
            // Chooses the value layout per device_type; types 4 and 10 are rendered by VH2 and
            // never arrive here, and any unlisted type falls to the version-incompatible layout.
            when (bean.device_type) {
                0 -> setLightStatus(bean)
                1 -> setMiNiStatus(bean)
                2 -> setWaterStatus(bean)
                3 -> setM1Status(bean)
                5 -> setFreeHomeStatus(bean)
                6 -> setFreeDryerStatus(bean)
                8 -> setM3Status(bean)
                9 -> setLightSEStatus(bean)
                11 -> setFreeHomeC1Status(bean)
                12 -> setFreeHomeV2Status(bean)
                13 -> setMiNiNewStatus(bean)
                14, 15 -> setWaterStatus2(bean)
                else -> setOtherDeviceStatus(bean) // 不兼容版本
            }
        }

        /**
         * Fills the type 0 card from three fields: string_1 is today's amount, shown with a small
         * "g" suffix; string_2 is the next feeding as "weekdayCode,time"; string_3 is a bowl or
         * bucket code. A null preview turns all three into "-".
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setLightStatus(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.VISIBLE
            binding.viewSpace.visibility = View.VISIBLE

            binding.tvDeviceTitle1.text = todayFeeding
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            //设备参数
            binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
            // Only a real value gets the unit span; the "-" placeholder is shown bare, so no "g"
            // follows it.
            binding.tvDeviceValue1.text = if (value1 == "-") {
                value1
            } else {
                getReFeedbackMsg(value1)
            }

            // Codes "0" and "1" describe the bowl and "2" and "3" describe the bucket; only the
            // empty and insufficient cases are coloured red through getSpannable, and any other
            // code, including "-", shows a plain "-".
            when (value3) {
                "0" -> {//empty空
                    val str = bowlStatusMore + " " + bowlStatus_empty
                    binding.tvDeviceValue2.text = getSpannable(str, bowlStatus_empty, R.color.color_FF2442)
                }

                "1" -> {//occupied有
                    val str = bowlStatusMore + " " + bowlStatus_occupied
                    binding.tvDeviceValue2.text = str
                }

                "2" -> {//insufficient没有
                    val str = bucketStateMore + " " + insufficient
                    binding.tvDeviceValue2.text = getSpannable(str, insufficient, R.color.color_FF2442)
                }

                "3" -> {//sufficient有
                    val str = bucketStateMore + " " + sufficient
                    binding.tvDeviceValue2.text = str
                }

                else -> {
                    binding.tvDeviceValue2.text = "-"
                }
            }

            // 下次喂食
            val listTmp: List<String> = value2.split(",")
            // Example: "3,08:30" splits into ["3", "08:30"] and shows nextFeeding + "：" + wed + "
            // 08:30"; "0,08:30" shows the time without a weekday word; "-" splits into one part
            // and shows nextFeeding_none.
            if (listTmp.size == 2) {
                when (listTmp[0]) {
                    "0" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + listTmp[1]
                    }

                    "1" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + mon + " " + listTmp[1]
                    }

                    "2" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + tue + " " + listTmp[1]
                    }

                    "3" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + wed + " " + listTmp[1]
                    }

                    "4" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + thu + " " + listTmp[1]
                    }

                    "5" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + fri + " " + listTmp[1]
                    }

                    "6" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sat + " " + listTmp[1]
                    }

                    "7" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sun + " " + listTmp[1]
                    }

                    else -> {
                        binding.tvDeviceType.text = nextFeeding_none
                    }
                }
            } else {
                binding.tvDeviceType.text = nextFeeding_none
            }
        }

        /**
         * Same layout and codes as setLightStatus, with a different title for today's dispensed
         * food.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setLightSEStatus(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.VISIBLE
            binding.viewSpace.visibility = View.VISIBLE

            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_todayDispensedFood, "DeviceCardM3SE_text_todayDispensedFood")
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            //设备参数
            binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
            binding.tvDeviceValue1.text = if (value1 == "-") {
                value1
            } else {
                getReFeedbackMsg(value1)
            }

            when (value3) {
                "0" -> {//empty空
                    val str = bowlStatusMore + " " + bowlStatus_empty
                    binding.tvDeviceValue2.text = getSpannable(str, bowlStatus_empty, R.color.color_FF2442)
                }

                "1" -> {//occupied有
                    val str = bowlStatusMore + " " + bowlStatus_occupied
                    binding.tvDeviceValue2.text = str
                }

                "2" -> {//insufficient没有
                    // These locals hide the fields of the same name and load the same resource
                    // keys, so the resulting text matches the bucket branches of setLightStatus.
                    val bucketState = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_bucketState, "DeviceCardM3SE_text_bucketState")
                    val insufficient = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_insufficient, "DeviceCardM3SE_text_insufficient")

                    val str = bucketState + " " + insufficient
                    binding.tvDeviceValue2.text = getSpannable(str, insufficient, R.color.color_FF2442)
                }

                "3" -> {//sufficient有
                    val bucketState = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_bucketState, "DeviceCardM3SE_text_bucketState")
                    val sufficient = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_sufficient, "DeviceCardM3SE_text_sufficient")

                    val str = bucketState + " " + sufficient
                    binding.tvDeviceValue2.text = str
                }

                else -> {
                    binding.tvDeviceValue2.text = "-"
                }
            }

            // 下次喂食
            val listTmp: List<String> = value2.split(",")
            if (listTmp.size == 2) {
                when (listTmp[0]) {
                    "0" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + listTmp[1]
                    }

                    "1" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + mon + " " + listTmp[1]
                    }

                    "2" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + tue + " " + listTmp[1]
                    }

                    "3" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + wed + " " + listTmp[1]
                    }

                    "4" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + thu + " " + listTmp[1]
                    }

                    "5" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + fri + " " + listTmp[1]
                    }

                    "6" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sat + " " + listTmp[1]
                    }

                    "7" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sun + " " + listTmp[1]
                    }

                    else -> {
                        binding.tvDeviceType.text = nextFeeding_none
                    }
                }
            } else {
                binding.tvDeviceType.text = nextFeeding_none
            }
        }

        /**
         * Used for type 1, which has no string_3 code: the second value line is set INVISIBLE
         * rather than GONE, so it keeps its space and the card height matches the other small
         * cards. setDeviceOnlineAndNOLock makes it visible again on the next bind.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setMiNiStatus(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.VISIBLE
            binding.viewSpace.visibility = View.VISIBLE

            binding.tvDeviceValue2.visibility = View.INVISIBLE

            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(
                R.string.DeviceCardFeedermini_text_todayDispensedFood_20230908,
                "DeviceCardFeedermini_text_todayDispensedFood_20230908"
            )
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }

            //设备参数
            binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
            binding.tvDeviceValue1.text = if (value1 == "-") {
                value1
            } else {
                getReFeedbackMsg(value1)
            }

            // 下次喂食
            val listTmp: List<String> = value2.split(",")
            if (listTmp.size == 2) {
                when (listTmp[0]) {
                    "0" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + listTmp[1]
                    }

                    "1" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + mon + " " + listTmp[1]
                    }

                    "2" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + tue + " " + listTmp[1]
                    }

                    "3" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + wed + " " + listTmp[1]
                    }

                    "4" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + thu + " " + listTmp[1]
                    }

                    "5" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + fri + " " + listTmp[1]
                    }

                    "6" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sat + " " + listTmp[1]
                    }

                    "7" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sun + " " + listTmp[1]
                    }

                    else -> {
                        binding.tvDeviceType.text = nextFeeding_none
                    }
                }
            } else {
                binding.tvDeviceType.text = nextFeeding_none
            }
        }

        //Feeder
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setMiNiNewStatus(bean: DeviceBindInfoRes) {
            // Type 13 card: same three-field layout as setLightStatus, with the mini feeder's
            // title for today's dispensed food.
            binding.tvDeviceType.visibility = View.VISIBLE
            binding.viewSpace.visibility = View.VISIBLE

            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(
                R.string.DeviceCardFeedermini_text_todayDispensedFood_20230908,
                "DeviceCardFeedermini_text_todayDispensedFood_20230908"
            )
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            //设备参数
            binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
            binding.tvDeviceValue1.text = if (value1 == "-") {
                value1
            } else {
                getReFeedbackMsg(value1)
            }

            when (value3) {
                "0" -> {//empty空
                    val str = bowlStatusMore + " " + bowlStatus_empty
                    binding.tvDeviceValue2.text = getSpannable(str, bowlStatus_empty, R.color.color_FF2442)
                }

                "1" -> {//occupied有
                    val str = bowlStatusMore + " " + bowlStatus_occupied
                    binding.tvDeviceValue2.text = str
                }

                "2" -> {//insufficient没有
                    val str = bucketStateMore + " " + insufficient
                    binding.tvDeviceValue2.text = getSpannable(str, insufficient, R.color.color_FF2442)
                }

                "3" -> {//sufficient有
                    val str = bucketStateMore + " " + sufficient
                    binding.tvDeviceValue2.text = str
                }

                else -> {
                    binding.tvDeviceValue2.text = "-"
                }
            }

            // 下次喂食
            val listTmp: List<String> = value2.split(",")
            if (listTmp.size == 2) {
                when (listTmp[0]) {
                    "0" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + listTmp[1]
                    }

                    "1" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + mon + " " + listTmp[1]
                    }

                    "2" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + tue + " " + listTmp[1]
                    }

                    "3" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + wed + " " + listTmp[1]
                    }

                    "4" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + thu + " " + listTmp[1]
                    }

                    "5" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + fri + " " + listTmp[1]
                    }

                    "6" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sat + " " + listTmp[1]
                    }

                    "7" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sun + " " + listTmp[1]
                    }

                    else -> {
                        binding.tvDeviceType.text = nextFeeding_none
                    }
                }
            } else {
                binding.tvDeviceType.text = nextFeeding_none
            }
        }

        /**
         * Type 3 card: string_1 and string_2 work as in setLightStatus, but string_3 codes "0" and
         * "1" describe the remaining food in the bowl, using M1-specific strings, while "2" and
         * "3" use the shared bucket wording.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setM1Status(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.VISIBLE
            binding.viewSpace.visibility = View.VISIBLE

            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(R.string.DeviceCardM1_text_todayFeeding_20230908, "DeviceCardM1_text_todayFeeding_20230908")
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            //设备参数
            binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
            binding.tvDeviceValue1.text = if (value1 == "-") {
                value1
            } else {
                getReFeedbackMsg(value1)
            }

            when (value3) {
                "0" -> {//insufficient没有
                    val bowlRemainingFood = SysUtil.getStringLocal(
                        R.string.DeviceCardM1_text_bowlRemainingFood_20230908, "DeviceCardM1_text_bowlRemainingFood_20230908"
                    )
                    // This local hides the insufficient field only inside this branch; branch "2"
                    // below still reads the shared field.
                    val insufficient = SysUtil.getStringLocal(R.string.DeviceCardM1_text_insufficient_20230908, "DeviceCardM1_text_insufficient_20230908")

                    val str = "$bowlRemainingFood ${insufficient}"
                    binding.tvDeviceValue2.text = getSpannable(str, insufficient, R.color.color_FF2442)
                }

                "1" -> {//sufficient有
                    val bowlRemainingFood = SysUtil.getStringLocal(
                        R.string.DeviceCardM1_text_bowlRemainingFood_20230908, "DeviceCardM1_text_bowlRemainingFood_20230908"
                    )
                    val sufficient = SysUtil.getStringLocal(R.string.DeviceCardM1_text_sufficient_20230908, "DeviceCardM1_text_sufficient_20230908")

                    val str = "$bowlRemainingFood $sufficient"
                    binding.tvDeviceValue2.text = str
                }

                "2" -> {//insufficient没有
                    val str = bucketStateMore + " " + insufficient
                    binding.tvDeviceValue2.text = getSpannable(str, insufficient, R.color.color_FF2442)
                }

                "3" -> {//sufficient有
                    val str = bucketStateMore + " " + sufficient
                    binding.tvDeviceValue2.text = str
                }

                else -> {
                    binding.tvDeviceValue2.text = "-"
                }
            }

            // 下次喂食
            val listTmp: List<String> = value2.split(",")
            if (listTmp.size == 2) {
                when (listTmp[0]) {
                    "0" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + listTmp[1]
                    }

                    "1" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + mon + " " + listTmp[1]
                    }

                    "2" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + tue + " " + listTmp[1]
                    }

                    "3" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + wed + " " + listTmp[1]
                    }

                    "4" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + thu + " " + listTmp[1]
                    }

                    "5" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + fri + " " + listTmp[1]
                    }

                    "6" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sat + " " + listTmp[1]
                    }

                    "7" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sun + " " + listTmp[1]
                    }

                    else -> {
                        binding.tvDeviceType.text = nextFeeding_none
                    }
                }
            } else {
                binding.tvDeviceType.text = nextFeeding_none
            }
        }

        /**
         * Type 8 card: same layout and codes as setLightSEStatus, including the locally loaded
         * bucket strings in branches "2" and "3".
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setM3Status(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.VISIBLE
            binding.viewSpace.visibility = View.VISIBLE

            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_todayDispensedFood, "DeviceCardM3SE_text_todayDispensedFood")
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            //设备参数
            binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
            binding.tvDeviceValue1.text = if (value1 == "-") {
                value1
            } else {
                getReFeedbackMsg(value1)
            }

            when (value3) {
                "0" -> {//empty空
                    val str = bowlStatusMore + " " + bowlStatus_empty
                    binding.tvDeviceValue2.text = getSpannable(str, bowlStatus_empty, R.color.color_FF2442)
                }

                "1" -> {//occupied有
                    val str = bowlStatusMore + " " + bowlStatus_occupied
                    binding.tvDeviceValue2.text = str
                }

                "2" -> {//insufficient没有
                    val bucketState = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_bucketState, "DeviceCardM3SE_text_bucketState")
                    val insufficient = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_insufficient, "DeviceCardM3SE_text_insufficient")

                    val str = bucketState + " " + insufficient
                    binding.tvDeviceValue2.text = getSpannable(str, insufficient, R.color.color_FF2442)
                }

                "3" -> {//sufficient有
                    val bucketState = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_bucketState, "DeviceCardM3SE_text_bucketState")
                    val sufficient = SysUtil.getStringLocal(R.string.DeviceCardM3SE_text_sufficient, "DeviceCardM3SE_text_sufficient")

                    val str = bucketState + " " + sufficient
                    binding.tvDeviceValue2.text = str
                }

                else -> {
                    binding.tvDeviceValue2.text = "-"
                }
            }

            // 下次喂食
            val listTmp: List<String> = value2.split(",")
            if (listTmp.size == 2) {
                when (listTmp[0]) {
                    "0" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + listTmp[1]
                    }

                    "1" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + mon + " " + listTmp[1]
                    }

                    "2" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + tue + " " + listTmp[1]
                    }

                    "3" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + wed + " " + listTmp[1]
                    }

                    "4" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + thu + " " + listTmp[1]
                    }

                    "5" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + fri + " " + listTmp[1]
                    }

                    "6" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sat + " " + listTmp[1]
                    }

                    "7" -> {
                        binding.tvDeviceType.text = nextFeeding + "：" + sun + " " + listTmp[1]
                    }

                    else -> {
                        binding.tvDeviceType.text = nextFeeding_none
                    }
                }
            } else {
                binding.tvDeviceType.text = nextFeeding_none
            }
        }

        /**
         * Type 2 card: shows no next-feeding row, so tvDeviceType and viewSpace are removed from
         * the layout. string_1 is a water-level code and string_3 a filter code; string_2 is not
         * read.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setWaterStatus(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.GONE
            binding.viewSpace.visibility = View.GONE

            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(
                R.string.DeviceCardWfmini_text_waterLevelStatus_20230908,
                "DeviceCardWfmini_text_waterLevelStatus_20230908"
            )
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            //水面高度
            when (value1) {
                "4" -> {
                    // Level codes "4" and "6" are drawn in the red colour and "5" in the normal
                    // colour; every other code, including "-", shows "-" in the normal colour.
                    binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_FF2442))
                    binding.tvDeviceValue1.text = SysUtil.getStringLocal(
                        R.string.DeviceCardWfmini_text_stopDispensing_20230908,
                        "DeviceCardWfmini_text_stopDispensing_20230908"
                    )
                }

                "5" -> {
                    binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
                    binding.tvDeviceValue1.text = SysUtil.getStringLocal(R.string.DeviceCardWfmini_text_sufficient_20230908, "DeviceCardWfmini_text_sufficient_20230908")
                }

                "6" -> {
                    binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_FF2442))
                    binding.tvDeviceValue1.text = SysUtil.getStringLocal(R.string.DeviceCardWfmini_text_insufficient_20230908,
                        "DeviceCardWfmini_text_insufficient_20230908"
                    )
                }

                else -> {
                    binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
                    binding.tvDeviceValue1.text = "-"
                }
            }

            // 过滤网使用
            val filterRemaining = SysUtil.getStringLocal(R.string.DeviceCardWfmini_text_filterRemaining_20230908, "DeviceCardWfmini_text_filterRemaining_20230908")

            // The filter label and its state word are concatenated without a separator, so any
            // spacing has to come from the string resources; codes other than "0" and "1" replace
            // the whole line with "-".
            if (value3 == "0") {
                val replaceNeeded = SysUtil.getStringLocal(R.string.DeviceCardWfmini_text_replaceNeeded_20230908, "DeviceCardWfmini_text_replaceNeeded_20230908")
                binding.tvDeviceValue2.text = filterRemaining + replaceNeeded
            } else if (value3 == "1") {
                val normal = SysUtil.getStringLocal(R.string.DeviceCardWfmini_text_normal_20230908, "DeviceCardWfmini_text_normal_20230908")
                binding.tvDeviceValue2.text = filterRemaining + normal
            } else {
                binding.tvDeviceValue2.text = "-"
            }
        }

        /**
         * Types 14 and 15 share this card: string_1 "0" or "1" is the water state, with "1" drawn
         * red, and string_3 "0" or "1" is the work state; like setWaterStatus it hides the
         * next-feeding row.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setWaterStatus2(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.GONE
            binding.viewSpace.visibility = View.GONE

            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(R.string.whale_waterState, "whale_waterState")
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            //水位水量状态
            when (value1) {
                "0" -> {
                    binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
                    binding.tvDeviceValue1.text = SysUtil.getStringLocal(R.string.whale_waterState_suffer, "whale_waterState_suffer")
                }

                "1" -> {
                    binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_FF2442))
                    binding.tvDeviceValue1.text = SysUtil.getStringLocal(R.string.whale_waterState_insuffer, "whale_waterState_insuffer")
                }

                else -> {
                    binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
                    binding.tvDeviceValue1.text = "-"
                }
            }

            // 工作模式
            val deviceState = SysUtil.getStringLocal(R.string.whale_deviceState, "whale_deviceState")
            // Unlike setWaterStatus, an unknown work code keeps the label and appends "-", so the
            // row reads "label-" rather than a bare dash.
            if (value3 == "0") {
                val pausing = SysUtil.getStringLocal(R.string.whale_deviceState_pausing, "whale_deviceState_pausing")
                binding.tvDeviceValue2.text = deviceState + pausing
            } else if (value3 == "1") {
                val working = SysUtil.getStringLocal(R.string.whale_deviceState_working, "whale_deviceState_working")
                binding.tvDeviceValue2.text = deviceState + working
            } else {
                binding.tvDeviceValue2.text = "$deviceState-"
            }
        }

        /**
         * Type 5 card, built in three steps: setHomeStatusOne fills the title and the count from
         * string_1, this method puts the string_3 status code into the second line, and
         * setHomeStatusTwo then shows or hides the latest-use row from string_2.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setFreeHomeStatus(bean: DeviceBindInfoRes) {
            val tempBean = bean.new_data_preview
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            setHomeStatusOne(bean)

            val deviceStatus = SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_deviceStatus, "DeviceCardLitterbox_text_deviceStatus")
            when (value3) {
                "0" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_standby, "DeviceCardLitterbox_text_standby")
                    binding.tvDeviceValue2.text = str
                }

                "1" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_selfCheck, "DeviceCardLitterbox_text_selfCheck")
                    binding.tvDeviceValue2.text = str
                }

                "2" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_scooping, "DeviceCardLitterbox_text_scooping")
                    binding.tvDeviceValue2.text = str
                }

                "3" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCardLitterbox_text_scoopingComplete,
                        "DeviceCardLitterbox_text_scoopingComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "4" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_emptying, "DeviceCardLitterbox_text_emptying")
                    binding.tvDeviceValue2.text = str
                }

                "5" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCardLitterbox_text_emptyingComplete,
                        "DeviceCardLitterbox_text_emptyingComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "6" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_deodorizing, "DeviceCardLitterbox_text_deodorizing")
                    binding.tvDeviceValue2.text = str
                }

                "7" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCardLitterbox_text_deodorizingComplete,
                        "DeviceCardLitterbox_text_deodorizingComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "8" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_resetting, "DeviceCardLitterbox_text_resetting")
                    binding.tvDeviceValue2.text = str
                }

                "9" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCardLitterbox_text_resetComplete,
                        "DeviceCardLitterbox_text_resetComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "10" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_sleeping, "DeviceCardLitterbox_text_sleeping")
                    binding.tvDeviceValue2.text = str
                }

                "11" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_devicePaused, "DeviceCardLitterbox_text_devicePaused")
                    binding.tvDeviceValue2.text = str
                }

                "12" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_clumping, "DeviceCardLitterbox_text_clumping")
                    binding.tvDeviceValue2.text = str
                }

                else -> {
                    // Any code outside "0" to "12", including "-", keeps the label and shows "-"
                    // after the colon.
                    binding.tvDeviceValue2.text = "$deviceStatus：-"
                }

            }

            setHomeStatusTwo(bean)

        }

        /**
         * Type 11 card: same three steps as setFreeHomeStatus but with its own status table, in
         * which codes "7" to "11" all show the paused text and "12" to "17" add failure and
         * smoothing states.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setFreeHomeC1Status(bean: DeviceBindInfoRes) {
            val tempBean = bean.new_data_preview
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            setHomeStatusOne(bean)

            val deviceStatus = SysUtil.getStringLocal(R.string.DeviceCard_LitterboxC1_deviceStatus, "DeviceCard_LitterboxC1_deviceStatus")
            when (value3) {
                "0" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_standby, "DeviceCard_litterboxC1_standby")
                    binding.tvDeviceValue2.text = str
                }

                "1" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_scooping, "DeviceCard_litterboxC1_scooping")
                    binding.tvDeviceValue2.text = str
                }

                "2" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCard_litterboxC1_scoopingComplete,
                        "DeviceCard_litterboxC1_scoopingComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "3" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_emptying, "DeviceCard_litterboxC1_emptying")
                    binding.tvDeviceValue2.text = str
                }

                "4" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCard_litterboxC1_emptyingComplete,
                        "DeviceCard_litterboxC1_emptyingComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "5" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_resetting, "DeviceCard_litterboxC1_resetting")
                    binding.tvDeviceValue2.text = str
                }

                "6" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCard_litterboxC1_resetComplete,
                        "DeviceCard_litterboxC1_resetComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "7", "8", "9", "10", "11" -> {
                    // 7-11 状态都显示暂停
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_devicePaused, "DeviceCard_litterboxC1_devicePaused")
                    binding.tvDeviceValue2.text = str
                }

                "12" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_scoopingFailed, "DeviceCard_litterboxC1_scoopingFailed")
                    binding.tvDeviceValue2.text = str
                }

                "13" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_emptyingFailed, "DeviceCard_litterboxC1_emptyingFailed")
                    binding.tvDeviceValue2.text = str
                }

                "14" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCard_litterboxC1_resettingFailed,
                        "DeviceCard_litterboxC1_resettingFailed"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "15" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCard_litterboxC1_Smoothing, "DeviceCard_litterboxC1_Smoothing")
                    binding.tvDeviceValue2.text = str
                }

                "16" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCard_litterboxC1_SmoothingComplete,
                        "DeviceCard_litterboxC1_SmoothingComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "17" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCard_litterboxC1_SmoothingFailed,
                        "DeviceCard_litterboxC1_SmoothingFailed"
                    )
                    binding.tvDeviceValue2.text = str
                }

                else -> {
                    binding.tvDeviceValue2.text = "$deviceStatus：-"
                }

            }

            setHomeStatusTwo(bean)

        }

        /**
         * Type 12 card: same three steps with its own status table; codes "6" and "7" are not
         * listed and fall to "-", while "11", "13" and "14" all show the paused text.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setFreeHomeV2Status(bean: DeviceBindInfoRes) {
            val tempBean = bean.new_data_preview
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            setHomeStatusOne(bean)

            val deviceStatus = SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_deviceStatus, "DeviceCardlitterboxV2_text_deviceStatus")
            when (value3) {
                "0" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_standby, "DeviceCardlitterboxV2_text_standby")
                    binding.tvDeviceValue2.text = str
                }

                "1" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_selfCheck, "DeviceCardlitterboxV2_text_selfCheck")
                    binding.tvDeviceValue2.text = str
                }

                "2" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_scooping, "DeviceCardlitterboxV2_text_scooping")
                    binding.tvDeviceValue2.text = str
                }

                "3" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCardlitterboxV2_text_scoopingComplete,
                        "DeviceCardlitterboxV2_text_scoopingComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "4" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_emptying, "DeviceCardlitterboxV2_text_emptying")
                    binding.tvDeviceValue2.text = str
                }

                "5" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCardlitterboxV2_text_emptyingComplete,
                        "DeviceCardlitterboxV2_text_emptyingComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "8" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_resetting, "DeviceCardlitterboxV2_text_resetting")
                    binding.tvDeviceValue2.text = str
                }

                "9" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(
                        R.string.DeviceCardlitterboxV2_text_resetComplete,
                        "DeviceCardlitterboxV2_text_resetComplete"
                    )
                    binding.tvDeviceValue2.text = str
                }

                "10" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_sleeping, "DeviceCardlitterboxV2_text_sleeping")
                    binding.tvDeviceValue2.text = str
                }

                "12" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_clumping, "DeviceCardlitterboxV2_text_clumping")
                    binding.tvDeviceValue2.text = str
                }

                "11", "13", "14" -> {
                    val str = "$deviceStatus：" + SysUtil.getStringLocal(R.string.DeviceCardlitterboxV2_text_devicePaused, "DeviceCardlitterboxV2_text_devicePaused")
                    binding.tvDeviceValue2.text = str
                }

                else -> {
                    binding.tvDeviceValue2.text = "$deviceStatus：-"
                }

            }

            setHomeStatusTwo(bean)

        }

        /**
         * Type 6 card: string_1 is a work-state code shown in the first value line, and string_3
         * is the set temperature shown in the second; the next-feeding row is hidden.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setFreeDryerStatus(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.GONE
            binding.viewSpace.visibility = View.GONE

            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_deviceStatus, "DeviceCard_dryerboxH5_deviceStatus")
            val tempBean = bean.new_data_preview
            var value1 = "-"
            var value3 = "-"
            if (tempBean != null) {
                value1 = deviceValueChange(tempBean.string_1)
                value3 = deviceValueChange(tempBean.string_3)
            }

            // Made visible first because the standby branch below hides it again; without this
            // reset, a holder that last showed standby would keep the temperature line hidden.
            binding.tvDeviceValue2.visibility = View.VISIBLE

            //工作状态
            binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_AA8974))
            when (value1) {
                "0" -> {
                    binding.tvDeviceValue1.text = SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_standby, "DeviceCard_dryerboxH5_standby")
                    binding.tvDeviceValue2.visibility = View.INVISIBLE
                }

                "1" -> {
                    binding.tvDeviceValue1.text = SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_drying, "DeviceCard_dryerboxH5_drying")
                }

                "2" -> {
                    binding.tvDeviceValue1.text = SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_pause, "DeviceCard_dryerboxH5_pause")
                }

                else -> {
                    binding.tvDeviceValue1.text = "-"
                }

            }

            // 设置温度
            val setTemperature = SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_settingTemperature, "DeviceCard_dryerboxH5_settingTemperature")
            val centigrade = SysUtil.getStringLocal(R.string.DeviceCard_dryerboxH5_centigrade, "DeviceCard_dryerboxH5_centigrade")
            // Example: string_3 "45" gives setTemperature + "45 " + centigrade; a missing preview
            // gives setTemperature + "- " + centigrade, since value3 stays "-".
            binding.tvDeviceValue2.text = setTemperature + value3 + " " + centigrade

        }

        /**
         * Shared first step of the three litter-box cards: sets the title and turns string_1 into
         * a formatted count. Counts above 1 use the plural pattern and 0 or 1 use the singular
         * one; "-" and non-numeric values show "-".
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setHomeStatusOne(bean: DeviceBindInfoRes) {
            binding.tvDeviceTitle1.text = SysUtil.getStringLocal(R.string.homepage_virtualDevice_C1_dataTitle, "homepage_virtualDevice_C1_dataTitle")
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }

            binding.tvDeviceValue1.setTextColor(SysUtil.getColor(R.color.color_A97E74))
            binding.tvDeviceValue1.text = if (value1 == "-") {
                value1
            } else {
                // Example: "3" parses to 3 and gives the plural pattern formatted with "3"; "abc"
                // parses to null and the elvis branch shows "-".
                val tmpCount = value1.toIntOrNull()
                tmpCount?.let {
                    if (it > 1) {
                        SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_pluralTimes, "DeviceCardLitterbox_text_pluralTimes").format(value1)
                    } else {
                        SysUtil.getStringLocal(R.string.DeviceCardLitterbox_text_singularTimes, "DeviceCardLitterbox_text_singularTimes").format(value1)
                    }
                } ?: "-"
            }
        }

        /**
         * Shared last step of the three litter-box cards: string_2 is read as two comma parts. The
         * first part is shown after the latest-use label when it is non-empty, otherwise the
         * second part; any other shape hides the row.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setHomeStatusTwo(bean: DeviceBindInfoRes) {
            val tempBean = bean.new_data_preview
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }
            binding.tvDeviceType.visibility = View.VISIBLE
            binding.viewSpace.visibility = View.VISIBLE

            val listTmp: List<String> = value2.split(",")
            val feedbackMsgStr = SysUtil.getStringLocal(R.string.deviceCard_toilet_latestToileting, "deviceCard_toilet_latestToileting")
            // Example: "10:20,x" shows "10:20"; ",x" shows "x"; "-" has a single part, so both
            // tvDeviceType and viewSpace become GONE.
            if (listTmp.size == 2) {
                if (!TextUtils.isEmpty(listTmp[0])) {
                    binding.tvDeviceType.text = feedbackMsgStr + "：" + listTmp[0]
                } else {
                    binding.tvDeviceType.text = feedbackMsgStr + "：" + listTmp[1]
                }
            } else {
                binding.tvDeviceType.visibility = View.GONE
                binding.viewSpace.visibility = View.GONE
            }
        }

        /**
         * Brings a small card back to the online, unlocked look before the per-type method runs:
         * the share icon only for shared devices, no lock icon, the first title and both value
         * lines visible, the reset link hidden, and the icon and name at full strength.
         */
        private fun setDeviceOnlineAndNOLock(bean: DeviceBindInfoRes) {
            if (bean.isShareDevice()) {
                binding.ivDeviceShare.visibility = View.VISIBLE
            } else {
                binding.ivDeviceShare.visibility = View.GONE
            }
            binding.ivDeviceLock.visibility = View.GONE

            binding.tvDeviceTitle1.visibility = View.VISIBLE
            binding.tvDeviceTitle2.visibility = View.GONE

            binding.tvDeviceTitle3.visibility = View.GONE

            binding.tvDeviceResetting.visibility = View.GONE

            binding.tvDeviceValue1.visibility = View.VISIBLE
            binding.tvDeviceValue2.visibility = View.VISIBLE

            // Restores the full opacity and dark name colour that the lock and offline states dim.
            binding.tvDeviceName.alpha = 1.0f
            binding.ivDeviceIcon.alpha = 1.0f
            binding.tvDeviceName.setTextColor(SysUtil.getColor(R.color.color_353535))

            setDeviceNameAndIcon(bean)

        }

        /**
         * Locked small card: hides every data row and the share icon, shows the lock icon and the
         * regionLocked title at reduced icon opacity, and leaves the name and icon loaded so the
         * user can still tell the devices apart.
         */
        private fun setDeviceStatusLock(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.GONE
            binding.viewSpace.visibility = View.GONE
            binding.ivDeviceShare.visibility = View.GONE
            binding.ivDeviceLock.visibility = View.VISIBLE

            binding.tvDeviceTitle1.visibility = View.GONE
            binding.tvDeviceTitle2.visibility = View.VISIBLE

            binding.tvDeviceTitle3.visibility = View.GONE

            binding.tvDeviceResetting.visibility = View.GONE

            binding.tvDeviceValue1.visibility = View.GONE
            binding.tvDeviceValue2.visibility = View.GONE

            binding.ivDeviceIcon.alpha = 0.5f
            binding.tvDeviceName.setTextColor(SysUtil.getColor(R.color.color_A9AAB4))

            setDeviceNameAndIcon(bean)

            binding.tvDeviceTitle2.text = regionLocked
            binding.ivDeviceLock.setImageResource(R.drawable.icon_home_small_lock)
            // The lock icon and the locked title both report to onItemLockClick, while taps on the
            // rest of the card still go to onItemClick through slRoot.
            binding.ivDeviceLock.onClick {
                onItemLockClick(bean)
            }
            binding.tvDeviceTitle2.onClick {
                onItemLockClick(bean)
            }

        }

        /**
         * Offline small card: hides every data row and the lock icon, dims the icon to 0.4, and
         * shows the offline title. Shared devices show the share icon instead of the
         * re-provisioning link.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setDeviceStatusNoOnline(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.GONE
            binding.viewSpace.visibility = View.GONE

            binding.ivDeviceLock.visibility = View.GONE

            binding.tvDeviceTitle1.visibility = View.GONE
            binding.tvDeviceTitle2.visibility = View.VISIBLE

            binding.tvDeviceTitle3.visibility = View.GONE

            binding.tvDeviceValue1.visibility = View.GONE
            binding.tvDeviceValue2.visibility = View.GONE

            // The reset link is only offered on non-shared devices; shared ones see the share icon
            // and no way to trigger reSettingNet.
            if (bean.isShareDevice()) {
                binding.ivDeviceShare.visibility = View.VISIBLE
                binding.tvDeviceResetting.visibility = View.GONE
            } else {
                binding.ivDeviceShare.visibility = View.GONE

                binding.tvDeviceResetting.visibility = View.VISIBLE
                binding.tvDeviceResetting.text = offline_reset
            }

            binding.ivDeviceIcon.alpha = 0.4f
            binding.tvDeviceName.setTextColor(SysUtil.getColor(R.color.color_A9AAB4))

            setDeviceNameAndIcon(bean)

            binding.tvDeviceTitle2.text = offline
            binding.tvDeviceTitle2.setOnClickListener(null)
            binding.tvDeviceTitle2.isClickable = false
        }

        /**
         * Glide is tied to the item view's context, so the request follows that context's
         * lifecycle; iconSupport is handed to Glide as the load source.
         */
        private fun setDeviceNameAndIcon(bean: DeviceBindInfoRes) {
            binding.tvDeviceName.text = bean.name

            Glide.with(itemView.context).load(bean.iconSupport).into(binding.ivDeviceIcon)
        }

        /**
         * Fallback for device types the small card has no layout for: every value row, title and
         * reset link is hidden and only the version-incompatible text in tvDeviceTitle3 remains,
         * with the share icon kept for shared devices.
         */
        @SuppressLint("SetTextI18n", "RestrictedApi")
        private fun setOtherDeviceStatus(bean: DeviceBindInfoRes) {
            binding.tvDeviceType.visibility = View.GONE
            binding.viewSpace.visibility = View.GONE
            binding.ivDeviceLock.visibility = View.GONE

            binding.tvDeviceTitle1.visibility = View.GONE
            binding.tvDeviceTitle2.visibility = View.GONE
            binding.tvDeviceTitle3.visibility = View.VISIBLE

            binding.tvDeviceValue1.visibility = View.GONE
            binding.tvDeviceValue2.visibility = View.GONE

            binding.tvDeviceResetting.visibility = View.GONE

            if (bean.isShareDevice()) {
                binding.ivDeviceShare.visibility = View.VISIBLE
            } else {
                binding.ivDeviceShare.visibility = View.GONE
            }

            binding.tvDeviceTitle3.text = SysUtil.getStringLocal(
                R.string.DeviceCard_text_versionIncompatible_20230908, "DeviceCard_text_versionIncompatible_20230908"
            )
        }
        //endregion
    }
    //endregion

    //region canmer Card
    @SuppressLint("SetTextI18n")
    inner class VH2(val binding: ItemHomeDeviceBigCardBinding) : RecyclerView.ViewHolder(binding.root), CountDownCallback,
        SurfaceHolder.Callback {

        /**
         * Holds "iotid_deviceType" of the privacy countdown this holder last started; countdown
         * callbacks with any other id are ignored, and onViewRecycled cancels the countdown under
         * this id.
         */
        var currentItemId: String? = null // 存储当前数据项的唯一标识符

        /**
         * Fills a camera card with the same lock, offline, online priority as VH.bind. Locked and
         * offline states also clear the stored expanded flag, so the shortcut row starts collapsed
         * once the device returns. Only the online path calls setCameraStatus, which loads live
         * values, the video area and the shortcut row.
         */
        fun bind(bean: DeviceBindInfoRes?, position: Int) {
            bean?.let {
                // Stays false for locked and offline devices, and for online ones whose string_1
                // is "-2"; it decides below whether the expand arrow gets a click handler.
                var isCanQuick = false
                //// 下面布局是混合的，整体呈现哪个状态需要重点关注
                //region 1.首先判断是不是地区锁定
                if (bean.isLock()) {
                    setDeviceStatusLock(bean)

                    //锁定之后默认把快捷点击收起
                    reSettingQuickExpand(bean)
                }
                //endregion
                //region 2.在判断在线
                else if (bean.device_online == 0) {
                    setDeviceStatusNoOnline(bean)

                    //下线之后默认把快捷点击收起
                    reSettingQuickExpand(bean)
                }
                //endregion
                //region 3.最后在判断点击
                else {
                    // string_1 为 -2 时不支持快捷点击
                    isCanQuick = true

                    val tempBean = bean.new_data_preview
                    if (tempBean != null) {
                        val value1 = deviceValueChange(tempBean.string_1)
                        // Per the comment above, "-2" means no shortcut row: the stored flag is
                        // cleared, so setM1Quick or setM3ProQuick reads false in setCameraStatus
                        // and the row starts hidden.
                        if ("-2" == value1) {
                            isCanQuick = false
                            reSettingQuickExpand(bean)
                        }
                    }
                    // Runs after the flag may have been cleared, so the quick-row helpers it calls
                    // already see the collapsed state for "-2" devices.
                    setCameraStatus(bean, position) // 拆分子方法来实现 隐藏所有空的状态 并且全部设置为可以点击
                }
                //endregion

                binding.slRoot.onClick {
                    onItemClick(bean)
                }

                // The title bar gets its own click handler mapped to the same onItemClick, so taps
                // on it open the device like taps on the card body.
                binding.clTitle.onClick {
                    onItemClick(bean)
                }

                binding.slRoot.setOnLongClickListener {
                    onItemClickLong(bean)
                    true
                }

                //region 快捷点击
                binding.llOne.onClick {
                    // The four shortcut tiles are always wired; setM1Quick and setM3ProQuick
                    // decide which of them are visible, so a hidden tile never receives taps.
                    llOne(bean)
                }

                binding.llTwo.onClick {
                    llTwo(bean)
                }

                binding.llThree.onClick {
                    llThree(bean)
                }

                binding.llFour.onClick {
                    llFour(bean)
                }

                binding.slOfflineResetting.onClick {
                    reSettingNet(bean)
                }

                // Only cards that allow shortcuts get an arrow handler; the others force the row
                // hidden and show the disabled-arrow image instead.
                if (isCanQuick) {
                    //region 底部快捷点击图标
                    binding.ivQuick.onClick {
                        // The stored flag is the current state; it is flipped in SPUtils before
                        // animating, so a later bind of the same device restores the new state.
                        // For example, a stored false leads to true being saved and expand
                        // running.
                        val isExpand = SPUtils.getInstance().getBoolean("app_home_vide_quick_key_" + bean.iotid)
                        SPUtils.getInstance().put("app_home_vide_quick_key_" + bean.iotid, !isExpand)
                        if (isExpand) {
                            collapse(binding.llQuickDo, binding.ivQuick)
                        } else {
                            expand(binding.llQuickDo, binding.ivQuick)
                        }
                    }
                    //endregion
                } else {
                    // Hides the row immediately, without animation, and shows the disabled expand
                    // image.
                    binding.llQuickDo.visibility = View.GONE
                    Glide.with(binding.ivQuick).load(R.drawable.icon_home_big_expand_false).into(binding.ivQuick)
                    binding.ivQuick.setOnClickListener(null)
                    binding.ivQuick.isClickable = false
                }
                //endregion

            }
        }

        /**
         * Only device types 4 and 10 reach this holder; both share the video, bowl and event
         * sections and differ in how today's amount is shown and which shortcuts appear.
         * setVideoMode runs first because it resets the overlays and title that the later sections
         * assume.
         */
        @SuppressLint("RestrictedApi", "SetTextI18n")
        private fun setCameraStatus(bean: DeviceBindInfoRes, position: Int) {
            when (bean.device_type) {
                4 -> {
                    setVideoMode(bean, position)
                    setM1(bean, position)
                    setBowlOrBucket(bean, position)
                    setDynamic(bean, position)
                    setM1Quick(bean, position)
                }

                10 -> {
                    setVideoMode(bean, position)
                    setM3Pro(bean, position)
                    setBowlOrBucket(bean, position)
                    setDynamic(bean, position)
                    setM3ProQuick(bean, position)
                }

            }
        }

        //Feeder M3Pro
        @SuppressLint("SetTextI18n")
        private fun setM3Pro(bean: DeviceBindInfoRes, position: Int) {
            // For type 10, string_2 is a portion count rendered by getReFeedbackPortion, which
            // needs a numeric value; "-" is shown bare.
            binding.tvToday.text = SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_todayDispensedFood, "DeviceCard_M3Pro_todayDispensedFood")// Today Dispensed  Food
            val tempBean = bean.new_data_preview
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }
            binding.tvTodayValue.text = if (value2 == "-") {
                value2
            } else {
                val lValue = getReFeedbackPortion(value2)
                lValue
            }
        }

        /**
         * Shows or hides the shortcut row from the stored per-device flag with no animation, and
         * sets the arrow image to match. Type 10 shows the extra-feeding, feeding-plan and privacy
         * tiles; llOne is always hidden.
         */
        @SuppressLint("RestrictedApi")
        private fun setM3ProQuick(bean: DeviceBindInfoRes, position: Int) {
            val isExpand = SPUtils.getInstance().getBoolean("app_home_vide_quick_key_" + bean.iotid)
            binding.llQuickDo.layoutParams.height = QUICK_VIEW_HEIGHT
            binding.llQuickDo.layoutParams = binding.llQuickDo.layoutParams
            binding.llQuickDo.translationY = 0f
            binding.llQuickDo.alpha = 1f
            binding.llQuickDo.visibility = if (isExpand) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val pic = if (isExpand) {
                R.drawable.icon_home_big_collapse
            } else {
                R.drawable.icon_home_big_expand
            }
            Glide.with(binding.ivQuick).load(pic).into(binding.ivQuick)

            binding.llOne.visibility = View.GONE

            binding.llFour.visibility = View.VISIBLE
            binding.viewLlFour.visibility = View.VISIBLE

            binding.llTwo.visibility = View.VISIBLE

            // Shared devices lose the feeding-plan tile on both camera card types, while extra
            // feeding stays available.
            binding.llThree.visibility = if (bean.isShareDevice()) View.GONE else View.VISIBLE

            binding.tvTwo.text = extraFeeding // 投喂零食
            binding.tvThree.text = feedingPlan // 投喂计划
            binding.tvFour.text = privacyMode // 隐私模式
        }

        //Feeder M1
        @SuppressLint("SetTextI18n")
        private fun setM1(bean: DeviceBindInfoRes, position: Int) {
            // For type 4, string_2 is a gram amount shown with the small "g" suffix from
            // getReFeedbackMsg; "-" is shown bare.
            binding.tvToday.text = todayFeeding
            val tempBean = bean.new_data_preview
            val value2 = if (tempBean != null) {
                deviceValueChange(tempBean.string_2)
            } else {
                "-"
            }
            binding.tvTodayValue.text = if (value2 == "-") {
                value2
            } else {
                getReFeedbackMsg(value2)
            }
        }

        /**
         * Same stored-flag handling as setM3ProQuick, but type 4 hides the privacy tile and its
         * divider as well as llOne, leaving only extra feeding and, for non-shared devices, the
         * feeding plan.
         */
        @SuppressLint("RestrictedApi")
        private fun setM1Quick(bean: DeviceBindInfoRes, position: Int) {
            val isExpand = SPUtils.getInstance().getBoolean("app_home_vide_quick_key_" + bean.iotid)
            binding.llQuickDo.layoutParams.height = QUICK_VIEW_HEIGHT
            binding.llQuickDo.layoutParams = binding.llQuickDo.layoutParams
            binding.llQuickDo.translationY = 0f
            binding.llQuickDo.alpha = 1f
            binding.llQuickDo.visibility = if (isExpand) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val pic = if (isExpand) {
                R.drawable.icon_home_big_collapse
            } else {
                R.drawable.icon_home_big_expand
            }
            Glide.with(binding.ivQuick).load(pic).into(binding.ivQuick)

            binding.llOne.visibility = View.GONE

            binding.llFour.visibility = View.GONE
            binding.viewLlFour.visibility = View.GONE

            binding.llTwo.visibility = View.VISIBLE

            binding.llThree.visibility = if (bean.isShareDevice()) View.GONE else View.VISIBLE

            binding.tvTwo.text = extraFeeding // 投喂零食
            binding.tvThree.text = feedingPlan // 投喂计划
        }

        /**
         * Resets the camera card's video area and overlays, wires play and mute, then picks an
         * overlay from string_1: "0" idle, "-1" or "-2" battery powered, and any other value a
         * privacy period in minutes that starts a countdown. It ends by loading the cover image,
         * which depends on which overlay was left visible.
         */
        @SuppressLint("RestrictedApi")
        private fun setVideoMode(bean: DeviceBindInfoRes, position: Int) {
            //图片和视频切换
            binding.playerTextureview.visibility = View.VISIBLE
            binding.playerTextureview2.visibility = View.GONE
            binding.ivTextureview2PlayerBg.visibility = View.GONE

            // 标题
            binding.clTitle.visibility = View.VISIBLE
            if (bean.isShareDevice()) {
                binding.ivDeviceCameraShare.visibility = View.VISIBLE
            } else {
                binding.ivDeviceCameraShare.visibility = View.GONE
            }
            binding.tvDeviceTitle.visibility = View.VISIBLE
            binding.tvDeviceTitle2.visibility = View.GONE
            binding.tvDeviceTitle.text = bean.name

            binding.llOffline.visibility = View.GONE
            binding.llLock.visibility = View.GONE
            binding.llBattery.visibility = View.GONE
            binding.llPrivacy.visibility = View.GONE

            binding.ivPlayPause.visibility = View.GONE
            //播放和播放
            binding.ivPlayPause.onClick {
                // The holder itself is passed to the callback so the caller can drive startPlay,
                // stopRealPlay and viewPlayStatus on it.
                onItemVideoClick(bean, binding, position, this@VH2)
            }

            //静音开启和关闭
            binding.ivMute.onClick(action = VideoMuteClickListener(bean, this@VH2, this@DeviceBindNew2Adapter))

            // Must be set before initPlay, because initPlay and surfaceCreated read beanItem to
            // decide whether they act on this card.
            beanItem = bean
            //萤石云播放
            if (bean.platform == 1) {
                binding.playerTextureview.visibility = View.GONE
                binding.playerTextureview2.visibility = View.VISIBLE
                binding.playerTextureview2.onClick {
                    //在父布局点击是拦截的 视频点击单独抓出来
                    onItemVideoClick(bean, binding, position, this@VH2)
                }
                LogPet.e("ys-adapter------------------>initPlay")
                // Only platform 1 uses playerTextureview2 and the EZPlayer path; other platforms
                // keep playerTextureview visible, and this holder does not start their playback.
                initPlay()
            }

            //判断视频播放状态
            //region 判断条件
            val tempBean = bean.new_data_preview
            val value1 = if (tempBean != null) {
                deviceValueChange(tempBean.string_1)
            } else {
                "-"
            }
            //value1 含义
            // 0 空闲
            // -1、-2：电池供电
            // 其他数值：隐私模式剩余时间（单位：分钟）
            //endregion

            //region 判断状态
            LogPet.e("setVideoMode------------------->$value1")
            when (value1) {
                "0" -> {
                    // The play button only appears on cards that are not the list's current play
                    // position; the playing card keeps its playback controls instead.
                    if (PlayVideoUtils.getInstance().currentPlayPosition != position) {
                        LogPet.e("common-setVideoMode------------------->${PlayVideoUtils.getInstance().currentPlayPosition}")
                        // 空闲状态
                        binding.ivPlayPause.visibility = View.VISIBLE

                        binding.videoPb.visibility = View.GONE

                        binding.ivBackground.alpha = 1.0f
                    } else {
                        if (bean.platform == 1) {
                            LogPet.e("ys-setVideoMode------------------->${PlayVideoUtils.getInstance().currentPlayPosition}")
                        } else {
                            LogPet.e("ali-setVideoMode------------------->${PlayVideoUtils.getInstance().currentPlayPosition}")
                            // For the current position on other platforms, a running stream hides
                            // the play button, spinner and title and shows the mute button.
                            if (PlayVideoUtils.getInstance().isPlaying) {
                                binding.ivPlayPause.visibility = View.GONE
                                binding.videoPb.visibility = View.GONE
                                binding.clTitle.visibility = View.GONE

                                //控制静音
                                if (PlayVideoUtils.getInstance().isMute) {
                                    binding.ivMute.setImageResource(R.drawable.icon_home_video_volume)
                                } else {
                                    binding.ivMute.setImageResource(R.drawable.icon_home_video_mute)
                                }
                                binding.ivMute.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                "-1" -> {
                    //电池供电
                    binding.llBattery.visibility = View.VISIBLE
                    // Both battery codes share the same overlay and hide the play button; the "-2"
                    // code has already disabled the shortcut row in bind.
                    binding.tvBatteryContent.text = batteryPowered

                    //隐藏播放按钮
                    if (binding.ivPlayPause.visibility == View.VISIBLE) {
                        binding.ivPlayPause.visibility = View.GONE
                    }

                    // A platform 1 card with no cached photo shows the player placeholder
                    // background, so the battery overlay does not sit on an empty surface.
                    if (bean.platform == 1 && PlayVideoUtils.getInstance().getPhoto(bean.iotid) == null) {
                        binding.ivTextureview2PlayerBg.visibility = View.VISIBLE
                    }

                }

                "-2" -> {
                    //电池供电
                    binding.llBattery.visibility = View.VISIBLE
                    binding.tvBatteryContent.text = batteryPowered

                    //隐藏播放按钮
                    if (binding.ivPlayPause.visibility == View.VISIBLE) {
                        binding.ivPlayPause.visibility = View.GONE
                    }

                    if (bean.platform == 1 && PlayVideoUtils.getInstance().getPhoto(bean.iotid) == null) {
                        binding.ivTextureview2PlayerBg.visibility = View.VISIBLE
                    }

                }

                else -> {
                    LogPet.e("llPrivacy-setVideoMode------------------->$value1")
                    //隐私模式（单位：分钟）
                    if (value1 != "-") {
                        // Example: iotid "abc" with device_type 10 gives "abc_10";
                        // onCountDownFinish later splits this id back into its two parts to reload
                        // the cover.
                        val buildId = bean.iotid + "_" + bean.device_type
                        currentItemId = buildId

                        binding.llPrivacy.visibility = View.VISIBLE
                        // 隐藏播放按钮
                        binding.ivPlayPause.visibility = View.GONE
                        if (bean.platform == 1 && PlayVideoUtils.getInstance().getPhoto(bean.iotid) == null) {
                            binding.ivTextureview2PlayerBg.visibility = View.VISIBLE
                        }
                        // Minutes become milliseconds: "30" gives 30 * 60 * 1000 = 1,800,000 ms;
                        // this holder receives the ticks through onCountDown and
                        // onCountDownFinish.
                        CoroutineCountDownManager.startCountDown(buildId, value1.toLong() * 60 * 1000, this)

                        binding.tvPrivacyContent.text = privacyMode_status
                    }

                }
            }
            //endregion

            if (!PlayVideoUtils.getInstance().isClickPlay && PlayVideoUtils.getInstance().isPlaying) {
                //判断之前的播放者是否在播放
                PlayVideoUtils.getInstance().stopLive()
            }

            // 内容画面&封面
            val isNotBattery = binding.llBattery.visibility != View.VISIBLE
            // The card counts as free to play only when neither the battery nor the privacy
            // overlay is showing, and only then does loadVideoImg fall back to the device's
            // default cover.
            val isNotPrivacy = binding.llPrivacy.visibility != View.VISIBLE
            val isEmpryPlay = isNotBattery && isNotPrivacy

            LogPet.e("$isNotBattery-------------------->$isNotPrivacy")
            // Runs after the overlay decision because loadVideoImg chooses between the default
            // cover and a blank background based on that decision.
            loadVideoImg(bean.device_type, bean.iotid, isEmpryPlay)

        }

        //Bowl
        @SuppressLint("SetTextI18n")
        private fun setBowlOrBucket(bean: DeviceBindInfoRes, position: Int) {
            // Same string_3 codes as the small cards, but shown as a label plus a value; only
            // "insufficient" is red, and unknown codes fall back to the bucket label with "-".
            val tempBean = bean.new_data_preview
            val value3 = if (tempBean != null) {
                deviceValueChange(tempBean.string_3)
            } else {
                "-"
            }

            // Each branch sets the value colour explicitly, because a recycled holder may still
            // carry the red colour from an earlier "2".
            when (value3) {
                "0" -> {//空
                    binding.tvWater.text = bowlStatus // Bowl status
                    binding.tvWaterValue.text = bowlStatus_empty
                    binding.tvWaterValue.setTextColor(SysUtil.getColor(R.color.color_white))
                }

                "1" -> {//有
                    binding.tvWater.text = bowlStatus // Bowl status
                    binding.tvWaterValue.text = bowlStatus_occupied//有食物
                    binding.tvWaterValue.setTextColor(SysUtil.getColor(R.color.color_white))
                }

                "2" -> {//没有
                    binding.tvWater.text = remainingFoodInBucket // Food in Bucket
                    binding.tvWaterValue.text = insufficient
                    binding.tvWaterValue.setTextColor(SysUtil.getColor(R.color.color_FF2442))
                }

                "3" -> {//有
                    binding.tvWater.text = remainingFoodInBucket // Food in Bucket
                    binding.tvWaterValue.text = sufficient//有食物
                    binding.tvWaterValue.setTextColor(SysUtil.getColor(R.color.color_white))
                }

                else -> {
                    binding.tvWater.text = remainingFoodInBucket // Food in Bucket
                    binding.tvWaterValue.text = "-"
                    binding.tvWaterValue.setTextColor(SysUtil.getColor(R.color.color_white))
                }
            }
        }

        //Dynamics
        @SuppressLint("SetTextI18n")
        private fun setDynamic(bean: DeviceBindInfoRes, position: Int) {
            // string_4 is "eventCode,time". For example "1,14:05" shows "14:05" in tvFriends and
            // the eat label in tvFriendsValue. Any other shape, an unknown code or "-" restores
            // the latest-event title with "-".
            val tempBean = bean.new_data_preview
            val value4 = if (tempBean != null) {
                deviceValueChange(tempBean.string_4)
            } else {
                "-"
            }

            if (value4 != "-") {
                val listTmp: List<String> = value4.split(",")
                if (listTmp.size == 2) {
                    when (listTmp[0]) {
                        "0" -> {
                            binding.tvFriends.text = listTmp[1] // 事件的更新时间
                            binding.tvFriendsValue.text = feed
                        }

                        "1" -> {
                            binding.tvFriends.text = listTmp[1] // 事件的更新时间
                            binding.tvFriendsValue.text = eat
                        }

                        "2" -> {
                            binding.tvFriends.text = listTmp[1] // 事件的更新时间
                            binding.tvFriendsValue.text = visit
                        }

                        else -> {
                            binding.tvFriends.text = latestEvent_title // Latest Event
                            binding.tvFriendsValue.text = "-"
                        }
                    }
                } else {
                    binding.tvFriends.text = latestEvent_title // Latest Event
                    binding.tvFriendsValue.text = "-"
                }
            } else {
                binding.tvFriends.text = latestEvent_title // Latest Event
                binding.tvFriendsValue.text = "-"
            }
        }

        //封面
        private fun loadVideoImg(deviceType: Int, iotId: String, isEmpryPlay: Boolean) {
            // Prefers a blurred copy of the photo cached for this device. If there is no photo, or
            // blurring returns null, it shows the type's default cover when the card is free to
            // play and clears the image while the battery or privacy overlay is showing.
            val bm = PlayVideoUtils.getInstance().getPhoto(iotId)
            bm?.let {
                // The blur uses radius 24 and the video panel's context; the original cached
                // bitmap is not shown directly.
                val newBitmap = BlurBitmapUtil.blurBitmap(binding.videoPanelRl.context, it, 24f)
                if (null != newBitmap) {
                    binding.ivBackground.setImageBitmap(newBitmap)
                } else {
                    if (isEmpryPlay) {
                        when (deviceType) {
                            4 -> {
                                binding.ivBackground.setImageResource(R.mipmap.icon_home_big_card_m1pro_bg)
                            }

                            10 -> {
                                binding.ivBackground.setImageResource(R.mipmap.icon_home_big_card_m3pro_bg)
                            }
                        }
                    } else {
                        binding.ivBackground.setImageDrawable(null)
                    }
                }

            } ?: run {
                if (isEmpryPlay) {
                    when (deviceType) {
                        4 -> {
                            binding.ivBackground.setImageResource(R.mipmap.icon_home_big_card_m1pro_bg)
                        }

                        10 -> {
                            binding.ivBackground.setImageResource(R.mipmap.icon_home_big_card_m3pro_bg)
                        }
                    }
                } else {
                    binding.ivBackground.setImageDrawable(null)
                }
            }
        }

        //控制快捷点击恢复初始状态
        private fun reSettingQuickExpand(bean: DeviceBindInfoRes) {
            // Writes false under the same SPUtils key that the quick-row helpers and the arrow
            // handler read, so the next bind shows the shortcut row collapsed.
            SPUtils.getInstance().put("app_home_vide_quick_key_" + bean.iotid, false)
        }

        /**
         * Offline camera card: switches back to the default video view, shows the offline overlay
         * with a reset link for non-shared devices, fills the three data rows with labels and "-",
         * and sets the background to the blurred cached photo or clears it.
         */
        private fun setDeviceStatusNoOnline(bean: DeviceBindInfoRes) {
            binding.playerTextureview.visibility = View.VISIBLE
            binding.playerTextureview2.visibility = View.GONE
            binding.ivTextureview2PlayerBg.visibility = View.GONE

            // 标题
            binding.clTitle.visibility = View.VISIBLE
            if (bean.isShareDevice()) {
                binding.ivDeviceCameraShare.visibility = View.VISIBLE
            } else {
                binding.ivDeviceCameraShare.visibility = View.GONE
            }
            binding.tvDeviceTitle.visibility = View.VISIBLE
            binding.tvDeviceTitle2.visibility = View.GONE
            binding.tvDeviceTitle.text = bean.name

            binding.ivPlayPause.visibility = View.GONE
            binding.llOffline.visibility = View.VISIBLE
            binding.llBattery.visibility = View.GONE
            binding.llPrivacy.visibility = View.GONE
            binding.llLock.visibility = View.GONE

            binding.tvOfflineContent.text = offline
            binding.tvOfflineResetting.text = offline_reset

            // Shared devices get no reset link, matching the small card's offline state.
            if (bean.isShareDevice()) {
                binding.slOfflineResetting.visibility = View.GONE
            } else {
                binding.slOfflineResetting.visibility = View.VISIBLE
            }

            //内容
            if (bean.device_type == 10) {
                binding.tvToday.text =
                    SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_todayDispensedFood, "DeviceCard_M3Pro_todayDispensedFood")// Today Dispensed  Food
            } else {
                binding.tvToday.text = todayFeeding // Today Dispensed  Food
            }
            binding.tvWater.text = remainingFoodInBucket // Food in Bucket
            binding.tvFriends.text = latestEvent_title // Latest Event

            binding.tvTodayValue.text = "-"
            binding.tvWaterValue.text = "-"
            binding.tvFriendsValue.text = "-"

            // Unlike loadVideoImg, there is no default cover here: without a photo or a blurred
            // result, the background is cleared.
            val bm = PlayVideoUtils.getInstance().getPhoto(bean.iotid)
            bm?.let {
                val newBitmap = BlurBitmapUtil.blurBitmap(binding.videoPanelRl.context, it, 24f)
                if (null != newBitmap) {
                    binding.ivBackground.setImageBitmap(newBitmap)
                } else {
                    binding.ivBackground.setImageDrawable(null)
                }

            } ?: run {
                binding.ivBackground.setImageDrawable(null)
            }

        }

        /**
         * Locked camera card: the name moves to the dimmed second title, the share icon is hidden,
         * the lock overlay shows regionLocked, and the data rows show their labels with "-".
         */
        private fun setDeviceStatusLock(bean: DeviceBindInfoRes) {
            binding.playerTextureview.visibility = View.VISIBLE
            binding.playerTextureview2.visibility = View.GONE
            binding.ivTextureview2PlayerBg.visibility = View.GONE

            // 标题
            binding.clTitle.visibility = View.VISIBLE
            binding.ivDeviceCameraShare.visibility = View.GONE
            binding.tvDeviceTitle.visibility = View.GONE
            binding.tvDeviceTitle2.visibility = View.VISIBLE
            binding.tvDeviceTitle2.text = bean.name
            binding.tvDeviceTitle2.setTextColor(SysUtil.getColor(R.color.color_80FFFFFF))

            binding.llOffline.visibility = View.GONE
            binding.llLock.visibility = View.VISIBLE
            binding.llBattery.visibility = View.GONE
            binding.llPrivacy.visibility = View.GONE

            binding.ivPlayPause.visibility = View.GONE
            binding.ivMute.visibility = View.GONE

            binding.tvLockContent.text = regionLocked

            //内容
            if (bean.device_type == 10) {
                binding.tvToday.text =
                    SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_todayDispensedFood, "DeviceCard_M3Pro_todayDispensedFood")// Today Dispensed  Food
            } else {
                binding.tvToday.text = todayFeeding // Today Dispensed  Food
            }
            binding.tvWater.text = remainingFoodInBucket // Food in Bucket
            binding.tvFriends.text = latestEvent_title // Latest Event

            binding.tvTodayValue.text = "-"
            binding.tvWaterValue.text = "-"
            binding.tvFriendsValue.text = "-"

            // On this card the lock overlay reports to onItemClick, not onItemLockClick as on the
            // small card.
            binding.llLock.onClick {
                onItemClick(bean)
            }
        }

        /**
         * Opens the shortcut row in 500 ms: the height animates from 0 to QUICK_VIEW_HEIGHT while
         * the row slides down from -QUICK_VIEW_HEIGHT / 6f to 0 and fades in from 0 to 1; the
         * arrow switches to the collapse image at once.
         */
        fun expand(container: LinearLayout, ivArrow: ImageView) {
            container.visibility = View.VISIBLE
            // The height starts at 0 so the first frame after becoming visible does not flash the
            // full row.
            container.layoutParams.height = 0
            // 初始偏移
            container.translationY = -QUICK_VIEW_HEIGHT / 6f
            // 初始透明
            container.alpha = 0f

            val animator = ValueAnimator.ofInt(0, QUICK_VIEW_HEIGHT)
            animator.duration = 500
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                container.layoutParams.height = value
                // Assigning the params back is what makes the view lay out again with the new
                // height; changing the field alone does not.
                container.layoutParams = container.layoutParams
            }
            animator.start()

            // 下移并淡入
            container.animate().translationY(0f).alpha(1f).setDuration(500).start()

            Glide.with(ivArrow.context).load(R.drawable.icon_home_big_collapse).into(ivArrow) // 切换为收起图标
        }

        /**
         * Reverse of expand over the same 500 ms: the height shrinks to 0 while the row slides up
         * by a sixth of its height and fades out. The row only becomes GONE and the arrow only
         * changes when the height animation ends.
         */
        fun collapse(container: LinearLayout, ivArrow: ImageView) {
            val animator = ValueAnimator.ofInt(QUICK_VIEW_HEIGHT, 0)
            animator.duration = 500
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                container.layoutParams.height = value
                container.layoutParams = container.layoutParams
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后隐藏容器并切换为展开图标
                    container.visibility = View.GONE
                    Glide.with(ivArrow).load(R.drawable.icon_home_big_expand).into(ivArrow)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()

            // 启动上移和淡出的动画
            container.animate().translationY(-QUICK_VIEW_HEIGHT / 6f).alpha(0f).setDuration(500).start()
        }
        //endregion

        //region 定时任务
        //定时器
        override fun onCountDown(id: String, remainingTime: Long) {
            // Ticks for any id other than this holder's current countdown are dropped, so a holder
            // rebound to another device does not show the old timer.
            if (id != currentItemId) return
            if (binding.llPrivacy.visibility == View.VISIBLE) {
                binding.tvPrivacyTime.text = formatTime(remainingTime)
            }
        }

        /**
         * When the privacy period ends while its overlay is showing, the card returns to its idle
         * look: the overlay goes, the play button appears, the placeholder background hides and
         * the cover is reloaded.
         */
        override fun onCountDownFinish(id: String) {
            if (id != currentItemId) return
            if (binding.llPrivacy.visibility == View.VISIBLE) {
                //倒计时结束，隐藏隐私模式并显示播放按钮
                binding.llPrivacy.visibility = View.GONE
                binding.ivPlayPause.visibility = View.VISIBLE
                binding.ivTextureview2PlayerBg.visibility = View.GONE // 确保背景图片被隐藏

                // The cover reload needs both halves of "iotid_deviceType"; when the id does not
                // split into exactly two parts, for example because iotid itself contains "_", the
                // cover is left as it is.
                if (!currentItemId.isNullOrEmpty() && currentItemId!!.contains("_") && currentItemId!!.split("_").size == 2) {
                    val listTmp = currentItemId!!.split("_")
                    loadVideoImg(listTmp[1].toInt(), listTmp[0], true)
                }
            }
        }

        /**
         * Splits milliseconds into a zero-padded hours:minutes:seconds text; 3,725,000 ms gives 1
         * h, 2 min and 5 s, shown as "01:02:05". Hours are not capped at 24.
         */
        private fun formatTime(millis: Long): String {
            val hours = millis / (1000 * 60 * 60)
            val minutes = (millis % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (millis % (1000 * 60)) / 1000
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        //endregion

        //region 播放者监听 和 结束巡查
        var beanItem: DeviceBindInfoRes? = null
        /**
         * Every use of mEZPlayer goes through a safe call, so all player operations in this holder
         * do nothing until it is assigned.
         */
        var mEZPlayer: EZPlayer? = null
        /**
         * Tracks the surface most recently handed to the player; the surface callbacks update it
         * and surfaceDestroyed clears it.
         */
        var mRealPlaySh: SurfaceHolder? = null
        /**
         * Written only by viewPlayStatus: status 0 stores 3, status 1 stores 1 and status 2 stores
         * 2.
         */
        var mStatus = 0
        /**
         * Main-looper handler passed to the player in initPlay; it only forwards to the base
         * implementation, and cleanUp clears its queue when the holder is recycled.
         */
        internal val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }

        /**
         * For platform 1 cards: registers this holder for playerTextureview2's surface events,
         * shows the paused look, and inside the requestNet block gives the player the handler and
         * the surface.
         */
        private fun initPlay() {
            if (null != beanItem) {
                if (beanItem!!.platform == 1) {
                    //萤石云的播放
                    mRealPlaySh = binding.playerTextureview2.holder
                    mRealPlaySh?.addCallback(this)
                    viewPlayStatus(2)
                    // The handler and surface are only handed over inside this requestNet block,
                    // after the paused look has been set.
                    requestNet(false) {
                        mEZPlayer?.setHandler(handler)
                        mEZPlayer?.setSurfaceHold(mRealPlaySh)
                    }
                }
            }
        }

        /**
         * Shows the loading look first, then starts real play 500 ms later through postDelayed on
         * the root view; the delayed call still runs if the holder is recycled in the meantime.
         */
        fun startPlay() {
            viewPlayStatus(1)
            binding.root.postDelayed({ mEZPlayer?.startRealPlay() }, 500)
        }

        /**
         * Stops the stream but does not change the view state; callers pair it with viewPlayStatus
         * to update the controls.
         */
        fun stopRealPlay() {
            mEZPlayer?.stopRealPlay()
        }

        /**
         * Rebinds the player to a newly created surface, but only for platform 1 cards, since
         * other cards never registered this callback through initPlay.
         */
        override fun surfaceCreated(holder: SurfaceHolder) {
            LogPet.e("ys-------------------->surfaceCreated")
            if (null != beanItem) {
                if (beanItem!!.platform == 1) {
                    mEZPlayer?.let {
                        it.setSurfaceHold(holder)
                    }
                    mRealPlaySh = holder
                }
            }
        }

        /**
         * Any size or format change passes the same holder to the player again, so playback
         * follows the resized surface.
         */
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            LogPet.e("ys-------------------->surfaceChanged")
            mEZPlayer?.setSurfaceHold(holder)
            mRealPlaySh = holder
        }

        /**
         * Detaches and releases the player when its surface goes away; a later play needs a player
         * to be assigned to mEZPlayer again.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            LogPet.e("ys-------------------->surfaceDestroyed")
            mEZPlayer?.let {
                it.setSurfaceHold(null)
                it.release()
            }
            mRealPlaySh = null
        }

        /**
         * Called from onViewRecycled; removes every pending message and callback on the handler,
         * since passing null matches all tokens.
         */
        fun cleanUp() {
            handler.removeCallbacksAndMessages(null)
        }

        /**
         * Sets the player area for three states: 0 playing, 1 loading and 2 paused or idle. Only
         * the playing state hides the title and cover, starts muted, and saves a snapshot of the
         * current frame for later use as the cover.
         */
        @SuppressLint("SetTextI18n")
        fun viewPlayStatus(status: Int) {
            LogPet.e("ys-viewPlayStatus-holder------------------>VH2--$status")
            when (status) {
                0 -> { // 播放中
                    // Playback always starts muted: the sound is closed, the bean's isMute is set
                    // and the mute icon is shown, so the mute button's next tap turns sound on.
                    mEZPlayer?.closeSound()

                    mStatus = 3

                    binding.ivPlayPause.visibility = View.GONE

                    binding.videoPb.visibility = View.GONE

                    binding.clTitle.visibility = View.GONE

                    binding.ivMute.visibility = View.VISIBLE

                    binding.ivBackground.alpha = 0.0f

                    beanItem?.let {
                        it.isMute = true
                    }

                    binding.ivMute.setImageResource(R.drawable.icon_home_video_mute)

                    //保存播放者的图片
                    beanItem?.let {
                        // A frame is captured each time playback enters state 0, so the stored
                        // picture follows the latest stream of that device.
                        saveCapturePicture(it.iotid)
                    }
                }

                1 -> { // 等待播放倒计时
                    mStatus = 1
                    binding.ivPlayPause.visibility = View.GONE
                    binding.videoPb.visibility = View.VISIBLE

                    binding.ivMute.visibility = View.GONE

                    binding.ivBackground.alpha = 1.0f
                }

                2 -> { //点击暂停
                    mStatus = 2
                    binding.ivBackground.alpha = 1.0f

                    binding.ivPlayPause.visibility = View.VISIBLE
                    binding.clTitle.visibility = View.VISIBLE

                    binding.videoPb.visibility = View.GONE

                    binding.ivMute.visibility = View.GONE

                }
            }
        }

        //截图最新画面
        private fun saveCapturePicture(iotId: String) {
            //截图画面并且保存sp
            val bitmap = mEZPlayer?.capturePicture()
            // Stores the frame as Base64 under "photo_video_player" followed by the iotid, so each
            // device keeps one picture, overwritten by the latest capture.
            val str = Base64Util.bitmapToBase64(bitmap)
            SpPetUtil.putString("photo_video_player$iotId", str)
        }

        private fun doVideoTextureView2Picture(iotId: String) {
            PlayVideoUtils.getInstance().getPhoto(iotId)
        }
        //endregion
    }
    //endregion
}
