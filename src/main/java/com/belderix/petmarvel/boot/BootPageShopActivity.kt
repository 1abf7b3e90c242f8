/*
 * Runs a three-page swipeable guide with a row of dot indicators, then routes the user on to
 * first-launch setup or login. initPoint builds the dots first; initView then hands them to the
 * pager adapter, which uses them to set the page count, and registers a callback that highlights
 * the current dot and shows the go button on the last page. Tapping that button records the guide
 * as seen and calls startPage, which opens the country picker, the service protocol dialog or the
 * one-key login setup. The other lifecycle overrides only wrap their super calls with tracing
 * calls.
 */
package com.belderix.petmarvel.boot

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityBootPageBinding
import com.belderix.petmarvel.login.LoginOneKeyVM
import com.belderix.petmarvel.login.country.SelectCountryActivity
import com.belderix.petmarvel.start.ServiceProtocolDialog
import com.umeng.pagesdk.PageManger

class BootPageShopActivity:BaseActivity() {
    lateinit var binding: ActivityBootPageBinding
    /**
     * Filled by initPoint and read by initView, so initPoint must run first or the pager gets no
     * adapter or callback.
     */
    var image: Array<ImageView>? = null
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private var callback: ViewPager2.OnPageChangeCallback? = null
    private val oneKeyLoginVM = LoginOneKeyVM()
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState)
        binding = ActivityBootPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.color_DC1B1B)
        initPoint()
        initView()
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    private fun initPoint() {
        // Each dot is 28 by 6 dp and is added to guideLlPoint in index order.
        image = Array(3) { i ->
            val linearLayout = ImageView(this)
            val layoutParams = LinearLayout.LayoutParams(
                SysUtil.dpToPx(28f).toInt(),
                SysUtil.dpToPx(6f).toInt()
            )
            // The margins set below still apply because they change this same params object.
            linearLayout.layoutParams = layoutParams
            if (i == 1) {
                //中间的圆点左右各加 6dp 间距
                layoutParams.setMargins(
                    SysUtil.dpToPx(6f).toInt(), 0,
                    SysUtil.dpToPx(6f).toInt(),
                    0
                )
            }
            // Both branches use the same drawable, so only alpha marks the selected dot; dot 0
            // starts fully opaque to match page 0.
            if (i == 0) {
                linearLayout.setBackgroundResource(R.drawable.shape_corner3_while)
                linearLayout.alpha = 1f
            } else {
                linearLayout.setBackgroundResource(R.drawable.shape_corner3_while)
                linearLayout.alpha = 0.4f
            }
            binding.guideLlPoint.addView(linearLayout)
            linearLayout
        }
    }

    private fun initView() {
        image?.let { image ->
            callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // For example, position 2 gives dot 2 alpha 1 and dots 0 and 1 alpha 0.4.
                    for (i in image.indices) {
                        if (position == i) {
                            image[i].setBackgroundResource(R.drawable.shape_corner3_while)
                            image[i].alpha = 1f
                        } else {
                            image[i].setBackgroundResource(R.drawable.shape_corner3_while)
                            image[i].alpha = 0.4f
                        }
                    }
                    // Index 2 is the last of the three pages, so the go button shows only there.
                    if (position == 2) {
                        binding.tvGoApp.visibility = View.VISIBLE
                    } else {
                        binding.tvGoApp.visibility = View.GONE
                    }
                }
            }
            // The pager's page count equals the number of dots.
            binding.vpBoot.adapter = ViewAdapter(image.toList())
            binding.vpBoot.registerOnPageChangeCallback(callback!!)
        }
        binding.tvGoApp.onClick {
            // Saved before routing, so the flag is set on every path through startPage.
            SpUtil.putBoolean(this, "user_boot_page", true)
            startPage()
        }
    }

    private fun startPage() {
        // hadStart is false until the user accepts the protocol dialog.
        if (!SpUtil.getBoolean(this, "hadStart", false)) {
            // With no country chosen, this opens the country picker and closes the guide without
            // setting hadStart.
            if (ServiceConfig.country == null) {
                startActivity(Intent(this@BootPageShopActivity, SelectCountryActivity::class.java))
                finish()
            } else ServiceProtocolDialog({
                finish()
            }, {
                App.instance().init()
                SpUtil.putBoolean(this, "hadStart", true)
                SpUtil.putBoolean(this, "loginTemp", true)
                start()
            }).show(supportFragmentManager, "LaunchActivity")
        } else start()
    }

    private fun start() {
        // The guide closes right after the verification setup call.
        oneKeyLoginVM.initUMVerify(this)
        this.finish()
    }

    override fun onBackPressed() {
        val currentItem = binding.vpBoot.currentItem
        // On page 0 back behaves normally; otherwise it goes back one page, for example from 2 to
        // 1.
        if (currentItem < 1) {
            super.onBackPressed()
        } else {
            binding.vpBoot.setCurrentItem(currentItem - 1, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is unregistered only if initView created it.
        callback?.let { callback -> binding.vpBoot.unregisterOnPageChangeCallback(callback) }
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true);
    }
}
