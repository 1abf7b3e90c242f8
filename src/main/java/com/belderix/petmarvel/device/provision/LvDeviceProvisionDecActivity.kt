/*
 * Static page opened from the title bar's right icon in LvDeviceProvisionActivity. It shows the
 * ActivityLvDeviceProvisionDecBinding layout with a white immersion colour and has no logic of its
 * own. Its lifecycle overrides only wrap the superclass calls with the same page-tracing calls
 * that activity uses: a launch trace before super, and begin and end markers around super where
 * present.
 */
package com.belderix.petmarvel.device.provision

import android.os.Bundle

import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityLvDeviceProvisionDecBinding
import com.umeng.pagesdk.PageManger

class LvDeviceProvisionDecActivity : BaseActivity() {
    private lateinit var binding: ActivityLvDeviceProvisionDecBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityLvDeviceProvisionDecBinding.inflate(layoutInflater).apply {
            setContentView(root)
            binding = this
        }
        setImmersionColor(R.color.white)
        PageManger.onTracePageEnd(this, "onCreate", true)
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
     * onResume is the only callback that passes false to LaunchManager, and it makes that call
     * after super rather than before.
     */
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
