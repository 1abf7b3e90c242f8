/*
 * Shows a device's description page. It loads the document list and, using the intent's "iotId",
 * the device's thing info, then matches a document whose doc_code equals the productKey to find
 * the electronic manual URL. The two loads run independently and may finish in either order, so
 * each completion tries the match. Three taps open the about page, the manual web page and the
 * product FAQ through ARouter routes. Lifecycle methods wrap their super calls with page and
 * launch trace markers.
 */
package com.belderix.petmarvel.device.panel.describe

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.bean.event.ShowLoading
import com.belderix.library.bean.iot.res.DeviceThingRes
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.DocBean
import com.belderix.library.bean.res.ProductGuideBean
import com.belderix.library.ext.onClick
import com.belderix.library.ext.requestNet
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceDescribeBinding
import com.umeng.pagesdk.PageManger

class DeviceDescribeActivity : BaseActivity() {
    private var deviceThingRes: DeviceThingRes? = null

    /**
     * Public field so the generated ARouter injector can assign it from the "deviceInfo" extra.
     */
    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null

    private var updateRep = UpdateRepository()

    private val docList = mutableListOf<DocBean>()
    private var deviceDesUrl: String? = null

    private lateinit var binding: ActivityDeviceDescribeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Trace markers start before super.onCreate, and the matching end marker closes the
        // method, so the whole setup is measured.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState)
        // The binding is kept inside apply, so it exists before the click listeners below use it.
        setContentView(ActivityDeviceDescribeBinding.inflate(layoutInflater).apply {
            binding = this
        }.root)
        setImmersionColor(R.color.white)

        // The document request starts before the device lookup, so the manual URL is set by
        // whichever of the two finishes last.
        initData()
        binding.tvDeviceAbout.onClick {
            ARouter.getInstance().build("/page/device/about")
                .withObject("deviceThingRes", deviceThingRes)
                .withString("iotId", intent.extras?.getString("iotId")).navigation()
        }

        binding.tvDeviceDesElectron.onClick {
            // If no document matched yet, deviceDesUrl is still null when passed as "url".
            ARouter.getInstance().build("/library/web").withString("url", deviceDesUrl)
                .withString(
                    "title", SysUtil.getString(R.string.deviceInstructions_text_electronicManual)
                )
                .navigation()
        }
        binding.tvDeviceQuestion.onClick {
            ARouter.getInstance().build("/page/faq/product").withObject(
                "productGuideBean",
                ProductGuideBean(
                    0, "", deviceInfo?.name ?: deviceThingRes?.name ?: "",
                    deviceThingRes?.productKey ?: ""
                )
            ).navigation()
        }

        // Without an "iotId" extra, no loading indicator is shown and deviceThingRes stays null.
        intent.extras?.getString("iotId")?.let {
            showLoading(ShowLoading(true))
            IoTRep().getInfoByIot(it) { thing ->
                showLoading(ShowLoading(false))
                thing?.let { res ->
                    deviceThingRes = res
                    // If the document list has not arrived yet, this finds nothing and the URL
                    // stays null.
                    deviceDesUrl = docList.find { doc ->
                        doc.doc_code == res.productKey
                    }?.url
                    // With no match, the document list is fetched again, and its completion
                    // matches against the thing info that is now set.
                    if (deviceDesUrl.isNullOrEmpty()) {
                        initData()
                    }
                }
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    private fun initData() {
        requestNet {
            // A null list leaves the previous documents and URL in place.
            updateRep.getDocList(null)?.let { doc ->
                docList.clear()
                docList.addAll(doc)
                // Matches here only when the device info already arrived, which covers the case
                // where documents finish second.
                deviceThingRes?.let { body ->
                    deviceDesUrl = docList.find { it.doc_code == body.productKey }?.url
                }
            }
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop()
    }
}
