/*
 * Shows the screen for adding to an existing feedback thread. The faqBean field, filled from the
 * launch intent by the generated ARouter injector, is passed to FeedbackContinueVM, and the commit
 * button sends the view model's content with the photo upload view's items. Observers turn content
 * into counter text and close the screen after a send.
 */
package com.belderix.petmarvel.feedback.feedback.con

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.belderix.library.bean.res.FaqBean
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityFeedbackContinueBinding

class FeedbackContinueActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbackContinueBinding
    private val mVM: FeedbackContinueVM by viewModels()

    @Autowired(name = "faqBean")
    @JvmField
    var faqBean: FaqBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackContinueBinding.inflate(layoutInflater).apply {
            vm = mVM
            lifecycleOwner = this@FeedbackContinueActivity
            setContentView(root)
        }
        initObserver()
        binding.photoUploadView.bindActivity(this)
        mVM.setFaqBean(faqBean)
        binding.btnCommit.onClick {
            mVM.sendFaq(binding.photoUploadView.getData())
        }
    }

    private fun initObserver() {
        mVM.content.observe(this) {
            // For 42 typed characters the counter reads "42/300"; until content first emits, it
            // keeps the view model's initial "0/300".
            mVM.contentWords.postValue("${it.length}/300")
        }
        // Finishes only when the posted result is true.
        mVM.sendResult.observe(this) {
            if (it == true) finish()
        }
    }

}
