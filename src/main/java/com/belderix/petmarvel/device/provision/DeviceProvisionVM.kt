/*
 * Drives device provisioning for one found device. `provision` starts the provisioning run, an
 * elapsed-time counter and a percent animation. The provisioning callback reports steps that move
 * `currentStep` forward, and the percent animation follows `currentStep`. On step 6 the OTA MCU
 * info is fetched and the device is bound through the repository, after which success is posted.
 * `onCleared` stops the percent loop and the counter.
 */
package com.belderix.petmarvel.device.provision

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepProvision
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.UserBindRes
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.ext.requestNet
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceProvisionVM : ViewModel() {

    //current step
    var currentStep = 0
    //percent step
    private var percentStep = 0

    //countdown
    var time: Int = 0
    /**
     * Assigned only in `startCountDown`; `stopCountDown` checks `isInitialized`, so clearing the
     * ViewModel before any provisioning does not throw.
     */
    lateinit var countDownSubscribe: Disposable
    private val ioTRepProvision = IoTRepProvision()
    private val deviceRepository = DeviceRepository()
    //provision percent
    val provisionPercent = MutableLiveData<Int>()
    //provision status
    val provisionStatus = MutableLiveData<Boolean>()
    //countdown hms
    val hms = MutableLiveData<String>()

    /**
     * Set true in init and false in `onCleared`. While false, the percent loop returns, and on
     * bind success the device data is also written to `SpUtil`.
     */
    private var loadPercent = false

    var userBindRes: UserBindRes? = null

    /**
     * Read from `ioTRepProvision` on every access, so it reflects whatever the provisioning run
     * currently holds.
     */
    val deviceInfo: DeviceInfo?
        get() = ioTRepProvision.deviceInfoAll

    init {
        provisionPercent.value = 0
        hms.value = "00:00"
        loadPercent = true
    }

    /**
     * Ticks once per second and uses `postValue`, since `Observable.interval` emits off the main
     * thread. `time` is not reset here, so a second start continues from the previous count.
     */
    private fun startCountDown() {
        countDownSubscribe = Observable.interval(1, TimeUnit.SECONDS).subscribe {
            time++
            if (time < 60) {
                // For example, time 7 gives "00:07" and time 42 gives "00:42".
                val stringBuilder =
                    StringBuilder().append("00:").append(if (time < 10) "0" else "").append(time)
                hms.postValue(stringBuilder.toString())
            } else {
                // For example, time 125 gives min 2 and sec 5, so "02:05".
                val min = time / 60
                val sec = time % 60
                val stringBuilder = StringBuilder().append(if (min < 10) "0$min" else "$min")
                    .append(":").append(if (sec < 10) "0$sec" else "$sec")
                hms.postValue(stringBuilder.toString())
            }
        }
    }

    private fun stopCountDown() {
        if (this::countDownSubscribe.isInitialized) {
            countDownSubscribe.dispose()
        }
    }

    /**
     * A null `deviceFindData` does nothing: no timer, no percent loop, no provisioning.
     */
    fun provision(deviceFindData: DeviceFindRes?) {
        deviceFindData?.let {
            loadPercent()
            startCountDown()
            // Steps 1 to 5 copy the step into `currentStep`, which sets the percent target to step
            // × 10.
            ioTRepProvision.startProvision(deviceFindData) { step, userBindRes ->
                when (step) {
                    1 -> {
                        currentStep = 1
                    }
                    2 -> {
                        currentStep = 2
                    }
                    3 -> {
                        currentStep = 3
                    }
                    4 -> {
                        currentStep = 4
                    }
                    5 -> {
                        currentStep = 5
                    }
                    6 -> {
                        this.userBindRes = userBindRes
                        // Step 9 raises the percent target to 90 while the OTA info and binding
                        // requests run.
                        currentStep = 9 //get ota
                        IoTRep().getOtaMcuInfo(userBindRes?.iotId) {
                            // If the request fails, `errorCallback` shows the error text through
                            // `ToastPet`.
                            requestNet(errorCallback = {
                                ToastPet.showShort(it)
                            }) {
                                deviceRepository.deviceBindToMx(
                                    BindDeviceReq(
                                        homeid = "all",
                                        iotid = userBindRes?.iotId,
                                        mcu = it?.currentVersion,
                                        name = deviceFindData.productName,
                                        lat = deviceFindData.latitude,
                                        lon = deviceFindData.longitude,
                                        productKey = deviceFindData.productKey
                                    )
                                )
                                // Reaching 10 makes the percent loop's condition false, so it
                                // exits at whatever value it had reached, often near 90.
                                currentStep = 10
                                LogPet.e("deviceBindToMx success")
                                provisionStatus.postValue(true)
                                ioTRepProvision.stopProvision()
                                LogPet.e("loadPercent----$loadPercent")
                                // `loadPercent` is false only after `onCleared`. In that case the
                                // device data is saved with its `iotId` and device name under
                                // "ali_add_device_success".
                                if (!loadPercent) {
                                    deviceFindData.iotId = this.userBindRes?.iotId
                                    deviceFindData.dn = ioTRepProvision.deviceInfoAll?.deviceName
                                    SpUtil.putString(
                                        SysUtil.getAppContext(),
                                        "ali_add_device_success",
                                        JsonUtil.toJson(deviceFindData)
                                    )
                                }
                            }
                        }
                    }
                    // Step 7 reports failure. Step 8 stops provisioning without posting any
                    // status.
                    7 -> {
                        ioTRepProvision.stopProvision()
                        provisionStatus.postValue(false)
                    }
                    8 -> {
                        ioTRepProvision.stopProvision()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Every 100 ms the percent grows by one until it reaches `currentStep` × 10. For example, at
     * step 3 it climbs from 0 to 30 in about 3 s, then keeps polling. It ends at 100, once
     * `currentStep` reaches 10, or when `loadPercent` turns false.
     */
    private fun loadPercent() {
        viewModelScope.launch {
            LogPet.e(Thread.currentThread().name)
            while (percentStep < 100 && (currentStep < 10)) {
                if (loadPercent) {
                    if (percentStep < currentStep * 10) {
                        ++percentStep
                        provisionPercent.postValue(percentStep)
                    }
                    delay(100L)
                } else return@launch
            }
        }
    }

    /**
     * Clearing `loadPercent` makes the percent loop return on its next pass, and disposing the
     * subscription stops the counter.
     */
    override fun onCleared() {
        LogPet.e("onCleared stopProvision")
        loadPercent = false
        stopCountDown()
        super.onCleared()
    }
}
