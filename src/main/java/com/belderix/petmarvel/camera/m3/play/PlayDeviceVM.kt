/*
 * Holds the live-view state for one device. Each status method takes an M3ProDeviceRes, checks
 * whether the response carries that field, and only then pushes the value into its own LiveData,
 * so a field missing from a response keeps its last value. Bin, bin-installed, desiccant and
 * filter notices live in the mDeviceStatus map: the status methods set and remove keys 1 to 5, and
 * getBucketStateAndBucketSetupAndData reads them back as three aligned lists.
 * deviceDoOtaAndVIPAndStatus picks the next prompt (offline dialog, then cloud-storage notice,
 * then update flag) and needs deviceStatus and deviceOtaUpdate to have run first.
 */
package com.belderix.petmarvel.camera.m3.play

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.res.CloudVideoVIPData
import com.belderix.library.bean.res.FeedPlan
import com.belderix.library.bean.res.M3ProDeviceRes
import com.belderix.library.bean.res.OtaData
import com.belderix.library.bean.res.VipTime
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.dialog.DialogLVCloudFreeInvalidTwo
import com.belderix.library.dialog.DialogLVCloudInvalidTwo
import com.belderix.library.dialog.DialogM3DeviceStatus
import com.belderix.library.ext.runDelay
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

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
 * As a ViewModel it outlives a screen rebuild, so the dialog references, the notice map and the
 * countdown job stay in place while the view is recreated.
 */
class PlayDeviceVM : ViewModel() {
    /**
     * Built once on first use and then reused, so its title, text and callbacks stay as they were
     * when it was created.
     */
    var dialogDeviceOTA: DialogCommonBottomNew? = null
    /**
     * Built once by deviceStatusM3Dialog; deviceDoOtaAndVIPAndStatus dismisses it when the device
     * reports online on entry.
     */
    var dialogDeviceStatus: DialogM3DeviceStatus? = null
    /**
     * Latest firmware info. Only deviceOtaUpdate stores it, and only when currentVersion is
     * non-empty; deviceOta and deviceDoOtaAndVIPAndStatus do nothing while it is null.
     */
    var mDeviceOTAMode: OtaData? = null
    /**
     * When true, deviceDoOtaAndVIPAndStatus returns before any cloud-storage or update prompt.
     */
    var isDeviceShare = false

    private val deviceRep = DeviceRepository()

    //设备状态  true-> 弹窗
    val deviceStatusDialog = MutableLiveData<Boolean>()
        get() = field

    //设备状态 操作后 true->不显示弹窗了
    val deviceStatusResult = MutableLiveData<Boolean>()
        get() = field

    //隐私模式
    val privacyModeResult = MutableLiveData<Boolean>()
        get() = field

    //隐私模式剩余时间
    val privacyModeRemainTimeResult = MutableLiveData<Int>()
        get() = field

    //隐私模式设置时间
    val privacyModeTimeResult = MutableLiveData<Int>()
        get() = field

    //供电模式
    val powerModeResult = MutableLiveData<Boolean>()
        get() = field

    //电量状态
    val batteryStateResult = MutableLiveData<Boolean>()
        get() = field

    //猫粮干燥状态状态
    val deviceOutFoodsResult = MutableLiveData<String>()
        get() = field

    //服务内容
    val deviceCloudVideoVIPResult = MutableLiveData<CloudVideoVIPData>()
        get() = field

    //免费云存没有提醒的时间
    var deviceCloudVideoVIPTime = -1

    //设备弹窗->去购买
    val cloudBuyDialog = MutableLiveData<Boolean>()
        get() = field

    //设备状态
    val mDeviceStatusResult = MutableLiveData<Boolean>()
        get() = field

    /**
     * Notice text keyed by kind: 1 bin low, 2 bin sufficient, 3 bin not installed, 4 and 5
     * formatted with a day count. The status methods keep 1 and 2 exclusive, and 4 and 5
     * exclusive.
     */
    val mDeviceStatus = HashMap<Int, String>()

