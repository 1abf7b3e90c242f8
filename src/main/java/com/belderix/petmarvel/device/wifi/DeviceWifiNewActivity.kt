/*
 * Collects the Wi-Fi SSID and password that a found device will be given, and lets the user
 * continue only when the view model accepts them. onCreate gets the WifiManager, wires the
 * observers and listeners, registers the scan receiver and then starts a scan. Both text fields
 * push their text into the view model's ssId and pwd LiveData, and each change asks the view model
 * to re-check the input; canNext then sets the Next button's alpha. While the screen is resumed, a
 * connectivity receiver fills in the current SSID and stored password, or clears the SSID when
 * Wi-Fi is not connected.
 */
package com.belderix.petmarvel.device.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.sdk.android.openaccount.util.NetworkUtils
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CloseActivity
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.I18Util
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.databinding.ActivityDeviceWifiNewBinding
import com.belderix.petmarvel.start.WebViewStartActivity
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import java.util.Objects

class DeviceWifiNewActivity : BaseActivity() {
    private val mVM: DeviceWifiNewVM by viewModels()
    private lateinit var binding: ActivityDeviceWifiNewBinding

    /**
     * Filled from the "deviceFindData" intent extra by the generated injector in the same package;
     * it is passed to mVM.next unchanged and may stay null.
     */
    @Autowired
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    private var mWifiManager: WifiManager? = null

