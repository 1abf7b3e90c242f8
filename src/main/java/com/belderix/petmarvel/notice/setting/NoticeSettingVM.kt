/*
 * Holds the notification settings screen state as LiveData fields. App-level push is toggled
 * through MobPush, while cloud notices are set and read through IoTRep for each entry in
 * deviceBindData. User notification permissions travel as one three-bit integer through
 * userRepository, with device worth 4, vip 2 and announced 1, and reading splits each bit into its
 * own LiveData.
 */
package com.belderix.petmarvel.notice.setting

import androidx.lifecycle.MutableLiveData
import com.mob.pushsdk.MobPush
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.ext.requestNet
import com.belderix.petmarvel.home.HomeVM

class NoticeSettingVM : HomeVM() {
    private val iotRep = IoTRep()
    val deviceNoticeOpen = MutableLiveData<Boolean?>()
    val appNoticeOpen = MutableLiveData<Boolean>()
    val userDevicePermission = MutableLiveData<Boolean>()
    val userVipPermission = MutableLiveData<Boolean>()
    val userAnnouncedPermission = MutableLiveData<Boolean>()
    val deleteInfo = MutableLiveData<Boolean?>()

    init {
        // Read once at creation, and switchApp does not update it afterward.
        appNoticeOpen.postValue(!MobPush.isPushStopped())
    }

    /**
     * 一键切换推送
     */
    fun switchPush(checked: Boolean) {
        switchApp(checked)
        switchDevice(checked)
    }

    /**
     * App推送开关
     */
    fun switchApp(checked: Boolean) {
        if (checked) {
            MobPush.restartPush()
        } else {
            MobPush.stopPush()
        }
    }

    /**
     * 云端推送开关
     */
    fun switchDevice(checked: Boolean) {
        if (deviceBindData.size == 0) {
            return
        }
        if (checked) {
            for (res in deviceBindData) {
                // The empty callbacks ignore results, so a device that fails is not reported.
                iotRep.noticeSet(res.iotid, "MESSAGE_AND_NOTICE") {}
            }
        } else {
            for (res in deviceBindData) {
                iotRep.noticeSet(res.iotid, "NONE") {}
            }
        }
    }

    fun noticeGet() {
        for (res in deviceBindData) {
            // Every device posts into the same LiveData, so it ends up holding whichever response
            // arrives last.
            iotRep.noticeGet(res.iotid) {
                deviceNoticeOpen.postValue(it)
            }
        }
    }

    /**
     * 获取设备通知权限
     */
    fun getNotificationPermission() {
        requestNet(false) {
            var size = userRepository.getNotificationPermission()
            size?.let {
                // Each list names the values with that bit clear; for example 5 (binary 101) gives
                // device true, vip false and announced true.
                userDevicePermission.postValue(!(size == 0 || size == 1 || size == 2 || size == 3))
                userVipPermission.postValue(!(size == 0 || size == 1 || size == 4 || size == 5))
                userAnnouncedPermission.postValue(!(size == 0 || size == 2 || size == 4 || size == 6))
            }
        }
    }

    /**
     * 设置设备通知权限
     */
    fun setNotificationPermission(type: Int, device: Boolean, vip: Boolean, announced: Boolean) {
        // Bits: device, vip, announced (most significant first)
        var num = "${if (device) 1 else 0}${if (vip) 1 else 0}${if (announced) 1 else 0}".toInt(2)
        // For example, device true, vip false and announced true build "101", which makes num 5.
        requestNet(false) {
            userRepository.changeNotificationPermission(num)
            // type matches the bit weight of the option that was toggled, so only that LiveData is
            // refreshed, and any other value refreshes none.
            when (type) {
                1 -> userAnnouncedPermission.postValue(announced)
                2 -> userVipPermission.postValue(vip)
                4 -> userDevicePermission.postValue(device)
            }
        }
    }

    /**
     * 删除设备通知权限
     */
    fun deleteNotificationPermission() {
        requestNet(false) {
            userRepository.deleteNotificationPermission()
            // Runs after the repository deletion in the same request, and deleteInfo receives the
            // callback's result.
            iotRep.clearShareNotice {
                deleteInfo.postValue(it)
            }
        }
    }
}