    /**
     * Inserts the notice when its key is absent. When it is present, only types 4 and 5 are
     * rewritten, so a new day count replaces the old one; 1 to 3 keep their fixed text. The
     * empty-map branch inserts exactly as the absent-key branch does. Any other type stores
     * nothing, yet observers are still told to refresh. Example: type 4 with day 7 fills the
     * format string with 7.
     */
    fun setBucketStateAndBucketSetupAnd(type: Int, day: Int) {
        if (mDeviceStatus.size > 0) {
            if (mDeviceStatus.containsKey(type)) {
                if (type == 4 || type == 5) {
                    mDeviceStatus[type] = String.format(SysUtil.getString(R.string.M3Pro_live_dryingAgentForxDays), day.toString())
                }
            } else {
                when (type) {
                    1 -> {
                        //粮仓状态 0-不足 1-充足
                        // 露出粮仓
                        mDeviceStatus[type] = SysUtil.getString(R.string.M3Pro_live_insufficientFoodBinCapacity)
                    }

                    2 -> {
                        //粮仓状态 0-不足 1-充足
                        // 露出粮仓
                        mDeviceStatus[type] = SysUtil.getString(R.string.M3Pro_live_sufficientFoodBinCapacity)
                    }

                    3 -> {
                        //粮仓是否安装  true-> 安装  false-> 没安装
                        // 粮仓未安装
                        mDeviceStatus[type] = SysUtil.getString(R.string.M3Pro_live_foodBinNotInstalled)
                    }

                    4 -> {
                        // 更换干燥剂通知
                        mDeviceStatus[type] = String.format(SysUtil.getString(R.string.M3Pro_live_dryingAgentForxDays), day.toString())
                    }

                    5 -> {
                        //过滤网提醒
                        mDeviceStatus[type] = String.format(SysUtil.getString(R.string.M3Pro_live_dryingAgentForxDays), day.toString())
                    }
                }
            }
        } else {
            when (type) {
                1 -> {
                    //粮仓状态 0-不足 1-充足
                    // 露出粮仓
                    mDeviceStatus[type] = SysUtil.getString(R.string.M3Pro_live_insufficientFoodBinCapacity)
                }

                2 -> {
                    //粮仓状态 0-不足 1-充足
                    // 露出粮仓
                    mDeviceStatus[type] = SysUtil.getString(R.string.M3Pro_live_sufficientFoodBinCapacity)
                }

                3 -> {
                    //粮仓是否安装  true-> 安装  false-> 没安装
                    // 粮仓未安装
                    mDeviceStatus[type] = SysUtil.getString(R.string.M3Pro_live_foodBinNotInstalled)
                }

                4 -> {
                    // 更换干燥剂通知
                    mDeviceStatus[type] = String.format(SysUtil.getString(R.string.M3Pro_live_dryingAgentForxDays), day.toString())
                }

                5 -> {
                    //过滤网提醒
                    mDeviceStatus[type] = String.format(SysUtil.getString(R.string.M3Pro_live_dryingAgentForxDays), day.toString())
                }
            }
        }
        // Set on every call, even when nothing changed, so observers rebuild the notice list each
        // time; setting value rather than posting means callers must be on the main thread.
        mDeviceStatusResult.value = true
    }

    /**
     * Drops one notice and signals observers only if that key was present. With an empty map it
     * clears nothing yet still signals, so a removal on an empty map also triggers a refresh.
     */
    fun removeBucketStateAndBucketSetupAnd(type: Int) {
        if (mDeviceStatus.size > 0) {
            if (mDeviceStatus.containsKey(type)) {
                mDeviceStatus.remove(type)
                mDeviceStatusResult.value = true
            }
        } else {
            mDeviceStatus.clear()
            mDeviceStatusResult.value = true
        }
    }


