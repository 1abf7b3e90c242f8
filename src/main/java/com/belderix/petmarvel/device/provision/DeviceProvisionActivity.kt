/*
 * Shows device provisioning progress and routes to the success or failed page once provisioning
 * ends. onCreate inflates the binding, wires the views and subscribes to the view model's LiveData
 * before passing deviceFindData to provision. That field is filled from the intent extra by the
 * ARouter injector. Elapsed-time text and percentage updates flow from the view model into the
 * text views and the progress view. Each provisionStatus value picks the success or failed route
 * and then finishes this activity.
 */
package com.belderix.petmarvel.device.provision

import android.animation.ObjectAnimator
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.getRotationAnimator
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceProvisionBinding
import org.greenrobot.eventbus.EventBus

/**
 * @desc 设备配网界面
 */
class DeviceProvisionActivity : BaseActivity() {

    private lateinit var binding: ActivityDeviceProvisionBinding
    private val mVM: DeviceProvisionVM by viewModels()

    // Injected from the intent extra "deviceFindData"
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    lateinit var rotationAnimator: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceProvisionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initObserver()
        // Runs after initObserver so the observers are registered before provisioning starts; a
        // null deviceFindData is passed through as is.
        mVM.provision(deviceFindData)
    }

    private fun initObserver() {
        mVM.hms.observe(this) {
            binding.tvHms.text = it
        }
        mVM.provisionPercent.observe(this) {
            // A value of 42 shows as "42%" and moves the progress view to 42.
            binding.tvPercent.text = "$it%"
            binding.provisionView.updateProgress(it)
        }
        mVM.provisionStatus.observe(this) {
            if (it) {
                // Copies the iotId from the bind response into the found device before handing it
                // on; a null userBindRes sets iotId to null, and a null deviceFindData skips the
                // copy.
                deviceFindData?.iotId = mVM.userBindRes?.iotId
                ARouter.getInstance().build("/page/device/provisionSuccess").withObject("deviceFindData", deviceFindData).navigation()
                // The refresh event is posted only on success.
                EventBus.getDefault().post(RefreshMyDeviceEvent())
                finish()
            } else {
                // The failure route carries no extras.
                ARouter.getInstance().build("/page/device/provisionFailed").navigation()
                finish()
            }
        }
    }

    private fun initView() {
        rotationAnimator = binding.ivProvision.getRotationAnimator()
        binding.tvProvisionCancel.onClick { onBackPressed() }
    }

    override fun onBackPressed() {
        // Back, including the cancel text, only opens a confirmation dialog; the real back
        // navigation runs only from the dialog's ensure callback.
        DialogCommon(content = SysUtil.getString(R.string.stop_provision_hint), ensureCallback = { super.onBackPressed() })
            .show(supportFragmentManager, "DeviceProvisionActivity")
    }

    override fun onDestroy() {
        // Pauses the animator that initView created in onCreate before the activity is torn down.
        rotationAnimator.pause()
        super.onDestroy()
    }

}
