/*
 * Shows a QR code built from the found device's data, then waits for the device to bind, reacting
 * to three LiveData streams from LvDeviceProvisonVM. deviceFindData arrives through ARouter
 * injection; initView hands it to the view model, and initObserver puts the resulting bitmap on
 * screen. A bind success posts RefreshMyDeviceEvent and closes the page. A timeout shows the
 * failure and retry views and stops the view model. Pressing back either leaves at once after a
 * timeout or asks for confirmation first, and both back paths open the support page.
 */
package com.belderix.petmarvel.device.provision

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityLvDeviceProvisionBinding
import com.umeng.pagesdk.PageManger

import org.greenrobot.eventbus.EventBus

class LvDeviceProvisionActivity : BaseActivity() {
    private lateinit var binding: ActivityLvDeviceProvisionBinding

    // Filled in by LvDeviceProvisionActivity$$ARouter$$Autowired
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    private val VM by viewModels<LvDeviceProvisonVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityLvDeviceProvisionBinding.inflate(layoutInflater).apply {
            setContentView(root)
            binding = this
        }
        initView()
        initObserver()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        try {
            // The back button handler is set again on every onStart. The safe call skips it when
            // the layout has no iv_back view, and any exception while wiring it is only printed.
            findViewById<AppCompatImageView>(R.id.iv_back)?.onClick {
                onBackPressed()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    fun initView() {
        // With no injected data, no QR code request is made.
        deviceFindData?.let {
            VM.createSsidQRCode(it)
        }

        binding.tvTitleLvDeviceP.setRightIvListener {
            ARouter.getInstance().build("/page/lvdevice/provisiondec").navigation()
        }
        // Retry leaves this page for the support page rather than restarting provisioning here.
        binding.tvAgain.apply {
            onClick {
                ARouter.getInstance().build("/page/device/new/support").navigation()
                finish()
            }
        }
    }

    fun initObserver() {
        VM.qrBitmap.observe(this) {
            binding.qrImage.setImageBitmap(it)
        }
        VM.bindSucces.observe(this) {
            //发送添加设备成功消息
            EventBus.getDefault().post(RefreshMyDeviceEvent())
            finish()
        }
        // The clAgain visibility set here is what onBackPressed checks to decide whether to skip
        // the confirmation dialog.
        VM.timeout.observe(this) {
            binding.llFail.visibility = View.VISIBLE
            binding.clAgain.visibility = View.VISIBLE
            VM.destroy()
        }
    }

    override fun onBackPressed() {
        // Once the timeout has shown the retry views, back leaves without asking. Before that,
        // stopping mid-provisioning requires confirmation in DialogCommon.
        if (binding.clAgain.visibility == View.VISIBLE) {
            ARouter.getInstance().build("/page/device/new/support").navigation()
            super.onBackPressed()
        } else {
            // super.onBackPressed inside ensureCallback runs the base activity's behaviour, not
            // this override, so confirming does not show the dialog again.
            DialogCommon(
                SysUtil.getString(R.string.addingDevice_title_notice),
                SysUtil.getString(R.string.quitAddDevicePopup_text_areYouSureToStop230804),
                ensureCallback = {
                    ARouter.getInstance().build("/page/device/new/support")
                        .navigation()
                    super.onBackPressed()
                },
            ).show(supportFragmentManager, this::class.java.simpleName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // destroy may already have run after a timeout. Calling it here also stops the view model
        // when the page closes for any other reason.
        VM.destroy()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