    /**
     * Builds three lists kept aligned by index (text, color and icon for each notice) and hands
     * them to the callback in one call. Key 3 leaves out keys 1 and 2 while the bin is not
     * installed. Order is 3, or 1 then 2, followed by 4 and 5. Example: keys {1, 4} give two
     * entries, the low-bin text first and then the desiccant text.
     */
    fun getBucketStateAndBucketSetupAndData(data: (stateSetupAnd: ArrayList<String>, stateSetupColorAnd: ArrayList<Int>, data: ArrayList<Drawable>) -> Unit) {
        val stateData = ArrayList<String>()//提示数据
        val colorData = ArrayList<Int>()//颜色
        val stateSetupDrawableData = ArrayList<Drawable>()//图片
        if (mDeviceStatus.containsKey(3)) {
            stateData.add(mDeviceStatus[3] + "")
            colorData.add(SysUtil.getColor(R.color.color_FF7740))
            stateSetupDrawableData.add(SysUtil.getDrawable(R.mipmap.icon_m3pro_device_foods_bucket)!!)
        } else {
            if (mDeviceStatus.containsKey(1)) {
                stateData.add(mDeviceStatus[1] + "")
                colorData.add(SysUtil.getColor(R.color.color_FF7740))
                stateSetupDrawableData.add(SysUtil.getDrawable(R.mipmap.icon_m3pro_device_foods_bucket)!!)
            }
            if (mDeviceStatus.containsKey(2)) {
                stateData.add(mDeviceStatus[2] + "")
                // Keys 2 and 5 use a different color resource from keys 1, 3 and 4.
                colorData.add(SysUtil.getColor(R.color.color_34D29C))
                stateSetupDrawableData.add(SysUtil.getDrawable(R.mipmap.icon_m3pro_device_foods_bucket)!!)
            }
        }
        if (mDeviceStatus.containsKey(4)) {
            stateData.add(mDeviceStatus[4] + "")
            colorData.add(SysUtil.getColor(R.color.color_FF7740))
            stateSetupDrawableData.add(SysUtil.getDrawable(R.mipmap.icon_m3pro_device_desiccant)!!)
        }

        if (mDeviceStatus.containsKey(5)) {
            stateData.add(mDeviceStatus[5] + "")
            colorData.add(SysUtil.getColor(R.color.color_34D29C))
            stateSetupDrawableData.add(SysUtil.getDrawable(R.mipmap.icon_m3pro_device_desiccant)!!)
        }
        data(stateData, colorData, stateSetupDrawableData)
    }

    fun deviceStatusM3Dialog(transaction: FragmentManager) {
        if (dialogDeviceStatus == null) {
            // The callback posts deviceStatusDialog true; postValue lets that run from any thread.
            dialogDeviceStatus = DialogM3DeviceStatus {
                deviceStatusDialog.postValue(true)
            }
        }
        // Skips show while the dialog already reports it is showing, so the same fragment is not
        // shown twice.
        if (dialogDeviceStatus != null && !dialogDeviceStatus!!.isShow()) {
            dialogDeviceStatus?.show(transaction, "showRemind")
        }
    }

    fun deviceOta(transaction: FragmentManager, callback: () -> Unit, cancelCallback: () -> Unit) {
        // Does nothing until deviceOtaUpdate has stored firmware info. The version is read into
        // the content only when the dialog is first built, so a later version keeps the old text,
        // and the callbacks from the first call stay in use.
        if (mDeviceOTAMode != null) {
            if (dialogDeviceOTA == null) {
                dialogDeviceOTA = DialogCommonBottomNew(
                    title = SysUtil.getString(R.string.M3Pro_live_deviceUpgradePrompt),
                    leftText = SysUtil.getString(R.string.M3Pro_live_notNow),
                    rightText = SysUtil.getString(R.string.M3Pro_live_goNow),
                    content = String.format(SysUtil.getString(R.string.M3Pro_live_newFirmwareDetected), mDeviceOTAMode!!.version),
                    rightBgColor = R.drawable.shape_corner25_34d29c,
                    cancelCallback = cancelCallback,
                    callback = callback
                )
            }
            if (dialogDeviceOTA != null && !dialogDeviceOTA!!.isShow()) {
                dialogDeviceOTA?.show(transaction, "showRemind")
            }
        }
    }

