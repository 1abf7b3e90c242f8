/*
 * Shows a full-screen splash ad chosen by AdvertiseVM from locally stored data, counts it down,
 * and then hands off to the app's start flow. The view model publishes the ad; the activity loads
 * its image with Glide, starts the countdown from the ad's show_time, and reveals the skip button
 * and tap area only once the image is ready. The page is left when the countdown ends, when skip
 * is pressed, when the image fails, or when the ad is tapped. The goPage flag stops the countdown
 * end and repeated taps from navigating after one of the other paths has already acted. startPage
 * then asks for a country, shows the service protocol dialog on first launch, or goes straight to
 * one-key login setup, whose needFinish signal closes this screen.
 */
package com.belderix.petmarvel.start

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.StartPageActivity
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.bean.res.AppRecdNewTwoRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityStartBinding
import com.belderix.petmarvel.login.LoginOneKeyVM
import com.belderix.petmarvel.login.country.SelectCountryActivity
import com.umeng.pagesdk.PageManger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdvertiseActivity : BaseActivity() {
    lateinit var binding: ActivityStartBinding

    /**
     * Created directly as a field, so each activity instance has its own; start() drives it, and
     * its needFinish LiveData closes this screen.
     */
    private val oneKeyLoginVM = LoginOneKeyVM()

    private val mVM: AdvertiseVM by viewModels()

    /**
     * Stays true until the ad is tapped, skip is pressed or the image fails; while true, the
     * countdown end and the first ad tap may still navigate, after that both are ignored.
     */
    private var goPage = true
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is set, so this stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Exactly one of advertiseDataResult or stopCountDown receives a value; with no usable ad,
        // the stopCountDown observer below goes to startPage at once.
        mVM.getAdvertiseStartLocal()

        Glide.with(this)
            .load(R.drawable.icon_start_up)
            .into(binding.ivUp)

        // A touch listener rather than a click: the first event of a touch (normally the down)
        // triggers goBannerPage, and returning true consumes every event. Clearing goPage first
        // makes the rest of the gesture do nothing.
        binding.llGo.setOnTouchListener(View.OnTouchListener{ view, motionEvent ->
            if(goPage){
                val value = mVM.advertiseDataResult.value
                if(value != null){
                    goPage=false
                    goBannerPage(value)
                }
            }
            return@OnTouchListener true
        })

        mVM.advertiseDataResult.observe(this){
            it ?: return@observe
            // The countdown starts when the ad data arrives, before the image has loaded, so a
            // slow image still uses up show_time.
            mVM.startCountDown(it.show_time.toLong())

            Glide.with(this)
                .load(it.getStartUrl(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed image skips the ad; clearing goPage keeps the later countdown
                        // end from calling startPage a second time.
                        goPage = false
                        startPage()
                        // Returning false lets Glide's target handle the failure itself.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.tvFinish.visibility = View.VISIBLE//显示背景图后才显示跳过
                        binding.llGo.visibility=View.VISIBLE
                        // 设置一次后就不再展示
                        it.setRepeatedTipClose()
                        // Returning false lets Glide put the drawable into ivBg as usual.
                        return false
                    }
                }).into(binding.ivBg)
        }

        oneKeyLoginVM.needFinish.observe(this) {
            finish()
        }

        binding.tvFinish.setOnClickListener {
            goPage = false
            startPage()
        }
        mVM.downCountDes.observe(this) { binding.tvFinish.text = it }

        // Only goPage is checked, not the posted value, so any post, including the one for a
        // missing ad, moves on.
        mVM.stopCountDown.observe(this) {
            if(goPage){
                startPage()
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    // 广告跳转
    private fun goBannerPage(bannerRes: AppRecdNewRes) {
        // Actions 1 and the default open the in-app web page and leave this activity open with
        // goPage cleared, so the countdown end no longer navigates; only action 1 passes isLogin.
        // Actions 2 and 3 record the click and continue the start flow; action 4 opens an external
        // app.
        when (bannerRes.action) {
            // 1.跳web页面 需要Token,根据真实url跳转
            1 -> {
                val intent = Intent(this, WebViewStartActivity::class.java)
                intent.putExtra("url", bannerRes.click_url)
                intent.putExtra("isLogin",true)
                startActivity(intent)
                return
            }
            2 -> {
                // The flag and the stored ad are both set before startPage, so they are in place
                // when the start flow runs.
                App.instance().isAdvertiseGoShop = true
                // 保存点击的数据，为了保存商品id
                SPUtils.getInstance().put("app_local_start_advertise_page", GsonUtils.toJson(bannerRes))
                startPage() // 进入Start页面后，跳转商品页
            }
            // 3.跳活动页面
            3 -> {
                App.instance().isAdvertiseGoShop = true
                // 保存点击的数据，为了保存商品id
                SPUtils.getInstance().put("app_local_start_advertise_page", GsonUtils.toJson(bannerRes))
                startPage() // 进入Start页面后，跳转商品页
            }
            // 4.跳外部App页面
            4 -> {
                val uri = Uri.parse(bannerRes.click_url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // startPage runs before the external launch, so the start flow continues even when
                // no app handles the URI and the exception is only logged.
                startPage()
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val intent = Intent(this,WebViewStartActivity::class.java)
                intent.putExtra("url", bannerRes.click_url)
                startActivity(intent)
            }
        }
    }

    /**
     * web跳转的待跳转页 首页、二级页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goStartPage(event: StartPageActivity) {
        // Types 2 and 3 store the event's type and url under their own key and flag, like an ad
        // click; every type then continues with startPage.
        when (event.type) {
            2 -> {
                val bean = AppRecdNewTwoRes(event.type, event.url)
                App.instance().isAdvertiseGoShopTwo = true
                // 保存点击的数据，为了保存商品id
                SPUtils.getInstance().put("app_local_start_advertise_two_page", GsonUtils.toJson(bean))
            }
            3 -> {
                val bean = AppRecdNewTwoRes(event.type, event.url)
                App.instance().isAdvertiseGoShopTwo = true
                // 保存点击的数据，为了保存商品id
                SPUtils.getInstance().put("app_local_start_advertise_two_page", GsonUtils.toJson(bean))
            }
        }
        startPage() // 进入Start页面后，跳转商品页
    }

    fun startPage() {
        // hadStart becomes true only when the protocol dialog is accepted, so every launch before
        // acceptance goes through the country and protocol checks.
        val hadStart = SpUtil.getBoolean(this, "hadStart", false)
        if (!hadStart) {
            // Without a country, country selection opens and this activity finishes; the protocol
            // dialog is not shown from here in that case.
            if (ServiceConfig.country == null) {
                startActivity(Intent(this, SelectCountryActivity::class.java))
                finish()
            } else {
                val dialog = ServiceProtocolDialog({
                    finish()//拒绝协议，退出APP
                }, {
                    //同意协议，开始配置一键登录
                    App.instance().init()
                    // On acceptance App.init runs first, then hadStart and loginTemp are saved, so
                    // the next launch goes straight to start().
                    SpUtil.putBoolean(this, "hadStart", true)
                    SpUtil.putBoolean(this, "loginTemp", true)
                    start()
                })
                dialog.show(supportFragmentManager, "LaunchActivity")
            }
        } else {
            start()
        }
    }

    private fun start() {
        // Hands off to one-key login setup; this activity closes when oneKeyLoginVM posts
        // needFinish.
        oneKeyLoginVM.initUMVerify(this)
    }

    /**
     * The trace markers bracket the super call so the measured span covers the framework's own
     * work; onStart and onResume follow the same pattern.
     */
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
