/*
 * Shows the continue-feedback screen. onCreate binds the layout to FeedbackContinueVM and hands it
 * the autowired faqBean. Tapping commit sends the typed text and the photo view's items. Observers
 * turn each content change into a character count and close the screen once a send result arrives.
 * Each lifecycle override wraps its super call with page-tracing calls to LaunchManager and
 * PageManger.
 */
package com.belderix.petmarvel.feedback.feedback

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.res.FaqBean
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityFeedbackContinueBinding
import com.umeng.pagesdk.PageManger

/**
 * 继续反馈界面
 */
class FeedbackConAty : BaseActivity() {

    private lateinit var binding: ActivityFeedbackContinueBinding

    private val mVM: FeedbackContinueVM by viewModels()


    @JvmField
    @Autowired(name = "faqBean")
    var faqBean: FaqBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackContinueBinding.inflate(layoutInflater)
        binding.vm = mVM
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        initObserver()
        binding.photoUploadView.bindActivity(this)

        // setFaqBean ignores null, so the VM's faqBean stays empty and the request's feedback_id
        // is sent as null.
        mVM.setFaqBean(faqBean)

        binding.btnCommit.onClick {
            mVM.sendFaq(binding.photoUploadView.getData())
        }
        PageManger.onTracePageEnd(this, "onCreate", true)

    }

    private fun initObserver() {
        mVM.content.observe(this) {
            // For example, typing 12 characters posts "12/300". The count is only displayed and is
            // not capped here.
            mVM.contentWords.postValue("${it.length}/300")
        }
        mVM.sendResult.observe(this) {
            // Any posted value closes the screen, including false, although the VM only ever posts
            // true.
            finish()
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
