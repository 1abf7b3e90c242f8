/*
 * Holds the Wi-Fi step's state as LiveData that the activity observes: the SSID, the password, the
 * eye icon and whether Next is allowed. checkCurrentWifi reads the current SSID and looks up a
 * password saved for it, decrypting it through SecurityGuardManager. next stores the entered
 * password encrypted under the current SSID, copies the SSID and password into the found-device
 * record, and routes to the provisioning page with that record. Saved passwords are kept in
 * AConfigure's config, keyed by SSID name.
 */
package com.belderix.petmarvel.device.wifi

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.openaccount.util.NetworkUtils
import com.alibaba.wireless.security.open.SecException
import com.alibaba.wireless.security.open.SecurityGuardManager
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz
import com.aliyun.alink.business.devicecenter.base.WiFiFreqType
import com.aliyun.iot.aep.sdk.framework.config.AConfigure
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R

class DeviceWifiVM : ViewModel() {
    val ssId = MutableLiveData<String>()
    val pwd = MutableLiveData<String>()
    val eyeDrawable = MutableLiveData<Drawable>()
    val canNext = MutableLiveData<Boolean>()

    init {
        eyeDrawable.value = SysUtil.getDrawable(R.mipmap.icon_pwd_off)
    }

    fun check() {
        // This is true only when both fields are non-empty. For example, the SSID "Home" with an
        // empty password gives false.
        canNext.value = !ssId.value.isNullOrEmpty() && !pwd.value.isNullOrEmpty()
    }

    fun checkCurrentWifi() {
        // Uses postValue, so the method can be called from any thread. With no network, only pwd
        // is reset, and ssId keeps its previous value.
        if (NetworkUtils.isNetworkAvaiable(SysUtil.getAppContext())) {
            ssId.postValue(AddDeviceBiz.getInstance().getCurrentSsid(SysUtil.getAppContext()))
            pwd.postValue(getPwd(SysUtil.getAppContext()))
        } else {
            pwd.postValue("")
        }
    }

    fun next(deviceFindData: DeviceFindRes?) {
        AddDeviceBiz.getInstance().getWifiType(SysUtil.getAppContext())
        AddDeviceBiz.getInstance().getWifiRssid(SysUtil.getAppContext())
        if (WiFiFreqType.WIFI_5G.value() == "wifiType" || NetworkUtils.isNetworkAvaiable(SysUtil.getAppContext())) {
        }
        deviceFindData?.let {
            // The password is stored under the SSID that AddDeviceBiz reports now, which is the
            // same key getPwd reads. It is offered again the next time this network is the current
            // one.
            saveWifiPwd(pwd.value!!)
            it.password = pwd.value
            it.ssid = ssId.value
            // The record is passed as an object extra named "deviceFindData", the same key this
            // screen's injector reads.
            ARouter.getInstance()
                .build("/page/device/provision")
                .withObject("deviceFindData", it)
                .navigation()
        }
    }

    /** Stores the password encrypted, keyed by the current SSID. */
    private fun saveWifiPwd(pwd: String) {
        try {
            // If encryption or the lookup throws a SecException, the trace is printed and the
            // password is not stored.
            val dynamicInstance = SecurityGuardManager.getInstance(SysUtil.getAppContext())
            val encryptDDp =
                dynamicInstance.dynamicDataEncryptComp.dynamicEncryptDDp(pwd)
            val currentSSID = AddDeviceBiz.getInstance().getCurrentSsid(SysUtil.getAppContext())
            AConfigure.getInstance().updateSpConfig(currentSSID, encryptDDp)
        } catch (e: SecException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an empty string when nothing is stored for the SSID and when decryption throws a
     * SecException. Otherwise it returns the decrypted value, which its type allows to be null.
     */
    private fun getPwd(context: Context): String? {
        try {
            val currentSSID = AddDeviceBiz.getInstance().getCurrentSsid(SysUtil.getAppContext())
            val spConfig = AConfigure.getInstance().getSpConfig(currentSSID)
            var pwd: String? = ""
            if (!TextUtils.isEmpty(spConfig)) {
                val dynamicInstance =
                    SecurityGuardManager.getInstance(context)
                pwd = dynamicInstance.dynamicDataEncryptComp.dynamicDecryptDDp(spConfig)
            }
            return pwd
        } catch (e: SecException) {
            e.printStackTrace()
        }
        return ""
    }

    fun show5G(aty: BaseActivity) {
    }

    fun showLowRssi() {
    }
}
