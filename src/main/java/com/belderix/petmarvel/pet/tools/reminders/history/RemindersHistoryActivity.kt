/*
 * Shows a user's past reminders in a list and opens any of them for editing. The adapter is bound
 * directly to the view model's mutable remindersHistoryList, so the view model fills that list in
 * place and then signals through remindersHistoryResult. The observer then chooses between the
 * list and the empty view and refreshes the adapter. Data is requested in onResume, so the list is
 * fetched on first display and again each time the screen returns to the front, for example after
 * closing the editor it opened.
 */
package com.belderix.petmarvel.pet.tools.reminders.history

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.req.RemindersCreateReq
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetToolsRemindersHistoryBinding
import com.umeng.pagesdk.PageManger

class RemindersHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityPetToolsRemindersHistoryBinding
    private var historyAdapter: RemindersHistoryAdapter? = null
    private val history = SysUtil.getStringLocal(R.string.reminders_history_history, "reminders_history_history")
    private val remindersListDefaultTip = SysUtil.getStringLocal(R.string.reminders_home_defaultTip, "reminders_home_defaultTip")
    /**
     * Shared with the adapter through remindersHistoryList, so the adapter always reads the list
     * the view model last filled.
     */
    private val mVM by viewModels<RemindersHistoryVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetToolsRemindersHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // initView and initObservable both need binding set, and the observer uses the
        // historyAdapter created in initView, so this order must hold.
        initView()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        binding.tvTitle.text = history
        binding.tvRemindersNo.text = remindersListDefaultTip
        binding.ivBackCustom.onClick { finish() }
        // Tapping a history entry opens the reminder editor prefilled with that entry
        historyAdapter = RemindersHistoryAdapter(mVM.remindersHistoryList) {
            // Opens the create route in edit mode. The request copies the entry's fields and id,
            // but takes the time zone from TimeUtcUtil.getTimeZone() at tap time rather than from
            // the entry.
            ARouter.getInstance().build("/page/pet/tools/reminders/create")
                .withBoolean("isEdit", true)
                .withObject(
                    "remindersCreateReq",
                    RemindersCreateReq(
                        it.remind_name,
                        it.description,
                        it.tid,
                        TimeUtcUtil.getTimeZone(),
                        it.next_remind_time,
                        it.remind_interval,
                        it.unit,
                        it.remind_content,
                        it.relate_pet,
                        it.relate_device,
                        it.id
                    )
                )
                .navigation()
        }
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter
    }

    private fun initObservable() {
        mVM.remindersHistoryResult.observe(this@RemindersHistoryActivity) {
            // Both views are hidden first so that exactly one ends up visible: an empty list shows
            // llEmpty, and any entry shows rvHistory.
            binding.rvHistory.visibility = View.GONE
            binding.llEmpty.visibility = View.GONE
            if (mVM.remindersHistoryList.size > 0) {
                binding.rvHistory.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.VISIBLE
            }
            // A full refresh is needed because the list was changed in place and the adapter
            // received no per-item notifications.
            historyAdapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        mVM.getRemindsHistoryData()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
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
