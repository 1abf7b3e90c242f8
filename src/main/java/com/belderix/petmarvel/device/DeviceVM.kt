/*
 * Holds the state for adding a device: it loads the supported product list, runs local discovery
 * and keeps found devices that match a supported product key, then shows them in a dialog.
 * getSupportDevice should run before startDiscovery, because discovery drops any device whose
 * product key is not in deviceSupportData. Screens learn of changes through
 * deviceSupportDataChanged, findDataChanged and timeout, which are set with postValue so any
 * thread may post them. A tap in the dialog goes through deviceStopConnect, which asks the
 * repository about the device and then opens Wi-Fi setup, the device-stop page or an app upgrade
 * prompt.
 */
package com.belderix.petmarvel.device

import android.app.Application
import android.location.Location

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr
import com.google.gson.Gson
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepFind
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.ext.requestNet
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.LogPet
import com.belderix.library.util.MarketUtils
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.device.find.DeviceFindDialog

import java.util.Timer
import java.util.TimerTask

class DeviceVM(application: Application) : AndroidViewModel(application) {
    /**
     * Saved by getSupportDevice and copied onto each found device; when it is null, the latitude
     * and longitude strings become "null".
     */
    private var mLocation: Location? = null
    /**
     * Counts the retries deviceStopConnect makes after failures; it goes back to 0 on success or
     * once maxRetryCount is used up.
     */
    var retryCount=0
    /**
     * deviceSupportData holds the whole reply, and the next two lists split it by the camera
     * product key.
     */
    val deviceSupportData = mutableListOf<DeviceSupportRes>()
    val deviceCustomSupportData = mutableListOf<DeviceSupportRes>()
    val deviceCustomOnlySupportData = mutableListOf<DeviceSupportRes>()
    val deviceSupportDataChanged = MutableLiveData<Boolean>()
    private var deviceFindDialog: DeviceFindDialog?=null
    /**
     * Found devices, shared by reference with the dialog.
     */
    val deviceFindData = mutableListOf<DeviceFindRes>()
    val findDataChanged = MutableLiveData<Boolean>()
    val timeout = MutableLiveData<Boolean>()
    private val ioTFindRepository = IoTRepFind()
    private val iotRep = IoTRep()
    private val rep = DeviceRepository()
    var maxRetryCount = 3

    /**
     * A new instance is made on each startTime because a cancelled Timer cannot schedule again.
     */
    var timer2 = java.util.Timer()
    fun getSupportDevice(location: Location?) {
        this.mLocation = location
        CacheConfig.supportDeviceList.clear()
       // A null reply leaves the previous lists and the LiveData untouched.
       IoTRep().getSupportDevice {
            if (it!= null) {
               deviceSupportData.clear()
               deviceCustomSupportData.clear()
                deviceCustomOnlySupportData.clear()
               // For example, a reply of three products where one has the camera key gives 2
               // entries here, 1 in deviceCustomOnlySupportData and all 3 in deviceSupportData.
               deviceCustomSupportData.addAll(it.filter { it.productKey != ProductKeyConfig.productKeyCamera })
               deviceCustomOnlySupportData.addAll(it.filter { it.productKey == ProductKeyConfig.productKeyCamera})
               deviceSupportData.addAll(it)
               deviceSupportDataChanged.postValue(true)
           }
        }
    }
    fun startDiscovery() {
        ioTFindRepository.startDiscovery {
            // A device already in the list, by equals, is ignored.
            if (!deviceFindData.contains(it)) {
                // Only devices whose product key is in the supported list get a name, image and
                // location and are kept; the rest are dropped without notice.
                deviceSupportData.forEach { deviceSupportRes ->
                    if (it.productKey == deviceSupportRes.productKey) {
                        it.productName = deviceSupportRes.nameImpl()
                        it.image = deviceSupportRes.image
                        it.latitude = mLocation?.latitude.toString()
                        it.longitude = mLocation?.longitude.toString()
                        deviceFindData.add(it)
                        findDataChanged.postValue(true)
                    }
                }
            }
        }
    }
    fun stopDiscovery() {
        LogPet.d("停止设备发现----")
        // Stops the SDK's discovery singleton directly, not through ioTFindRepository.
        LocalDeviceMgr.getInstance().stopDiscovery()
    }
    override fun onCleared() {
        // Discovery and the timeout timer are stopped so neither posts values after the ViewModel
        // is gone.
        stopDiscovery()
        cancelTime()
        super.onCleared()
    }

