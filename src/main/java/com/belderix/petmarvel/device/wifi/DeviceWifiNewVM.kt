/*
 * Backs the Wi-Fi entry step of device setup, holding the SSID and password as LiveData. check
 * decides whether the user may continue. next stores the password against the current SSID, writes
 * both values into the found device and routes to a provisioning page chosen by product key.
 * getPwd reads back a password saved by saveWifiPwd under the same AConfigure key, which is the
 * phone's current SSID. Wi-Fi scan results are merged by SSID into mWifiScanResults, and
 * wifiResult posts true after each merge and after each check.
 */
package com.belderix.petmarvel.device.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz
import com.aliyun.iot.aep.sdk.framework.config.AConfigure
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.local.WifiScanResult
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.SysUtil

class DeviceWifiNewVM : ViewModel() {
    val ssId by lazy {
        MutableLiveData<String>()
    }
    val pwd by lazy {
        MutableLiveData<String>()
    }
    val canNext by lazy {
        MutableLiveData<Boolean>()
    }

    var mWifiScanResults: HashMap<String, WifiScanResult> = HashMap<String, WifiScanResult>()
    val wifiResult by lazy {
        MutableLiveData<Boolean>()
    }

    private val deviceRepository by lazy {
        DeviceRepository()
    }

    fun check() {
        // Without a country, neither canNext nor wifiResult changes.
        ServiceConfig.country?.apply {
            if (isKo()) {
                // When the country's isKo() is true, an SSID alone enables Next; otherwise both
                // SSID and password are needed. This uses setValue, so check must run on the main
                // thread.
                canNext.value = !ssId.value.isNullOrEmpty()
            } else {
                canNext.value =
                    !ssId.value.isNullOrEmpty() && !pwd.value.isNullOrEmpty()
            }
            wifiResult.postValue(true)
        }

    }

    fun filterDeviceData() {
    }

    fun getPwd(context: Context): String {
        try {
            val pwd =
                AConfigure.getInstance().getSpConfig(AddDeviceBiz.getInstance().getCurrentSsid(SysUtil.getAppContext()))
            // Stored values that are empty or 36 characters or longer are ignored, so a
            // 40-character entry returns "".
            if (!TextUtils.isEmpty(pwd) && pwd.length < 36) {
                return pwd
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }


    fun next(deviceFindData: DeviceFindRes?) {
        deviceFindData?.apply {
            // pwd must hold a value before next is called; a null pwd throws here, before anything
            // is saved or any navigation happens.
            saveWifiPwd(pwd.value!!)
            password = pwd.value
            ssid = ssId.value
            // Only the camera product key goes to the lvdevice provision route; every other key
            // goes to the generic one.
            if (ProductKeyConfig.productKeyCamera == deviceFindData.productKey) {
                ARouter.getInstance().build("/page/lvdevice/provision")
                    .withObject("deviceFindData", deviceFindData)
                    .navigation()
            } else {
                ARouter.getInstance().build("/page/device/new/provision")
                    .withObject("deviceFindData", deviceFindData)
                    .navigation()
            }
        }
    }

    private fun saveWifiPwd(pwd: String) {
        try {
            // The key is the SSID the phone is connected to now, not ssId, so getPwd finds this
            // value again only while the phone is on the same network.
            AConfigure.getInstance().updateSpConfig(
                AddDeviceBiz.getInstance().getCurrentSsid(SysUtil.getAppContext()), pwd
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startScan(wifiManager: WifiManager) {
        // When startScan returns false, results cached from earlier scans are still read and
        // merged.
        val success = wifiManager.startScan()
        if (!success) {
            // scan failure handling
            scanFailure(wifiManager)
        }
    }

    fun scanSuccess(wifiManager: WifiManager) {
        val results = wifiManager.scanResults
        handleScanResult(results)
    }

    fun scanFailure(wifiManager: WifiManager) {
        val results: List<ScanResult> = wifiManager.scanResults
        handleScanResult(results)
    }

    private fun handleScanResult(results: List<ScanResult>) {
        for (scanResult in results) {
            val ssid = scanResult.SSID
            // Entries are keyed by SSID and never removed, so networks stay listed across scans.
            // Several access points sharing one SSID collapse into one entry that keeps the
            // frequency of the last one seen: "Home" at 2412 and then at 5180 ends at 5180.
            if (!mWifiScanResults.containsKey(ssid)) {
                mWifiScanResults[ssid] = WifiScanResult()
            }
            val target = this.mWifiScanResults[ssid]
            target?.setFrequency(scanResult.frequency)
        }
        wifiResult.postValue(true)
    }


}
