/*
 * Shows the launch screen: on later launches it may show a full-screen splash ad, and otherwise it
 * sends the user to the right page. onCreate reads the intent flags and the stored "hadStart"
 * flag, then either loads the ad or calls goMainPage directly. When the ad fails or is dismissed,
 * isHotSplashWay either finishes (warm start) or continues to goMainPage. goMainPage waits while
 * the activity is paused by setting mGoMainPage, which onResume acts on. start then picks the
 * advertise page, the boot page or one-key login.
 */
package com.belderix.petmarvel.start

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.gyf.immersionbar.ImmersionBar
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.runDelay
import com.belderix.library.util.LogPet
import com.belderix.library.util.appstatus.AppStatusManager
import com.belderix.nativelib.NativeLib
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.boot.BootPageShopActivity
import com.belderix.petmarvel.databinding.ActivityLaunchNewBinding
import com.belderix.petmarvel.login.LoginOneKeyVM
import com.belderix.petmarvel.login.country.SelectCountryActivity
import com.umeng.pagesdk.PageManger
import me.jessyan.autosize.internal.CancelAdapt
import xyz.calretra.amps.ad.splash.AMPSSplashAd
import xyz.calretra.amps.ad.splash.AMPSSplashLoadEventListener
import xyz.calretra.amps.common.AMPSError
import xyz.calretra.amps.config.AMPSRequestParameters
import xyz.calretra.amps.tool.util.AMPSScreenUtil

/**
 * Implementing CancelAdapt tells AndroidAutoSize to skip screen adaptation for this activity.
 */
class LaunchNewActivity:AppCompatActivity(), CancelAdapt {
    companion object {
        const val TAG = "LaunchNewActivity"
    }
    private lateinit var onKeyVM: LoginOneKeyVM

    /**
     * Read from the "isCountryActivity" extra; when true, the advertise-page branch in goMainPage
     * and start is never taken.
     */
    private var isCountTry = false //是否通过国家页跳转过来（如果是则不需要在引到其他页面直接跳可进一键登录）

