/*
 * Landscape host for plugin activities. The orientation is set before super.onCreate, which hands
 * creation to the container's delegate, so it is already in place when that runs.
 */
package com.sy.adsdk.plugin.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.sy.adsdk.plugin.runtime.PluginContainerActivity

/// 半透明宿主-横屏
class StubTranslucentLandscapeActivity : PluginContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != 26) {// 8.0 上不设置方向
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        super.onCreate(savedInstanceState)
    }
}
