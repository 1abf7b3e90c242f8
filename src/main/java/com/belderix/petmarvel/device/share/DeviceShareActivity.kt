/*
 * Shows the user's bound devices in a list and lets the user pick devices to share, using a title
 * bar that switches between browsing and selecting. Observers are registered before
 * mVM.getBindDevice() starts loading. When bound-device data changes, mVM.setRelData() runs, and
 * mDataChanged then redraws the whole list. The activity and the adapter share
 * mVM.mDeviceDataShow. The isSelect flag and mVM.selectDevice keep the title bar and the rows in
 * the same mode. The lifecycle overrides only wrap their super calls in trace calls.
 */
package com.belderix.petmarvel.device.share

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceShareBinding
import com.umeng.pagesdk.PageManger

class DeviceShareActivity : BaseActivity() {
    private lateinit var binding: ActivityDeviceShareBinding
    private val mVM: DeviceShareVM by viewModels()

    private var adapter: DeviceShareAdapter? = null

    /**
     * True while the list is in multi-select mode. The right title text reads it to choose between
     * entering selection and moving on with the chosen devices.
     */
    private var isSelect = false

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // Observers must exist before getBindDevice() runs so the first data change is not missed.
        // The mDataChanged observer uses adapter?. because initRv runs after it.
        initObserver()
        initView()
        initRv()
        mVM.getBindDevice()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initRv() {
        // The adapter reads mVM.mDeviceDataShow directly, so the view model fills that list and
        // then posts mDataChanged to get it redrawn. The lambda runs only for rows the adapter
        // does not treat as a selection tap.
        adapter = DeviceShareAdapter(mVM.mDeviceDataShow) {
            //跳转OTA页
            ARouter.getInstance().build("/page/share/ota")
                .withObject("deviceInfo", it).navigation()
        }
        // Keeps up to 20 off-screen rows alive before RecyclerView recycles them.
        binding.rvMineDevice.setItemViewCacheSize(20)
        binding.rvMineDevice.adapter = adapter
    }

    private fun initView() {
        binding.tvTitleDeviceShare.setTvLeft(SysUtil.getString(R.string.deviceSharing_button_cancel))
        // Acts as a two-step button. The first press enters selection, shows the cancel text in
        // place of the back icon, relabels itself to next and tells the view model to mark rows
        // selectable. A second press, made while selecting, calls navigateToShareMine.
        binding.tvTitleDeviceShare.setRightTextListener {
            if (isSelect) {
                mVM.navigateToShareMine()
            } else {
                isSelect = true
                binding.tvTitleDeviceShare.setLeftTextVisibility(View.VISIBLE)
                binding.tvTitleDeviceShare.setLeftIconVisibility(View.GONE)
                binding.tvTitleDeviceShare.setTvRight(SysUtil.getString(R.string.deviceSharing_button_next))
                mVM.selectDevice(true)
            }
        }

        // Cancel undoes every change the first right-text press made and sets isSelect back to
        // false.
        binding.tvTitleDeviceShare.setLeftTextListener {
            isSelect = false
            binding.tvTitleDeviceShare.setLeftTextVisibility(View.GONE)
            binding.tvTitleDeviceShare.setLeftIconVisibility(View.VISIBLE)
            binding.tvTitleDeviceShare.setTvRight(SysUtil.getString(R.string.deviceSharing_button_select))
            mVM.selectDevice(false)
        }

        binding.tvShareMine.onClick {
            mVM.tabChange(true)
            binding.tvTitleDeviceShare.setRightTextVisibility(View.VISIBLE)
            // isSelect survives tab switches, so coming back to this tab brings back the cancel
            // text if selection was still active.
            if (isSelect) binding.tvTitleDeviceShare.setLeftTextVisibility(View.VISIBLE)
            binding.tvShareMine.setTextColor(SysUtil.getColor(R.color.black_333))
            binding.tvShareDevice.setTextColor(SysUtil.getColor(R.color.black_80333333))
        }

        // Hides both title texts and leaves isSelect unchanged, so tvShareMine can restore the
        // right state later.
        binding.tvShareDevice.onClick {
            mVM.tabChange(false)
            binding.tvTitleDeviceShare.setLeftTextVisibility(View.GONE)
            binding.tvTitleDeviceShare.setRightTextVisibility(View.GONE)
            binding.tvShareMine.setTextColor(SysUtil.getColor(R.color.black_80333333))
            binding.tvShareDevice.setTextColor(SysUtil.getColor(R.color.black_333))
        }
    }

    private fun initObserver() {
        mVM.deviceBindDataChanged.observe(this) {
            mVM.setRelData()
        }
        mVM.mDataChanged.observe(this) {
            // Rebinds every row, since no range of changed positions is given.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        // Each PageManger begin/end pair wraps the super call, so the traced span covers the
        // framework's work for that lifecycle step.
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
