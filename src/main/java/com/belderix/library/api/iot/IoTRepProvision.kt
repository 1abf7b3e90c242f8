package com.belderix.library.api.iot

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.UserBindRes
import com.belderix.library.ext.requestNet
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import org.greenrobot.eventbus.EventBus

/**
 * Wi-Fi 配网并绑定设备
 */
class IoTRepProvision {

    private val rep = DeviceRepository()
    var deviceInfoAll: DeviceInfo? = null

    /**
     * Steps 1 to 5 report progress: started, Wi-Fi sent, device joining, device online, bind check.
     * Then 6 with the bind result, 7 for a failure and 8 when the device may not be used here.
     */
    fun startProvision(deviceFindData: DeviceFindRes, callback: (step: Int, userBindRes: UserBindRes?) -> Unit) {
        val device = DeviceInfo()
        device.productKey = deviceFindData.productKey
        device.mac = deviceFindData.mac
        callback(1, null)
        AddDeviceBiz.getInstance().setDevice(device)
        AddDeviceBiz.getInstance().startAddDevice(SysUtil.getAppContext(), object : AddDeviceBiz.IAddDeviceListener {
            override fun onProvisioning() = callback(3, null)

            override fun onProvisionedResult(isSuccess: Boolean, deviceInfo: DeviceInfo?, errorMsg: String?) {
                if (!isSuccess || deviceInfo == null) {
                    LogPet.e("provision failed: $errorMsg")
                    callback(7, null)
                    return
                }
                callback(4, null)
                callback(5, null)
                deviceStopConnect(false, deviceInfo, deviceFindData, callback)
            }
        })
        callback(2, null)
        AddDeviceBiz.getInstance().toggleProvision(deviceFindData.ssid, deviceFindData.password, 60)
    }

    fun stopProvision() = AddDeviceBiz.getInstance().stopAddDevice()

    /**
     * Asks the server whether the device may be used here, then binds it to the account, by its token
     * when it has one. A refused device is posted, so that a bind of it is undone, and its stop page opens.
     */
    fun deviceStopConnect(
        isError: Boolean,
        deviceInfo: DeviceInfo,
        deviceFindData: DeviceFindRes?,
        callback: (code: Int, res: UserBindRes?) -> Unit
    ) {
        deviceInfoAll = deviceInfo
        requestNet(false, { callback(7, null) }) {
            if (rep.deviceStop(deviceInfo.deviceName, isError) != true) {
                EventBus.getDefault().post(deviceInfo)
                callback(8, null)
                ARouter.getInstance().build("/page/device/stop/deviceStop")
                    .withObject("deviceFindData", deviceFindData)
                    .withBoolean("isNetDevice", true)
                    .withString("dn", deviceInfo.deviceName)
                    .navigation()
                return@requestNet
            }
            val token = deviceInfo.token
            IotApi.send(IotApi.createIoTReq(if (token.isNullOrEmpty()) IotApi.userBindReq else IotApi.userBindByTokenReq).apply {
                params["productKey"] = deviceInfo.productKey
                params["deviceName"] = deviceInfo.deviceName
                params["token"] = token
            }, { callback(7, null) }, { response ->
                callback(6, JsonUtil.fromJson(response?.data.toString(), UserBindRes::class.java))
            })
        }
    }
}
