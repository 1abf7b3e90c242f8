/*
 * Runs the device search screen: it shows the product being sought, starts a timed discovery once
 * supported-device data arrives, and lists the devices found. Product details come in through the
 * injected deviceFindData. DeviceSearchVM holds the found list, the progress timer and discovery,
 * while ProvisionFailedVM supplies help text for the product key. Observers set up in onCreate
 * switch the screen to results when devices are found, or to a failure state when the timer runs
 * out. Discovery is stopped on timeout and in onStop.
 */
package com.belderix.petmarvel.device.search

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CloseActivity
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivitySupportDeviceSearchBinding
import com.belderix.petmarvel.device.provision.failed.ProvisionFailedVM
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe

class DeviceSearchActivity : BaseActivity() {
    private lateinit var binding: ActivitySupportDeviceSearchBinding
    private var searchAdapter: DeviceSearchAdapter? = null
    private val mVM: DeviceSearchVM by viewModels()
    private val mVMFail: ProvisionFailedVM by viewModels()

    @JvmField
    var deviceFindData: DeviceFindRes? = null //设备信息

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle callbacks are wrapped in launch and page tracing calls placed around the super
        // call.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivitySupportDeviceSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // Views and observers are set up before getSupportDevice and startTime run, so the
        // handlers below receive the first updates those calls cause.
        initView()
        initObserver()
        initListener()
        initData()
        mVM.getSupportDevice()
        mVM.startTime()
        deviceFindData?.productKey?.let {
            mVMFail.getPkDeviceDes(it, this)
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // The adapter is handed the view model's list itself. Found results reach it later only
        // through notifyDataSetChanged; no new list is ever passed.
        searchAdapter = DeviceSearchAdapter(mVM.deviceFindData) {
            mVM.autoItemClick(it)
        }
        binding.rvDeviceDes.isNestedScrollingEnabled = false
        binding.rvDeviceDes.layoutManager = LinearLayoutManager(this)
        binding.rvDeviceDes.adapter = searchAdapter
    }

    /**
     * 初始化监听的数据
     */
    private fun initObserver() {
        // Discovery starts only after supported-device data arrives, and only if the injected data
        // has a productId.
        mVM.deviceSupportDataChanged.observe(this) {
            deviceFindData?.let { data ->
                data.productId?.let { productId ->
                    mVM.startDiscovery(
                        productId,
                        data.latitude,
                        data.longitude
                    )
                }
            }
        }
        mVM.findDataChanged.observe(this) {
            if (it) {
                binding.clSearchBefore.visibility = View.GONE
                binding.rvDeviceDes.visibility = View.VISIBLE
                // For example, three found devices show "3", while an empty list hides the counter
                // and resets its text to "0".
                if (mVM.deviceFindData.size > 0) {
                    binding.tvDeviceFindNum.visibility = View.VISIBLE
                    binding.tvDeviceFindNum.text = mVM.deviceFindData.size.toString()
                } else {
                    binding.tvDeviceFindNum.visibility = View.GONE
                    binding.tvDeviceFindNum.text = "0"
                }
                searchAdapter?.notifyDataSetChanged()
                // The search timer is cancelled once a result is shown.
                mVM.cancelTime()
            }
        }
        mVM.timeProcess.observe(this) {
            binding.progressSearchDevice.progress = it
        }
        // A timeout puts the screen into the failure state: discovery stops, the image, progress
        // bar and texts switch, and the back area and help text become visible.
        mVM.timeout.observe(this) {
            mVM.stopDiscovery()
            binding.ivSearchBg.setImageResource(R.mipmap.icon_find_device_fail)
            binding.progressSearchDevice.progressDrawable =
                getDrawable(R.drawable.progressbar_device_search_fail_bg)
            binding.tvProgressDes.text = getString(R.string.searchFailed_text_NotFound)
            binding.tvProgressDes.setTextColor(getColor(R.color.color_8A8A8E))
            binding.tvSearchTitle.text = getString(R.string.searchFailed_title_searchFailure)
            binding.clBack.visibility = View.VISIBLE
            binding.tvDeviceDes.visibility = View.VISIBLE
        }
        mVMFail.deviceSupportDesFinish.observe(this, {
            // A null value counts as false. Help text comes from the third entry of
            // deviceSupportDes and is applied only when its connectText is non-empty.
            if (it ?: false) {
                if (mVMFail.deviceSupportDes[2].connectText.length > 0) {
                    binding.tvDeviceDes.text = mVMFail.getSpannable(
                        mVMFail.deviceSupportDes[2].connectText,
                        mVMFail.deviceSupportDes[2].connectTextDes
                    )
                }
            }
        })
    }

    /**
     * 初始化视图点击事件
     */
    private fun initListener() {
        binding.tvBack.setOnClickListener { finish() }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        deviceFindData?.productName?.let { binding.tvFindDevice.text = it }
        Glide.with(this).load(R.drawable.icon_find_device_start_bg).transform(CenterCrop())
            .into(binding.ivSearchBg)
    }

    /**
     * Discovery stops whenever the screen is no longer visible, and onRestart does not start it
     * again.
     */
    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
        mVM.stopDiscovery()
    }

    /**
     * Closes the screen when a CloseActivity event is delivered through EventBus.
     */
    @Subscribe
    fun close(event: CloseActivity){
        finish()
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

}
