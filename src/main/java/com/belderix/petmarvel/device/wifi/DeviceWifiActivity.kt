/*
 * Runs the Wi-Fi step of adding a device. It fills the network name and any saved password from
 * DeviceWifiVM, lets the user show or hide the password or open the system Wi-Fi settings, and on
 * Next passes deviceFindData to the view model. While the screen is resumed, a connectivity
 * receiver either reruns the Wi-Fi lookup or clears the SSID. Every change to ssId or pwd reruns
 * check, so canNext always matches the current fields.
 */
package com.belderix.petmarvel.device.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceWifiBinding

class DeviceWifiActivity : BaseActivity() {
    private lateinit var binding: ActivityDeviceWifiBinding
    private val mVM: DeviceWifiVM by viewModels()

    /**
     * Kept as a plain public field so the injector class in this package can assign it directly.
     * It stays null until that injection happens.
     */
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceWifiBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@DeviceWifiActivity
        }
        setContentView(binding.root)

        initView()
        initObserver()

        // Fills ssId and pwd before any broadcast arrives. The values are posted, so the observers
        // see them on a later main-thread pass.
        mVM.checkCurrentWifi()
    }

    override fun onResume() {
        super.onResume()
        val intent = IntentFilter()
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver is registered here and removed in onPause, so each resume and pause pair
        // must stay matched, or unregisterReceiver throws for an unknown receiver.
        registerReceiver(wifiReceiver, intent)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(wifiReceiver)
    }

    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            // Only a Wi-Fi network in the CONNECTED state triggers a fresh lookup. A disconnected
            // Wi-Fi, a non-Wi-Fi network or no active network empties ssId, which makes check set
            // canNext to false. Other Wi-Fi states, such as CONNECTING, leave the fields alone.
            if (info != null && info.type == ConnectivityManager.TYPE_WIFI) {
                if (info.state == NetworkInfo.State.CONNECTED) {
                    mVM.checkCurrentWifi()
                } else if (info.state == NetworkInfo.State.DISCONNECTED) {
                    mVM.ssId.value = ""
                }
            } else if (!(info != null && info.type == ConnectivityManager.TYPE_WIFI)) {
                mVM.ssId.value = ""
            }
        }
    }

    private fun initObserver() {
        // A new SSID also moves focus to the password field, so the user can type straight away.
        mVM.ssId.observe(this) {
            mVM.check()
            binding.etWifiPwd.requestFocus()
        }
        mVM.pwd.observe(this) {
            mVM.check()
        }
    }

    private fun initView() {
        binding.tvWifiCancel.onClick {
            finish()
        }
        binding.btnNext.onClick {
            // If deviceFindData is still null here, next navigates nowhere.
            mVM.next(deviceFindData)
        }
        binding.ivWifiChange.onClick {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        binding.ivWifiPwdShow.onClick {
            // The selected flag is flipped first. Selected switches the field to plain text, and
            // unselected masks it again.
            it.isSelected = !it.isSelected
            if (it.isSelected) binding.etWifiPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else binding.etWifiPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            // Moves the cursor back to the end of the text after the transformation changes. This
            // is skipped when pwd has no value yet.
            mVM.pwd.value?.apply { binding.etWifiPwd.setSelection(this.length) }
            mVM.eyeDrawable.value = SysUtil.getDrawable(
                if (it.isSelected) R.mipmap.icon_pwd_on
                else R.mipmap.icon_pwd_off
            )
        }
    }
}
