/*
 * Holds one M3Max device's reported state. Every Int field starts at -1 and every String at "" to
 * mark a value that was not reported, so each isHave check compares against that marker before the
 * matching getter or flag is read. The cloud-video VIP part turns the optional cloudVideoVIP into
 * a CloudVideoVIPMaxData display record. getDeviceCloudVideoVIPDes picks texts and colors by type,
 * getVipLastTime builds a key suffix from the latest package end time, and isShowVipModule reads a
 * stored last-shown timestamp under that key to decide whether the promotion shows again.
 */
package com.belderix.library.bean.res

import android.text.TextUtils
import com.belderix.library.R
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil

/**
 * Only the constructor properties take part in equals, hashCode, toString and copy; the private
 * text fields declared in the body are left out.
 */
data class M3MaxDeviceRes(
    var FeedPlan: String = "",
    var ChildLock: Int = -1,//儿童锁状态 0关 1开
    var BuzzSwitch: Int = -1,  //蜂鸣器状态 0关 1开
    var LightSwitch: Int = -1,  // 呼吸灯状态 0关 1开
    var PcbVersion: String = "",  //模块固件版本号
    var SoftwareVersion: String = "",
    var FaultCode: Int = -1,   //故障类型 0无故障 1电机卡住 2传感器故障
    var BucketSetup: Int = -1,   //料桶安装状态 0未安装 1安装
    var BucketState: Int = -1,   //料桶状态 0未满 1满
    var PowerMode: Int = -1,   //供电模式状态 0交流供电 1电池供电
    var BatteryState: Int = -1,   //电池电量状态0 电量足够 1 电量不足
    var FeedPlanResult: String = "",  //宠物当前已喂食次数-定时喂食
    var ManualFeedResult: String = "",  //宠物当前已喂食次数-手动喂食
    var DeviceTimeZone: String = "",   //设备时区
    var WiFiRssi: Int = -1,   //WIFI 信号强度
    var DeviceLocation: Int = -1,   //设备地理位置：1 中国,2 其他
    var LocationLock: Int = -1,   //设备地理位置锁：0:表示未锁，1:表示锁定
    var ErrStatus: Int = -1,   //异常状态：1:E1, 2:E2, 3:E3, 4:E4, 5:E5
    var AppFeed: Int = -1,   //手动喂食状态 0空仓 1正常
    var AppFeedResult: Int = -1,    //App手动喂粮喂粮结果 0喂粮失败 1喂粮成功
    var LocalTime: String = "",  //地区区域时间
    var deviceName: String = "",   //设备名称
    var MotorReset: Int = -1,   //推杆推进结果 0失败 1成功
    var ResetFactoryMode: Int = -1,  //恢复出厂设置 0关 1开
    var PrivacyMode: Int = -1,  //隐私模式：0:表示不启用，1:表示启用
    var PrivacyModeTime: Int = -1,   //隐私模式时长
    var PrivacyModeRemainTime: Int = -1,   //隐私保护模式剩余时长
    var VoiceSwitch: Int = -1,   //设备语音播报 0关 1开
    var VoiceLanguage: Int = -1,   //设备语音播报语言
    var Status: Int = -1,    //设备状态 1在线,0离线
    var allfeedPlanData: Int = -1,    //出粮总量 进行转换
    var feedPlanData: List<FeedPlan>? = ArrayList(),   // 出粮计划详情
    var filterTime: Int = -1,   // 过滤网使用时长
    var exportGrain: Int = -1,   //  出粮总量
    var cloudVideoVIP: CloudVideoVIPMax? = null,   // 云视频VIP
    var StreamVideoQuality: Int = -1,
    var MotionDetectSensitivity: Int = -1,
    var DayNightMode: Int = -1,    //日夜模式
    var otaData: OtaData?=null,
    var petList: List<String>? = ArrayList(),    //宠物家族成员
    var PetFeedingStatus: Int = -1,   //状态：0:未开启，1:开启
    //猫砂余量等级数 0：无猫砂 1：猫砂余量少 2：猫砂充足
    var catLitterInventory: Int = -1,
    var vlogList: VlogData?=null

) {
    // These localized texts are looked up through SysUtil.getStringLocal with a resource id and
    // its key name each time an instance is constructed, copy() included. They are then reused by
    // getDeviceCloudVideoVIPDes.
    private val freeTrialRemaining = SysUtil.getStringLocal(R.string.M3Pro_live_freeTrialRemaining, "M3Pro_live_freeTrialRemaining")
    private val remainingDays = SysUtil.getStringLocal(R.string.M3Pro_live_remainingDays, "M3Pro_live_remainingDays")
    private val noFreeTrial = SysUtil.getStringLocal(R.string.M3Pro_live_noFreeTrial, "M3Pro_live_noFreeTrial")
    private val purchaseaplan = SysUtil.getStringLocal(R.string.cloudStorage_text_purchaseaplan, "cloudStorage_text_purchaseaplan")
    private val Pleaserenew = SysUtil.getStringLocal(R.string.cloudStorage_text_Pleaserenew, "cloudStorage_text_Pleaserenew")
    private val sun = SysUtil.getStringLocal(R.string.M3Pro_moment_sun, "M3Pro_moment_sun")
    private val serviceActivation = SysUtil.getStringLocal(R.string.payment_serviceActivation, "payment_serviceActivation")

    /**
     * 返回设备是否在线或离线
     */
    val isHaveDeviceStatus:Boolean
        get()=Status!=-1
    // Both offline (0) and unreported (-1) give false, so check isHaveDeviceStatus first to tell
    // them apart.
    val isDeviceOnline: Boolean
        get() = Status == 1

    /**
     * 返回是否有电池供电或交流供电的信息
     */
    fun isHavePowerMode():Boolean{
        return PowerMode!=-1
    }
    /**
     * 返回是否为电池供电 true：电池供电 false：交流供电
     */
    fun isBatteryPowerMode(): Boolean {
        // An unreported PowerMode of -1 also gives false, the same answer as AC power, so
        // isHavePowerMode must be checked first.
        return PowerMode == 1
    }

    /**
     * 返回是否有电池电量信息
     */
    fun isHaveBatteryState(): Boolean {
        return BatteryState != -1
    }

    /**
     * 返回是电池电量否不足
     *
     * @return true：电池电量不足 false 电池电量正常
     */
    val isBatteryUnEnough: Boolean
        get() = BatteryState == 1

    /**
     * 返回是否有隐私模式相关信息
     */
    fun isHavePrivacyMode(): Boolean {
        return PrivacyMode != -1
    }
    /**
     * 返回是否开启隐私模式 true开启隐私模式 false 未开启隐私模式
     */
    fun isOpenPrivacyMode(): Boolean {
        // An unreported PrivacyMode of -1 gives false, the same answer as disabled;
        // isHavePrivacyMode separates the two.
        return PrivacyMode == 1
    }

    // -1 marks a duration the device did not report.
    fun isHavePrivacyModeTime():Boolean{
        return PrivacyModeTime!=-1
    }

    fun isHavePrivacyModeRemainTime():Boolean{
        return PrivacyModeRemainTime!=-1
    }

    // TextUtils.isEmpty treats null and "" alike; since DeviceTimeZone is non-null, only "" counts
    // as absent.
    fun isHaveDeviceTimeZone():Boolean{
        return !TextUtils.isEmpty(DeviceTimeZone)
    }

    fun isHaveDeviceOutFoods():Boolean{
        return exportGrain != -1
    }

    // Returns the raw exportGrain value, which is -1 when isHaveDeviceOutFoods is false.
    fun getDeviceOutFoods():Int{
        return exportGrain
    }


    /**
     * 返回是否有云视频包月权限
     */
    fun isHaveDeviceCloudVideoVIP(): Boolean {
        return cloudVideoVIP != null
    }

    /**
     * 返回设备vip展示 如果有的话
     */
    fun getDeviceCloudVideoVIPDes(): CloudVideoVIPMaxData {
        // The record is chosen by cloudVideoVIP.type. Any type outside 1 to 7, or a missing
        // cloudVideoVIP, falls back to an empty red record with showUnLock set.
        if (isHaveDeviceCloudVideoVIP()) {
            val day = cloudVideoVIP?.day
            val type = cloudVideoVIP?.type
            when (type) {
                // Type 1 builds the trial offer from fixed text plus the day count. It does not
                // consult the stored show time.
                1 -> return CloudVideoVIPMaxData(
                    1,
                    false,
                    "点击免费试用" + day.toString() + "天",
                    day.toString() + "天",
                    R.color.color_BDC1CA,
                    false,cloudVideoVIP?.setMealTime,
                    showUnLock = false
                )

                2 -> {
                    // A null day counts as 0. Five or more days gives the F6AE4B color and
                    // anything lower gives E60012. For example, day=10 gives the formatted
                    // remaining-trial text, "10"+sun, and unlock flag true (tDay > 3), and then 7
                    // days must have passed since the last show. With day=2 the result is the
                    // purchase prompt, an empty subMsg and flag false.
                    val tDay = day ?: 0
                    val bg = if (tDay >= 5) R.color.color_F6AE4B else R.color.color_E60012
                    val msg: String
                    val subMsg: String
                    if (tDay in 1..3) {
                        msg = purchaseaplan
                        subMsg = ""
                    } else {
                        msg = String.format(freeTrialRemaining, day.toString())
                        subMsg = "$day$sun"
                    }
                    // The suffix ties the stored show time to the latest package end time, so a
                    // new end time reads a fresh key.
                    val end_time2 = getVipLastTime(cloudVideoVIP?.setMealTime)
                    return CloudVideoVIPMaxData(
                        2,
                        true,
                        msg,
                        subMsg,
                        bg,
                        false, cloudVideoVIP?.setMealTime,
                        tDay > 3,
                        isShowVipModule(2, day ?: 0, end_time2)
                    )
                }

                3 -> {
                    // Type 3's show rule depends only on the calendar, so 0 is passed for the day
                    // count.
                    val end_time3 = getVipLastTime(cloudVideoVIP?.setMealTime)
                    return CloudVideoVIPMaxData(
                        3,
                        false,
                        String.format(freeTrialRemaining, day?.toString()),
                        "$day$sun",
                        R.color.color_E60012,
                        false,
                        cloudVideoVIP?.setMealTime,
                        showUnLock = true,
                        showFlowAnim = isShowVipModule(3, 0, end_time3)
                    )
                }

                4 -> {
                    // Mirrors type 2 but uses renewal texts. In isShowVipModule, type 4 with more
                    // than 7 days never shows once a show time is stored.
                    val tDay = day ?: 0
                    val bg = if (tDay >= 5) R.color.color_F6AE4B else R.color.color_E60012
                    val msg: String
                    val subMsg: String
                    if (tDay in 1..3) {
                        msg = Pleaserenew
                        subMsg = ""
                    } else {
                        msg = String.format(remainingDays, day?.toString())
                        subMsg = "$day$sun"
                    }
                    val end_time4 = getVipLastTime(cloudVideoVIP?.setMealTime)
                    return CloudVideoVIPMaxData(
                        4,
                        true,
                        msg,
                        subMsg,
                        bg,
                        false,
                        cloudVideoVIP?.setMealTime,
                        tDay > 3,
                        isShowVipModule(4, day ?: 0, end_time4)
                    )
                }

                5 -> {
                    // Same calendar-driven show rule as type 3, with the remaining-days text.
                    val end_time5 = getVipLastTime(cloudVideoVIP?.setMealTime)
                    return CloudVideoVIPMaxData(
                        5,
                        false,
                        String.format(remainingDays, day.toString()),
                        "$day$sun",
                        R.color.color_E60012,
                        false,
                        cloudVideoVIP?.setMealTime,
                        showUnLock = true,
                        showFlowAnim = isShowVipModule(5, 0, end_time5)
                    )
                }

                6 -> {
                    // No trial is left, so there is no day text; the white background and unlock
                    // flag are set.
                    val end_time6 = getVipLastTime(cloudVideoVIP?.setMealTime)
                    return CloudVideoVIPMaxData(
                        6,
                        false,
                        noFreeTrial,
                        "",
                        R.color.color_white,
                        false,
                        cloudVideoVIP?.setMealTime,
                        showUnLock = true,
                        showFlowAnim = isShowVipModule(6, 0, end_time6)
                    )
                }

                // Type 7 always sets showFlowAnim, so no key suffix is computed and no stored time
                // is read.
                7 -> return CloudVideoVIPMaxData(
                    7,
                    true,
                    serviceActivation,
                    "",
                    R.color.color_white,
                    false,
                    cloudVideoVIP?.setMealTime,
                    showUnLock = false,
                    showFlowAnim = true
                )

                else -> return CloudVideoVIPMaxData(
                    0,
                    false,
                    "",
                    "",
                    R.color.color_E60012,
                    false,
                    cloudVideoVIP?.setMealTime,
                    showUnLock = true
                )
            }
        } else {
            // With no VIP object, the safe call passes null as setMealTime.
            return CloudVideoVIPMaxData(
                0,
                false,
                "",
                "",
                R.color.color_E60012,
                false,
                cloudVideoVIP?.setMealTime,
                showUnLock = true
            )
        }
    }

    // Reads the last-shown time stored under "app_local_cloud_vip_show_m3max" plus tag; a value of
    // zero or less means show now. The method only reads this key and never writes it.
    private fun isShowVipModule(type: Int, day: Int, tag: String): Boolean {
        val last_show_time = SpPetUtil.getLong("app_local_cloud_vip_show_m3max" + tag)
        if (last_show_time <= 0) return true
        when (type) {
            // Type 2 waits 7 days between shows when more than 7 days remain and 1 day for 4 to 7.
            // It always shows at 3 or fewer; for example, day=5 shows once is1DayAfter holds.
            2 -> return if (day > 7) {
                TimeUtil.is7DayAfter(last_show_time)
            } else (if (day in 4..7) {
                TimeUtil.is1DayAfter(last_show_time)
            } else true)

            3 -> {
                // On the first day of a month, types 3, 5 and 6 show unless they were already
                // shown today. On other days they wait 7 days.
                if (TimeUtil.isFirstDayOfMonth()) {
                    return !TimeUtil.isSameDay(
                        System.currentTimeMillis(),
                        last_show_time
                    )
                } else {
                    return TimeUtil.is7DayAfter(last_show_time)
                }
            }

            4 -> {
                // Type 4 stops showing once more than 7 days remain. From 4 to 7 days it waits 1
                // day, and at 3 or fewer it always shows.
                return if (day > 7) {
                    false
                } else (if (day in 4..7) {
                    TimeUtil.is1DayAfter(last_show_time)
                } else true)
            }

            5, 6 -> {
                if (TimeUtil.isFirstDayOfMonth()) {
                    return !TimeUtil.isSameDay(System.currentTimeMillis(), last_show_time)
                } else {
                    return TimeUtil.is7DayAfter(last_show_time)
                }
            }

            else -> return true
        }
    }

    // Picks the entry with the greatest endTime by its compareTo. Only a strictly greater value
    // replaces the current pick, so on ties the earlier entry wins. For example, end times X and Y
    // with Y greater give "_"+Y, while a null or empty list gives "_tag".
    private fun getVipLastTime(time: List<VipMaxTime>?): String {
        var last_index = "_tag"
        if (time != null && time.isNotEmpty()) {
            var data = time[0]
            time.forEach {
                if (it.endTime.compareTo(data.endTime) > 0) {
                    data = it
                }
            }
            last_index = "_" + data.endTime
        }
        return last_index
    }


    /**
     * 返回是否有异常状态信息
     */
    fun isHaveDeviceError(): Boolean {
        return ErrStatus != -1
    }

    // Maps ErrStatus 1 to 5 onto the codes E1 to E5; any other value, including -1, yields "".
    val deviceError: String
        get() = when (ErrStatus) {
            1 -> "E1"
            2 -> "E2"
            3 -> "E3"
            4 -> "E4"
            5 -> "E5"
            else -> ""
        }

    /**
     * 返回是否有食物桶满了的状态信息
     */
    fun isHaveDeviceBucketState(): Boolean {
        // -1 means the bucket-full state was not reported.
        return BucketState != -1
    }

    /**
     * 返回食物桶是否满了
     */
    val isDeviceBucketState: Boolean
        get() = BucketState == 1

    /**
     * 返回是否有食物桶安装状态信息
     */
    fun isHaveDeviceBucketSetup(): Boolean {
        // -1 means the bucket-installed state was not reported.
        return BucketSetup != -1
    }

    /**
     * 返回是否安装好食物桶
     */
    val isDeviceBucketSetup: Boolean
        get() = BucketSetup == 1

    /**
     * 返回是否有过滤网使用时长
     */
    fun isHaveFilterTime(): Boolean {
        return filterTime != -1
    }
    // Returns -1 when isHaveFilterTime is false.
    fun getHaveFilterTime(): Int {
        return filterTime
    }

    fun isHavePetFeedingStatus():Boolean{
        return PetFeedingStatus != -1
    }

    // True only for the value 0; both 1 and the unreported -1 give false.
    fun isPetFeedingStatus(): Boolean{
        return PetFeedingStatus == 0
    }

    // A null list passes this check and only an empty list fails it; isHaveFeedPlanData2 also
    // fails on null.
    fun isHaveFeedPlanData():Boolean{
        if (feedPlanData!=null){
            if (feedPlanData!!.size <= 0){
                return false
            }
        }
        return true
    }

    fun isHaveFeedPlanData2():Boolean{
        return if (feedPlanData!=null){
            !feedPlanData!!.isEmpty()
        }else{
            false
        }
    }

    // Call only after isHaveFeedPlanData2. A null list throws NullPointerException, and a list
    // that is not an ArrayList throws ClassCastException.
    fun getFeedPlanData_2(): ArrayList<FeedPlan>{
        return feedPlanData!! as ArrayList<FeedPlan>
    }

    fun isHaveFeedPlanTotal(): Boolean{
        return allfeedPlanData != -1
    }

    fun isHaveDayNightMode():Boolean{
        return DayNightMode!=-1
    }

    // Maps 0, 1 and 2 onto the localized day, night and auto labels; -1 or any other value gives
    // "".
    fun getDayNightMode_2():String{
        when(DayNightMode){
         0-> return SysUtil.getString(R.string.M3Pro_live_dayMode)
         1-> return SysUtil.getString(R.string.M3Pro_live_nightMode)
         2-> return SysUtil.getString(R.string.M3Pro_live_autoMode)
         else->{
             return ""
         }
        }
    }

    fun isHaveDeviceOta():Boolean{
        return otaData != null
    }

    // True only when otaData is present and its show flag equals 1.
    fun isOtaUpdate():Boolean{
        return if (isHaveDeviceOta() && otaData!=null){
            otaData!!.show == 1
        }else false
    }

    // As with isHaveFeedPlanData, null counts as present and only an empty list gives false;
    // isHavePetList2 treats null as absent.
    fun isHavePetList():Boolean{
        if (petList!=null){
            if (petList!!.size <= 0){
                return false
            }
        }
        return true
    }

    fun isHavePetList2():Boolean{
        return if (petList!=null){
            !petList!!.isEmpty()
        }else false
    }

    fun isHaveAppFeedResult():Boolean{
        return AppFeedResult != -1
    }

    // Any positive value counts as success, so 0 (failed) and -1 (unreported) both give false.
    fun isAppFeedResultSuccess():Boolean{
        return AppFeedResult > 0
    }

    fun isHaveCatLitterInventory(): Boolean{
        return catLitterInventory != -1
    }

    // Returns -1 when isHaveCatLitterInventory is false.
    fun getDeviceCatLitterInventory():Int{
        return catLitterInventory
    }

    fun isHaveDeviceName():Boolean{
        return !TextUtils.isEmpty(deviceName)
    }

    // Returns the stored name as is, which is "" when none was reported.
    fun getTrueDeviceName(): String{
        return deviceName
    }

    fun isHaveVlogData():Boolean{
        return vlogList!=null
    }

    // Requires isHaveVlogData to be true, because a null vlogList throws NullPointerException
    // here.
    fun getVlogData():VlogData{
        return vlogList!!
    }

}
