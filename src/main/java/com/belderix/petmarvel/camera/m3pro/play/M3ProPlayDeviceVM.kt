/*
 * Holds the state behind the M3Pro live-play screen and turns parsed device reports into LiveData
 * that the screen observes. Each M3MaxDeviceRes update goes through small per-field methods that
 * act only when the report carries that field. Food-bin and desiccant reminders collect in the
 * mDeviceStatus map and are rebuilt into display lists on request. The prompt chain of offline
 * dialog, expired-plan dialog and firmware prompt runs through deviceDoOtaAndVIPAndStatus, and it
 * waits until both the OTA data and the VIP type have arrived. A coroutine countdown and calls
 * into EZOpenSDK for device info and video level complete the class.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.res.CloudVideoVIPMaxData
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.FeedPlan
import com.belderix.library.bean.res.M3MaxDeviceRes
import com.belderix.library.bean.res.OtaData
import com.belderix.library.bean.res.VipMaxTime
import com.belderix.library.bean.res.VlogItem
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.dialog.DialogLVCloudFreeInvalidThree
import com.belderix.library.dialog.DialogLVCloudInvalidThree
import com.belderix.library.dialog.DialogM3DeviceStatus
import com.belderix.library.dialog.DialogM3ProDeviceStatus
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runDelay
import com.belderix.library.util.LogPet
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZDeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Every update method changes LiveData through value, so those calls must come from the main
 * thread; the network callbacks use postValue instead.
 */
class M3ProPlayDeviceVM : ViewModel() {
    /**
     * Created together with the view model.
     */
    private val rep = DeviceRepository()

    /**
     * These texts are resolved once, when the view model is built, through SysUtil.getStringLocal
     * with a resource id and a fallback key string.
     */
    private val insufficientFoodBinCapacity =
        SysUtil.getStringLocal(R.string.M3Pro_live_insufficientFoodBinCapacity, "M3Pro_live_insufficientFoodBinCapacity")
    private val sufficientFoodBinCapacity =
        SysUtil.getStringLocal(R.string.M3Pro_live_sufficientFoodBinCapacity, "M3Pro_live_sufficientFoodBinCapacity")
    private val foodBinNotInstalled =
        SysUtil.getStringLocal(R.string.M3Pro_live_foodBinNotInstalled, "M3Pro_live_foodBinNotInstalled")
    /**
     * Used as a format pattern: String.format fills it with the desiccant day count as a string.
     */
    private val dryingAgentForxDays =
        SysUtil.getStringLocal(R.string.M3Pro_live_dryingAgentForxDays, "M3Pro_live_dryingAgentForxDays")
    /**
     * Shown through mDevicePetFeedingStatusResult when a report says the pet-feeding flag is
     * false.
     */
    private val noFoodFor6Hours = SysUtil.getStringLocal(R.string.M3Pro_moment_noFoodFor6Hours, "M3Pro_moment_noFoodFor6Hours")
    //ota
      private val deviceUpgradePrompt =
          SysUtil.getStringLocal(R.string.M3Pro_live_deviceUpgradePrompt, "M3Pro_live_deviceUpgradePrompt")
      /**
       * Format pattern that gets the version of the stored OTA data when the upgrade dialog is
       * built.
       */
      private val newFirmwareDetected = SysUtil.getStringLocal(R.string.M3Pro_live_newFirmwareDetected, "M3Pro_live_newFirmwareDetected")
      private val notNow = SysUtil.getStringLocal(R.string.M3Pro_live_notNow, "M3Pro_live_notNow")
      private val goNow = SysUtil.getStringLocal(R.string.M3Pro_live_goNow, "M3Pro_live_goNow")


    //  --------------------------------------------------------------------------------------------
    // 设备自定义名称
    val deviceNameResult = MutableLiveData<String>()

    // 设备是否共享
    var isDeviceShare = false

    /**
     * Only declared here; nothing in this class reads or fills it.
     */
    val devicePetData = ArrayList<String>()

    val deviceInfoResult = MutableLiveData<Boolean>()
    val videoLevelResult = MutableLiveData<Boolean>()
    val deviceOutFoodsResult = MutableLiveData<String>()
    val deviceAppFeedResult = MutableLiveData<Boolean>()

