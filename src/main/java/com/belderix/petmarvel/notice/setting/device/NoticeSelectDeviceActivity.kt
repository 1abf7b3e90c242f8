/*
 * Lets the user choose whether the not-disturb setting covers all owner devices or only the
 * checked ones, then submits that choice. onCreate registers observers, builds the list and calls
 * getBindDevice. The deviceBindDataChanged event feeds initDeviceBindData, whose ownerDataChanged
 * event refreshes the rows and may switch to part mode. Tapping the title's right text submits,
 * and completeSetting closes the screen.
 */
package com.belderix.petmarvel.notice.setting.device

import android.os.Bundle
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityNoticeSelectDeviceBinding
import com.umeng.pagesdk.PageManger

class NoticeSelectDeviceActivity : BaseActivity() {

    private val mVMNotice: NoticeSelectVM by viewModels()

    private lateinit var binding: ActivityNoticeSelectDeviceBinding

    private var adapter: NoticeSelectDeviceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityNoticeSelectDeviceBinding.inflate(layoutInflater).also { binding = it }
            .run { setContentView(root) }

        setImmersionColor(R.color.white)
        initObserver()
        initView()
        mVMNotice.getBindDevice()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        // The adapter gets the view model's own ownerData list, not a copy, so refilling that list
        // in initDeviceBindData plus a notify is enough; tapping any row switches the screen to
        // part mode.
        adapter = NoticeSelectDeviceAdapter(mVMNotice.ownerData) { partDevice() }
        binding.rvDevice.adapter = adapter
        binding.tvTitleSelectDevice.setRightTextListener {
            // Submits only the listed owner devices; shared devices left out of ownerData are
            // not submitted.
            mVMNotice.completeSelect(mVMNotice.ownerData)
        }

        binding.tvAllDevice.onClick { allDevice() }
        binding.tvDevice.onClick { partDevice() }
    }

    private fun allDevice() {
        binding.ivDeviceAll.setImageResource(R.mipmap.icon_success_tran)
        binding.ivDevicePart.setImageDrawable(null)
        // In all mode, completeSelect sends every listed device as disturb and ignores the row
        // checks.
        mVMNotice.isSelectAll = true
    }

    private fun partDevice() {
        binding.ivDeviceAll.setImageDrawable(null)
        binding.ivDevicePart.setImageResource(R.mipmap.icon_success_tran)
        mVMNotice.isSelectAll = false
    }

    private fun initObserver() {
        mVMNotice.run {
            ownerDataChanged.observe(this@NoticeSelectDeviceActivity) {
                // If any owner device already has its not-disturb setting, the screen switches to
                // part mode instead of the default all mode, since isSelectAll starts as true.
                if (ownerData.filter { bean -> bean.isNotDisturbDevice() }.isNotEmpty()) {
                    partDevice()
                }
                // Rebinds every row; beans the adapter has already seen keep their untapped or
                // tapped state.
                adapter?.notifyDataSetChanged()
            }
            deviceBindDataChanged.observe(this@NoticeSelectDeviceActivity) {
                // Narrows the fetched list to devices that are not shared before they reach the
                // rows.
                mVMNotice.initDeviceBindData(deviceBindData)
            }
            completeSetting.observe(this@NoticeSelectDeviceActivity) {
                this@NoticeSelectDeviceActivity.finish()
            }
        }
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
