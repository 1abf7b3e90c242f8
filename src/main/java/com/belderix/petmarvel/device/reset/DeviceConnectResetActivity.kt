/*
 * Shows a device-reset checklist during device setup and only lets the user continue once every
 * step is ticked. The deviceFindData field is filled before onCreate by the ARouter injector class
 * in this package, and its productKey drives everything else. initData asks DeviceConnectVM for
 * the step descriptions and the product link, and the LiveData observers refresh the list and the
 * guide image. Tapping a row selects it and calls checkSelector, which sets the Next button's
 * alpha. The Next button reads that alpha as its enabled flag and routes camera products to the
 * wifi page and all other products to the search page.
 */
package com.belderix.petmarvel.device.reset

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.CloseActivity
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.I18Util
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivitySupportDeviceResetNewBinding
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe

class DeviceConnectResetActivity : BaseActivity() {

    /**
     * Left as a plain field so the injector can assign it directly. If it stays null, or its
     * productKey is null, initData loads nothing and the Next button does nothing.
     */
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    private lateinit var binding: ActivitySupportDeviceResetNewBinding
    private val mVM: DeviceConnectVM by viewModels()
    private var adapter: DeviceConnectResetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // page lifecycle tracing
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivitySupportDeviceResetNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // Order matters here: the adapter must exist before the observers can notify it, and
        // initData runs last so the view model's results reach observers that are already
        // attached.
        initRv()
        initObserver()
        initListener()
        initData()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initRv() {
        // A row can only be selected here, never unselected. The whole list is redrawn, and then
        // the button state is worked out again from the new selection count.
        adapter = DeviceConnectResetAdapter(mVM.deviceSupportDes) { bean, i ->
            bean.isSelect = true
            adapter?.notifyDataSetChanged()
            checkSelector(i)
        }
        binding.rvDeviceDes.isNestedScrollingEnabled = false
        binding.rvDeviceDes.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvDeviceDes.adapter = adapter
    }

    private fun initObserver() {
        // Only a true value triggers a redraw. Scrolling to the end keeps the newest step and the
        // Next button in view.
        mVM.deviceSupportDesFinish.observe(this) {
            if (it == true) {
                adapter?.notifyDataSetChanged()
                scrollToEnd()
            }
        }
        //guideUrl
        mVM.guideUrl.observe(this) {
            // A null or empty URL falls back to the bundled guide drawable. Both branches then get
            // the same center crop and rounded corners.
            if (it.isNullOrEmpty()) {
                Glide.with(this).load(R.drawable.icon_guide_provision)
            } else {
                Glide.with(this).load(it)
            }.transform(
                CenterCrop(),
                RoundedCorners(SysUtil.dpToPx(SysUtil.getDimen(R.dimen.dp05)).toInt())
            ).into(binding.ivGuide)
        }
    }

    private fun initListener() {
        binding.tvNext.setOnClickListener {
            // checkSelector sets alpha to either 1f or 0f, so this acts only after every step is
            // selected.
            if (binding.tvNext.alpha == 1f) {
                deviceFindData?.let {
                    it.productKey?.let { it1 ->
                        if (ProductKeyConfig.productKeyCamera == it1) {
                            ARouter.getInstance().build("/page/device/new/wifi")
                                .withObject("deviceFindData", deviceFindData)
                                .navigation()
                        } else {
                            ARouter.getInstance().build("/page/device/new/search")
                                .withObject("deviceFindData", deviceFindData)
                                .navigation()
                        }
                    }

                }
            }
        }
        //帮助视频
        binding.tvVideoHelp.onClick {
            // Opens the help video page with a fixed video path.
            ARouter.getInstance().build("/page/device/new/help/video")
                .withString(
                    "path",
                    "https://media.example/help/setup-video.mp4"
                )
                .navigation()
        }
    }

    private fun initData() {
        deviceFindData?.let {
            it.productKey?.let { it1 ->
                //获取设备描述
                mVM.getPkDeviceDes(it1, this)

                // Requested for the same product key right after the step descriptions.
                mVM.getProductLink(it1)

                //帮助有且仅有中文是显示视频
                if (
                    ProductKeyConfig.productKeyCamera == it1 &&
                    I18Util.getCurrentLanguageAndCity(SysUtil.getAppContext()) == "zh-CN"
                ) {
                    // Both conditions are required: a non-camera product hides the video link even
                    // when the locale is zh-CN.
                    binding.tvVideoHelp.visibility = View.VISIBLE
                } else {
                    binding.tvVideoHelp.visibility = View.GONE
                }
            }
        }

    }

    private fun checkSelector(position: Int) {
        // Selected rows are counted in deviceSupportDes but compared against
        // deviceSupportDesTotal. For example, with a total of 4, three selections give 3 != 4 and
        // the alpha becomes 0f, and the fourth selection gives 4 == 4 and the alpha becomes 1f.
        val select = mVM.deviceSupportDes.filter { it.isSelect }.size
        val total = mVM.deviceSupportDesTotal.size
        if (select == total) {
            binding.tvNext.alpha = 1f
        } else {
            binding.tvNext.alpha = 0f
        }
        // Passes the tapped position to the view model whatever the button state is.
        mVM.nextData(position, false)
    }

    private fun scrollToEnd() {
        // The scroll is posted so it runs after the pending layout pass, when the newly added rows
        // count toward the scroll range.
        binding.nsvScroll.post { binding.nsvScroll.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * An EventBus subscriber: any posted CloseActivity event finishes this screen.
     */
    @Subscribe
    fun close(event: CloseActivity) {
        finish()
    }

    override fun onPause() {
        // The begin and end trace calls wrap super.onPause(), so the traced span covers only the
        // framework's handling.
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
