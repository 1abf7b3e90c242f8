/*
 * Hosts a video playback screen with two tabs: a cloud tab backed by LVCloudFragment and an
 * SD-card tab backed by LVLocalFragment. The tabs are swapped inside fl_container by hiding one
 * fragment and adding or showing the other. The title views' selected state records which tab is
 * active, and most handlers check it together with localFragment.isNoNeedBack() to ignore input
 * while the SD tab reports that. A NetStatusRev receiver is registered in onCreate and
 * unregistered in onDestroy, and fragments share it through the observer methods. Lifecycle
 * callbacks are wrapped in page tracing calls.
 */
package com.belderix.petmarvel.camera.videoback

import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.event.CloseVideoBackActivity
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ui.BaseActivity
import com.belderix.library.ui.BaseFragment
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.videoback.cloud.LVCloudFragment
import com.belderix.petmarvel.camera.videoback.local.LVLocalFragment
import com.belderix.petmarvel.databinding.ActivityVideoBackBinding
import com.belderix.petmarvel.receiver.NetStatusRev
import com.umeng.pagesdk.PageManger

class VideoBackActivity : BaseActivity(),BackHandleInterface {
    @JvmField
    var iotId:String? = null
    /**
     * The device being viewed. When it is null, changeTitle leaves the right icon's visibility
     * unchanged and goPayment throws.
     */
    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null
    private lateinit var binding: ActivityVideoBackBinding
    private val mWifiReceiver = NetStatusRev()
    private var cloudFragment: LVCloudFragment? = null
    private var localFragment: LVLocalFragment? = null
    /**
     * The fragment currently shown in fl_container, which is the starting point for every
     * switchContent call.
     */
    private var isFragment: Fragment? = null
    /**
     * The fragment registered through setSelectedFragment; it gets the first chance to handle back
     * presses.
     */
    private var baseFragment: BaseFragment? = null
    private var decorView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Covers the case where injection did not set iotId; if the extra is also missing, iotId
        // stays null.
        if(iotId == null){
            iotId = intent.extras?.getString("iotId")
        }
        // On API 28 and later, content may draw into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        setImmersionColor(R.color.white)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Paired with unregisterReceiver in onDestroy; fragments subscribe to its changes through
        // registerWifiReceiverBack.
        registerReceiver(mWifiReceiver, intentFilter)
        initListener()
        // Must run before changeTitle, which switches away from whatever initFragment stored in
        // isFragment. On a fresh start that is cloudFragment, so changeTitle(true) finds it
        // already shown and commits nothing.
        initFragment(savedInstanceState)
        changeTitle(true)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initListener() {
        // Every handler below returns early while the SD tab is selected and localFragment reports
        // isNoNeedBack, so taps are ignored in that state.
        binding.ivBackCustom.setOnClickListener {
            if (binding.tvTitleSd.isSelected&& localFragment?.isNoNeedBack() == true) {
                return@setOnClickListener
            }
            finish()
        }
        binding.tvTitleCloud.setOnClickListener {
            if (binding.tvTitleSd.isSelected&& localFragment?.isNoNeedBack() == true) {
                return@setOnClickListener
            }
            changeTitle(true)
        }

        binding.tvTitleSd.setOnClickListener {
            if (binding.tvTitleSd.isSelected&& localFragment?.isNoNeedBack() == true) {
                return@setOnClickListener
            }
            changeTitle(false)
        }
        // On the cloud tab this opens payment; on the SD tab it opens the storage page with the
        // current deviceInfo.
        binding.ivImageRight.setOnClickListener {
            if (binding.tvTitleSd.isSelected&& localFragment?.isNoNeedBack() == true) {
                return@setOnClickListener
            }
            if (binding.tvTitleCloud.isSelected) {
                goPayment()
            } else {
                ARouter.getInstance()
                    .build("/page/carmera/storage")
                    .withObject("deviceInfo",deviceInfo)
                    .navigation()
            }
        }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // On a fresh start, the cloud fragment replaces whatever is in the container. After
        // recreation, the fragment manager has already restored the fragments, so only the
        // references are rebuilt.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            if (cloudFragment == null) {
                cloudFragment = LVCloudFragment()
            }
            isFragment = cloudFragment
            transaction.replace(
                R.id.fl_container,
                cloudFragment!!)
                .commit()
        } else {
            // Picks up the restored fragments and the one that was visible.
            for (f in supportFragmentManager.fragments) {
                when (f) {
                    is LVCloudFragment -> cloudFragment = f
                    is LVLocalFragment -> localFragment = f
                    else -> continue
                }
                // The fragment that is not hidden becomes isFragment, so the next switch hides the
                // right one.
                if (!f.isHidden) isFragment = f
            }
        }
    }

    private fun changeTitle(isLeft: Boolean) {
        binding.tvTitleCloud.isSelected = isLeft
        binding.tvTitleSd.isSelected = !isLeft
        // For a shared device the icon shows only on the SD tab; for any other device it shows on
        // both tabs.
        deviceInfo?.let {
            if (it.isShareDevice()){
                binding.ivImageRight.visibility = View.GONE
                if (!isLeft)binding.ivImageRight.visibility = View.VISIBLE
            }else{
                binding.ivImageRight.visibility = View.VISIBLE
            }
        }
        binding.ivImageRight.setImageResource(
            if (isLeft) {
                R.mipmap.icon_cloud_lv
            } else {
                R.mipmap.icon_sd
            }
        )
        // Fragments are created on first selection and then reused, so each keeps its state across
        // tab switches.
        if (isLeft) {
            if (cloudFragment == null) {
                cloudFragment = LVCloudFragment()
            }
            switchContent(isFragment, cloudFragment!!)
        } else {
            if (localFragment == null) {
                localFragment = LVLocalFragment()
            }
            switchContent(isFragment, localFragment!!)
        }
    }

    /**
     * Requires non-null deviceInfo and iotId, otherwise the !! calls throw NullPointerException.
     * Sends a new DeviceBindInfoRes to the device panel route, carrying iotId and deviceInfo's
     * product_key, with path set to payment.
     */
    fun goPayment(){
        val info = deviceInfo!!
        val deviceBindRes: DeviceBindInfoRes = iotId?.let {
            DeviceBindInfoRes(
                -1, "", it, -1, "", info.product_key, 0, "", -1, "", 0, -1L, 0, 0, 1, 1
            )
        }!!
        deviceBindRes.path = "payment"
        ARouter.getInstance()
            .build("/page/device/panel")
            .withObject("deviceInfo", deviceBindRes)
            .navigation()
    }

    private fun switchContent(from: Fragment?, to: Fragment) {
        // Selecting the tab that is already shown does nothing.
        if (isFragment != to) {
            isFragment = to
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            // Each fragment is added once and afterwards only hidden or shown, so it is never
            // added to the container twice.
            if (!to.isAdded) { // 先判断是否被add过
                from?.let {
                    transaction.hide(it).add(R.id.fl_container, to).commit()
                    // 隐藏当前的fragment，add下一个到Activity中
                }
            } else {
                from?.let {
                    transaction.hide(it).show(to).commit()
                    // 隐藏当前的fragment，显示下一个
                }
            }
        }
    }

    /**
     * Undoes hideSystemUI by restoring the status bar, the white immersion color and the title
     * bar.
     */
    fun showSystemUI() {
        decorView = window.decorView
        decorView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setImmersionColor(R.color.white)
        binding.rlTitle.visibility = View.VISIBLE
    }

    /**
     * Enters full screen with a transparent status bar and hides the title bar so content fills
     * the screen.
     */
    fun hideSystemUI() {
        decorView = window.decorView
        decorView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding.rlTitle.visibility = View.GONE
    }

    /**
     * Returns true in portrait, so onBackPressed takes its first branch in any other orientation.
     */
    private fun isLandOrientation(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Lets fragments observe connectivity changes through the activity's single receiver.
     */
    fun registerWifiReceiverBack(observer: NetStatusRev.NetStateChangeObserver) {
        mWifiReceiver.registerObserver(observer)
    }

    fun unRegisterWifiReceiverBack(observer: NetStatusRev.NetStateChangeObserver) {
        mWifiReceiver.unRegisterObserver(observer)
    }
    /**
     * EventBus handler on the main thread; posting CloseVideoBackActivity finishes this screen.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun closePage(close: CloseVideoBackActivity) {
        finish()
    }

    override fun onBackPressed() {
        // Outside portrait, the selected BaseFragment consumes back when its onBackPressed returns
        // true, and a null fragment falls through to the default. In portrait, back is ignored
        // under the same SD-tab guard the buttons use.
        if (!isLandOrientation()) {
            if (baseFragment == null || !baseFragment!!.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            if (binding.tvTitleSd.isSelected && localFragment?.isNoNeedBack() == true) {
                return
            }
            super.onBackPressed()
        }
    }

    /**
     * Called by fragments through BackHandleInterface; passing null removes the back handler.
     */
    override fun setSelectedFragment(baseFragment: BaseFragment?) {
        this.baseFragment = baseFragment
    }

    override fun onDestroy() {
        unregisterReceiver(mWifiReceiver)
        super.onDestroy()
    }

    /**
     * The tracing begin and end calls surround super, so the callback itself falls between them.
     */
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        com.efs.sdk.launch.LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
