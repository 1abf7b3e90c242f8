/*
 * Shows a weekday list in rvWeek through NoticeSelectWeekAdapter. Tapping the right text on the
 * title view logs the currently selected days as JSON. The selection state lives in the adapter's
 * items, and the activity reads it only at the moment of that tap. The lifecycle hooks have the
 * same trace wrapping as the do-not-disturb screen: a LaunchManager trace first, and PageManger
 * begin and end marks around each super call.
 */
package com.belderix.petmarvel.notice.setting

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import com.belderix.petmarvel.databinding.ActivityNoticeSelectWeekBinding
import com.umeng.pagesdk.PageManger

class NoticeSelectWeekActivity : BaseActivity() {
    private lateinit var binding: ActivityNoticeSelectWeekBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(
            this@NoticeSelectWeekActivity,
            "page_onCreate",
            true
        )
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeSelectWeekBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The right-text listener captures this local adapter, so it reads the adapter's selection
        // when the tap happens, not when the listener is created.
        val mAdapter = NoticeSelectWeekAdapter()
        binding.apply {
            tvNoticeWeek.setRightTextListener {
                // getSelectData keeps only items whose checked is true, so with nothing ticked an
                // empty list is serialized.
                LogPet.e(JsonUtil.toJson(mAdapter.getSelectData()))
            }
            // The adapter is attached after the listener, which is fine because the listener only
            // runs on a later tap.
            rvWeek.adapter = mAdapter
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(
            this@NoticeSelectWeekActivity,
            "page_onReStart",
            true
        )
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // In onResume the launch trace comes after super and passes false, while every other hook
        // passes true before super.
        LaunchManager.onTracePage(
            this@NoticeSelectWeekActivity,
            "page_onResume",
            false
        )
    }

    override fun onStart() {
        LaunchManager.onTracePage(
            this@NoticeSelectWeekActivity,
            "page_onStart",
            true
        )
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(
            this@NoticeSelectWeekActivity,
            "page_onStop",
            true
        )
        super.onStop()
    }

}
