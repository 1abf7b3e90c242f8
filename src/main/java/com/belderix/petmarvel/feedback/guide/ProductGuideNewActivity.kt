/*
 * Screen that lists product guides and opens a guide's FAQ page when a row is tapped. In onCreate
 * the layout is inflated and the title set; the adapter is built over the view model's list, the
 * observer is registered, and only then is the product list requested. When dataChanged fires, the
 * whole list is redrawn. Each lifecycle override wraps its super call in page and launch trace
 * calls, so the traces cover the framework work of that step.
 */
package com.belderix.petmarvel.feedback.guide

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityProductGuideBinding
import com.umeng.pagesdk.PageManger

class ProductGuideNewActivity : BaseActivity() {

    private val mVM: ProductGuideNewVM by viewModels()


    private lateinit var binding: ActivityProductGuideBinding

    private var adapter: ProductGuideNewAdapter? = null
    /**
     * The title text is fetched once, when the activity is constructed, from a resource id
     * together with a key name.
     */
    private val deviceGuide = SysUtil.getStringLocal(
        R.string.helpCenter_mainPage_deviceGuide, "helpCenter_mainPage_deviceGuide"
    )


    override fun onCreate(savedInstanceState: Bundle?) {

        // The trace calls come before super.onCreate, so the measured span includes the base class
        // setup and the view inflation.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)

        super.onCreate(savedInstanceState)
        binding = ActivityProductGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initRv()
        initListener()
        initObserver()
        // The request is made last, after initObserver, so a dataChanged emission from the load
        // already has an observer to redraw the list.
        mVM.getProductList()

        PageManger.onTracePageEnd(this, "onCreate", true)

    }

    private fun initView() {
        binding.tvTitle.text = deviceGuide
    }

    private fun initRv() {
        // The adapter keeps the list that mVM.data returns at this point; later updates reach the
        // screen only through dataChanged.
        adapter = ProductGuideNewAdapter(mVM.data) {
            // The tapped bean goes to the FAQ page as an object extra under the key
            // productGuideBean.
            ARouter.getInstance().build("/page/faq/product").withObject("productGuideBean", it).navigation()
        }
        binding.rvFeedback.adapter = adapter
    }

    private fun initListener() {
        binding.ivBack.onClick { finish() }
    }

    private fun initObserver() {
        mVM.dataChanged.observe(this) {
            // Every row is rebound, with no item-level diff, whenever the view model signals a
            // change.
            adapter?.notifyDataSetChanged()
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
        // This launch trace runs after super.onResume and passes false, unlike the other launch
        // trace calls, which pass true.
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
