/*
 * Shows the device screen built from three public fields, which the ARouter injector class below
 * fills from the launch intent. onCreate reads those fields, so they must be set before it runs. A
 * non-null device record supplies the image and product name, a non-empty dn reveals a copyable DN
 * code, and isNetDevice makes back open a support page first. The lifecycle overrides are wrapped
 * in launch and page trace calls.
 */
package com.belderix.petmarvel.device.stop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.bumptech.glide.Glide
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ext.clipToClipboard
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceStopConnectBinding
import com.umeng.pagesdk.PageManger

class DeviceStopConnectActivity : BaseActivity() {
    private lateinit var binding: ActivityDeviceStopConnectBinding

    /**
     * Stays null unless the injector parsed it; when null, onCreate leaves the image and name
     * views untouched.
     */
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    /**
     * When true, pressing back first opens the support route.
     */
    @JvmField
    var isNetDevice = false

    /**
     * When empty, the DN views stay as the layout defines them.
     */
    @JvmField
    var dn = ""

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        try {
            // The view is looked up by id, so a missing view gets no listener; any exception is
            // only printed.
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
        ActivityDeviceStopConnectBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            binding = it
        }
        setImmersionColor(R.color.white)
        deviceFindData?.apply {
            val builder = Glide.with(this@DeviceStopConnectActivity)
                .load(this.image)
            builder.into(binding.ivDeviceImg)

            binding.tvDeviceName.text = this.productName
        }
        // Overwrites this stored key with an empty string each time the screen is created.
        SpUtil.putString(SysUtil.getAppContext(), "ali_add_device_success", "")
        if (!TextUtils.isEmpty(dn)) {
            binding.tvCopyDn.visibility = View.VISIBLE
            binding.tvDnSum.visibility = View.VISIBLE
            binding.tvCopyDn.text = SysUtil.getStringLocal(R.string.LocationLock_button_CopyDNCode, "LocationLock_button_CopyDNCode")
            // The prefix and the raw dn are joined with no separator.
            binding.tvDnSum.text = SysUtil.getStringLocal(R.string.LocationLock_text_DeviceDNCode, "LocationLock_text_DeviceDNCode")+ dn
            binding.tvCopyDn.onClick {
                dn.clipToClipboard()
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onBackPressed() {
        if (isNetDevice){
            // The navigation runs before the default back handling, so one press does both.
            ARouter.getInstance().build("/page/device/new/support").navigation()
        }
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
