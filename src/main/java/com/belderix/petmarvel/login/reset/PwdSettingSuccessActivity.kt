/*
 * Success screen shown after a password is set. Its button and the back key both open the main
 * page, post LoginFinishEvent on the default EventBus and finish the activity. Each lifecycle
 * override wraps its super call in tracing calls to LaunchManager and the umeng PageManger, with
 * begin and end pairs bracketing the work.
 */
package com.belderix.petmarvel.login.reset

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityLoginPasswordSettingSuccessBinding

import org.greenrobot.eventbus.EventBus

/**
 * 登录 设置密码 成功
 */
class PwdSettingSuccessActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginPasswordSettingSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Traced before super.onCreate so that the recorded span covers the whole creation.
        LaunchManager.onTracePage(
            this,
            "page_onCreate",
            true
        )
        com.umeng.pagesdk.PageManger.onTracePageBegin(
            this@PwdSettingSuccessActivity,
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        binding = ActivityLoginPasswordSettingSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        // The title's left icon is hidden, so the button and the back key are the ways out.
        binding.tvTitle.setLeftIconVisibility(View.GONE)
        binding.btnSavePassword.onClick {
            goMainPage()
        }
        com.umeng.pagesdk.PageManger.onTracePageEnd(
            this@PwdSettingSuccessActivity,
            "onCreate",
            true
        )
    }

    /**
     * super is not called, so the default back handling never runs; back leaves the same way as
     * the button.
     */
    override fun onBackPressed() {
        goMainPage()
    }

    /**
     * Order: route to main, notify subscribers of LoginFinishEvent, then finish this activity.
     */
    private fun goMainPage() {
        ARouter.getInstance().build("/page/main").navigation()
        //发送登录完成的事件
        EventBus.getDefault().post(LoginFinishEvent())
        finish()
    }

    override fun onPause() {
        com.umeng.pagesdk.PageManger.onTracePageBegin(
            this,
            "onPause",
            true
        )
        super.onPause()
        com.umeng.pagesdk.PageManger.onTracePageEnd(
            this,
            "onPause",
            true
        )
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        com.umeng.pagesdk.PageManger.onTracePageBegin(
            this,
            "onResume",
            true
        )
        super.onResume()
        com.umeng.pagesdk.PageManger.onTracePageEnd(
            this,
            "onResume",
            true
        )
        // Unlike the other LaunchManager calls, this one passes false as its last argument.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        com.umeng.pagesdk.PageManger.onTracePageBegin(
            this,
            "onStart",
            true
        )
        super.onStart()
        com.umeng.pagesdk.PageManger.onTracePageEnd(
            this,
            "onStart",
            true
        )
    }

    override fun onStop() {
        // onStop and onRestart trace with LaunchManager only, not with PageManger.
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
