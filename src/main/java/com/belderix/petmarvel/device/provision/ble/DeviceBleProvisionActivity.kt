/*
 * Drives a BLE provisioning screen. The found-device record in deviceFindData picks one of two
 * view models by its product key, and that view model runs provisioning. The percent and status
 * LiveData of both view models feed the same progress views. A true status copies the bound iotId
 * and device name into the record, opens the success page, posts a refresh event and finishes. A
 * false status opens the failure page and finishes. An AddDevice event can also end the flow when
 * a stored success record exists, and Back asks for confirmation before leaving.
 */
package com.belderix.petmarvel.device.provision.ble

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.AddDevice
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceBleProvisionBinding
import com.belderix.petmarvel.device.provision.DeviceProvisionLXVM
import com.belderix.petmarvel.device.provision.DeviceProvisionVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * @Description:     蓝牙配网页面
 * @Page:            DeviceBleProvisionActivity
 *
 */
class DeviceBleProvisionActivity : BaseActivity() {

    /**
     * Exposed as a plain field so the injector can assign it from the "deviceFindData" extra; if
     * it is null when onCreate runs, no provisioning starts.
     */
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    /**
     * Handles every product key that ProductKeyConfig.isCustomizeBle rejects.
     */
    private val mVM: DeviceProvisionVM by viewModels()

    //自定义蓝牙配网
    private val mVMCustomizeBle: DeviceProvisionLXVM by viewModels()
    private lateinit var binding: ActivityDeviceBleProvisionBinding

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        try {
            // The back icon is looked up by id rather than through binding; the safe call skips a
            // missing view, and a tap goes to the confirming onBackPressed below.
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
        binding = ActivityDeviceBleProvisionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObserver()
        // Both view models are observed first; a null record or product key skips provisioning
        // entirely and leaves the page at its initial state.
        deviceFindData?.productKey?.let {
            if (ProductKeyConfig.isCustomizeBle(it)) {
                mVMCustomizeBle.provision(deviceFindData)
            } else {
                mVM.provision(deviceFindData)
            }
        }

        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initObserver() {
        // The integer percent drives three views: the text label, the progress bar and the custom
        // percent view.
        mVM.provisionPercent.observe(this) {
            binding.tvProcess.text = getReFeedbackMsg("$it")
            binding.progressConnectDevice.progress = it
            binding.provisionPercent.updateProgress(it)
        }

        mVMCustomizeBle.provisionPercent.observe(this) {
            binding.tvProcess.text = getReFeedbackMsg("$it")
            binding.progressConnectDevice.progress = it
            binding.provisionPercent.updateProgress(it)
        }

        mVM.provisionStatus.observe(this) {
            if (it) {
                // The record is updated in place so the success page receives the bound iotId and
                // device name; either may be null if the view model lacks it.
                deviceFindData?.let { itD ->
                    itD.iotId = mVM.userBindRes?.iotId
                    itD.dn = mVM.deviceInfo?.deviceName
                }
                ARouter.getInstance()
                    .build("/page/device/provisionSuccess")
                    .withObject("deviceFindData", deviceFindData)
                    .navigation()

                EventBus.getDefault().post(RefreshMyDeviceEvent())
                finish()
            } else {
                // Failure on the default path passes only the record, without an error code.
                ARouter.getInstance()
                    .build("/page/device/new/provisionFailedNew")
                    .withObject("deviceFindData", deviceFindData)
                    .navigation()
                finish()
            }
        }

        mVMCustomizeBle.provisionStatus.observe(this) {
            if (it) {
                deviceFindData?.let { itD ->
                    itD.iotId = mVMCustomizeBle.userBindRes?.iotId
                    itD.dn = mVMCustomizeBle.getDeviceInfo()?.deviceName
                }
                ARouter.getInstance()
                    .build("/page/device/provisionSuccess")
                    .withObject("deviceFindData", deviceFindData)
                    .navigation()

                EventBus.getDefault().post(RefreshMyDeviceEvent())
                finish()
            } else {
                // Unlike the default path, the failure page here also gets the view model's
                // errorCode and a flag saying it is set.
                ARouter.getInstance()
                    .build("/page/device/new/provisionFailedNew")
                    .withObject("deviceFindData", deviceFindData)
                    .withInt("errorCode", mVMCustomizeBle.errorCode)
                    .withBoolean("isErrorCode", true)
                    .navigation()
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addDevice(addDevice: AddDevice) {
        // The success record is read from shared preferences as JSON; a null or empty value means
        // there is nothing to report, and the event is ignored.
        val addDeviceStr = SpUtil.getString(SysUtil.getAppContext(), "ali_add_device_success")
        LogPet.e("addDevice----$addDeviceStr")
        if (addDeviceStr.isNullOrEmpty().not()) {
            val deviceFindRes = JsonUtil.fromJson(addDeviceStr, DeviceFindRes::class.java)
            ARouter.getInstance()
                .build("/page/device/provisionSuccess")
                .withObject("deviceFindData", deviceFindRes)
                .navigation()

            EventBus.getDefault().post(RefreshMyDeviceEvent())
            // Clearing the key to an empty string stops a later AddDevice event from reopening the
            // success page with the same record.
            SpUtil.putString(SysUtil.getAppContext(), "ali_add_device_success", "")
            finish()
        }
    }

    /**
     * Appends a percent sign and shrinks only that sign to 10dp; for "42" the text is "42%" and
     * the span covers index 2 to 3.
     */
    fun getReFeedbackMsg(startValue: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(startValue).append("%")
        builder.setSpan(
            AbsoluteSizeSpan(10, true),
            builder.indexOf("%"),
            startValue.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    override fun onBackPressed() {
        // Confirming opens the support page and then runs the default back handling, which
        // finishes the activity; dismissing the dialog keeps provisioning on screen.
        DialogCommon(
            title = SysUtil.getString(R.string.addingDevice_title_notice),
            content = SysUtil.getString(R.string.quitAddDevicePopup_text_areYouSureToStop230804),
            ensureCallback = {
                ARouter.getInstance()
                    .build("/page/device/new/support")
                    .navigation()
                super.onBackPressed()
            }
        ).show(supportFragmentManager, "DeviceProvisionActivity")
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

    /**
     * Unlike the other callbacks, the launch trace here is passed false and is issued after super.
     */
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
