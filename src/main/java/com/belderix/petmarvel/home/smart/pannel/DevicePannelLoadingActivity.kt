/*
 * Shows a loading screen while a device's H5 panel is prepared, then opens the device panel page
 * and closes itself. deviceInfo is filled from the intent's "deviceInfo" extra, and initData
 * passes it to HomeVM.getH5Panel, reacting to the result code: 0 fetches user translations and
 * then navigates after a short delay, and 3 closes the page. isGoPage is true between onStart and
 * onStop and is checked when code 0 arrives. A Timer started in onCreate finishes the activity
 * after three minutes and is cancelled in onDestroy.
 */
package com.belderix.petmarvel.home.smart.pannel

import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.efs.sdk.launch.LaunchManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.ext.loadImageToCorner
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDevicePannelLoadingBinding
import com.belderix.petmarvel.home.HomeVM
import com.umeng.pagesdk.PageManger
import java.util.Timer
import java.util.TimerTask

class DevicePannelLoadingActivity : BaseActivity() {
  lateinit var binding: ActivityDevicePannelLoadingBinding

  /**
   * Set by the ARouter syringe from the "deviceInfo" extra; when null, initData only shows the
   * loading animation, and only the timeout closes the page.
   */
  @Autowired
  @JvmField
  var deviceInfo: DeviceBindInfoRes? = null

  private val mHomeVM: HomeVM by viewModels()
  private val timer2 = Timer()
  /**
   * Read only when the panel result code 0 arrives, so a page that is stopped at that moment does
   * not open the panel.
   */
  private var isGoPage = true

  override fun onCreate(savedInstanceState: Bundle?) {

    LaunchManager.onTracePage(this, "page_onCreate", true)

    PageManger.onTracePageBegin(this, "onCreate", true)
    super.onCreate(savedInstanceState)
    val binding = ActivityDevicePannelLoadingBinding.inflate(layoutInflater)
    setContentView(binding.root)
    this.binding = binding
    setImmersionColor(R.color.color_F6F7F9)
    binding.tvSupportTitle.setTitleViewBackground(SysUtil.getColor(R.color.color_F6F7F9))
    // Started before initData, so the three-minute limit applies even when deviceInfo is null.
    initTime()
    initData()
    PageManger.onTracePageEnd(this, "onCreate", true)

  }

  private fun initData() {
    Glide.with(this).load(R.drawable.device_pannel_loading).into(binding.ivDeviceLoading)
    deviceInfo?.let {
      it.iconSupport?.let { iconSupport ->
        loadImageToCorner(this, binding.ivDeviceBg, iconSupport)
      }
      // Result code 0 leads to navigation and 3 finishes the page; any other code is ignored,
      // leaving the page open until the timer fires.
      mHomeVM.getH5Panel(it, supportFragmentManager) { code ->
        when (code) {
          0 -> {
            if (isGoPage) {
              mHomeVM.getUserTranslate(this, it.product_key) {
                // The 250 ms delay is posted through the title view's handler, so navigation runs
                // on the main thread; finish() afterwards removes this screen from the back stack.
                binding.tvSupportTitle.postDelayed({
                  // M3 Pro devices get the fade transition, and both branches pass the same
                  // deviceInfo object.
                  if (ProductKeyConfig.isM3ProDevice(it.product_key)) {
                    ARouter.getInstance()
                           .build("/page/device/panel")
                           .withTransition(R.anim.fade_in, R.anim.fade_out).withObject(
                                    "deviceInfo", it
                                  ).navigation(this)
                  } else {
                    ARouter.getInstance()
                           .build("/page/device/panel").withObject(
                                    "deviceInfo", it
                                  ).navigation(this)
                  }
                  finish()
                }, 250)
              }
            }
          }

          3 -> {
            finish()
          }
        }
      }
    }
  }


  override fun onStop() {

    LaunchManager.onTracePage(this, "page_onStop", true)

    super.onStop()
    isGoPage = false
  }

  // Closes the loading page if the panel has not opened after three minutes
  private fun initTime() {
    // The TimerTask runs on the Timer's own thread rather than the main thread; the delay is 3 *
    // 60 * 1000 = 180000 ms.
    timer2.schedule(object : TimerTask() {
      override fun run() {
        finish()
      }
    }, 3 * 60 * 1000L)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling discards the pending timeout task and stops the Timer thread.
    timer2.cancel()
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
    LaunchManager.onTracePage(this, "page_onResume", false)
  }

  override fun onStart() {
    LaunchManager.onTracePage(this, "page_onStart", true)
    PageManger.onTracePageBegin(this, "onStart", true)
    super.onStart()
    // Reset whenever the page returns to the foreground; only code 0 results that arrive
    // afterwards read this value.
    isGoPage = true
    PageManger.onTracePageEnd(this, "onStart", true)
  }

}
