/*
 * Shows one hot FAQ entry: a fixed localized heading, plus the title and content of the HQData
 * object handed to the activity. The back button only closes the screen. Each lifecycle callback
 * is wrapped by two page-tracing SDKs. A trace begin comes before the super call and the matching
 * end comes after it, so each span covers the base class's work.
 */
package com.belderix.petmarvel.feedback.question

import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.res.HQData
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityQuestionHotBinding
import com.umeng.pagesdk.PageManger

class HotQuestionActivity:BaseActivity() {

    /**
     * Computed once, when the instance is constructed, before onCreate runs.
     */
    private val faq = SysUtil.getStringLocal(R.string.deviceGuide_text_faq,"deviceGuide_text_faq")

    private lateinit var binding: ActivityQuestionHotBinding

    // Filled in by HotQuestionActivity$$ARouter$$Autowired from the "hotData" intent extra
    @JvmField
    var hotData: HQData? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionHotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvQuestionTitle.text = faq
        binding.ivBack.onClick {
            finish()
        }
        // If hotData was never set, both title and content become empty strings rather than
        // keeping any text from the layout.
        binding.tvTitle.text = hotData?.title ?: ""
        binding.tvContent.text = hotData?.content ?: ""

        // The end mark comes after inflation and binding, so the onCreate span includes view
        // setup.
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
        // The last argument here is false, unlike the other LaunchManager calls, which pass true.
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
