/*
 * Holds the state for a device search screen. getSupportDevice loads the supported products, and
 * startDiscovery keeps a found device only if its productKey matches one of them, so the support
 * list should be loaded first. Each match is given extra data, appended to deviceFindData and
 * announced through findDataChanged. startTime runs a one-second ticker that posts progress and
 * then a timeout. deviceStopConnect asks the server to stop a device and then opens either the
 * Wi-Fi setup page or the device-stop page; onCleared stops discovery and the ticker.
 */
package com.belderix.petmarvel.device.search

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepFind
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.LogPet
import java.util.Timer
import java.util.TimerTask

class DeviceSearchVM : ViewModel() {

    private val ioTFindRepository = IoTRepFind()

    val rep = DeviceRepository()

    val deviceSupportData = mutableListOf<DeviceSupportRes>()
    val deviceFindData = mutableListOf<DeviceFindRes>()

    val deviceSupportDataChanged = MutableLiveData<Boolean>()
    val findDataChanged = MutableLiveData<Boolean>()

    /**
     * Ticks counted since the last startTime, reset to 0 there.
     */
    var currentProcess = 0
    /**
     * Replaced in startTime because a cancelled Timer cannot schedule new tasks.
     */
    var timer2 = Timer()

    var retryCount = 0

    val timeProcess = MutableLiveData<Int>()
    val timeout = MutableLiveData<Boolean>()

    /**
     * With 3, deviceStopConnect runs at most four times in a row, and only the last attempt sends
     * error = true.
     */
    var maxRetryCount = 3

    fun getSupportDevice() {
        // The shared cache is emptied even if the request fails, while deviceSupportData is
        // replaced only on a non-null result.
        CacheConfig.supportDeviceList.clear()
        IoTRep().getSupportDevice {
            if (it != null) {
                deviceSupportData.clear()
                deviceSupportData.addAll(it)
                deviceSupportDataChanged.postValue(true)
            }
        }
    }

    fun startDiscovery(productId: String,latitude:String?, longitude: String?) {
        ioTFindRepository.startDiscovery { deviceFind: DeviceFindRes ->
                if (!deviceFindData.contains(deviceFind)) {
                    for(bean in deviceSupportData){
                        // The match needs both a supported productKey and the productId passed in;
                        // the name, image and caller's coordinates are copied on before adding.
                        if(deviceFind.productKey == bean.productKey && deviceFind.productId == productId){
                            deviceFind.productName = bean.nameImpl()
                            deviceFind.image = bean.image
                            deviceFind.latitude = latitude
                            deviceFind.longitude = longitude
                            deviceFindData.add(deviceFind)
                            findDataChanged.postValue(true)
                        }
                    }
                }
        }
    }

    fun startTime() {
        cancelTime()
        currentProcess = 0
        timer2 = Timer()
        timer2.schedule(object : TimerTask() {
            override fun run() {
                // The task runs at once and then every 1000 ms, posting 1 through 46. On the tick
                // at about 46 s, currentProcess is 46, which is more than 45, so timeout is posted
                // and the timer stops.
                if (currentProcess > 45) {
                    timeout.postValue(true)
                    cancelTime()
                } else {
                    currentProcess++
                    timeProcess.postValue(currentProcess)
                }
            }
        }, 0, 1000)
    }

    fun cancelTime() {
        timer2.cancel()
    }

    /**
     * 停止连接
     */
    fun deviceStopConnect(
        bean: DeviceFindRes,
        supportFragmentManager: FragmentManager,
        activity: BaseActivity,
        error: Boolean = false
    ) {

        // On failure, retryCount goes 1, 2, 3 with a new call each time, and the third retry
        // passes error = true. A fourth failure only resets the count.
        requestNet(false, errorCallback = {
            if (retryCount < maxRetryCount) {
                retryCount++
                deviceStopConnect(
                    bean, supportFragmentManager, activity,
                    retryCount == maxRetryCount
                )
            } else {
                retryCount = 0
            }

        }, apiFunc = {
            bean.mac?.let { mac ->
                val data = rep.deviceStop(macToDn(mac), error)
                // A successful response resets the count, so a later stop request gets the full
                // set of retries again.
                retryCount = 0
                // Only an explicit true opens Wi-Fi setup; false or null opens the device-stop
                // page.
                if (data != null && data) {
                    autoItemClick(bean)
                } else {
                    goDeviceStop(bean)
                }
            }


        })
    }

    fun autoItemClick(bean: DeviceFindRes) {
        ARouter.getInstance()
            .build("/page/device/new/wifi")
            .withObject("deviceFindData", bean)
            .navigation()
    }

    fun goDeviceStop(bean: DeviceFindRes) {
        ARouter.getInstance()
            .build("/page/device/stop/deviceStop")
            .withObject("deviceFindData", bean)
            .withString("dn", bean.mac?.let { macToDn(it) })
            .navigation()
    }

    /**
     * For example, "AA:BB:CC" becomes "AABBCC".
     */
    fun macToDn(mac:String):String{
        return if (mac.contains(":")) {
            mac.replace(":", "")
        } else {
            mac
        }
    }

    fun stopDiscovery() {
        LogPet.d("停止设备发现----")
        LocalDeviceMgr.getInstance().stopDiscovery()
    }


    /**
     * Stops discovery and the ticker so neither keeps posting after the ViewModel is gone.
     */
    override fun onCleared() {
        stopDiscovery()
        cancelTime()
        super.onCleared()
    }
}