    /**
     * Kept so onDestroy can unregister the receiver that registerWifiScanReceiver created; it
     * stays null until then.
     */
    private var mWifiScanReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this,"onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceWifiNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val wifiService = application.getSystemService(Context.WIFI_SERVICE)
        // The trace is ended before throwing so that the onCreate begin/end pair is still closed.
        if (wifiService == null) {
            PageManger.onTracePageEnd(this,"onCreate", true)
            throw NullPointerException("null cannot be cast to non-null type android.net.wifi.WifiManager")
        }
        mWifiManager = wifiService as WifiManager
        initObserver()
        initListener()
        initData()
        // The receiver is registered before startScan, so the results broadcast for this scan has
        // somewhere to go.
        registerWifiScanReceiver()
        mVM.startScan(mWifiManager!!)
        PageManger.onTracePageEnd(this,"onCreate", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this,"onResume", true)
        super.onResume()
        val intent = IntentFilter()
        intent.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Registered only while resumed and unregistered in onPause, so connectivity updates never
        // reach a paused screen.
        registerReceiver(wifiReceiver, intent)
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this,"onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this,"onPause", true)
        super.onPause()
        unregisterReceiver(wifiReceiver)
        PageManger.onTracePageEnd(this,"onPause", true)
    }

    private fun initObserver() {
        mVM.ssId.observe(this) {
            mVM.check()
        }

        mVM.pwd.observe(this) {
            mVM.check()
        }

        // Alpha doubles as the enabled flag: the Next click handler proceeds only when alpha is
        // exactly 1F.
        mVM.canNext.observe(this) {
            if (it) binding.tvNext.alpha =
                1F else binding.tvNext.alpha = 0.5F
        }

        // After a scan, the trimmed SSID is looked up in the scan results; for example "Home "
        // becomes "Home", and the hint shows if that network is not 2.4 GHz. An SSID missing from
        // the results leaves the hint as it was, and a blank SSID hides it.
        mVM.wifiResult.observe(this) {
            if (it) {
                val trim = binding.etWifiName.text.toString().trim()
                if (trim.isNotEmpty()) {
                    val wifiScanResult = mVM.mWifiScanResults[trim]
                    wifiScanResult?.let {
                        binding.tvWifiNameDes.visibility = if (it.is24G()) View.GONE else View.VISIBLE
                    }
                }else{
                    binding.tvWifiNameDes.visibility = View.GONE
                }

            }
        }
    }

    private fun initListener() {
        binding.tvNext.onClick {
            // An exact float comparison is reliable here because the observer only ever assigns 1F
            // or 0.5F.
            if (binding.tvNext.alpha == 1f) {
                mVM.next(deviceFindData)
            }
        }

        binding.tvTitleWifi.setRightIvListener {
            val languageAndCity = I18Util.getCurrentLanguageAndCity(this) ?: ""
            // The match ignores case and tests "cn" before "tw". So "zh_TW" gives "zh-tw", "en_US"
            // gives "en", a null language falls back to "" and then "en", and a string containing
            // both picks "zh-cn".
            val region = if (languageAndCity.contains("cn", true)) {
                "zh-cn"
            } else if (languageAndCity.contains("tw", true)) {
                "zh-tw"
            } else {
                "en"
            }
            startActivity(Intent(this, WebViewStartActivity::class.java).also {
                it.putExtra("url", "https://static.vendor.example/help/WiFi&Router-FAQ.html?lang=$region")
            })
        }
        binding.ivWifiChange.onClick {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        binding.ivWifiPwdShow.onClick {
            // Each tap flips the selected state, and setPasswordVisibilityByTransformation then
            // switches between clear and hidden text.
            binding.ivWifiPwdShow.isSelected = !binding.ivWifiPwdShow.isSelected
            setPasswordVisibilityByTransformation()
        }

        binding.etWifiName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text is stored as "", so this listener never puts null into ssId;
                // programmatic setText calls also pass through here.
                mVM.ssId.value = if (s.isNullOrEmpty()) "" else s.toString()
            }

        })
        binding.etWifiPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mVM.pwd.value = if (s.isNullOrEmpty()) "" else s.toString()
            }

        })

    }

    private fun initData() {
        // Starting as selected means the password is first shown in clear text.
        binding.ivWifiPwdShow.isSelected = true
        setPasswordVisibilityByTransformation()
        mVM.filterDeviceData()
        // Resets the stored value under this key to an empty string each time the screen is set
        // up.
        SpUtil.putString(
            SysUtil.getAppContext(),
            "ali_add_device_success",
            ""
        )
    }

    private fun registerWifiScanReceiver() {
        mWifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // If EXTRA_RESULTS_UPDATED is false or absent, the scan produced no fresh results,
                // and the event is sent to scanFailure.
                val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                if (success) {
                    mVM.scanSuccess(mWifiManager!!)
                } else {
                    mVM.scanFailure(mWifiManager!!)
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        registerReceiver(mWifiScanReceiver, intentFilter)
    }


    /**
     * Selects a different transformation for the password, so that it is either visible in clear
     * text, or hidden as various dots.
     *
     */
    private fun setPasswordVisibilityByTransformation() {
        // Selected means visible: HideReturnsTransformationMethod shows the characters and only
        // hides line breaks.
        if (binding.ivWifiPwdShow.isSelected) {
            binding.etWifiPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etWifiPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor to the end of the current password after the transformation changes;
        // the length comes from the pwd LiveData that the text watcher keeps in step.
        mVM.pwd.value?.let {
            binding.etWifiPwd.setSelection(it.length)
        }
    }


    /**
     * Because setText fires the text watchers, filling these fields also updates ssId and pwd and
     * triggers a check. When no network is available, only the password is cleared and the SSID is
     * left as it is.
     */
    fun checkCurrentWifi() {
        val available = NetworkUtils.isNetworkAvaiable(SysUtil.getAppContext())
        if (available) {
            binding.etWifiName.setText(
                AddDeviceBiz.getInstance().getCurrentSsid(
                    SysUtil.getAppContext()
                )
            )
            binding.etWifiPwd.setText(
                mVM.getPwd(
                    SysUtil.getAppContext()
                )
            )
        } else {
            binding.etWifiPwd.setText("")
        }
    }

    private val wifiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //获取wifi连接网络的基本信息的类
            //获取连接的wifi网络.
            val cm = Objects.requireNonNull(
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE), "null cannot be cast to non-null type android.net.ConnectivityManager"
            ) as ConnectivityManager
            val net = cm.activeNetworkInfo
            // Wi-Fi CONNECTED refills both fields, and Wi-Fi DISCONNECTED clears the SSID; any
            // other Wi-Fi state, such as connecting, changes nothing. The password is never
            // cleared here.
            if ((net != null) && (net.type == ConnectivityManager.TYPE_WIFI)) {
                if (net.state == NetworkInfo.State.CONNECTED) {
                    checkCurrentWifi()
                } else if (net.state == NetworkInfo.State.DISCONNECTED) {
                    binding.etWifiName.setText("")
                }
            } else if (net == null || net.type != ConnectivityManager.TYPE_WIFI) {
                binding.etWifiName.setText("")
            }
        }
    }


    /**
     * Finishes this screen whenever a CloseActivity event is delivered.
     */
    @Subscribe
    fun close(event: CloseActivity) {
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration done in onCreate; unlike wifiReceiver, the scan receiver lives
        // for the whole life of the activity.
        mWifiScanReceiver?.let { unregisterReceiver(it) }
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this,"onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this,"onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
