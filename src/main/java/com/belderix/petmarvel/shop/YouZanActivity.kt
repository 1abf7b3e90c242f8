/*
 * Hosts a YouZanNewFragment, passes it the page url through its arguments, and lets that fragment
 * decide what the back key does. onCreate inflates the layout, builds the fragment and swaps it
 * into the placeholder container, and onStart wires the back icon to the same back handling. Most
 * lifecycle callbacks are wrapped in LaunchManager and PageManger trace calls, with the begin call
 * before super and the end call after it.
 */
package com.belderix.petmarvel.shop

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityYouzanBinding
import com.umeng.pagesdk.PageManger

class YouZanActivity : BaseActivity() {
    private val mVM: YouZanVM by viewModels()
    private lateinit var binding: ActivityYouzanBinding
    /**
     * Kept after onCreate so that onBackPressed can offer the back event to it first.
     */
    private var mFragment: YouZanNewFragment? = null

    // Filled from the intent extras by YouZanActivity$$ARouter$$Autowired
    @JvmField
    var url: String?=null

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart",true)
        super.onStart()
        try {
            // The view is looked up as nullable, so a layout without iv_back just skips the
            // listener, and any exception is only printed so onStart still reaches its end trace.
            findViewById<AppCompatImageView?>(com.belderix.petmarvel.R.id.iv_back)?.onClick {
                onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PageManger.onTracePageEnd(this, "onStart",true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate",true)
        super.onCreate(savedInstanceState)
        binding = ActivityYouzanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        mFragment = YouZanNewFragment()
        // With no intent extras the fragment gets null arguments and no url; otherwise the url
        // field's value is written into the extras under url, overriding that key.
        mFragment!!.arguments = intent.extras?.apply {
            putString("url", url)
        }
        mFragment?.also {
            // commitAllowingStateLoss lets the replace go through even after state has been saved.
            supportFragmentManager.beginTransaction().replace(com.belderix.petmarvel.R.id.placeholder, it)
                .commitAllowingStateLoss()
        }
        PageManger.onTracePageEnd(this, "onCreate",true)
    }

    override fun onBackPressed() {
        //Fragment消耗掉back事件 不调用super方法
        if (mFragment?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause",true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause",true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume",true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume",true)

        // Unlike the other trace calls in this class, this one passes false, and it runs only
        // after the resume trace has ended.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
