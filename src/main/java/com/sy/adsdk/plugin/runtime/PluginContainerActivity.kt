/*
 * Base activity that the plugin stubs extend. Its onCreate makes no super call here. It passes
 * this activity and the saved state to the dn held in delegate.
 */
package com.sy.adsdk.plugin.runtime

import android.os.Bundle
import android.view.View
import com.sy.adsdk.a.dn
import com.sy.adsdk.a.hl

/**
 * 插件宿主 Activity
 */
abstract class PluginContainerActivity : GeneratedPluginContainerActivity() {

    /**
     * onCreate 实现
     */
    @JvmField
    val delegate = dn()

    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.a(this, savedInstanceState)
    }

    /**
     * The view is passed to hl.a before the normal setContentView.
     */
    override fun setContentView(view: View?) {
        hl.a("", "view=$view")

        super.setContentView(view)
    }
}
