/*
 * Shows a bound device's details and versions. onCreate inflates the binding and registers
 * observers on DeviceAboutVM's LiveData; onResume reads the "iotId" extra and requests product
 * info and, for a non-shared device, OTA versions, which the observers write into the rows. The
 * MCU row falls back to the "mcuversion" extra. Lifecycle callbacks are bracketed by LaunchManager
 * and PageManger trace calls.
 */
package com.belderix.petmarvel.device.about

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.clipToClipboard
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceAboutBinding
import com.umeng.pagesdk.PageManger

class DeviceAboutActivity : BaseActivity() {

    private lateinit var binding: ActivityDeviceAboutBinding

    // Filled in by DeviceAboutActivity$$ARouter$$Autowired
    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null

    /**
     * Obtained through viewModels(), so the instance survives configuration changes and its
     * LiveData redelivers the last values to the new observers.
     */
    private val mDeviceAboutVM by viewModels<DeviceAboutVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this,"onCreate",true)
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // The observers write into binding, so they are registered only after binding is assigned.
        initObserver()
        with(binding) {
            // Each operate listener copies the value the row currently displays, so it copies
            // whatever the observers last set.
            tvvMac.setOperateListener { tvvMac.getTvValue().clipToClipboard() }
            tvvName.setOperateListener { tvvName.getTvValue().clipToClipboard() }
            tvvIp.setOperateListener { tvvIp.getTvValue().clipToClipboard() }
            tvvIpVer.setOperateListener { tvvIpVer.getTvValue().clipToClipboard() }
            tvvWifiVersion.setOnClickListener { }
            tvvMcuVersion.setOnClickListener { }
        }
        PageManger.onTracePageEnd(this,"onCreate",true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this,"onResume",true)
        super.onResume()
        // This runs on every resume, so product info is requested again each time the screen
        // returns. Without an "iotId" extra nothing is requested.
        intent.extras?.getString("iotId")?.let {
            mDeviceAboutVM.getProductInfo(it)
            // A null deviceInfo makes this comparison false. Only a known non-shared device
            // queries OTA; a shared device or a missing deviceInfo shows the "mcuversion" extra,
            // if present.
            if (deviceInfo?.isShareDevice() == false) {
                mDeviceAboutVM.getOtaVersion(it)
            } else {
                intent.extras?.getString("mcuversion")?.let {
                    binding.tvvMcuVersion.isVisible = true
                    binding.tvvMcuVersion.setTvValue(it)
                }
            }
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this,"onResume",true)
    }

    private fun initObserver() {
        with(mDeviceAboutVM) {
            //产品信息
            deviceInfo.observe(this@DeviceAboutActivity) {
                binding.tvvMac.setTvValue(it.mac)
                binding.tvvName.setTvValue(it.name)
                // One firmwareVersion fills both the Wi-Fi and hardware rows, and a null value
                // hides both.
                it.firmwareVersion?.let { version ->
                    binding.tvvWifiVersion.setTvValue(version)
                    binding.tvvHardwareVersion.setTvValue(version)
                } ?: let {
                    binding.tvvWifiVersion.isVisible = false
                    binding.tvvHardwareVersion.isVisible = false
                }
                // A thingType of "DEVICE" puts netAddress in tvvIp; any other value, including
                // null, puts it in tvvIpVer.
                if (it.thingType == "DEVICE") {
                    binding.tvvIp.setTvValue(it.netAddress)
                    binding.tvvIp.isVisible = true
                } else {
                    binding.tvvIpVer.setTvValue(it.netAddress)
                    binding.tvvIpVer.isVisible = true
                }
            }
            //mcu ota 信息
            mcuOtaInfo.observe(this@DeviceAboutActivity) { it ->
                if (it.newVersion().isEmpty()) {
                    binding.tvvMcuVersion.isVisible = false
                    intent.extras?.getString("mcuversion")?.let {
                        binding.tvvMcuVersion.isVisible = true
                        binding.tvvMcuVersion.setTvValue(it)
                    }
                } else {
                    it.currentVersion?.let {
                        binding.tvvMcuVersion.isVisible = true
                        binding.tvvMcuVersion.setTvValue(it)
                    }
                }
            }
            // Wifi ota 信息
            wifiOtaInfo.observe(this@DeviceAboutActivity) {
                if (it.newVersion().isEmpty()) {
                } else {
                }
            }
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this,"onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this,"onPause",true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this,"onStart",true)
        super.onStart()
        PageManger.onTracePageEnd(this,"onStart",true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
