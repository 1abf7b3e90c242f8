/*
 * Shows a provisioning guide screen whose Next button is enabled only while the checkbox is
 * ticked, then routes to /page/device/wifi carrying deviceFindData. This activity never sets
 * deviceFindData itself; DeviceGuideActivity$$ARouter$$Autowired.inject writes it from the
 * launching intent, so it may still be null when passed on.
 */
package com.belderix.petmarvel.device.guide

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceGuideBinding

class DeviceGuideActivity : BaseActivity() {

    /**
     * 导航数据，由路由中传递过来
     */
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    private lateinit var binding: ActivityDeviceGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        initView()
    }

    private fun initView() {

        // The button follows the checkbox only after a change; its starting enabled state comes
        // from the layout.
        binding.cbDeviceGuide.setOnCheckedChangeListener { _, checked ->
            binding.btnNext.isEnabled = checked
        }

        binding.btnNext.onClick {
            ARouter.getInstance()
                .build("/page/device/wifi")
                .withObject("deviceFindData", deviceFindData)
                .navigation()
        }

        binding.tvGuideCancel.onClick { finish() }

        Glide.with(this)
            .load(R.drawable.icon_guide_provision)
            .into(binding.ivGuide)

    }
}
