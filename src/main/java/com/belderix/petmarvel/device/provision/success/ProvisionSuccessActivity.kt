/*
 * Shows the screen that follows successful device provisioning, where the user confirms or edits a
 * device name. onCreate first inflates the binding, then wires listeners, observes the view model,
 * fills the views from deviceFindData and may start a lock check. Tapping the success button asks
 * the view model to update the nickname. When updateNickNameResult emits, the observer opens
 * either the device panel or the main page and finishes this activity. The lifecycle overrides
 * wrap their super calls in page tracing.
 */
package com.belderix.petmarvel.device.provision.success

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CloseActivity
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ext.onClick
import com.belderix.library.ext.runDelay
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceProvisionSuccessBinding
import com.umeng.pagesdk.PageManger

import org.greenrobot.eventbus.EventBus

class ProvisionSuccessActivity : BaseActivity() {
    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        try {
            // The back icon is found by id rather than through binding; a missing view gives null
            // and the listener is skipped, and any exception is only printed.
            findViewById<AppCompatImageView>(R.id.iv_back)?.onClick {
                onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        setImmersionColor(R.color.white)
        // binding must be set before the init calls that follow, because all three read it.
        binding = ActivityDeviceProvisionSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initObserve()
        initData()
        // The lock check starts only when both iotId and dn are non-null.
        deviceFindData?.let { deviceFindRes ->
            // 给设备是否锁定赋值
            if (deviceFindRes.iotId != null && deviceFindRes.dn != null) {
                runDelay { mVM.deviceCheckLock(deviceFindRes.iotId!!, deviceFindRes.dn!!) }
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    @JvmField
    var deviceFindData: DeviceFindRes? = null

    private val mVM: ProvisionSuccessVM by viewModels()
    private lateinit var binding: ActivityDeviceProvisionSuccessBinding
    /**
     * Tracks the name field's focus, so tapping the row focuses the field and moves the cursor to
     * the end only when the field is not already focused.
     */
    private var hasFocus = false
    private fun initListener() {
        binding.tvProvisionSuccess.onClick {
            // Sends the current text, which may be empty; the outcome returns through
            // updateNickNameResult.
            mVM.updateNickName(binding.etContextName.text.toString(), deviceFindData)
        }
        binding.llEdittextName.onClick {
            if (!hasFocus) {
                binding.etContextName.requestFocus()
                binding.etContextName.setSelection(binding.etContextName.text.length)
            }
        }
        binding.etContextName.setOnFocusChangeListener { _, hasFocus ->
            this.hasFocus = hasFocus
        }
    }

    private fun initObserve() {
        // Any emitted value triggers navigation; the value itself is not read.
        mVM.updateNickNameResult.observe(this) {
            // 设备配网成功：如果productKey和iotId存在，构造设备信息跳转到控制面板，否则直接跳转主界面
            val deviceInfo: DeviceBindInfoRes? = if (deviceFindData!!.productKey != null && deviceFindData!!.iotId != null)
                // Only iotId, productName (empty when null) and productKey come from the found
                // device; the other positional arguments are fixed values.
                DeviceBindInfoRes(
                    -1,
                    "",
                    deviceFindData!!.iotId!!,
                    -1,
                    deviceFindData!!.productName ?: "",
                    deviceFindData!!.productKey!!,
                    0,
                    "",
                    -1,
                    "",
                    0,
                    -1L,
                    0,
                    0,
                )
            else
                null
            // 跳转到控制界面
            if (deviceInfo != null) {
                // CloseActivity is posted before the panel opens, and a non-null image replaces
                // iconSupport.
                EventBus.getDefault().post(CloseActivity())
                deviceFindData!!.image?.let { image ->
                    deviceInfo.iconSupport = image
                }
                ARouter.getInstance().build("/page/main/device/pannel").withObject("deviceInfo", deviceInfo).navigation()
            } else {
                ARouter.getInstance().build("/page/main").navigation()
            }
            // Both branches end here, so this screen is not kept after navigation.
            finish()
        }
    }

    private fun initData() {
        deviceFindData?.let {
            it.productName?.let { name ->
                binding.etContextName.setText(name)
                // The name goes into both text and hint, so clearing the field still shows the
                // original name.
                binding.etContextName.hint = name
            }
            it.image?.let { url ->
                loadImageToCorner(this, binding.ivProduct, url)
            }
            // 清除设备配网记录数据
            it.iotId?.let { iotId ->
                mVM.deviceDataDelete(iotId)
            }
        }
    }

    override fun onBackPressed() {
        // Opens the main page before the default back handling, matching the observer's fallback
        // route.
        ARouter.getInstance().build("/page/main").navigation()
        super.onBackPressed()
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
