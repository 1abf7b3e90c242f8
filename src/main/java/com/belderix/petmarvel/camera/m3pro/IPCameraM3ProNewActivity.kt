/*
 * Hosts the M3Pro camera panel. A bottom bar switches one container between a play fragment and a
 * friend fragment, and those fragments call the public methods here to hide or show the title and
 * bottom bar, change orientation and system UI, and pass in VIP, feeding and device data. onCreate
 * runs its steps in a fixed order: bind the layout, read iotId and query from the intent extras,
 * parse the time zone, wire listeners, add the play fragment, observe the view model, then select
 * the left tab. A Timer posts M3DeviceStatus(3) every 2 seconds until onDestroy, and leaving the
 * panel posts DevicePanelFinish.
 */
package com.belderix.petmarvel.camera.m3pro

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.efs.sdk.launch.LaunchManager
import com.gyf.immersionbar.ImmersionBar
import com.belderix.library.bean.event.DevicePanelFinish
import com.belderix.library.bean.event.DevicePanelFinishUnBind
import com.belderix.library.bean.event.M3DeviceStatus
import com.belderix.library.bean.res.CloudVideoVIPMaxData
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.library.ext.runDelay
import com.belderix.library.ui.BaseActivity
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.ActivityManager
import com.belderix.library.util.LogPet
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.friend.M3ProPlayDeviceFriendFragment
import com.belderix.petmarvel.camera.m3pro.play.M3ProPlayDeviceFragment
import com.belderix.petmarvel.camera.videoback.BackHandleInterface
import com.belderix.petmarvel.databinding.ActivityIpcameraM3proNewBinding
import com.belderix.petmarvel.start.LaunchNewActivity
import com.umeng.pagesdk.PageManger
import com.videogo.openapi.bean.EZDeviceInfo
import java.util.Timer
import java.util.TimerTask
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class IPCameraM3ProNewActivity : BaseActivity(), BackHandleInterface {

    var ezDeviceInfo: EZDeviceInfo? = null
    private lateinit var binding: ActivityIpcameraM3proNewBinding

    /**
     * Filled by ARouter injection from the "deviceInfo" extra. goPage dereferences it with !!, so
     * it must be set before any path that reaches goPage.
     */
    @JvmField
    @Autowired
    var deviceInfo: DeviceBindInfoRes? = null

    var iotId: String? = null
    /**
     * Raw JSON text from the "query" extra; initTimeZero reads its timeZero key.
     */
    var query: String? = null

    private val loadingVideo = SysUtil.getStringLocal(R.string.M3Pro_live_live, "M3Pro_live_live")
    private val moment = SysUtil.getStringLocal(R.string.M3Pro_live_moment, "M3Pro_live_moment")
    private val VM: IPCameraM3ProNewVM by viewModels()

    private var playFragment: M3ProPlayDeviceFragment? = null
    private var playFriendFragment: M3ProPlayDeviceFriendFragment? = null
    private val DEVICE_DETAIL_PATH = "DeviceDetail"
    private val PAYMENT_PATH = "payment"
    /**
     * Fragment currently shown in fl_container. switchContent compares the target against it, so
     * choosing the tab that is already shown does nothing.
     */
    private var isFragment: Fragment? = null

    //获取选中fragment
    private var baseFragment: BaseFragment? = null
    /**
     * Last value passed to setVipCloudVideoVIPData, kept so it can be read after the friend
     * fragment has been given it.
     */
    var deviceVipStatus: CloudVideoVIPMaxData? = null

    /**
     * Created in startTimerLoop and cancelled in onDestroy; it stays null when rebootApp ends
     * onCreate early.
     */
    private var timer: Timer? = null

    var timeZero: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this,"onCreate", true)
        super.onCreate(savedInstanceState)
        // When rebootApp returns true, the layout is never inflated and nothing is initialised.
        // The trace is ended before returning so each begin call still has a matching end.
        if (rebootApp()) {
            PageManger.onTracePageEnd(this,"onCreate", true)
            return
        }
        binding = ActivityIpcameraM3proNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        iotId = intent.extras?.getString("iotId")
        query = intent.extras?.getString("query")
        initView()
        initTimeZero()
        initListener()
        // On a fresh start, initFragment sets isFragment to playFragment, so the changeTitle(true)
        // below finds the target already shown and commits no second transaction.
        initFragment(savedInstanceState)
        initObservable()
        changeTitle(true)
        // 防止锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        startTimerLoop()
        PageManger.onTracePageEnd(this,"onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this,"onStart", true)
        super.onStart()
        try {
            // Sends taps on the back view through onBackPressed, so the selected fragment's back
            // handling and DevicePanelFinish still apply. The try/catch stops a failure here from
            // interrupting onStart.
            findViewById<AppCompatImageView>(R.id.iv_back)?.onClick {
                onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PageManger.onTracePageEnd(this,"onStart", true)
    }

    private fun initView() {
        binding.tvPlay.text = loadingVideo
        binding.tvPlayFriend.text = moment
    }

    private fun initTimeZero() {
        // A null query skips this. Otherwise the timeZero value is kept in the field and also
        // stored under app_local_timezone_info_m3Max.
        query?.let {
            val json = JSONObject(it)
            if (it.contains("timeZero")) {
                json.getString("timeZero")?.let { timeZeroValue ->
                    timeZero = timeZeroValue
                    SpPetUtil.putString("app_local_timezone_info_m3Max", timeZeroValue)
                }
            }
        }
    }

    private fun initListener() {
        binding.includedTitle.ivBack.setOnClickListener { finish() }
        binding.includedTitle.ivImageRight.onClick {
            // Sets the play fragment's flush flag before navigating to the device detail page.
            playFragment?.isAllDataFlush = true
            goPage(DEVICE_DETAIL_PATH)
        }
        binding.llPlay.onClick { changeTitle(true) }
        binding.llPlayFriend.onClick { changeTitle(false) }
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // Runs only on a fresh creation. On recreation the fragment manager restores its own
        // fragments, so adding another one here would stack it over the restored copy.
        if (savedInstanceState == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            if (playFragment == null) playFragment = M3ProPlayDeviceFragment()
            isFragment = playFragment!!
            val fragment = playFragment!!
            beginTransaction.replace(R.id.fl_container, fragment).commit()
        } else {
            // Track the fragments the fragment manager restored, and the one left visible.
            supportFragmentManager.fragments.forEach {
                if (it is M3ProPlayDeviceFragment) playFragment = it
                if (it is M3ProPlayDeviceFriendFragment) playFriendFragment = it
                if ((it is M3ProPlayDeviceFragment || it is M3ProPlayDeviceFriendFragment) && !it.isHidden) isFragment = it
            }
        }
    }

    private fun initObservable() {
        VM.lvCloudStorageBean.observe(this, {
            // A successful cloud storage result is broadcast as M3DeviceStatus(2) for any EventBus
            // subscriber.
            EventBus.getDefault().post(M3DeviceStatus(2))
        })
        VM.freeCloudDialog.observe(this, {
            // A true value requests free cloud storage for this device. It is skipped when iotId
            // is absent.
            if (it) iotId?.let { VM.getFreeCloudStorage(it) }
        })
        VM.lvCloudStorageFail.observe(this, {
            // After a failed cloud storage request, the payment page opens after a delay of 3 in
            // runDelay's units.
            runDelay(3) { goPage(PAYMENT_PATH) }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun devicePanelFinishUnBind(panel: DevicePanelFinishUnBind) {
        onBackPressed()
    }

    /**
     * 切换Fragment
     */
    private fun changeTitle(isLeft: Boolean) {
        // The friend frame is visible only on the right tab. The selected flags mark which tab
        // label and icon are active.
        binding.flFriend.visibility = if (isLeft) View.GONE else View.VISIBLE
        binding.tvPlay.isSelected = isLeft
        binding.ivPlay.isSelected = isLeft
        binding.tvPlayFriend.isSelected = !isLeft
        binding.ivPlayFriend.isSelected = !isLeft
        if (isLeft) {
            if (playFragment == null) playFragment = M3ProPlayDeviceFragment()
            switchContent(isFragment, playFragment!!)
        } else {
            if (playFriendFragment == null) playFriendFragment = M3ProPlayDeviceFriendFragment()
            switchContent(isFragment, playFriendFragment!!)
        }
    }

    /**
     * 切换fragment
     */
    private fun switchContent(from: Fragment?, to: Fragment) {
        // Only acts when the target differs from the current fragment. The old fragment gets
        // beforeTabSelectBack and the new one gets tabSelectBack, so the target must be a
        // BaseFragment or the cast throws. A fragment is added the first time and shown later, and
        // the previous one is hidden, so both keep their state.
        if (isFragment != to) {
            if ((isFragment as? BaseFragment) != null) (isFragment as BaseFragment).beforeTabSelectBack()
            isFragment = to
            (to as BaseFragment).tabSelectBack()
            val transaction = supportFragmentManager.beginTransaction()
            if (!to.isAdded) {
                if (from != null) {
                    transaction.hide(from).add(R.id.fl_container, to).commit()
                }
            } else {
                if (from != null) {
                    transaction.hide(from).show(to).commit()
                }
            }
        }
    }

    /**
     * Builds a fresh DeviceBindInfoRes from iotId and the product key, name and share flag of
     * deviceInfo, with the other positions set to -1, 0 or empty strings. It opens
     * /page/device/panel, and path tells that page which screen to show. Both deviceInfo and iotId
     * must be non-null.
     */
    fun goPage(path: String, active: Int = -1) {
        val info = deviceInfo!!
        val jsonRequest = iotId?.let {
            DeviceBindInfoRes(
                -1, "",
                it, -1, "",
                info.product_key, 0, "",
                -1, info.name,
                0, -1, 0, info.is_share, 1, 1,
            )
        }!!
        jsonRequest.path = path
        ARouter.getInstance()
            .build("/page/device/panel")
            .withObject("deviceInfo", jsonRequest)
            .navigation()
    }

    /**
     * Used for landscape playback: the title and bottom bar are hidden so the video fills the
     * screen. setPortraitTitleAndBottom shows them again.
     */
    fun setLandscapeTitleAndBottom() {
        binding.includedTitle.llTitle.visibility = View.GONE
        binding.llBottom.visibility = View.GONE
    }

    fun setPortraitTitleAndBottom() {
        binding.includedTitle.llTitle.visibility = View.VISIBLE
        binding.llBottom.visibility = View.VISIBLE
    }

    fun isShowVipIcon(show: Boolean) {
        binding.includedTitle.llSubVip.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowVipStatus(resource: Int) {
        Glide.with(this).load(resource).into(binding.includedTitle.ivCloudVipStatus)
    }

    fun freeCloudDialog() {
        VM.freeCloudDialog(supportFragmentManager)
    }

    fun setVipCloudVideoVIPData(info: CloudVideoVIPMaxData?) {
        this.deviceVipStatus = info
        playFriendFragment?.setCloudVideoVIPData(info)
    }

    fun setPetFeedingStatusData(data: String?) {
        setPetDeviceFoods(data)
    }

    fun setEZDeviceInfo(data: EZDeviceInfo?) {
        this.ezDeviceInfo = data
    }


    /**
     * 显示系统UI
     */
    fun showSystemUI() {
        LogPet.e("-------------->", "showSystemUI")
        // Clears the fullscreen flags set by hideSystemUI and restores a white status bar with
        // content fitted below it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()

    }

    /**
     * 隐藏系统UI
     */
    fun hideSystemUI() {
        LogPet.e("-------------->", "hideSystemUI")
        // 隐藏状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // 设置全屏时使用刘海
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // 布局内容延伸到异形屏区域
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)

        // fitsSystemWindows(false) lets the content draw under the transparent status bar,
        // matching the layout flags above.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .init()//透明状态栏

    }


    fun isLandOrientation(): Boolean {
        // Returns true only when the requested orientation is portrait. onBackPressed takes the
        // fragment back path only when this returns false.
        return requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    fun setPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun setSelectedFragment(fragment: BaseFragment?) {
        // Fragments register themselves here. onBackPressed asks this fragment first, and it can
        // consume the press.
        baseFragment = fragment
    }

    override fun getResources(): Resources {
        // The AutoSize density conversion runs on every main-thread call. Calls from other threads
        // get the resources without it.
        if (Looper.myLooper() == Looper.getMainLooper()) {//主线程
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    fun setDeviceTrueName(name: String) {
        binding.includedTitle.tvTitleName.text = name
    }

    //宠物喂食提示
    /**
     * 设置宠物食物提醒
     */
    private fun setPetDeviceFoods(foodsData: String?) {
        // Null or empty text hides the notice and clears it. Any other text shows it and rechecks
        // whether it needs to scroll.
        if (TextUtils.isEmpty(foodsData)) {
            binding.tvPetFoodsNotice.visibility = View.GONE
            binding.tvPetFoodsNotice.text = ""
        } else {
            binding.tvPetFoodsNotice.visibility = View.VISIBLE
            binding.tvPetFoodsNotice.text = foodsData
            refreshPetFoodsNotice()
        }
    }

    private fun refreshPetFoodsNotice() {
        // Posting waits until the view has been laid out, so width holds its real value. For
        // example, with width 300px and 40dp equal to 120px, the limit is 180. Text measuring
        // 200px then scrolls as a marquee that repeats without end (-1), and isSelected must be
        // true for the marquee to run.
        binding.tvPetFoodsNotice.post {
            val paint = binding.tvPetFoodsNotice.paint
            val measureText = paint.measureText(binding.tvPetFoodsNotice.text.toString())
            // 文字超出可用宽度时滚动显示
            if (measureText > binding.tvPetFoodsNotice.width - SysUtil.dpToPx(40f)
                    .toInt()
            ) {
                binding.tvPetFoodsNotice.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.tvPetFoodsNotice.marqueeRepeatLimit = -1
                binding.tvPetFoodsNotice.isSelected = true
            } else {
                binding.tvPetFoodsNotice.ellipsize = TextUtils.TruncateAt.END
                binding.tvPetFoodsNotice.isSelected = false
            }
        }
    }


    private fun startTimerLoop() {
        timer = Timer()
        // No initial delay and a 2000 ms period. run executes on the Timer's background thread, so
        // subscribers to M3DeviceStatus choose their own thread mode.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                LogPet.e("通道验证------------>"+TimeUtil.stampToDateS(System.currentTimeMillis().toString(),"HH:mm:ss"))
                EventBus.getDefault().post(M3DeviceStatus(3))
            }
        }, 0, 2000)
    }



    override fun onBackPressed() {
        // When isLandOrientation is false, a registered fragment can consume the press. In every
        // other case, DevicePanelFinish is posted before the activity closes.
        if (!isLandOrientation()) {
            val baseFragment = baseFragment
            if (baseFragment != null && baseFragment.onBackPressed()) {
                return
            }
            EventBus.getDefault().post(DevicePanelFinish())
            super.onBackPressed()
        } else {
            EventBus.getDefault().post(DevicePanelFinish())
            super.onBackPressed()
        }
    }

    /**
     * 重启App
     */
    private fun rebootApp(): Boolean {
        // When ActivityManager tracks no activities, the panel sends DevicePanelFinish, starts
        // LaunchNewActivity and finishes itself. onCreate then stops early.
        return if (ActivityManager.getActivitySize() == 0) {
            EventBus.getDefault().post(DevicePanelFinish())
            startActivity(Intent(this@IPCameraM3ProNewActivity, LaunchNewActivity::class.java))
            finish()
            true
        } else false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the two-second status posts once the activity is gone. The safe call
        // covers the case where onCreate returned early.
        timer?.cancel()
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

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

}
