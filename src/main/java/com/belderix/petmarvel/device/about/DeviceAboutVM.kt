/*
 * Loads a device's product details and its firmware update info into LiveData for an about screen,
 * and packs a pending update into a Bundle. getProductInfo keeps a loading indicator up until its
 * one callback returns. getOtaVersion starts the MCU and Wi-Fi queries independently, so their
 * results may arrive in either order. getBundle reads the LiveData's current value, so it yields a
 * Bundle only once getOtaVersion's posted result has been applied.
 */
package com.belderix.petmarvel.device.about

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belderix.library.api.iot.IoTRep
import com.belderix.library.bean.iot.res.DeviceThingRes
import com.belderix.library.bean.iot.res.OtaInfoRes
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.showLoading

class DeviceAboutVM : ViewModel() {
    internal val iotRep = IoTRep()

    val deviceInfo = MutableLiveData<DeviceThingRes>()
    val mcuOtaInfo = MutableLiveData<OtaInfoRes>()
    val wifiOtaInfo = MutableLiveData<OtaInfoRes>()

    /**
     * dismissLoading runs on every callback, including a null result, so the indicator is hidden
     * even on failure; a null result leaves deviceInfo unchanged.
     */
    fun getProductInfo(iotId: String) {
        showLoading()
        iotRep.getInfoByIot(iotId) {
            dismissLoading()
            if (it != null) {
                deviceInfo.postValue(it)
            }
        }

    }

    fun getOtaVersion(iotId: String) {
        // Falls back from the MCU firmware to LTA, then LTB, when no current version is reported
        iotRep.getOtaMcuInfo(iotId) {
            // A null result at any step leaves mcuOtaInfo unchanged and stops the chain; LTB is
            // posted even if its own currentVersion is empty.
            if (it != null) {
                if (it.currentVersion.isNullOrEmpty()) {
                    iotRep.getOtaLTAInfo(iotId) { lta ->
                        if (lta != null) {
                            if (lta.currentVersion.isNullOrEmpty()) {
                                iotRep.getOtaLTBInfo(iotId) { ltb ->
                                    if (ltb != null) {
                                        mcuOtaInfo.postValue(ltb)
                                    }
                                }
                            } else {
                                mcuOtaInfo.postValue(lta)
                            }
                        }
                    }
                } else {
                    mcuOtaInfo.postValue(it)
                }
            }
        }
        // Started straight after the MCU request without waiting for it, so wifiOtaInfo may be set
        // before mcuOtaInfo.
        iotRep.getOtaWifiInfo(iotId) {
            if (it != null) {
                wifiOtaInfo.postValue(it)
            }
        }
    }


    /**
     * Returns null when the chosen info is still unset or canUpdate() is not true, for example
     * isMcu true before any MCU result arrives; a null deviceInfo still gives a Bundle, just with
     * null id fields.
     */
    fun getBundle(isMcu: Boolean, deviceInfo: DeviceBindInfoRes?): Bundle? {
        val ota = if (isMcu) mcuOtaInfo.value else wifiOtaInfo.value
        if (ota?.canUpdate() != true) return null
        return Bundle().apply {
            putString("iotId", deviceInfo?.iotid)
            putString("deviceName", deviceInfo?.device_name)
            putString("productKey", deviceInfo?.product_key)
            //目标版本
            putString("version", ota.firmwareVersion)
            //当前版本
            putString("currentVersion", ota.currentVersion)
            putString("desc", ota.details)
        }
    }
}
