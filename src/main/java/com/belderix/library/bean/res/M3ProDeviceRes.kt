package com.belderix.library.bean.res

import android.text.TextUtils
import com.belderix.library.R
import com.belderix.library.util.SysUtil

/**
 * M3Pro 设备属性
 */
data class M3ProDeviceRes(
    // 定时喂食计划
    var FeedPlan: String = "",
    // 童锁
    var ChildLock: Int = -1,
    // 蜂鸣器开关
    var BuzzSwitch: Int = -1,
    // 灯光开关
    var LightSwitch: Int = -1,
    // PCB版本号
    var PcbVersion: String = "",
    // 软件版本号
    var SoftwareVersion: String = "",
    // 故障代码
    var FaultCode: Int = -1,
    // 粮桶安装状态
    var BucketSetup: Int = -1,
    // 粮桶状态
    var BucketState: Int = -1,
    // 供电状态
    var PowerMode: Int = -1,
    // 电池电量状态
    var BatteryState: Int = -1,
    // 定时喂食设置结果
    var FeedPlanResult: String = "",
    // 手动喂食结果
    var ManualFeedResult: String = "",
    // 时区
    var DeviceTimeZone: String = "",
    // WiFi信号强度
    var WiFiRssi: Int = -1,
    // 定位
    var DeviceLocation: Int = -1,
    // 防盗锁定
    var LocationLock: Int = -1,
    // 设备错误
    var ErrStatus: Int = -1,
    // 是否立即喂食
    var AppFeed: Int = -1,
    // 立即喂食结果反馈
    var AppFeedResult: Int = -1,
    var LocalTime: String = "",
    // 设备昵称
    var deviceName: String = "",
    // 电机归位
    var MotorReset: Int = -1,
    // 恢复出厂设置
    var ResetFactoryMode: Int = -1,
    // 隐私模式开关
    var PrivacyMode: Int = -1,
    // 隐私模式设置
    var PrivacyModeTime: Int = -1,
    // 隐私模式剩余时间
    var PrivacyModeRemainTime: Int = -1,
    // 语音提示开关
    var VoiceSwitch: Int = -1,
    var VoiceLanguage: Int = -1,
    // 设备在线状态
    var Status: Int = -1,
    // 真实定时喂食计划条数
    var allfeedPlanData: Int = -1,
    // 定时喂食计划数据
    var feedPlanData: MutableList<FeedPlan>? = ArrayList(),
    // 滤网更换时间 滤网剩余天数
    var filterTime: Int = -1,
    // 出粮颗粒数量
    var exportGrain: Int = -1,
    // 云视频VIP
    var cloudVideoVIP: CloudVideoVIP? = null,
    // 实时视频画质
    var StreamVideoQuality: Int = -1,
    // 灵敏度
    var MotionDetectSensitivity: Int = -1,
    // 白天晚上模式
    var DayNightMode: Int = -1,
    // 版本更新
    var otaData: OtaData? = null,
    // 宠物信息
    var petList: MutableList<String>? = ArrayList(),
    // 宠物喂食状态模式（离开模式）
    var PetFeedingStatus: Int = -1,
    // 是否勿扰
    var VoiceNotRemindCustomData: VoiceNotRemindCustom? = null,
    // 猫砂余量
    var catLitterInventory: Int = -1
) {
    /**
     * 是否有设备状态
     */
    fun isHaveDeviceStatus(): Boolean {
        // Any reported value, including 0, counts as present here; only the -1 default counts as
        // missing.
        return Status != -1
    }

    /**
     * 设备是否在线
     */
    fun isDeviceOnline(): Boolean {
        // Only code 1 is online, so 0, -1 and any other value all read as not online.
        return Status == 1
    }

    /**
     * 是否有供电状态
     */
    fun isHavePowerMode(): Boolean {
        return PowerMode != -1
    }

    /**
     * 是否使用电池供电
     */
    fun isBatteryPowerMode(): Boolean {
        // Only 1 means battery power; the -1 default also yields false, so check isHavePowerMode
        // to tell "unknown" from "not battery".
        return PowerMode == 1
    }

    /**
     * 是否有设备电池状态
     */
    fun isHaveBatteryState(): Boolean {
        return BatteryState != -1
    }

    /**
     * 设备电池是否不足
     */
    fun isBatteryUnEnough(): Boolean {
        // Only 1 is treated as low battery; every other value, including -1, returns false.
        return BatteryState == 1
    }

    /**
     * 是否有隐私状态
     */
    fun isHavePrivacyMode(): Boolean {
        return PrivacyMode != -1
    }

    /**
     * 设备隐私模式是否打开
     */
    fun isOpenPrivacyMode(): Boolean {
        // Only 1 is treated as on, so an unreported PrivacyMode of -1 reads the same as off.
        return PrivacyMode == 1
    }

    /**
     * 隐私模式设置时常
     */
    fun isHavePrivacyModeTime(): Boolean {
        return PrivacyModeTime != -1
    }

    /**
     * 隐私模式剩余时长
     */
    fun isHavePrivacyModeRemainTime(): Boolean {
        return PrivacyModeRemainTime != -1
    }


    /**
     * 是否含有设备时区
     */
    fun isHaveDeviceTimeZone(): Boolean {
        // TextUtils.isEmpty is true for an empty string, so the default DeviceTimeZone counts as
        // absent.
        return !TextUtils.isEmpty(DeviceTimeZone)
    }

    /**
     * 是否有出粮颗粒
     */
    fun isHaveDeviceOutFoods(): Boolean {
        return exportGrain != -1
    }

    fun getDeviceOutFoods(): Int {
        // Returns the raw count, which is -1 when nothing was reported.
        return exportGrain
    }

    /**
     * 是否有云视频VIP
     */
    fun isHaveDeviceCloudVideoVIP(): Boolean {
        return cloudVideoVIP != null
    }

    /**
     * 获取云视频VIP并拼装一些相关描述数据UI展示
     */
    fun getDeviceCloudVideoVIPDes(): CloudVideoVIPData {
        // The VIP type selects the texts and colour. A missing object or a type outside 1..6 falls
        // through to the type-0 result below.
        if (this.isHaveDeviceCloudVideoVIP()) {
            // day may be null. Then (day ?: 0) is 0 for the colour test, while day.toString()
            // yields "null" in the texts.
            val day = cloudVideoVIP?.day
            when (cloudVideoVIP?.type) {
                1 -> return CloudVideoVIPData(1, false, "点击免费试用" + day + "天", day.toString() + "天", R.color.color_BDC1CA, false, cloudVideoVIP?.setMealTime)
                // For types 2 and 4 the colour depends on the day count. With day = 7 the test 7
                // >= 5 picks color_F6AE4B, while day = 3 picks color_E60012.
                2 -> return CloudVideoVIPData(2, true, String.format(SysUtil.getString(R.string.M3Pro_live_freeTrialRemaining), day.toString()), day.toString() + SysUtil.getString(R.string.M3Pro_moment_sun), if ((day ?: 0) >= 5) R.color.color_F6AE4B else R.color.color_E60012, setMealTime = cloudVideoVIP?.setMealTime)
                3 -> return CloudVideoVIPData(3, false, String.format(SysUtil.getString(R.string.M3Pro_live_freeTrialRemaining), day.toString()), day.toString() + SysUtil.getString(R.string.M3Pro_moment_sun), R.color.color_E60012, setMealTime = cloudVideoVIP?.setMealTime)
                4 -> return CloudVideoVIPData(4, true, String.format(SysUtil.getString(R.string.M3Pro_live_remainingDays), day.toString()), day.toString() + SysUtil.getString(R.string.M3Pro_moment_sun), if ((day ?: 0) >= 5) R.color.color_F6AE4B else R.color.color_E60012, setMealTime = cloudVideoVIP?.setMealTime)
                5 -> return CloudVideoVIPData(5, false, String.format(SysUtil.getString(R.string.M3Pro_live_remainingDays), day.toString()), day.toString() + SysUtil.getString(R.string.M3Pro_moment_sun), R.color.color_E60012, setMealTime = cloudVideoVIP?.setMealTime)
                // Type 6 uses the no-free-trial text with an empty day text and the white colour.
                6 -> return CloudVideoVIPData(6, false, SysUtil.getString(R.string.M3Pro_live_noFreeTrial), "", R.color.color_white, setMealTime = cloudVideoVIP?.setMealTime)
            }
        }
        // setMealTime is still passed through even when cloudVideoVIP is null, in which case it is
        // null.
        return CloudVideoVIPData(0, false, "", "", R.color.color_E60012, setMealTime = cloudVideoVIP?.setMealTime)
    }

    /**
     * 是否有设备错误
     */
    fun isHaveDeviceError(): Boolean {
        return ErrStatus != -1
    }

    /**
     * 设备错误码
     */
    fun getDeviceError(): String {
        // Only codes 1 to 5 map to a label. The -1 default, 0 and any other value give an empty
        // string.
        return when (ErrStatus) {
            1 -> "E1"
            2 -> "E2"
            3 -> "E3"
            4 -> "E4"
            5 -> "E5"
            else -> ""
        }
    }

    /**
     * 是否有粮桶装状态
     */
    fun isHaveDeviceBucketState(): Boolean {
        return BucketState != -1
    }

    /**
     * 粮桶状态是否为 1
     */
    fun isDeviceBucketState(): Boolean {
        // Only 1 returns true; the meaning of the other BucketState codes is not decided here.
        return BucketState == 1
    }

    /**
     * 是否有粮桶安装状态
     */
    fun isHaveDeviceBucketSetup(): Boolean {
        return BucketSetup != -1
    }

    /**
     * 粮桶是否已安装
     */
    fun isDeviceBucketSetup(): Boolean {
        // Only 1 counts as installed, so -1 reads the same as not installed.
        return BucketSetup == 1
    }

    /**
     * 是否有滤网状态
     */
    fun isHaveFilterTime(): Boolean {
        return filterTime != -1
    }

    fun getHaveFilterTime(): Int {
        // Returns the raw value, -1 when not reported.
        return filterTime
    }

    /**
     * 是否有宠物喂食状态
     */
    fun isHavePetFeedingStatus(): Boolean {
        return PetFeedingStatus != -1
    }

    /**
     * 是否离开模式
     */
    fun isPetFeedingStatus(): Boolean {
        // Only 0 is away mode, so the -1 default reads as not away and needs
        // isHavePetFeedingStatus to be told apart.
        return PetFeedingStatus == 0
    }

    /**
     * 是否有定时喂食计划（列表为空时视为有）
     */
    fun isHaveFeedPlanData(): Boolean {
        // A null list skips this check and returns true, an empty list returns false, and a list
        // with one or more plans returns true.
        if (null != feedPlanData) {
            if (feedPlanData!!.size <= 0) {
                return false
            }
        }
        return true
    }

    /**
     * 是否有定时喂食计划
     */
    fun isHaveFeedPlanData2(): Boolean {
        // Returns true only for a non-null list with at least one plan; null and empty both give
        // false.
        if (null != feedPlanData) {
            if (feedPlanData!!.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun getFeedPlanData_2(): ArrayList<FeedPlan> {
        // The unchecked cast throws if feedPlanData is null or another MutableList type, so
        // callers need a non-null ArrayList here.
        return feedPlanData as ArrayList<FeedPlan>
    }

    /**
     * 是否有定时喂食计划总条数
     */
    fun isHaveFeedPlanTotal(): Boolean {
        return allfeedPlanData != -1
    }

    /**
     * 是否有白天晚上模式
     */
    fun isHaveDayNightMode(): Boolean {
        return DayNightMode != -1
    }

    fun getDayNightMode_2(): String {
        // Codes 0, 1 and 2 map to the day, night and auto strings; -1 or any other code gives an
        // empty string.
        return when (DayNightMode) {
            0 -> SysUtil.getString(R.string.M3Pro_live_dayMode)
            1 -> SysUtil.getString(R.string.M3Pro_live_nightMode)
            2 -> SysUtil.getString(R.string.M3Pro_live_autoMode)
            else -> ""
        }
    }

    /**
     * 判断设备是否有OTA数据
     */
    fun isHaveDeviceOta(): Boolean {
        return otaData != null
    }

    /**
     * 设备是否有OTA升级
     */
    fun isOtaUpdate(): Boolean {
        return if (isHaveDeviceOta()) {
            // True only when otaData exists and its show field equals 1.
            otaData != null && otaData?.show == 1
        } else {
            false
        }
    }

    /**
     * 是否存在宠物信息（列表为空时视为存在）
     */
    fun isHavePetList(): Boolean {
        // Same rule as isHaveFeedPlanData: null gives true, empty gives false, and non-empty gives
        // true.
        if (null != petList) {
            if (petList!!.size <= 0) {
                return false
            }
        }
        return true
    }

    /**
     * 是否存在宠物信息
     */
    fun isHavePetList2(): Boolean {
        if (null != petList) {
            if (petList!!.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * 是否有勿扰
     */
    fun isHaveDeviceVoiceNotRemindCustomData(): Boolean {
        return VoiceNotRemindCustomData != null
    }

    /**
     * 获取勿扰状态
     */
    fun getDeviceVoiceNotRemindCustomData(): String {
        var text = ""
        // The !! throws when VoiceNotRemindCustomData is null, so call
        // isHaveDeviceVoiceNotRemindCustomData first. A status outside 0..2 leaves the text empty.
        when (VoiceNotRemindCustomData!!.status) {
            0 -> {
                text = SysUtil.getString(R.string.M3Pro_live_off)
            }
            1 -> {
                text = SysUtil.getString(R.string.M3Pro_live_on)
            }
            2 -> {
                // Status 2 builds the do-not-disturb label directly followed by StartTime, a "~"
                // and StopTime, with no separator after the label.
                text = "${SysUtil.getString(R.string.M3Pro_live_doNotDisturb)}${VoiceNotRemindCustomData!!.StartTime}~${VoiceNotRemindCustomData!!.StopTime}"
            }
        }
        return text
    }

    /**
     * 是否有立即喂食结果反馈
     */
    fun isHaveAppFeedResult(): Boolean {
        return AppFeedResult != -1
    }

    /**
     * 立即喂食是否成功
     */
    fun isAppFeedResultSuccess(): Boolean {
        // Any positive value counts as success. 0 and the -1 default both return false.
        return AppFeedResult > 0
    }

    /**
     * 是否存在猫砂余量
     */
    fun isHaveCatLitterInventory(): Boolean {
        return catLitterInventory != -1
    }

    /**
     * 获取猫砂余量
     */
    fun getDeviceCatLitterInventory(): Int {
        // Returns the raw amount, -1 when not reported.
        return catLitterInventory
    }

    /**
     * 是否存在昵称
     */
    fun isHaveDeviceName(): Boolean {
        return !TextUtils.isEmpty(deviceName)
    }

    /**
     * 获取真实昵称
     */
    fun getTrueDeviceName(): String {
        // Returns deviceName exactly as stored, which may be the empty default, so check
        // isHaveDeviceName first.
        return deviceName
    }
}
