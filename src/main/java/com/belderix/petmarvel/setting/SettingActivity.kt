/*
 * Shows a settings screen that lets the user log out, open notification, language and account
 * screens, and clear the cache. Its view model supplies the logout dialog, the cache clearing and
 * the cache size shown on screen. Each lifecycle override brackets its super call with trace
 * calls. Creation must inflate the binding before initView and the observer touch the views.
 */
package com.belderix.petmarvel.setting

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivitySettingBinding
import com.belderix.petmarvel.mine.MineVM
import com.umeng.pagesdk.PageManger

/**
 * Description:设置页面
 */

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    /**
     * This view model handles logout, cache clearing and the cacheSize value; viewModels keeps one
     * instance for this activity across configuration changes.
     */
    private val mVM by viewModels<SettingVM>()
    private val mMinVM by viewModels<MineVM>()
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        // This begin call and the end call at the bottom of onCreate bracket all of the setup, so
        // new setup work belongs between them.
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.color_F6F7F9)
        initView()
        mMinVM.getMinInfo()
        // The observer is bound to this activity's lifecycle, so tvCacheSize keeps its layout text
        // until SettingVM emits a value.
        mVM.cacheSize.observe(this) { binding.tvCacheSize.text = it }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        binding.tvTitleSetting.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))
        binding.tvSettingLogOut.onClick {
            // The fragment manager and this activity are passed so the view model can show the
            // dialog on this screen.
            mVM.logoutDialog(this.supportFragmentManager, this)
        }
        binding.llMessage.onClick {
            // The route string is the only link to the target screen, so a wrong path fails at
            // runtime, not at compile time.
            ARouter.getInstance().build("/page/notice/settingNew").navigation()
        }
        binding.llLanguage.onClick {
            ARouter.getInstance().build("/page/setting/language").navigation()
        }
        binding.llCache.onClick {
            mVM.clearCache()
        }
        binding.llUserAccountManager.onClick {
            ARouter.getInstance().build("/page/manager/account").navigation()
        }
    }

    override fun onPause() {
        // Begin before super and end after it, so the traced span covers the base class's pause
        // work.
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