    //当前设备状态信息
    val mDeviceStatusResult = MutableLiveData<Boolean>()
    /**
     * Maps a reminder code to its display text: 1 insufficientFoodBinCapacity, 2
     * sufficientFoodBinCapacity, 3 foodBinNotInstalled, 4 desiccant days when 10 or fewer, 5
     * desiccant days when more than 10. It holds at most one entry per code.
     */
    val mDeviceStatus = HashMap<Int, String>()
    val mDeviceErrorStatusResult = MutableLiveData<String>()
    val mDevicePetFeedingStatusResult = MutableLiveData<String>()

    //喂食计划数量
    val mDeviceFeedPlanTotalResult = MutableLiveData<Int>()

    // 喂食计划
    val feedPlanData = ArrayList<FeedPlan>()
    val foodPlanResult = MutableLiveData<Boolean>()
    /*------------------------------------------------------------------------------------------*/

    val privacyModeResult = MutableLiveData<Boolean>()
    val privacyModeRemainTimeResult = MutableLiveData<Int>()
    val privacyModeTimeResult = MutableLiveData<Int>()

    /*------------------------------------------------------------------------------------------*/

    //电池供电模式
    val powerModeResult = MutableLiveData<Boolean>()
    //电量不足
    val batteryStateResult = MutableLiveData<Boolean>()

    /*------------------------------------------------------------------------------------------*/

    val deviceCloudVideoVIPResult = MutableLiveData<CloudVideoVIPMaxData>()
    /**
     * Starts at -1, which stays until a VIP report sets it. deviceDoOtaAndVIPAndStatus does
     * nothing while it is still -1.
     */
    var deviceCloudVideoVIPTime = -1

    /**
     * Posted true when the buy action of either expired-plan dialog is tapped.
     */
    val cloudBuyDialog = MutableLiveData<Boolean>()

    /*------------------------------------------------------------------------------------------*/

    val vlogData = ArrayList<VlogItem>()

    val vlogDataResult = MutableLiveData<Boolean>()


    /*------------------------------------------------------------------------------------------*/
    //  --------------------------------------------以下为ota,vip,dialog与倒计时相关--------------------------------------------
    // --------------------+--------------------+--------------------+--------------------+---------------------

    var mDeviceOTAMode: OtaData? = null

    /**
     * Set in deviceOtaUpdate at the same time mDeviceOTAMode can first become non-null, so it
     * already has a value whenever mDeviceOTAMode is set.
     */
    val mDeviceOTAModeResult = MutableLiveData<Boolean>()

    /**
     * Set true when the prompt chain decides the firmware prompt should show; showing it is left
     * to the observer, for example through deviceOta.
     */
    val mDeviceOTAModeDialog = MutableLiveData<Boolean>()

    // --------------------+--------------------+--------------------+--------------------+---------------------

    var mCountdownJob: Job? = null

    /**
     * 开始倒计时
     *
     * @param scope
     * @param num 倒计时总秒数为 (num + 1) * 10
     * @param onFinish 倒计时完成
     */
    fun startCountDown(
        scope: CoroutineScope,
        num: Int,
        onFinish: () -> Unit
    ) {
        // 先取消倒计时
        cancelCountDown()
        // 启动协程倒计时
        mCountdownJob = countDownCoroutines((num + 1) * 10, scope, onFinish = onFinish)
    }

    /**
     * 协程倒计时
     * @param total 总倒计时时间 （单位：秒）
     * @param onTick 每隔一秒剩余时间回调 （单位：秒）
     * @param onStart 开始
     * @param onFinish 完成
     */
    private fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // The loop emits total down to 0 with a one-second delay after each value. For num = 2
        // that is total 30, so 31 ticks and about 31 seconds before completion.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default)
            .onStart { onStart?.invoke() }
            .onCompletion { onFinish?.invoke() }
            .onEach { onTick?.invoke(it) }
            .launchIn(scope)
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountDown() {
        // startCountDown calls this first, so at most one countdown job is active. Any earlier job
        // finishes through its onFinish.
        mCountdownJob?.cancel()
    }


    /******* Model 结构数据更新**************************************************************************************** */

    /**
     * 设备名称
     */
    fun deviceTrueName(m3Pro: M3MaxDeviceRes) {
        // Each update method below follows the same pattern: a field missing from the report
        // leaves the current LiveData value unchanged.
        if (m3Pro.isHaveDeviceName()) {
            deviceNameResult.value = m3Pro.getTrueDeviceName()
        }
    }

