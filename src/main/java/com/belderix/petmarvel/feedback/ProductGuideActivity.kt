/*
 * Screen listing product guides, with routes to the feedback form and a second feedback page. The
 * view model owns the product list, which the adapter reads directly. A data-changed signal from
 * the view model triggers a full refresh, and a red-dot flag toggles the marker on the feedback
 * button. Lifecycle methods wrap their work in page tracing begin/end calls around the super call.
 */
package com.belderix.petmarvel.feedback

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityProductListBinding
import com.umeng.pagesdk.PageManger

class ProductGuideActivity : BaseActivity() {
    private lateinit var binding: ActivityProductListBinding
    private val mVM: ProductGuideVM by viewModels()
    private var adapter: ProductGuideAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter is set up before the observers and the load request, so the observer's
        // refresh has an adapter to notify.
        initRv()
        initObserver()
        mVM.getProductList()
        binding.btnFeedback.onClick {
            ARouter.getInstance().build("/page/feedback").navigation()
        }
        binding.titleProductList.setRightTextListener {
            ARouter.getInstance().build("/page/feedback/mine").navigation()
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Requested on every resume, not only at creation, so returning from another screen
        // refreshes the dot.
        mVM.getFeedbackRedDot()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private fun initObserver() {
        mVM.dataChanged.observe(this) {
            adapter?.notifyDataSetChanged()
        }

        mVM.redDot.observe(this) { b ->
            binding.ivFeedbackDot.visibility = if (b) View.VISIBLE else View.GONE
        }
    }


    private fun initRv() {
        // The adapter holds the view model's own list, so after the view model changes that list
        // it needs only a notify, not a new list. A row tap opens the product FAQ page carrying
        // the tapped bean as an object extra.
        adapter = ProductGuideAdapter(mVM.data) {
            ARouter.getInstance().build("/page/faq/product").withObject("productGuideBean", it)
                .navigation()
        }
        binding.rvFeedback.adapter = adapter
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