    fun showFindDataUI(supportFragmentManager: FragmentManager,activity: BaseActivity) {
        // One dialog is created per activity and reused while it is attached to that activity.
        // Later calls only refresh its data and show it again if it is not visible.
        if (this.deviceFindDialog==null || deviceFindDialog?.activity !== activity) {
            // Taps on a dialog item go through deviceStopConnect.
            this.deviceFindDialog= DeviceFindDialog(deviceFindData){
                deviceStopConnect(it,supportFragmentManager,activity)
            }
            deviceFindDialog?.show(supportFragmentManager,"deviceFindDialog")
        } else {
           deviceFindDialog?.setData(deviceFindData)
            LogPet.e("deviceFindData = " + Gson().toJson(deviceFindData))
            if (deviceFindDialog?.isVisible == false) {
                deviceFindDialog?.show(supportFragmentManager,"deviceFindDialog")
            }
        }
    }


    private fun appUpdateDialog(supportFragmentManager: FragmentManager,activity: BaseActivity) {
        // Shown when the app does not know the product key; confirming opens the app market.
        DialogCommonBottomNew(SysUtil.getString(R.string.addDeviceUpgradePopup_title_versionUpgrade),
            SysUtil.getString(R.string.addDeviceUpgradePopup_button_cancel),
            SysUtil.getString(R.string.addDeviceUpgradePopup_button_goUpgrade),
            SysUtil.getString(R.string.addDeviceUpgradePopup_text_pleaseUpgradeApp),
            callback = { MarketUtils.getTools().startMarket(activity) }
        ).show(supportFragmentManager,"appUpdateDialog")
    }

    internal fun autoItemClick(bean: DeviceFindRes,supportFragmentManager: FragmentManager,activity: BaseActivity) {
        // A null product key does nothing.
        bean.productKey?.let {
            if (ProductKeyConfig.isHaveProductKey(it)) {
                ARouter.getInstance().build("/page/device/new/wifi")
                    .withObject("deviceFindData", bean)
                    .navigation()
            } else {
                appUpdateDialog(supportFragmentManager,activity)
            }
        }
    }

    fun manualItemClick(bean: DeviceFindRes,supportFragmentManager: FragmentManager,activity: BaseActivity) {
        bean.productKey?.let {
            if (ProductKeyConfig.isHaveProductKey(it)) {
                // The product id is looked up first, and navigation to the reset page waits for
                // that callback.
                iotRep.getProductInfoByPk(bean.productKey) { productId ->
                    bean.productId = productId
                    ARouter.getInstance().build("/page/device/new/reset")
                        .withObject("deviceFindData", bean).navigation()
                }
            } else {
                appUpdateDialog(supportFragmentManager,activity)
            }
        }
    }

    fun deviceStopConnect(bean: DeviceFindRes,supportFragmentManager: FragmentManager,activity: BaseActivity,error:Boolean=false) {
        // 请求失败时重试，最多 maxRetryCount 次
        requestNet(false, {
                // With maxRetryCount 3, failures raise retryCount to 1, 2 and 3; the third retry
                // passes error = true, and a fourth failure resets the count to 0 and stops, so at
                // most four requests are made.
                if (retryCount<maxRetryCount) {
                    retryCount++
                    deviceStopConnect(bean,supportFragmentManager,activity,if (retryCount==maxRetryCount) true else false)
                } else {
                    retryCount=0
                }
        }) {
            bean.mac?.let {
               // The MAC without colons is sent as the device name; a null reply counts as not
               // allowed and opens the stop page.
               val allowed = rep.deviceStop(macToDn(it), error)
               retryCount=0
               if (allowed == true) autoItemClick(bean,supportFragmentManager,activity) else goDeviceStop(bean)
            }
        }
    }


    private fun goDeviceStop(bean: DeviceFindRes) {
        ARouter.getInstance().build("/page/device/stop/deviceStop")
            .withObject("deviceFindData", bean).withString("dn", bean.mac?.let { macToDn(it) }).navigation()
    }

    /**
     * For example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", while a MAC without colons is
     * returned as is.
     */
    private fun macToDn(mac: String): String {
        return if (mac.contains(":")) {
            mac.replace(":", "")
        } else {
            mac
        }
    }



    fun startTime()
    {
        // Any earlier timer is cancelled first so only one timeout can be pending; if a device was
        // already found, no timer is set and timeout is not posted.
        cancelTime()
        // 开启一个定时器 45秒后通知超时
        if (deviceFindData.size==0) {
            timer2 = Timer()
            timer2.schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own thread, which is why postValue is used.
                    timeout.postValue(true)
                }
            }, 45000)
        }
    }


    fun cancelTime()
    {
        // Cancelling a Timer that was already cancelled has no effect.
        timer2.cancel()
    }
}
