/*
 * Shows a question's title and text, and offers a feedback button that opens the "/page/feedback"
 * route. The title and content fields are the ones the generated ARouter injector fills from the
 * launching intent's extras. Each lifecycle callback also reports to LaunchManager and PageManger.
 * The PageManger begin and end calls surround the super call, so each traced span covers the
 * framework's own work for that callback.
 */
package com.belderix.petmarvel.feedback.question

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityQuestionWebViewBinding
import com.umeng.pagesdk.PageManger

class QuestionNormalActivity : BaseActivity() {

    @JvmField
    @Autowired
    var title: String? = null

    /**
     * Set from the "content" extra, and read only once in onCreate.
     */
    @JvmField
    @Autowired
    var content: String? = null

    private lateinit var binding: ActivityQuestionWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both trace calls come before super.onCreate, so the traced span includes the base
        // class's setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null title leaves the title view empty.
        binding.tvTitle.text = title
        binding.btnFeedback.onClick {
            ARouter.getInstance().build("/page/feedback").navigation()
        }
        // When content is null, the content view keeps whatever text the layout defines.
        content?.let {
            binding.tvContent.text = it
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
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
        // Unlike the other LaunchManager calls, this one runs last and passes false.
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
