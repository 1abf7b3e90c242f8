/*
 * Shows the provisioning failure screen and stops provisioning through IoTRepProvision as soon as
 * the screen is created. Its links open the device support page to retry or the feedback page, or
 * close the screen.
 */
package com.belderix.petmarvel.device.provision.failed

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTRepProvision
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceProvisionFailedBinding

class ProvisionFailedActivity : BaseActivity() {

    lateinit var binding: ActivityDeviceProvisionFailedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionColor(R.color.white)
        binding = ActivityDeviceProvisionFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Runs after the views are set up; a new IoTRepProvision instance is created just for this
        // call.
        IoTRepProvision().stopProvision()
    }

    private fun initView() {
        // Retry opens the support page without finishing this activity, so the failure screen
        // stays on the back stack.
        binding.btnAgain.onClick { ARouter.getInstance().build("/page/device/support").navigation() }
        binding.tvClose.onClick { finish() }
        binding.tvFeedback.onClick { ARouter.getInstance().build("/page/feedback").navigation() }
        binding.tvMoreQuestion.onClick {  }
    }
}