    //设备状态逻辑
    fun deviceStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceStatus()) {
            // Only updates when the response carries a status; deviceDoOtaAndVIPAndStatus reads
            // this value with !! and needs it set first.
            deviceStatusResult.value = deviceRes.isDeviceOnline()
        }
    }

    //隐私模式逻辑
    fun privacyModeStatus(deviceRes: M3ProDeviceRes) {
        // The remaining and configured times are also read when the mode flag is absent (see the
        // else branch), so either time can arrive on its own.
        if (deviceRes.isHavePrivacyMode()) {
            privacyModeResult.value = deviceRes.isOpenPrivacyMode()
            if (deviceRes.isHavePrivacyModeRemainTime()) {
                privacyModeRemainTimeResult.value = deviceRes.PrivacyModeRemainTime
            } else {
                // No remaining time in this response, so the current value is set again, which
                // makes LiveData notify observers once more with it.
                if (privacyModeRemainTimeResult.value != null) {
                    val dataRes = privacyModeRemainTimeResult.value!!
                    privacyModeRemainTimeResult.value = dataRes
                }
            }
            if (deviceRes.isHavePrivacyModeTime()) {
                privacyModeTimeResult.value = deviceRes.PrivacyModeTime
            } else {
                // Same re-notify as for the remaining time when no configured time arrives.
                if (privacyModeTimeResult.value != null) {
                    val dataRes = privacyModeTimeResult.value!!
                    privacyModeTimeResult.value = dataRes
                }
            }
        } else {
            if (deviceRes.isHavePrivacyModeRemainTime()) {
                privacyModeRemainTimeResult.value = deviceRes.PrivacyModeRemainTime
            }
            if (deviceRes.isHavePrivacyModeTime()) {
                privacyModeTimeResult.value = deviceRes.PrivacyModeTime
            }
        }
    }

    //供电模式逻辑
    fun powerModeStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHavePowerMode()) {
            powerModeResult.value = deviceRes.isBatteryPowerMode()
        }
    }

    //电池状态逻辑
    fun batteryStateStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveBatteryState()) {
            batteryStateResult.value = deviceRes.isBatteryUnEnough()
        }
    }

    //设备时区逻辑
    fun deviceTimeZoneStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceTimeZone()) {
            // Kept in SpPetUtil under a fixed key rather than in LiveData, so the value persists
            // beyond this ViewModel.
            SpPetUtil.putString("app_local_timezone_info_m3Pro", deviceRes.DeviceTimeZone)
        }
    }

    //猫粮干燥状态逻辑  deviceOutFoods
    fun deviceOutFoodsStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceOutFoods()) {
            // The value is turned into text with toString before it is posted.
            deviceOutFoodsResult.value = deviceRes.getDeviceOutFoods().toString()
        }
    }

    //服务内容   deviceCloudVideoVIPDes
    fun deviceCloudVideoVIPStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceCloudVideoVIP()) {
            // Maps the service type to deviceCloudVideoVIPTime: 3 and 5 keep their own number,
            // while 4, 1 and 2 become 0. Any other type leaves it unchanged. It stays -1 until a
            // response with this field arrives, and deviceDoOtaAndVIPAndStatus treats -1 as not
            // ready.
            when (deviceRes.getDeviceCloudVideoVIPDes().type) {
                3 -> {//免费 vip 使用中
                    deviceCloudVideoVIPTime = 3
                }

                5 -> {//付费 vip 使用中
                    deviceCloudVideoVIPTime = 5
                }

                4 -> {//付费 vip 过期/免费 vip 过期
                    deviceCloudVideoVIPTime = 0
                }

                1, 2 -> {//未开通/试用过期
                    deviceCloudVideoVIPTime = 0
                }
            }
            // The full description is published for every type, including types not matched above.
            deviceCloudVideoVIPResult.value = deviceRes.getDeviceCloudVideoVIPDes()
        }
    }

    //粮仓状态  deviceBucketState
    fun bucketStateStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceBucketState()) {
            // Keys 1 and 2 are swapped as a pair, so at most one fill-level notice exists; each
            // call signals observers twice.
            if (deviceRes.isDeviceBucketState()) {
                setBucketStateAndBucketSetupAnd(2, 0)
                removeBucketStateAndBucketSetupAnd(1)
            } else {
                setBucketStateAndBucketSetupAnd(1, 0)
                removeBucketStateAndBucketSetupAnd(2)
            }
        }
    }

    //粮仓是否安装  deviceBucketSetup
    fun deviceBucketSetupStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceBucketSetup()) {
            // Installed removes notice 3, which lets getBucketStateAndBucketSetupAndData show the
            // fill-level notice again.
            if (deviceRes.isDeviceBucketSetup()) {
                removeBucketStateAndBucketSetupAnd(3)
            } else {
                setBucketStateAndBucketSetupAnd(3, 0)
            }
        }
    }

    //干燥剂和过滤网逻辑  deviceFilterTime
    fun deviceFilterTimeStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveFilterTime()) {
            val deviceTime = deviceRes.getHaveFilterTime()
            // Ten days or fewer select notice 4, more select notice 5, and the other key is
            // removed first. Example: 7 removes 5 and stores 4 with 7; 30 removes 4 and stores 5
            // with 30.
            if (deviceTime <= 10) {
                removeBucketStateAndBucketSetupAnd(5)
                setBucketStateAndBucketSetupAnd(4, deviceTime)
            } else {
                removeBucketStateAndBucketSetupAnd(4)
                setBucketStateAndBucketSetupAnd(5, deviceTime)
            }
        }
    }

    //为什么没喂食  petFeedingStatus
    val mDevicePetFeedingStatusResult = MutableLiveData<String>()
        get() = field

    fun devicePetFeedingStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHavePetFeedingStatus()) {
            // An empty string marks that feeding happened; otherwise the no-food text is posted.
            if (deviceRes.isPetFeedingStatus()) {
                mDevicePetFeedingStatusResult.value = ""
            } else {
                mDevicePetFeedingStatusResult.value = SysUtil.getString(R.string.M3Pro_moment_noFoodFor6Hours)
            }
        }
    }

    //设备故障  error
    val mDeviceErrorStatusResult = MutableLiveData<String>()
        get() = field

    fun deviceErrorStatus(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceError()) {
            mDeviceErrorStatusResult.value = deviceRes.getDeviceError()
        }
    }

    //今日喂食总大小  feedPlanTotal
    val mDeviceFeedPlanTotalResult = MutableLiveData<Int>()
        get() = field

    fun deviceFeedPlanTotal(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveFeedPlanTotal()) {
            mDeviceFeedPlanTotalResult.value = deviceRes.allfeedPlanData
        }
    }

    //今日喂食计划  feedPlanData
    val feedPlanData = ArrayList<FeedPlan>()
    /**
     * True when feedPlanData was refilled from the response; false when it was emptied because the
     * response had no plan entries.
     */
    val foodPlanResult = MutableLiveData<Boolean>()
        get() = field

    fun deviceFeedPlanData(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveFeedPlanData()) {
            if (deviceRes.isHaveFeedPlanData2()) {
                // feedPlanData is replaced in full, never merged, so it mirrors the last response.
                feedPlanData.clear()
                feedPlanData.addAll(deviceRes.getFeedPlanData_2())
                foodPlanResult.value = true
            } else {
                feedPlanData.clear()
                foodPlanResult.value = false
            }
        }
    }

    //昼夜模式  dayNightMode
    val mDeviceDayNightModeResult = MutableLiveData<String>()
        get() = field

    fun deviceDayNightMode(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDayNightMode()) {
            mDeviceDayNightModeResult.value = deviceRes.getDayNightMode_2()
        }
    }

    //静音通知  voiceNotRemindCustomData
    val mDeviceVoiceNotRemindCustomDataResult = MutableLiveData<String>()
        get() = field

    fun deviceVoiceNotRemindCustomData(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceVoiceNotRemindCustomData()) {
            mDeviceVoiceNotRemindCustomDataResult.value = deviceRes.getDeviceVoiceNotRemindCustomData()
        }
    }

    //设备ota
    val mDeviceOTAModeResult = MutableLiveData<Boolean>()
        get() = field

    val mDeviceOTAModeDialog = MutableLiveData<Boolean>()
        get() = field

    fun deviceOtaUpdate(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceOta()) {//deviceOtaUpdate + otaData
            // otaData is force-unwrapped, so a response that reports OTA must carry it. Info with
            // an empty currentVersion is ignored and the earlier info is kept, while the update
            // flag below is still posted.
            if (!TextUtils.isEmpty(deviceRes.otaData!!.currentVersion)) {
                mDeviceOTAMode = deviceRes.otaData!!
            }
            mDeviceOTAModeResult.value = deviceRes.isOtaUpdate()
        }
    }

    //宠物list+名字
    val devicePetData = ArrayList<String>()
    val devicePetDataResult = MutableLiveData<Boolean>()
        get() = field

    fun devicePetList(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHavePetList()) {
            // Cleared even when the second check fails, so an empty list is signalled; otherwise
            // the names are stored in reverse of the response order.
            devicePetData.clear()
            if (deviceRes.isHavePetList2()) {
                devicePetData.addAll(deviceRes.petList!!)
                devicePetData.reverse()
            }
            devicePetDataResult.value = true
        }
    }

    val deviceAppFeedResult = MutableLiveData<Boolean>()
        get() = field

    fun deviceAppFeedResult(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveAppFeedResult()) {//deviceAppFeedResult
            val result = deviceRes.isAppFeedResultSuccess()
            deviceAppFeedResult.value = result
            // On success the running countdown is cancelled after runDelay's wait, which also
            // fires its onFinish; a failure leaves the countdown running.
            if (result) {
                runDelay {
                    cancelCountDown()
                }
            }
        }
    }

    // 猫砂盆余量  deviceCatLitterInventory
    val catLitterInventoryResult = MutableLiveData<Int>()
        get() = field

    fun deviceCatLitterInventory(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveCatLitterInventory()) {
            catLitterInventoryResult.value = deviceRes.getDeviceCatLitterInventory()
        }
    }

    //设备模糊信息  deviceName
    val deviceNameResult = MutableLiveData<String>()
        get() = field


    fun deviceTrueName(deviceRes: M3ProDeviceRes) {
        if (deviceRes.isHaveDeviceName()) {
            deviceNameResult.value = deviceRes.getTrueDeviceName()
        }
    }

    //倒计时
    var mCountdownJob: Job? = null

    fun startCountDown(scope: CoroutineScope, num: Int, onFinish: () -> Unit) {
        // Any earlier countdown is cancelled first, so only one job runs at a time. The length is
        // (num + 1) * 10 one-second steps. Example: num 2 gives 30, which emits 30 down to 0 (31
        // values), so onFinish runs after about 31 seconds.
        cancelCountDown()
        mCountdownJob = countDownCoroutines(
            total = (num + 1) * 10,
            scope = scope,
            onFinish = onFinish
        )
    }

    private fun cancelCountDown() {
        // Does nothing when no countdown has started. Cancelling triggers that job's onCompletion,
        // so its onFinish runs too.
        mCountdownJob?.cancel()
    }

    // Emits total..0 once per second
    private fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // Each value is followed by a one-second delay, the last value included. flowOn moves only
        // this emitting block to Dispatchers.Default; onStart, onCompletion and onEach run in the
        // scope's context. onCompletion also fires on cancellation, so onFinish runs whether the
        // count ends or is cancelled.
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

    //免费vip云存 的时间已失效
    private fun freeCloudInvalidDialog(
        timeStart: String,
        timeEnd: String,
        transaction: FragmentManager,
        cancelCallback: (() -> Unit)? = null
    ) {
        // Confirming posts cloudBuyDialog true. cancelCallback is passed through unchanged, and
        // deviceDoVIP uses it to continue with the type-4 update check.
        DialogLVCloudFreeInvalidTwo(
            startTime = timeStart,
            endTime = timeEnd,
            ensureCallback = {
                cloudBuyDialog.postValue(true)
            },
            cancelCallback = cancelCallback,
        ).show(transaction, "showRemind")
    }

    //付费vip 云存的时间已失效
    private fun cloudInvalidDialog(
        timeStart: String,
        timeEnd: String,
        transaction: FragmentManager,
        cancelCallback: (() -> Unit)? = null
    ) {
        // Same flow as freeCloudInvalidDialog, using the paid-service dialog.
        DialogLVCloudInvalidTwo(
            startTime = timeStart,
            endTime = timeEnd,
            ensureCallback = {
                cloudBuyDialog.postValue(true)
            },
            cancelCallback = cancelCallback,
        ).show(transaction, "showRemind")
    }

    //获取vip和设备状态
    fun deviceDoOtaAndVIPAndStatus(
        type: Int,//1->进入播放页先获取一次状态 2-> onResume事件 3->巡检 4->层叠
        transaction: FragmentManager
    ) {
        // deviceStatus must have set this value before any call, since it is force-unwrapped.
        val deviceStatus = deviceStatusResult.value!!
        if (!deviceStatus) {
            // Offline: only type 1 shows the status dialog, and other types do nothing.
            if (type == 1) {
                deviceStatusM3Dialog(transaction)
            }
        } else {
            if (type == 1) {
                // Online on entry: closes a status dialog left open and stops, so entry never
                // shows cloud or update prompts.
                if (dialogDeviceStatus != null && dialogDeviceStatus!!.isShow()) {
                    dialogDeviceStatus!!.dismiss()
                }
                return
            }
            // Waits until firmware info and a service type have arrived, and shared devices get no
            // prompts. deviceOtaUpdate sets mDeviceOTAMode in the same branch that fills
            // mDeviceOTAModeResult, so the unwrap below has a value.
            if (mDeviceOTAMode == null || deviceCloudVideoVIPTime == -1 || isDeviceShare) {//层叠不能弹窗
                return
            }
            val deviceOTA = mDeviceOTAModeResult.value!!
            val deviceVIP = deviceCloudVideoVIPResult.value
            if (type == 2 || type == 3) {
                // Types 2 and 3 show a cloud-storage notice when the service lists periods and is
                // type 3 or 5; that path reaches the update flag later through type 4. Without a
                // notice, the update flag is set right away.
                if (deviceVIP?.setMealTime != null && deviceVIP.setMealTime!!.isNotEmpty() && (deviceVIP.type == 3 || deviceVIP.type == 5)) {
                    deviceDoVIP(transaction, deviceVIP.setMealTime!!, deviceVIP.type)
                } else {
                    if (deviceOTA) {
                        // Only posts a flag; this method does not show the update dialog itself.
                        mDeviceOTAModeDialog.value = true
                    }
                }
            }
            // Type 4 only checks the update flag, so the chain from deviceDoVIP ends here and
            // cannot loop back to the notice.
            if (type == 4) {
                if (deviceOTA) {
                    mDeviceOTAModeDialog.value = true
                }
            }
        }
    }

    //判断当前时间是否vip时间过期了
    private fun deviceDoVIP(transaction: FragmentManager, vipData: List<VipTime>, type: Int) {
        // Picks the period with the greatest endTime. The comparison is on the string values, and
        // on a tie the earlier entry wins because of the strict >. An empty list does nothing, not
        // even the update check.
        if (vipData.isNotEmpty()) {// 选出数据最后的结束时间
            var data = vipData[0]
            vipData.forEach { it ->
                if (it.endTime > data.endTime) {
                    data = it//取得是最后时间
                }
            }
            when (type) {
                3 -> {//免费vip
                    // The notice shows while the stored count for this exact start and end pair is
                    // below 1; this method only reads that count. The type-4 update check follows
                    // either from the dialog's cancelCallback or at once.
                    if (SpUtil.getInt(
                            SysUtil.getAppContext(),
                            "free_cloud_storage_dialog_key" + data.startTime + data.endTime,
                            0
                        ) < 1
                    ) {
                        freeCloudInvalidDialog(data.startTime, data.endTime, transaction) {
                            deviceDoOtaAndVIPAndStatus(4, transaction)
                        }
                    } else {
                        deviceDoOtaAndVIPAndStatus(4, transaction)
                    }
                }

                5 -> {//付费vip
                    // Same rule as the free case, with its own key prefix, so the two notices are
                    // counted separately.
                    if (SpUtil.getInt(
                            SysUtil.getAppContext(),
                            "cloud_storage_dialog_key" + data.startTime + data.endTime,
                            0
                        ) < 1
                    ) {
                        cloudInvalidDialog(data.startTime, data.endTime, transaction) {
                            deviceDoOtaAndVIPAndStatus(4, transaction)
                        }
                    } else {
                        deviceDoOtaAndVIPAndStatus(4, transaction)
                    }
                }

                else -> {//非vip
                    // Types other than 3 and 5 go straight to the update check.
                    deviceDoOtaAndVIPAndStatus(4, transaction)
                }
            }
        }
    }

    // 拼接spannable
    fun getSpannable(contentInfo: String, key: String, color: Int): SpannableStringBuilder {
        val string = SpannableStringBuilder()
        string.append(contentInfo)
        // Colors only the first occurrence of key; when key is not found, the text comes back
        // unstyled. color goes to SysUtil.getColor like the R.color ids above.
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the key later takes the color
        // too.
        val index = string.indexOf(key)
        if (index != -1) {
            string.setSpan(ForegroundColorSpan(SysUtil.getColor(color)), index, index + key.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return string
    }
}