    /**
     * Read from the "hotSplash" extra; when true, the end of the ad only finishes this activity
     * instead of starting navigation.
     */
    private var hotSplash = false
    private var mSplashAd: AMPSSplashAd? = null
    /**
     * Set when navigation had to wait (paused, or the ad was clicked); onResume checks it and
     * calls goMainPage.
     */
    private var mGoMainPage = false
    private var mPause = false
    private lateinit var binding: ActivityLaunchNewBinding
    private val mVM:AdvertiseVM by viewModels()
    /**
     * Stays true on warm start because only a cold start asks OtherAdvertiseVM, so a warm start
     * shows the ad whenever "hadStart" is set.
     */
    private var isThreeAd = true

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this,"page_onCreate",true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppStatusManager.getInstance().appStatus=1
        isCountTry = intent.getBooleanExtra("isCountryActivity", false)
        hotSplash = intent.getBooleanExtra("hotSplash", false)
        if(!hotSplash){
            val instance = OtherAdvertiseVM.instance
            isThreeAd = instance.changeOtherAdTag()
        }
        Log.i(TAG,"广告判断----->$isThreeAd")
        Log.i(TAG,"是否是热启动----->$hotSplash")
        // The ad runs only after a previous launch stored "hadStart", so a first install always
        // goes straight to goMainPage.
        if(SpUtil.getBoolean(this,"hadStart",false)&&isThreeAd){
            Log.i(TAG,"启动----->${App.instance().isLaunchAdStatus}")
            //保存广告信息本地
            OtherAdvertiseVM.instance.saveAdData()
            //展示广告（三方/启动/热启动）
            loadAMPSAd()
            App.instance().isLaunchAdStatus=false
        }else{//不展示 校验是否从城市选项过来的，否则直接跳过广告页
            App.instance().isLaunchAdStatus=false
            //判断是否是安全权限提示是否同意之后跳转
            goMainPage(true)
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Called when the ad fails or is dismissed.
     */
    private fun isHotSplashWay(){
        if(hotSplash){
            // 如果是热启动 直接finish
            finish()
        }else{
            //判断是否是安全权限提示是否同意之后跳转
            goMainPage()
        }
    }

    /**
     * 判断广告
     * 是否从国家选择页面来的，false
     * goMainPage
     * AdvertiseActivity
     * 进一键登录的method
     */
    private fun goMainPage(jumpToMain: Boolean = false) {
        Log.i(TAG,"goMainPage----->")
            // While paused and not forced, nothing navigates; the request is saved in mGoMainPage
            // and run again from onResume.
            if (!mPause || jumpToMain){
                //本地获取hadStart
                if(!SpUtil.getBoolean(this,"hadStart",false)){ //默认是false
                    val userBootPage =SpUtil.getBoolean(this,"user_boot_page",false)
                    // Example: a country is set, the user did not come from the country page, the
                    // boot page was seen and isThreeAd is false, so the advertise page opens.
                    if (ServiceConfig.getCountry()!=null&&!isCountTry&& userBootPage&&!isThreeAd) {
                        //不是从国家选择页面来的，进广告页
                        startActivity(Intent(this, AdvertiseActivity::class.java))
                        finish()
                    }
                    else if (!userBootPage) { //未看过boot页，显示boot页
                        startActivity(Intent(this, BootPageShopActivity::class.java))
                        finish()
                    } else if (ServiceConfig.getCountry()==null){
                        startActivity(Intent(this, SelectCountryActivity::class.java))
                        finish()
                        return
                    } else{ //第一次启动，默认不展示流程
                        //显示安全权限的提示
                        ServiceProtocolDialog(disAgreeClickListener = {
                            finish()
                        }, agreeClickListener = {
                            App.instance().init()
                            SpUtil.putBoolean(this, "hadStart", true)
                            SpUtil.putBoolean(this, "loginTemp", true)
                            start()
                        }).show(supportFragmentManager,"LaunchActivity")
                    }
                }else{
                    // Returning user: set a white status bar with dark icons before start runs
                    // after the delay.
                    ImmersionBar.with(this).apply {
                        statusBarColor(R.color.white)
                        statusBarDarkFont(true, 0.2f)
                    }.init()
                   Log.i(TAG,"同意----->")
                    runDelay {
                        start()
                    }
                }
            }else{
                mGoMainPage=true
            }
    }

    /**
     * Starts one-key verification and closes this activity at once. The needFinish observer is
     * also registered, but this method calls finish regardless of it. It needs onKeyVM, which only
     * start assigns.
     */
    private fun startSkipAdvertise():Boolean{
        onKeyVM.initUMVerify(this)
        onKeyVM.needFinish.observe(this, Observer {
            this@LaunchNewActivity.finish()
        })
        finish()
        return true
    }

    /**
     * Assigns onKeyVM every time it runs, so start must run before any other use of the lateinit
     * field. It uses the same branch order as goMainPage, but navigates through ARouter paths.
     */
    fun start(){
        onKeyVM = LoginOneKeyVM()
        val userBootPage =SpUtil.getBoolean(this,"user_boot_page",false)
        // 不是从国家选择页面来的，进广告页
        if (ServiceConfig.getCountry()!=null&&!isCountTry&& userBootPage&&!isThreeAd) {
            Log.i(TAG,"同意----->ADVERTISE")
           // With a locally saved ad, the advertise route opens. Without one, one-key login starts
           // and this activity stays open until needFinish emits.
           if(OtherAdvertiseVM.instance.isHaveLocalAd()){
               ARouter.getInstance().build("/page/advertise").navigation()
               finish()
           }
            else{
               Log.i(TAG,"同意-无----->ADVERTISE")
               onKeyVM.initUMVerify(this)
               onKeyVM.needFinish.observe(this, Observer {
                   this@LaunchNewActivity.finish()
               })
           }
        }
        else if (!userBootPage) {
            // If the boot page has not been seen, it opens and this activity closes.
            ARouter.getInstance().build("/page/boot").navigation()
            finish()
        } else{ //进一键登录
            // Default path: one-key login. This activity finishes only when the view model signals
            // needFinish.
            onKeyVM.initUMVerify(this)
            onKeyVM.needFinish.observe(this, Observer {
                this@LaunchNewActivity.finish()
            })
        }
    }

    private fun loadAMPSAd() {
		// The ad space id comes from the native library rather than from a Kotlin constant.
		val spaceId = NativeLib.getSensitiveData(NativeLib.SensitiveType.AD_02_APP_ID_POSITION)
        LogPet.e("ad-------------------->")
        // Requests a splash ad the size of the whole screen and gives up after 5000 ms.
        val ampsRequestParameters : AMPSRequestParameters=AMPSRequestParameters.Builder()
            .setSpaceId(spaceId)
            .setTimeOut(5000)
            .setWidth(AMPSScreenUtil.getScreenWidth(this))
            .setHeight(AMPSScreenUtil.getScreenHeight(this))
            .build()
        mSplashAd = AMPSSplashAd(
            this,
            ampsRequestParameters,
            object : AMPSSplashLoadEventListener {
                override fun onAmpsAdLoaded() {
                    Log.i(TAG, "---->onAmpsAdLoaded")
                    // The loaded ad is drawn into the layout container. This only happens after
                    // loading succeeds.
                    mSplashAd?.show(binding.container)

                }

                override fun onAmpsAdFailed(ampsError: AMPSError) {
                    Log.i(
                        TAG,
                        "---->onAdFail errorCode:${ampsError.code} errorMsg:${ampsError.message}"
                    )
                    isHotSplashWay()
                }

                override fun onAmpsAdShow() {
                    Log.i(TAG, "---->onAmpsAdShow")
                }

                override fun onAmpsAdClicked() {
                    Log.i(TAG, "---->onAmpsAdClicked")
                    // Clicking usually leaves the app. The flag makes onResume continue navigation
                    // when the user comes back.
                    mGoMainPage = true
                }

                override fun onAmpsAdDismiss() {
                    Log.i(TAG, "---->onAmpsAdDismiss")
                    isHotSplashWay()
                }
            })
        mSplashAd?.loadAd()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        mPause = false
        // Finishes navigation that was held back while paused or by an ad click.
        if(mGoMainPage){
            mGoMainPage = false
            isHotSplashWay()
        }
        LaunchManager.onTracePage(this,"page_onResume",false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        // Lets goMainPage tell that the screen is in the background, for example behind an ad's
        // landing page.
        mPause = true
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed so the user cannot leave the launch screen before it navigates.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 页面销毁时销毁广告
    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad and drops the reference so later callbacks do not reach a destroyed ad.
        mSplashAd?.destroy()
        mSplashAd = null
    }

    override fun onRestart() {
        // LaunchManager and PageManger calls record lifecycle timing around each super call.
        LaunchManager.onTracePage(this,"page_onReStart",true)
        super.onRestart()
    }

    override fun onStart() {
        LaunchManager.onTracePage(this,"page_onStart",true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this,"page_onStop",true)
        super.onStop()
    }


}
