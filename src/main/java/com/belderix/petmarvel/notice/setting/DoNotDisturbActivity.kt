/*
 * Builds the do-not-disturb settings screen. Two rows open other pages through ARouter paths, and
 * the start and end date pickers are set up the same way, with labels hidden and one shared
 * display-type array. The only state is the view binding, which is created in onCreate before any
 * view is touched. Each lifecycle override wraps its super call in trace calls:
 * LaunchManager.onTracePage first, then PageManger begin and end marks around super where present.
 */
package com.belderix.petmarvel.notice.setting

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityNotDisturbBinding
import com.umeng.pagesdk.PageManger

/**
 * 免打扰
 */
class DoNotDisturbActivity : BaseActivity() {

    /**
     * Assigned in onCreate right after super.onCreate, so reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityNotDisturbBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the span also covers the base class setup.
        LaunchManager.onTracePage(
            this@DoNotDisturbActivity,
            "page_onCreate",
            true
        )
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityNotDisturbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // Every view reference below needs setContentView to have run already with this binding's
        // root.
        binding.apply {
            tvNvOpenNotice.onClick {
                // The path string must match the one the target page is registered under in
                // ARouter, or navigation finds no destination.
                ARouter.getInstance().build("/page/notice/select/device").navigation()
            }
            tvNvRepeat.onClick {
                ARouter.getInstance().build("/page/notice/select/week").navigation()
            }
            // Both pickers get the same array, so the start and end times show the same fields.
            val displayTypes = intArrayOf(3, 4)
            datePickerStart.showLabel(false) // 隐藏日期标签
            datePickerEnd.showLabel(false) // 隐藏日期标签
            datePickerStart.setDisplayType(displayTypes)
            datePickerEnd.setDisplayType(displayTypes)

            // 日期时间改变事件
            datePickerStart.setOnDateTimeChangedListener { }
        }
        // The end mark comes last so the traced span covers all of the view setup above.
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(
            this@DoNotDisturbActivity,
            "page_onReStart",
            true
        )
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // Unlike the other hooks, this launch trace runs after super and passes false instead of
        // true.
        LaunchManager.onTracePage(
            this@DoNotDisturbActivity,
            "page_onResume",
            false
        )
    }

    override fun onStart() {
        LaunchManager.onTracePage(
            this@DoNotDisturbActivity,
            "page_onStart",
            true
        )
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(
            this@DoNotDisturbActivity,
            "page_onStop",
            true
        )
        super.onStop()
    }

}
