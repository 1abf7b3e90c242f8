/*
 * Base for the app's activities. onCreate wraps the context for the chosen language, injects
 * ARouter extras, styles the status bar, registers with EventBus and adds the activity to
 * ActivityManager; onDestroy undoes the registration and tracking. Any code can post ShowLoading
 * or DialogOTASuccessEvent to drive the loading view or update dialog in every registered
 * activity. Activity results go to a single settable listener, and a view with id iv_back, if the
 * layout has one, finishes the activity.
 */
package com.belderix.library.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.belderix.library.R
import com.belderix.library.bean.event.DialogOTASuccessEvent
import com.belderix.library.bean.event.ShowLoading
import com.belderix.library.dialog.DialogHint
import com.belderix.library.ext.onClick
import com.belderix.library.util.ActivityManager
import com.belderix.library.util.LanguageUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.photo.IOnResultListener
import com.belderix.library.widget.LoadingView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity 基类
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Request code that permission requests from requestPermission carry back in the result
     * callback.
     */
    val REQUEST_PERMISSION = 2

    /**
     * Created on first use. onDestroy calls dismiss, which creates it even if it was never shown.
     */
    private val loadingView by lazy {
        LoadingView(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        LogPet.d("onCreate: $localClassName")
        super.onCreate(savedInstanceState)
        try {
            if (savedInstanceState != null) {
                // A non-null state means the activity is being restored. The app is reopened
                // instead, and the method returns before the status bar, EventBus and
                // ActivityManager setup below.
                SysUtil.reOpenApp(this)
                return
            } else {
                // Fills injectable fields from intent extras, e.g. WebViewActivity's url and title
                // via its generated ARouter class.
                ARouter.getInstance().inject(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0.2f)
            .init()
        // On registration, EventBus immediately delivers any sticky DialogOTASuccessEvent already
        // posted.
        EventBus.getDefault().register(this)
        ActivityManager.add(this)
    }

    /**
     * Sticky, so an OTA success posted before this activity existed still shows the dialog.
     * Nothing here removes the sticky event, so each activity registered later shows it too.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun otaSuccess(dialogOTASuccessEvent: DialogOTASuccessEvent) {
        DialogHint(
            SysUtil.getString(R.string.ota_update_hint),
            SysUtil.getString(R.string.ota_update_content)
        ).show(supportFragmentManager, "otaSuccess")
    }

    fun requestPermission(permissions: Array<String>) {
        ActivityCompat.requestPermissions(
            this,
            permissions,
            REQUEST_PERMISSION
        )
    }

    /**
     * 设置沉浸色
     */
    protected fun setImmersionColor(colorId: Int? = null) {
        ImmersionBar.with(this).statusBarColor(colorId ?: R.color.transparent)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Runs in onStart, after subclasses have set their content, so iv_back exists by then
            // if the layout has one.
            findViewById<AppCompatImageView>(R.id.iv_back)?.onClick {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides any loading view when the activity leaves the screen, so it is not still showing
        // when the user returns.
        showLoading(ShowLoading(false))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        ActivityManager.remove(this)
        loadingView.dismiss()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoading(loading: ShowLoading) {
        if (loading.show) {
            // Skips showing once finish() has been called, leaving the view hidden.
            if (!isFinishing) {
                loadingView.show(SysUtil.getString(R.string.loading_msg))
            }
        } else {
            loadingView.dismiss()
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideSoft() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    private var iOnResultListener: IOnResultListener? = null

    fun setOnResultListener(onResultListener: IOnResultListener) {
        this.iOnResultListener = onResultListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the most recently set listener gets results, and it gets every request code.
        iOnResultListener?.onResult(requestCode, resultCode, data)
    }

    fun showToast(toast: String) {
        // Posted to the UI thread, so it can be called from any thread.
        runOnUiThread {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Captures the language-adjusted configuration and copies it onto any override
        // configuration AppCompat applies, so the override does not replace the chosen locale.
        val context = LanguageUtil.attachBaseContext(newBase)
        val configuration = context.resources.configuration
        super.attachBaseContext(
            object : ContextThemeWrapper(
                context,
                R.style.Theme_AppCompat_Empty
            ) {
                override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                    overrideConfiguration?.setTo(configuration)
                    super.applyOverrideConfiguration(overrideConfiguration)
                }
            })
    }

    /**
     * 重启app
     */
    fun AppReboot() {
        // Navigates to /page/main only when ActivityManager holds no activities.
        if (ActivityManager.getActivitySize() == 0) {
            ARouter.getInstance().build("/page/main").navigation()
        }
    }

}
