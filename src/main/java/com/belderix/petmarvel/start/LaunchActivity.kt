/*
 * Decides which screen follows app launch from stored flags and the chosen country, then finishes
 * itself. On a first launch (no "hadStart" flag), onCreate routes to the advertise page, the boot
 * page, the service agreement dialog or country selection. On later launches it styles the status
 * bar, initialises App and calls start() after a delay. start() repeats the advertise and boot
 * checks through ARouter routes and otherwise begins one-key verification, finishing when
 * needFinish emits. The lifecycle callbacks add page tracing around their superclass calls.
 */
package com.belderix.petmarvel.start

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.gyf.immersionbar.ImmersionBar
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.runDelay
import com.belderix.library.util.appstatus.AppStatusManager
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.boot.BootPageShopActivity
import com.belderix.petmarvel.databinding.ActivityLaunchBinding
import com.belderix.petmarvel.login.LoginOneKeyVM
import com.belderix.petmarvel.login.country.SelectCountryActivity
import com.umeng.pagesdk.PageManger
import me.jessyan.autosize.internal.CancelAdapt

class LaunchActivity : AppCompatActivity(), CancelAdapt {

    private val mVM: AdvertiseVM by viewModels()
    private lateinit var binding: ActivityLaunchBinding
    /**
     * True when the intent carries "isCountryActivity"; it blocks the advertise route even when a
     * country is stored.
     */
    private var isCountTry: Boolean = false
    /**
     * Assigned only in start(); because it is lateinit, reading it before start() runs throws.
     */
    private lateinit var onKeyVM: LoginOneKeyVM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing begins before super.onCreate so the span covers the whole creation; it is closed
        // at the end of onCreate or just before the early return.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppStatusManager.getInstance().setAppStatus(1)
        isCountTry = intent.getBooleanExtra("isCountryActivity", false)
        // In this code "hadStart" is written only when the agreement is accepted, so every launch
        // takes this branch until then.
        if (!SpUtil.getBoolean(this, "hadStart", false)) {
            val boot = SpUtil.getBoolean(this, "user_boot_page", false)
            // Example: country stored, not coming from country selection and boot page already
            // seen leads to the advertise screen; boot page unseen leads to BootPageShopActivity
            // whatever the country.
            if (ServiceConfig.getCountry() != null && !isCountTry && boot ) {
                startActivity(Intent(this, AdvertiseActivity::class.java))
                finish()
            } else if (!boot) {
                startActivity(Intent(this, BootPageShopActivity::class.java))
                finish()
            } else {
                // Reached with the boot page seen and either no country or a return from country
                // selection; with a country the agreement dialog is shown, without one the user
                // picks a country first.
                if (ServiceConfig.getCountry() != null){
                    // First launch: the user has to accept the service agreement before continuing
                    ServiceProtocolDialog({ finish() }, {
                        // App is initialised and both flags are stored before start(), so the next
                        // launch skips the dialog and takes the else branch below.
                        App.instance().init()
                        SpUtil.putBoolean(this, "hadStart", true)
                        SpUtil.putBoolean(this, "loginTemp", true)
                        start()
                    }).show(supportFragmentManager, "LaunchActivity")
                }else{
                    startActivity(Intent(this, SelectCountryActivity::class.java))
                    finish()
                    // Tracing is closed here because the return skips the call at the end of
                    // onCreate.
                    PageManger.onTracePageEnd(this, "onCreate", true)
                    return
                }

            }
        } else {
            // Returning users get a white status bar with dark icons, then App init and a delayed
            // start().
            val immersionBar = ImmersionBar.with(this)
            immersionBar.statusBarColor(R.color.white)
            immersionBar.statusBarDarkFont(true, 0.2f)
            immersionBar.init()
            App.instance().init()
            runDelay {
                start()
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun startSkipAdvertise(): Boolean {
        onKeyVM.initUMVerify(this)
        onKeyVM.needFinish.observe(this) {
            finish()
        }
        finish()
        return true
    }

    fun start() {
        // The advertise and boot checks are repeated because start() also runs from the dialog's
        // agree path; when neither applies, the activity stays open for one-key verification until
        // needFinish emits.
        onKeyVM = LoginOneKeyVM()
        val boot = SpUtil.getBoolean(this, "user_boot_page", false)
        if (ServiceConfig.getCountry() != null && !isCountTry && boot) {
            ARouter.getInstance().build("/page/advertise").navigation()
            finish()
        } else if (!boot) {
            ARouter.getInstance().build("/page/boot").navigation()
            finish()
        } else {
            onKeyVM.initUMVerify(this)
            onKeyVM.needFinish.observe(this) {
                finish()
            }
        }
    }

    override fun onPause() {
        // Each lifecycle override wraps its superclass call in begin/end page tracing, and some
        // also record a launch trace.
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