    /**
     * 获取设备时区
     */
    fun deviceTimeZoneStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveDeviceTimeZone()) {
            // Stored under a key shared across the app rather than in this view model, so other
            // screens can read the timezone.
            SpPetUtil.putString("app_local_timezone_info_m3Max", m3Pro.DeviceTimeZone)
        }
    }

    /**
     * 设备出猫粮次数
     */
    fun deviceOutFoodsStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveDeviceOutFoods()) {
            // The count is turned into a String before it reaches the observer.
            deviceOutFoodsResult.value = m3Pro.getDeviceOutFoods().toString()
        }
    }

    /**
     *  手动喂食结果----app发送出猫粮结果
     */
    fun deviceAppFeedResult(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveAppFeedResult()) {
            val result = m3Pro.isAppFeedResultSuccess()
            deviceAppFeedResult.value = result
            if (result) {
                // Only a successful manual feed stops the countdown, and it does so later, through
                // runDelay. Because cancelling triggers onCompletion, the onFinish given to
                // startCountDown then runs. A failed feed leaves the countdown running.
                runDelay {
                    cancelCountDown()
                }
            }
        }
    }

    /**
     * 当前设备状态信息-有猫粮桶的情况
     */
    fun bucketStateStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveDeviceBucketState()) {
            // Codes 1 and 2 rule each other out. Setting one removes the other, so the map never
            // holds both.
            if (m3Pro.isDeviceBucketState) {
                //设备装满了猫粮桶
                setBucketStateAndBucketSetupAnd(2, 0)

                removeBucketStateAndBucketSetupAnd(1)
            } else {
                //设备有猫粮桶但是没有猫粮
                setBucketStateAndBucketSetupAnd(1, 0)

                removeBucketStateAndBucketSetupAnd(2)
            }
        }

    }

    /**
     * 当前设备状态信息-有猫粮桶信息
     */
    fun deviceBucketSetupStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveDeviceBucketSetup()) {
            // An installed bin removes code 3. A missing bin adds it, and
            // getBucketStateAndBucketSetupAndData then hides codes 1 and 2.
            if (m3Pro.isDeviceBucketSetup) {
                removeBucketStateAndBucketSetupAnd(3)
            } else {
                setBucketStateAndBucketSetupAnd(3, 0)
            }
        }

    }

    /**
     * 当前设备状态信息-干燥剂信息
     */
    fun deviceFilterTimeStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveFilterTime()) {
            // Example: day 7 removes code 5 and stores code 4 with "7" filled into the pattern.
            // Day 11 removes code 4 and stores code 5 with "11".
            val day = m3Pro.getHaveFilterTime()
            //小于10天即将到期，大于10天还剩多长时间
            if (day <= 10) {
                removeBucketStateAndBucketSetupAnd(5)

                setBucketStateAndBucketSetupAnd(4, day)
            } else {
                removeBucketStateAndBucketSetupAnd(4)

                setBucketStateAndBucketSetupAnd(5, day)
            }
        }

    }

    /**
     * 当前设备状态信息-设备错误信息
     */
    fun deviceErrorStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveDeviceError()) {
            val result = mDeviceErrorStatusResult.value
            val feedData = m3Pro.deviceError

            // The value is written only when the error text changes, so observers are not told
            // again about the same error.
            if (feedData != result) {
                mDeviceErrorStatusResult.value = feedData
            }
        }


    }

    //设置设备猫粮桶状态提醒
    private fun setBucketStateAndBucketSetupAnd(what: Int, day: Int) {
        // Both branches add a missing code the same way. An existing code is rewritten only for 4
        // and 5, which refreshes the day count, because the texts for 1 to 3 are fixed.
        if (mDeviceStatus.size > 0) {
            if (!mDeviceStatus.containsKey(what)) {
                when (what) {
                    1 -> {
                        mDeviceStatus[what] = insufficientFoodBinCapacity
                    }
                    2 -> {
                        mDeviceStatus[what] = sufficientFoodBinCapacity
                    }
                    3 -> {
                        mDeviceStatus[what] = foodBinNotInstalled
                    }
                    4, 5 -> {
                        mDeviceStatus[what] = String.format(dryingAgentForxDays, day.toString())
                    }
                }
            } else {
                //已有则更新天数
                if (what == 4 || what == 5) {
                        mDeviceStatus[what] = String.format(dryingAgentForxDays, day.toString())
                    }
                }
            } else {
                //Map内没有数据,就新增
                when (what) {
                    1 -> {
                        mDeviceStatus[what] = insufficientFoodBinCapacity
                    }
                    2 -> {
                        mDeviceStatus[what] = sufficientFoodBinCapacity
                    }
                    3 -> {
                        mDeviceStatus[what] = foodBinNotInstalled
                    }
                    4, 5 -> {
                        mDeviceStatus[what] = String.format(dryingAgentForxDays, day.toString())
                    }
                }
            }
            // Always marked changed, even when nothing was written, so observers rebuild the
            // display on every call.
            mDeviceStatusResult.value = true
        }

        //移除设备猫粮桶状态提醒
    private fun removeBucketStateAndBucketSetupAnd(what: Int) {
            // A change is signalled only when the code was present. On an empty map the clear does
            // nothing, but the change signal is still raised.
            if (mDeviceStatus.size > 0) {
                if (mDeviceStatus.containsKey(what)) {
                    mDeviceStatus.remove(what)
                    mDeviceStatusResult.value = true
                }
            } else {
                mDeviceStatus.clear()

                mDeviceStatusResult.value = true
            }

        }


    /**
     * 设备信息主播页的数据
     */
    fun getBucketStateAndBucketSetupAndData(data: (ArrayList<String>, ArrayList<Int>, ArrayList<Drawable>) -> Unit) {
        // Three parallel lists are built, one text, one color and one icon per entry, and index i
        // in each belongs to the same reminder.
        val deviceDataBack = ArrayList<String>()
        val deviceDataColorBack = ArrayList<Int>()
        val deviceDataIconBack = ArrayList<Drawable>()

        //猫粮桶没有安装
        if (mDeviceStatus.containsKey(3)) {
            deviceDataBack.add(mDeviceStatus[3].toString() + "")
            deviceDataColorBack.add(SysUtil.getColor(R.color.color_FF7740))
            deviceDataIconBack.add(
                SysUtil.getDrawable(R.mipmap.icon_m3pro_device_foods_bucket)!!
            )
        } else {
            //安装了猫粮桶
            //猫粮桶缺猫粮
            if (mDeviceStatus.containsKey(1)) {
                deviceDataBack.add("" + mDeviceStatus[1])
                // Code 1 uses the same color resource as code 3. Codes 2, 4 and 5 share the other
                // one.
                deviceDataColorBack.add(SysUtil.getColor(R.color.color_FF7740))
                deviceDataIconBack.add(
                    SysUtil.getDrawable(R.mipmap.icon_m3pro_device_foods_bucket)!!
                )

            }

            //猫粮桶已经装满猫粮
            if (mDeviceStatus.containsKey(2)) {
                deviceDataBack.add("" + mDeviceStatus[2])
                deviceDataColorBack.add(SysUtil.getColor(R.color.color_8A8A8E))
                deviceDataIconBack.add(
                    SysUtil.getDrawable(R.mipmap.icon_m3pro_device_foods_bucket)!!
                )
            }
        }

        //干燥剂
        if (mDeviceStatus.containsKey(4)) {
            deviceDataBack.add("" + mDeviceStatus[4])
            deviceDataColorBack.add(SysUtil.getColor(R.color.color_8A8A8E))
            deviceDataIconBack.add(
                SysUtil.getDrawable(R.mipmap.icon_m3pro_device_desiccant)!!
            )
        }

        //干燥剂
        if (mDeviceStatus.containsKey(5)) {
            deviceDataBack.add("" + mDeviceStatus[5])
            deviceDataColorBack.add(SysUtil.getColor(R.color.color_8A8A8E))
            deviceDataIconBack.add(
                SysUtil.getDrawable(R.mipmap.icon_m3pro_device_desiccant)!!
            )
        }

        data(deviceDataBack, deviceDataColorBack, deviceDataIconBack)
    }


    //猫出猫粮事件的间隔时间
    fun devicePetFeedingStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHavePetFeedingStatus()) {
            if (m3Pro.isPetFeedingStatus()) {
                // An empty string tells the observer to clear the notice. False shows the
                // noFoodFor6Hours text.
                mDevicePetFeedingStatusResult.value = ""
            } else {
                mDevicePetFeedingStatusResult.value = noFoodFor6Hours
            }
        }

    }

    //feedPlanTotal
    fun deviceFeedPlanTotal(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveFeedPlanTotal()) {
            mDeviceFeedPlanTotalResult.value = m3Pro.allfeedPlanData
        }
    }

    //feedPlanData
    fun deviceFeedPlanData(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveFeedPlanData()) {
            // When the plan field exists but feedPlanData_2 has no data, the list is emptied and
            // false is posted, so the UI can show an empty state instead of stale plans.
            if (m3Pro.isHaveFeedPlanData2()) {
                val feedData = m3Pro.getFeedPlanData_2()
                feedPlanData.clear()
                feedPlanData.addAll(feedData)
                foodPlanResult.value = true
            } else {
                feedPlanData.clear()
                foodPlanResult.value = false
            }
        }
    }


    fun privacyModeStatus(m3Pro: M3MaxDeviceRes) {
        // The remaining time is taken from the report whenever present, even when the report does
        // not include the privacy mode flag.
        if (m3Pro.isHavePrivacyMode()) {
            privacyModeResult.value = m3Pro.isOpenPrivacyMode()
            if (m3Pro.isHavePrivacyModeRemainTime()) {
                privacyModeRemainTimeResult.value = m3Pro.PrivacyModeRemainTime
            } else {
                // Without a new remaining time, the current value is set again. LiveData delivers
                // this to observers as a fresh update with the same number.
                privacyModeRemainTimeResult.value?.let { privacyModeRemainTimeResult.value = it }
            }
        } else {
            if (m3Pro.isHavePrivacyModeRemainTime()) {
                privacyModeRemainTimeResult.value = m3Pro.PrivacyModeRemainTime
            }
        }

    }


    //供电模式
    fun powerModeStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHavePowerMode()) {
            powerModeResult.value = m3Pro.isBatteryPowerMode()
        }
    }


    //电池状态
    fun batteryStateStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveBatteryState()) {
            batteryStateResult.value = m3Pro.isBatteryUnEnough

        }
    }

    fun deviceStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveDeviceStatus) {
            // deviceStatusResult is declared further down. deviceDoOtaAndVIPAndStatus stops while
            // it is still null, so the prompt chain starts only after the first online report.
            deviceStatusResult.value = m3Pro.isDeviceOnline
        }
    }

    fun deviceVlog(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveVlogData()){
            val vlogData = m3Pro.getVlogData()
            val vlogList = vlogData.list
            // A null or empty list clears the old items. The result then reflects only whether
            // isVip is non-zero, so a VIP with no clips still gets true.
            if (!vlogList.isNullOrEmpty()) {
                this.vlogData.clear()
                this.vlogData.addAll(vlogList)
                vlogDataResult.value = true
            } else {
                this.vlogData.clear()
                //没有Vlog数据,但是是Vip
                vlogDataResult.value = vlogData.isVip != 0
            }
        }
    }

    /**
     * 设备状态
     */
    val deviceStatusResult = MutableLiveData<Boolean>()

    /**
     * Posted true from the device status dialog's callback.
     */
    val deviceStatusDialog = MutableLiveData<Boolean>()

    /**
     * Time of the last accepted show request. Requests within CLICK_THRESHOLD_DEVICE ms of it are
     * dropped.
     */
    private var lastShowTimeDevice: Long = 0L

    /**
     * 防止重复触发(连点)---每次新的点击事件至少需要间隔500毫秒
     */
    private val CLICK_THRESHOLD_DEVICE = 500L
    /**
     * A dialog already attached under the tag is reused, so repeated offline reports never stack
     * several copies.
     */
    private fun deviceStatusM3Dialog(transaction: FragmentManager) {
        var dialog: DialogM3ProDeviceStatus? =
            transaction.findFragmentByTag("dialogDeviceStatus") as? DialogM3ProDeviceStatus

        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastShowTimeDevice
        // Example: a first request at t=1000 ms is accepted. A second one at t=1300 is dropped
        // because 300 < 500. One at t=1600 is accepted.
        if (elapsedTime < CLICK_THRESHOLD_DEVICE) {
            return
        }
        lastShowTimeDevice = currentTime

        if (dialog == null) {
            dialog = DialogM3ProDeviceStatus {
                deviceStatusDialog.postValue(true)
            }
        }

        // isAdded guards against showing a fragment that is already attached, which
        // FragmentManager rejects.
        if (!dialog.isAdded) {
            dialog.show(transaction, "dialogDeviceStatus")
        }
    }



    //欠费相关的
    fun deviceCloudVideoVIPStatus(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveDeviceCloudVideoVIP()){
             // Types 3 and 5 are stored as 3 and 5. Types 1, 2, 4 and 7 become 0. Any other type
             // keeps the previous value, so an unknown first type leaves the -1 that blocks the
             // prompt chain.
             deviceCloudVideoVIPTime = when (m3Pro.getDeviceCloudVideoVIPDes().type) {
                1 -> {
                    0
                }
                2 -> {
                    0
                }
                3 -> {
                    3
                }
                4 -> {
                    0
                }
                5 -> {
                    5
                }
                7 -> {
                    0
                }
                else -> {
                    deviceCloudVideoVIPTime
                }
            }

            // The whole description is kept, because deviceDoOtaAndVIPAndStatus and getVipLastTime
            // later read its type and setMealTime.
            deviceCloudVideoVIPResult.value = m3Pro.getDeviceCloudVideoVIPDes()
        }
    }


    //OTA相关的
    fun deviceOtaUpdate(m3Pro: M3MaxDeviceRes) {
        if (m3Pro.isHaveDeviceOta()){
            // otaData is dereferenced with !! whenever the OTA field is present. The OTA data is
            // kept only when currentVersion is non-empty, but the upgrade flag is posted either
            // way.
            if (!TextUtils.isEmpty(m3Pro.otaData!!.currentVersion)) {
                mDeviceOTAMode = m3Pro.otaData
            }
            mDeviceOTAModeResult.value = m3Pro.isOtaUpdate()
        }
    }

    //点击触发时间的毫秒时间
    private var lastShowTime: Long = 0L
    /**
     * 防止重复触发(连点)---每次新的点击事件至少需要间隔500毫秒
     */
    private val CLICK_THRESHOLD = 500L
    /**
     * OTA
     */
    fun deviceOta(
        transaction: FragmentManager,
        callback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        // Without stored OTA data there is no version to show, so nothing happens.
        if (mDeviceOTAMode == null) {
            return
        }

        var dialog: DialogCommonBottomNew? =
            transaction.findFragmentByTag("dialogDeviceOTA") as? DialogCommonBottomNew

        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastShowTime
        // Its own timestamp, so this debounce is separate from the status and VIP dialogs.
        if (elapsedTime < CLICK_THRESHOLD) {
            return
        }
        lastShowTime = currentTime

        if (dialog == null) {
            dialog =
                DialogCommonBottomNew(
                    deviceUpgradePrompt,
                    notNow,
                    goNow,
                    String.format(
                        newFirmwareDetected,
                        mDeviceOTAMode!!.version
                    ), R.drawable.shape_corner25_34d29c, false, 0, cancelCallback, callback

                )
            // Set only on a newly built dialog; a reused one keeps its current setting.
            dialog.dialog?.setCanceledOnTouchOutside(false)
        }
        if (!dialog.isAdded) {
            dialog.show(transaction, "dialogDeviceOTA")
        }
    }

    /**
     * 订阅相关
     */
    /**
     * 先做ota，再做vip，再做在线状态

     */
    fun deviceDoOtaAndVIPAndStatus(source: Int, transaction: FragmentManager) {
        // Nothing runs until an online or offline state has been received.
        if (deviceStatusResult.value == null) {
            return
        }
        // source 1 is the status check only. Offline shows the status dialog, online dismisses a
        // status dialog if one is showing, and it returns without reaching the VIP or OTA steps.
        if (deviceStatusResult.value != null && !deviceStatusResult.value!!) {
            if (source == 1) {
                deviceStatusM3Dialog(transaction)
            }
        } else {
            if (source == 1) {
                val dialog: DialogM3ProDeviceStatus? =
                    transaction.findFragmentByTag("dialogDeviceStatus") as? DialogM3ProDeviceStatus
                if (dialog != null) {
                    if (dialog.isAdded) {
                        dialog.dismiss()
                    }
                }
                return
            }

            // Both the OTA data and a known VIP type are required. Whichever report comes first,
            // the chain waits and runs once the other has arrived and the caller calls again.
            if (mDeviceOTAMode == null || deviceCloudVideoVIPTime == -1) {
                return
            }
            //共享设备,不需要弹欠费
            if (isDeviceShare) {
                return
            }

            //是否可以升级
            val canOta = mDeviceOTAModeResult.value!!

            val deviceVIPType = deviceCloudVideoVIPResult.value

            // Sources 2 and 3 check the expired plan first and only then the upgrade. Source 4
            // goes straight to the upgrade, which is how deviceDoVIP resumes the chain.
            when (source) {
                2, 3 -> {
                    // Only types 3 and 5 with at least one plan period lead to the expiry dialog.
                    // Every other case falls through to the upgrade check.
                    if (deviceVIPType?.setMealTime != null && deviceVIPType.setMealTime!!.isNotEmpty() &&
                        ((deviceVIPType.type == 3 || deviceVIPType.type == 5))
                    ) {
                        //有套餐：弹窗提示
                        deviceDoVIP(transaction, deviceVIPType.setMealTime!!, deviceVIPType.type)
                    } else {
                        //没有套餐的升级走下一步
                        if (canOta) {
                            mDeviceOTAModeDialog.value = true
                        }
                    }
                }
                4 -> {
                    if (canOta) {
                        mDeviceOTAModeDialog.value = true
                    }
                }
            }
        }

    }


    /**
     * Picks the plan with the latest end time and shows the matching expiry dialog once per plan
     * period. Dismissing it, or skipping it, continues with source 4, the upgrade step.
     */
    private fun deviceDoVIP(
        transaction: FragmentManager,
        setMealTime: List<VipMaxTime>,
        type: Int
    ) {
        if (setMealTime.isNotEmpty()) {
            //取结束时间最晚的套餐
            var max = setMealTime[0]
            for (item in setMealTime) {
                // End times are compared as strings, lexicographically, not parsed as times.
                if (item.endTime.compareTo(max.endTime) > 0) {
                    max = item
                }
            }

            when (type) {
                3 -> {//免费套餐过期
                    //还没有提示过,则弹窗提示
                    if (SpUtil.getInt(
                            SysUtil.appContext,
                            "free_cloud_storage_dialog_key${max.startTime}${max.endTime}", 0
                        ) < 1
                    ) {
                        freeCloudInvalidDialog(
                            max.startTime,
                            max.endTime,
                            transaction
                        ) { deviceDoOtaAndVIPAndStatus(4, transaction) }
                        return
                    }
                }
                5 -> {//套餐过期
                    //还没有提示过,则弹窗提示
                    if (SpUtil.getInt(
                            SysUtil.appContext,
                            "cloud_storage_dialog_key${max.startTime}${max.endTime}", 0
                        ) < 1
                    ) {
                        cloudInvalidDialog(
                            max.startTime,
                            max.endTime,
                            transaction
                        ) { deviceDoOtaAndVIPAndStatus(4, transaction) }
                        return
                    }
                }
            }
            // Reached when the type is neither 3 nor 5, or when this plan period's dialog was
            // already recorded as shown.
            deviceDoOtaAndVIPAndStatus(4, transaction)//ota更新弹框
        }
    }

    //点击触发时间的毫秒时间
    private var lastShowTimeVip: Long = 0L

    /**
     * 防止重复触发(连点)---每次新的点击事件至少需要间隔500毫秒
     */
    private val CLICK_THRESHOLD_VIP = 500L

    /**
     * freeCloudInvalid
     */
    private fun freeCloudInvalidDialog(
        startTime: String,
        endTime: String,
        transaction: FragmentManager,
        cancelCallback: (() -> Unit)? = null
    ) {
        // freeCloudInvalidDialog and cloudInvalidDialog share lastShowTimeVip. A request for
        // either within 500 ms of the other one's last accepted request is dropped.
        var dialog: DialogLVCloudFreeInvalidThree? =
            transaction.findFragmentByTag("freeCloudInvalidDialog") as? DialogLVCloudFreeInvalidThree

        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastShowTimeVip
        if (elapsedTime < CLICK_THRESHOLD_VIP) {
            return
        }
        lastShowTimeVip = currentTime

        if (dialog == null) {
            // The buy action posts cloudBuyDialog. The cancel path runs the callback passed in
            // from deviceDoVIP.
            dialog = DialogLVCloudFreeInvalidThree(startTime, endTime, {
                cloudBuyDialog.postValue(true)
            }, cancelCallback)
        }

        if (!dialog.isAdded) {
            dialog.show(transaction, "freeCloudInvalidDialog")
        }
    }

    /**
     * cloudInvalid
     */
    private fun cloudInvalidDialog(
        startTime: String,
        endTime: String,
        transaction: FragmentManager,
        cancelCallback: (() -> Unit)? = null
    ) {
        var dialog: DialogLVCloudInvalidThree? =
            transaction.findFragmentByTag("cloudInvalidDialog") as? DialogLVCloudInvalidThree

        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastShowTimeVip
        if (elapsedTime < CLICK_THRESHOLD_VIP) {
            return
        }
        lastShowTimeVip = currentTime

        if (dialog == null) {
            // Built the same way as the free-plan dialog, but with its own dialog class and tag.
            dialog = DialogLVCloudInvalidThree(startTime, endTime, {
                cloudBuyDialog.postValue(true)
            }, cancelCallback)
        }

        if (!dialog.isAdded) {
            dialog.show(transaction, "cloudInvalidDialog")
        }
    }

    //获得套餐过期的最后时间
    fun getVipLastTime(): String {
        //取结束时间最晚的套餐
        val minVipData = if (deviceCloudVideoVIPResult.value?.setMealTime != null &&
            deviceCloudVideoVIPResult.value!!.setMealTime!!.isNotEmpty()
        ) {
            // Uses the same string comparison as deviceDoVIP, so the two always pick the same
            // plan.
            var max = deviceCloudVideoVIPResult.value!!.setMealTime!![0]
            for (item in deviceCloudVideoVIPResult.value!!.setMealTime!!) {
                if (item.endTime.compareTo(max.endTime) > 0) {
                    max = item
                }
            }
            max.endTime
        } else {
            "tag"
        }
        // Always starts with an underscore. Plan end time "E" gives "_E", and with no plan periods
        // the result is "_tag".
        return "_$minVipData"
    }
    fun getSpannable(
        contentInfo: String,
        key: String,
        colorResId: Int,
        itemVIPClickListener: () -> Unit,
    ): SpannableStringBuilder {
        // Only the first occurrence of key is styled. If key is not in contentInfo, plain text
        // comes back with no click handling.
        val msp = SpannableStringBuilder()
        msp.append(contentInfo)
        val startIndex = msp.indexOf(key)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                itemVIPClickListener()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Turns off the underline ClickableSpan draws by default; the color comes from the
                // separate ForegroundColorSpan.
                ds.isUnderlineText = false
            }
        }
        if (startIndex != -1) {
            // SPAN_EXCLUSIVE_INCLUSIVE extends both spans over text inserted right after the key,
            // but not over text inserted before it.
            msp.setSpan(
                clickableSpan,
                startIndex,
                startIndex + key.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            msp.setSpan(
                ForegroundColorSpan(SysUtil.getColor(colorResId)),
                startIndex,
                startIndex + key.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return msp
    }

    /****************************************************************************************************** */

    fun getDeviceInfo(deviceInfo: DeviceBindInfoRes) {
        // The result is sent with postValue because the request lambda may not run on the main
        // thread. ezDeviceInfo must be filled here before setVideoLevel or getVideoLevel can use
        // the camera list.
        requestNet(needShowLoading = false, apiFunc = {
            ezDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(deviceInfo.iotid)
            LogPet.e("${ezDeviceInfo?.cameraInfoList?.size}-size------------------>", "M3ProPlayDeviceFragment")
            deviceInfoResult.postValue(true)
        })
    }

    /**
     * Stays null until getDeviceInfo has completed.
     */
    var ezDeviceInfo: EZDeviceInfo? = null
    fun setVideoLevel(deviceInfo: DeviceBindInfoRes, videoLevel: Int) {
        requestNet(needShowLoading = false, apiFunc = {
            if (ezDeviceInfo?.cameraInfoList != null && (ezDeviceInfo?.cameraInfoList?.size ?: 0) > 0) {
                val result = EZOpenSDK.getInstance().setVideoLevel(
                    deviceInfo.iotid,
                    ezDeviceInfo!!.cameraInfoList[0].cameraNo,
                    videoLevel
                )
                videoLevelResult.postValue(result)
                LogPet.e("$result-size------------------>$videoLevel", "M3ProPlayDeviceFragment")
            }
        })
    }

    fun getVideoLevel(): Boolean {
        return if (ezDeviceInfo?.cameraInfoList != null && (ezDeviceInfo?.cameraInfoList?.size ?: 0) > 0) {
            // Returns false only when the first camera reports level 2. Before the device info is
            // loaded it defaults to true.
            ezDeviceInfo!!.cameraInfoList[0].videoLevel.videoLevel != 2
        } else {
            true
        }
    }
}
