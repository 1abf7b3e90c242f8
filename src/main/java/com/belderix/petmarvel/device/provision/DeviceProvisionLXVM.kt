package com.belderix.petmarvel.device.provision

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepCustomizeProvision
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.UserBindRes
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.ext.requestNet
import com.belderix.library.util.LogPet
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceProvisionLXVM : ViewModel() {
    /**
     * Provisioning stage, from 0 to 5, set by the status codes. Each stage lets the progress bar
     * climb to currentStep * 30 percent, so stage 3 caps it at 90.
     */
    var currentStep = 0
    /**
     * Holds the last percentage posted. Only the loadPercent coroutine changes it.
     */
    private var percentStep = 0
    var userBindRes: UserBindRes? = null
    private val ioTRepProvision = IoTRepCustomizeProvision() // 蓝牙授权绑网
    internal val deviceRepository: DeviceRepository = DeviceRepository()
    val provisionPercent = MutableLiveData<Int>()
    val provisionStatus = MutableLiveData<Boolean>()
    private var loadPercent = true // 用户控制百分比进行展示， true 显示 false 不显示
    private val timer2 = Timer() // 本条配网总超时
    val timeout = 200000L // 超时时间（毫秒）
    /**
     * Stays -1 until stopDeviceConnect records a failure code. Observers can read it once
     * provisionStatus turns false.
     */
    var errorCode = -1

    private fun loadPercent() {
        viewModelScope.launch {
            LogPet.e(Thread.currentThread().name)
            // Adds one point every 100 ms until it reaches the cap for the current stage. Going
            // from 30 to 60 after stage 2 therefore takes about 3 seconds. The loop ends at 100,
            // at stage 5, or when onCleared clears the flag.
            while (percentStep < 100 && currentStep < 5) {
                if (!loadPercent) {
                    break
                }
                if (percentStep < currentStep * 30) {
                    percentStep++
                    provisionPercent.postValue(percentStep)
                }
                delay(100)
            }

        }
    }

    init {
        provisionPercent.value = 0
    }


    fun provision(deviceFindData: DeviceFindRes?) {
        // The timeout is armed before the mac check. With no mac, only the timer runs, and after
        // 200 seconds it reports failure with code 0.
        startTime()
        deviceFindData?.mac?.let { mac ->
            loadPercent()
            ioTRepProvision.startProvision(mac, deviceFindData) { code, userBindRes ->
                when (code) {
                    // 超时，停止配网并记录错误码
                    1 -> stopDeviceConnect(1)
                    // Codes 1 to 5 end provisioning and keep their own value as errorCode. Code 6
                    // is reported as 0, the same code the overall timeout uses.
                    2 -> stopDeviceConnect(2)
                    3 -> stopDeviceConnect(3)
                    4 -> stopDeviceConnect(4)
                    5 -> stopDeviceConnect(5)
                    6 -> stopDeviceConnect(0)

                    // Progress codes only move currentStep. The progress coroutine picks up the
                    // new cap on its next tick.
                    101 -> currentStep = 1
                    400 -> currentStep = 1
                    402 -> currentStep = 1
                    403 -> currentStep = 1
                    404 -> currentStep = 2
                    405 -> {
                        currentStep = 3
                    }
                    // Code 401 moves on to the cloud bind instead of changing the stage here.
                    401 -> {
                        // 绑定设备信息  userBindRes 为具体的绑定信息
                        bindCloud(deviceFindData, userBindRes)
                    }

                }
            }
        }
    }


    private fun bindCloud(deviceFindData: DeviceFindRes?, userBindRes: UserBindRes?) {
        // Fetches the firmware version for the bound iotId first, then sends it in the bind
        // request along with the found device's product data. On success the stage becomes 4, the
        // bind result is kept, true is posted and the iotId is written back into deviceFindData.
        // Any request error stops provisioning with whatever errorCode currently holds.
        IoTRep().getOtaMcuInfo(userBindRes?.iotId) { otaBean ->
            requestNet(errorCallback = { stopDeviceConnect(errorCode) },
                apiFunc = {
                    val deviceBindToMx = BindDeviceReq(
                        "all",
                        userBindRes?.iotId,
                        otaBean?.currentVersion,
                        null,
                        null,
                        null,
                        null,
                        deviceFindData?.productKey,
                        null,
                        null,
                        deviceFindData?.productName,
                        deviceFindData?.latitude,
                        deviceFindData?.longitude
                    )
                    deviceRepository.deviceBindToMx(deviceBindToMx)
                    currentStep = 4
                    this@DeviceProvisionLXVM.userBindRes = userBindRes
                    LogPet.e("deviceBindToMx success")
                    provisionStatus.postValue(true)
                    deviceFindData?.iotId = userBindRes?.iotId
                })
        }

    }

    private fun stopDeviceConnect(errorCode: Int) {
        this.errorCode = errorCode
        // postValue is used because the timeout task calls this from the Timer's own background
        // thread.
        provisionStatus.postValue(false)
        ioTRepProvision.stopProvision()
        timer2.cancel()
    }

    /**
     * One-shot task that fires once, after timeout (200000 ms, or 200 seconds).
     */
    private fun startTime() {
        timer2.schedule(object : TimerTask() {
            override fun run() {
                stopDeviceConnect(0)
            }
        }, timeout)

    }

    fun getDeviceInfo() = ioTRepProvision.deviceInfoAll


    /**
     * Stops provisioning, ends the progress loop through the flag and cancels the timeout, so
     * nothing posts after the ViewModel is gone.
     */
    override fun onCleared() {
        LogPet.e("onCleared stopProvision")
        ioTRepProvision.stopProvision()
        loadPercent = false
        timer2.cancel()
        super.onCleared()
    }
}
