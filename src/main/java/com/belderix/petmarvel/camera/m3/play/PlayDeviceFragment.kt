/*
 * Plays the live video of one device that also dispenses food, and mirrors the device's reported
 * state on the same screen. From the screen the user can record and snapshot the stream, talk
 * through the device and feed the pet. Device property JSON arrives on EventBus and is parsed and
 * handed to PlayDeviceVM; the LiveData results it publishes are observed here to switch banners,
 * lists and labels. Setup follows the lifecycle: onViewCreated builds the player, lists and
 * observers, onResume registers the connectivity receiver and starts the stream, and onPause and
 * onStop stop playback and detach the receivers. Playback errors drive a bounded retry counter,
 * which a successful ready state resets.
 */
package com.belderix.petmarvel.camera.m3.play

import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomV2
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer
import com.blankj.utilcode.util.GsonUtils
import com.belderix.library.bean.event.M3DeviceStatus
import com.belderix.library.bean.event.M3ProVideoData
import com.belderix.library.bean.res.M3ProDeviceRes
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.lv.NetWorkChangeListener
import com.belderix.library.util.lv.NetWorkStateReceiver
import com.belderix.library.util.lv.NetworkStateEnum
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.camera.videoback.BackHandleInterface
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceBinding
import com.belderix.petmarvel.receiver.NetStatusRev
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.belderix.library.dialog.DialogHintNew
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView
import com.belderix.library.bean.event.M3ProInitFinish
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.CloudVideoVIPData
import android.content.res.Configuration
import android.widget.RelativeLayout
import com.aliyun.iotx.linkvisual.media.audio.AudioParams
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomException
import com.aliyun.iotx.linkvisual.media.audio.listener.LiveIntercomV2Listener
import com.belderix.library.util.SizeUtils
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.dialog.DialogDeviceAddFoods
import com.belderix.library.dialog.DialogDeviceAddFoodsTwo
import com.belderix.library.ext.runDelay
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.belderix.library.dialog.DialogCommonNew
import com.belderix.library.dialog.DialogPermission
import com.belderix.library.util.RxTimerUtil
import com.belderix.library.util.TimeClickUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.Toast
import com.blankj.utilcode.util.NetworkUtils
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.Base64Util
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.TimeUtil
import java.io.File
import java.util.concurrent.TimeUnit

class PlayDeviceFragment : BaseFragment() {

    lateinit var binding: FragmentPlayingDeviceBinding
    /**
     * Shared with the host activity, so other fragments of the same activity read and write the
     * same device state.
     */
    val mVM by activityViewModels<PlayDeviceVM>()

    private var ipCameraM3Activity: IPCameraM3Activity? = null
    /**
     * Route names passed to the activity's goPage to open sub-pages; DEVICE_STATE_PATH is also
     * sent with a "/0" or "/1" suffix from the status-row click handler.
     */
    private val FEED_PLAN_PATH = "feedPlan"
    private val PET_LIST_PATH = "petList"
    private val PET_LIST_MY_PATH = "myPetList"
    private val DAY_NIGHT_MODE_PATH = "dayNightMode"
    private val FAULT_DETAILS_PATH = "faultDetails"
    private var DEVICE_STATE_PATH = "deviceState"
    private val PRIVACY_MODE_PATH = "privacyMode"
    private val VOICE_SET_PATH = "voiceSet"

    private val PAYMENT_PATH = "payment"


    /**
     * Set in onCreate only when the host activity implements BackHandleInterface; used to mark
     * this fragment as the selected one while it is resumed.
     */
    private var backHandleInterface: BackHandleInterface? = null

    private val TAG = javaClass.simpleName
    /**
     * Stream type passed to setIPCLiveDataSource: 0 here and 1 below are the only values this
     * screen sends.
     */
    private var STEAMTYPE_MAJOR = 0
    private val STEAMTYPE_MINOR = 1 //流畅

    /**
     * Current stream type; the quality toggles overwrite it, and every later playLive, including
     * delayed retries, reads whatever value it holds when it runs.
     */
    private var steamtype = STEAMTYPE_MINOR //默认选择流畅模式

    /**
     * One background thread that drives the once-per-second play-info refresh; shut down in
     * onDestroy, after which updatePlayInfo no longer schedules anything.
     */
    var scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Handle of the repeating refresh task; null means none is scheduled, which is the condition
     * updatePlayInfo checks before it schedules one.
     */
    var updatePlayInfoHandle: ScheduledFuture<*>? = null
    private var disposable: Disposable? = null

    /**
     * Last connectivity state reported by the activity's Wi-Fi observer; setNetInfoView shows or
     * hides the network-error layout from it.
     */
    var isNet = true

    /**
     * Created on the main looper in onViewCreated; the network listener and the retry and photo
     * delays post to it, so they must not run before that point.
     */
    private var uiHandler: Handler? = null

    /**
     * Created in initPlay and released in onDestroy; many call sites use it with !!, so it must
     * exist before onResume first calls playLive.
     */
    var player: LivePlayer? = null


    /**
     * True between a successful startRecordingContent and a successful stop; orientation changes,
     * back presses and quality switches read it and finish the recording first.
     */
    var isStartRecording: Boolean = false

    /**
     * Path of the .mp4 being written by the current recording, built when recording starts and
     * read again when it stops.
     */
    var filePath: String? = null

    /**
     * Picks the page the feed-plan rows open: 1 opens the pet list, 2 and 3 open the feed-plan
     * page. onTotalPlanNum and onFoodsPlanEnabled set it.
     */
    var mFoodsPlanTag = 1

    /**
     * Total plan count reported by the device; used to choose between tag 1 and tag 2 when the
     * local plan list is empty.
     */
    var mTotalPlanNum = 0
    var mCloudVideoVip = 0

    /**
     * Set in beforeTabSelectBack to whether playback volume was 1; tabSelectBack unmutes only in
     * that case.
     */
    var tabSelectBeforeVoice: Boolean = false //语音播报否


    /**
     * Runs on the executor thread, so it hops to the UI thread before updatePlayInfo touches any
     * view.
     */
    private val updatePlayInfoTimerTask: Runnable = Runnable {
        ipCameraM3Activity?.runOnUiThread {
            updatePlayInfo()
        }
    }

    private var liveIntercom: LiveIntercomV2? = null
    private var netWorkStateReceiver: NetWorkStateReceiver? = null
    /**
     * Buffering animation, built once on first use and reused by later showBuffering calls.
     */
    var mLoading: AnimationDrawable? = null
    private var adapterPlan: LVFoodsPlanAdapter? = null     // 喂食计划adapter
    private var adapterDevicePet: LVDevicePetAdapter? = null     // 绑定宠物adapter

    /**
     * Each device JSON payload is parsed into M3ProDeviceRes and passed to every PlayDeviceVM
     * status parser; each parser publishes to the LiveData observed in initObservable. A payload
     * that parses to null is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun m3ProVideoData(m3proData: M3ProVideoData) {
        var deviceRes =
            GsonUtils.fromJson(m3proData.data, M3ProDeviceRes::class.java)
        if (deviceRes != null) {
             mVM.deviceStatus(deviceRes)
             mVM.privacyModeStatus(deviceRes)
             mVM.powerModeStatus(deviceRes)
             mVM.batteryStateStatus(deviceRes)
             mVM.deviceTimeZoneStatus(deviceRes)
             mVM.deviceOutFoodsStatus(deviceRes)
             mVM.deviceCloudVideoVIPStatus(deviceRes)
             mVM.bucketStateStatus(deviceRes)
             mVM.deviceBucketSetupStatus(deviceRes)
             mVM.deviceFilterTimeStatus(deviceRes)
             mVM.devicePetFeedingStatus(deviceRes)
             mVM.deviceErrorStatus(deviceRes)
             mVM.deviceFeedPlanTotal(deviceRes)
             mVM.deviceFeedPlanData(deviceRes)
             mVM.deviceDayNightMode(deviceRes)
             mVM.deviceVoiceNotRemindCustomData(deviceRes)
             mVM.deviceOtaUpdate(deviceRes)
             mVM.devicePetList(deviceRes)
             mVM.deviceAppFeedResult(deviceRes)
             mVM.deviceCatLitterInventory(deviceRes)
             mVM.deviceTrueName(deviceRes)
        }

    }

    /**
     * Retry posted by autoRetry; kept as a field so the same Runnable instance is posted each
     * time.
     */
    private val delayAutoRetryRunnable: Runnable = Runnable {
        this.playLive(false, steamtype)
    }
    /**
     * Registered with the activity's Wi-Fi receiver in onViewCreated and onStart and removed in
     * onStop. A disconnect marks the network lost and shows the error layout; onConnect only
     * clears the flag, and the banner is hidden by the next setNetInfoView call.
     */
    private val netStateChangeObserver: NetStatusRev.NetStateChangeObserver =
        object :
            NetStatusRev.NetStateChangeObserver {
            override fun onDisconnect() {
                isNet = false
                setNetInfoView()
            }

            override fun onConnect() {
                isNet = true
            }
            override fun onNetDisconnected() {//状态回调
            }

            override fun onNetConnected(type: NetworkUtils.NetworkType) {
            }

            // This disconnect callback stops playback and clears the keep-screen-on flag through
            // stopLive.
            override fun onNetDisconnected(netChangBean: NetStatusRev.NetChangBean?) {
                stopLive()
            }

        }

    // On reconnect, restart a stream that is playing, paused or failed (states 2, 3, 4)
    private var netWorkChangeListener = NetWorkChangeListener { nse ->
        if (nse != NetworkStateEnum.NONE) {
            setNetInfoView()
            // Uses player and uiHandler with !!, which holds because the receiver is only
            // registered in onResume, after onViewCreated has created both.
            if (player!!.playState == 2
                || player!!.playState == 3
                || player!!.playState == 4
            ) {
                player!!.stop()

                // The 500 ms delay separates the stop from the new prepare; playLive(steamtype)
                // reuses the current stream type and counts as another attempt.
                uiHandler!!.postDelayed({
                    this.playLive(steamtype)
                }, 500)
            }

        }
    }

    /**
     * Makes the privacy countdown choose its text format only on the first remaining-time value;
     * after that the tick listener updates the format.
     */
    var isFirstTime = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayingDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Checks the host once; a host without BackHandleInterface leaves the field null and the later
     * calls to it are skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backHandleInterface = if (activity is BackHandleInterface) {
            activity as BackHandleInterface?
        } else {
            null
        }
    }


    /**
     * Setup order matters: EventBus is registered first so device payloads can arrive, uiHandler
     * is created before anything can post to it, and initPlay runs before initObservable so the
     * player exists for observers and for the playLive call in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard keeps a second onViewCreated from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        uiHandler = Handler(Looper.getMainLooper())
        // A host that is not IPCameraM3Activity makes this cast throw, so the fragment only works
        // inside that activity.
        ipCameraM3Activity = activity as IPCameraM3Activity
        if (null != ipCameraM3Activity) {
            // Attaching the Wi-Fi observer here clears the detached flag, so the first onStart
            // does not attach it a second time.
            ipCameraM3Activity!!.registerWifiReceiverBack(netStateChangeObserver)
            wifiObserverDetached = false
        }
        initView()

        initRV() //猫粮计划RV
        initPlay()//播放

        initData()
        initObservable()

        // Run last so the microphone prompt appears only after the screen is built; a granted
        // permission creates the talk session.
        verifyPermissions()

    }

    /**
     * False outside onResume..onPause; playLive and needAutoReconnect check it so that no stream
     * starts or retries while the fragment is paused.
     */
    var mResumed = false
    /**
     * Set when onStop detaches the Wi-Fi observer, so onStart knows it must attach it again.
     */
    private var wifiObserverDetached = false
    /**
     * Each resume re-registers the connectivity receiver, which onPause unregistered, and restarts
     * the stream with the current stream type.
     */
    override fun onResume() {
        super.onResume()
        mResumed = true
        // The receiver is created once and reused, so the instance passed to unregisterReceiver in
        // onPause is the one registered here.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = NetWorkStateReceiver(netWorkChangeListener)
        }
        // Posts two M3DeviceStatus events, with 1 and 2, on every resume.
        EventBus.getDefault().post(M3DeviceStatus(1))
        EventBus.getDefault().post(M3DeviceStatus(2))

        var intentFilter: IntentFilter? = null
        if (null != ipCameraM3Activity) {
            intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            ipCameraM3Activity!!.registerReceiver(netWorkStateReceiver, intentFilter)
            // playLive on the first-load path; mResumed is already true here, so the call is not
            // skipped.
            playLive(steamtype)


        }
        backHandleInterface?.setSelectedFragment(this)
        // Started here and stopped in onStop, so the status-description animation only runs while
        // the screen is visible.
        binding.tvDeviceStatusDesUser.startViewAnimator()
    }


    /**
     * Clearing mResumed first makes any pending delayed retry return without playing. Leaving in
     * portrait forces the layout back and finishes any active recording, which saves it to the
     * album.
     */
    override fun onPause() {
        super.onPause()
        mResumed = false
        // The receiver is only registered when the activity exists, and this unregister is
        // likewise skipped without one.
        netWorkStateReceiver?.let { ipCameraM3Activity?.unregisterReceiver(it) }

        backHandleInterface?.setSelectedFragment(null)

        // In portrait orientation the video is resized to the portrait layout and any recording is
        // stopped and saved before the screen goes away.
        if (null != ipCameraM3Activity && !ipCameraM3Activity!!.isLandOrientation()) {
            ipCameraM3Activity!!.setPortrait()
            setLvVideoSize(1)

            if (isStartRecording) {
                videoNative()

            }
        }

    }


    // Wires the click and check listeners of the playing-device screen and opens the related pages.
    fun initView() {
        //默认竖屏
        setLvVideoSize(1)
        //初始化所有界面显示
        showOtherView()
        // Full-screen button: switches the activity to landscape and resizes the video to fill the
        // screen.
        binding.exoZoomTbtn.onClick {
            ipCameraM3Activity?.apply {
                setLandscape()
                setLvVideoSize(0)
            }
        }

        // Back button shown in landscape: returns to portrait and restores the 16:9 panel height.
        binding.ipReturn.onClick {
            ipCameraM3Activity?.apply {
                setPortrait()
                setLvVideoSize(1)
                //录像中则切回竖屏时停止录像
                if (isStartRecording) {
                    videoNative()
                }
            }
        }

        // Volume toggle; the talk session checks it on record start, which unmutes playback.
        binding.voTurn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                player?.setVolume(1.0f)
            } else {
                player?.setVolume(0f)
            }
        }
        // Changing quality stops the player and replays the live stream so the new steamtype (0 high
        // definition, 1 high speed) takes effect.
        binding.gaoqingButton.setOnCheckedChangeListener { buttonView, b ->
            if (b) {
                // The label text is set here as literal strings, not resources, and the new
                // steamtype is applied only through the restart that follows.
                binding.gaoqingButton.text = "高清"
                steamtype = 0
                player?.stop()
                playLive(steamtype)
            } else {
                binding.gaoqingButton.text = "高速"
                steamtype = 1
                player?.stop()
                playLive(steamtype)
            }

        }

        // Shows an explanation of the daily portion count; it carries no action.
        binding.tvTodayFoods.onClick {
            DialogHintNew(
                SysUtil.getString(R.string.M3Pro_live_feedPortion),
                SysUtil.getString(R.string.M3Pro_live_deviceFeedApprox1),
                "",
                R.color.color_34D29C
            ).show(
                parentFragmentManager, "shareFailedMsg"
            )
        }

        //投喂按钮
        binding.llGoFood.onClick {
            // Two feed buttons open different dialogs (true and false pick DialogDeviceAddFoods or
            // DialogDeviceAddFoodsTwo); both go through the same in-progress check.
            addFoodsDialog(true)
        }
        binding.exoAddFood2.onClick {
            addFoodsDialog(false)
        }
        //对讲按钮
        binding.llSpeekTouch.onClick {
            // Both talk buttons go through speakPorOrLand, which starts or ends talk depending on
            // whether either button is already selected.
            speakPorOrLand(true)

        }

        binding.speakerBtnLandspace.onClick {
            speakPorOrLand(false)
        }

        //拍照按钮
        binding.speakerBtnPhoto.onClick {
            photoNative()
        }

        binding.speakerBtnVideo.onClick {
            videoNative()
        }

        // Cloud storage entry: shared devices do nothing. When the VIP data has type 1 the free
        // cloud dialog opens; any other type, or no data yet, opens the payment page.
        binding.llCloudInfo.onClick {
            if (mVM.isDeviceShare) return@onClick
            val cloudVideoVIPData = mVM.deviceCloudVideoVIPResult.value
            if (cloudVideoVIPData != null && cloudVideoVIPData.type == 1) {
                ipCameraM3Activity?.freeCloudDialog()
            } else {
                ipCameraM3Activity?.apply {
                    goPage(PAYMENT_PATH)
                }
            }

        }

        // Registers an empty item listener.
        binding.tvDeviceStatusDesUser.setItemOnClickListener { t: String?, position: Int -> }
        binding.slDeviceStatus.onClick {
            ipCameraM3Activity?.apply {
                goPage(FAULT_DETAILS_PATH)
            }
        }
        //喂食方案
        binding.llDevicePlan2.onClick {
            //分享设备 不允许操作
            if (mVM.isDeviceShare) {
                return@onClick
            }
            //还没有任何宠物
            if (mFoodsPlanTag == 1) {
                // Shared devices return early; otherwise tag 1 opens the pet list, tags 2 and 3
                // open the feed plan, and any other tag does nothing.
                ipCameraM3Activity?.goPage(PET_LIST_PATH)
            } else if (mFoodsPlanTag == 2 || mFoodsPlanTag == 3) {
                ipCameraM3Activity?.goPage(FEED_PLAN_PATH)
            }
        }
        // Same routing as the row above, for the layout shown when the plan list is empty.
        binding.llDeviceNoPlan.onClick {
            //分享设备 不允许操作
            if (mVM.isDeviceShare) {
                return@onClick
            }
            //还没有任何宠物
            if (mFoodsPlanTag == 1) {
                ipCameraM3Activity?.goPage(PET_LIST_PATH)
            } else if (mFoodsPlanTag == 2 || mFoodsPlanTag == 3) {
                ipCameraM3Activity?.goPage(FEED_PLAN_PATH)
            }
        }

        binding.slDevicePet.onClick {
            ipCameraM3Activity?.goPage(PET_LIST_MY_PATH)
        }
        //隐私模式
        binding.llPrivacyMode.onClick {
            ipCameraM3Activity?.goPage(PRIVACY_MODE_PATH)
        }
        //语音设置
        binding.llVoiceSet.onClick {
            ipCameraM3Activity?.goPage(VOICE_SET_PATH)
        }
        //日夜模式
        binding.llDayNightMode.onClick {
            ipCameraM3Activity?.goPage(DAY_NIGHT_MODE_PATH)

        }


        // Second quality toggle: an active recording is finished and saved first, because the
        // stream is then stopped and replayed with the other type (checked picks STEAMTYPE_MAJOR,
        // 0; unchecked picks STEAMTYPE_MINOR, 1).
        binding.ivVoice.setOnCheckedChangeListener { _, isChecked ->
            if (isStartRecording) {
                videoNative()
            }
            if (isChecked) {
                steamtype = STEAMTYPE_MAJOR
                player!!.stop()
                playLive(steamtype)
            } else {
                steamtype = STEAMTYPE_MINOR
                player!!.stop()
                playLive(steamtype)
            }
        }

        // Maps the clicked status text back to its numeric key by a reverse lookup in
        // mVM.mDeviceStatus.
        binding.rlDevicePlanDoing.tvDeviceStatus.setItemOnClickListener { s, _ ->
            var i = -1
            // No break, so if several keys hold the same text the last one iterated wins; no match
            // leaves i at -1.
            for (key in mVM.mDeviceStatus.keys) {
                if (mVM.mDeviceStatus[key].equals(s)) {
                    i = key
                }
            }

            // Keys 1-3 open the device-state page with "/0" and index 0, keys 4-5 with "/1" and
            // index 1; -1 and any other key open the page without a suffix.
            when (i) {
                1,
                2,
                3,
                ->{
                    ipCameraM3Activity?.goPage("$DEVICE_STATE_PATH/0", 0)
                }
                4,
                5, ->{
                    ipCameraM3Activity?.goPage("$DEVICE_STATE_PATH/1", 1)
                }
                else -> ipCameraM3Activity?.goPage(DEVICE_STATE_PATH)
            }
        }
    }


    /**
     * Both adapters are built on the ViewModel's lists themselves, so the observers only call
     * notifyDataSetChanged after the ViewModel changes those lists.
     */
    private fun initRV() {
        // Skipped when the host activity is missing; the adapters then stay null and the notify
        // calls on them do nothing.
        ipCameraM3Activity?.let { activity ->
            adapterPlan = LVFoodsPlanAdapter(mVM.feedPlanData, activity)
            { bean, _ -> //出错信息提示
                DialogHintNew(
                    bean.errortitle1 ?: "",
                    bean.errordetail ?: "",
                    colorId = R.color.color_34D29C
                ).show(parentFragmentManager, "shareFailedMsg")
            }.also { binding.rvFoodsPlan.adapter = it }
            // Nested scrolling is turned off, so the plan list scrolls together with its enclosing
            // page.
            binding.rvFoodsPlan.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvFoodsPlan.isNestedScrollingEnabled = false
            adapterDevicePet = LVDevicePetAdapter(mVM.devicePetData, activity) { _, _ -> }.also { binding.rvPet.adapter = it }
            // Horizontal, reversed and stacked from the end, so the first pet is laid out at the
            // end edge and the list fills from that side.
            binding.rvPet.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
                .also { manager -> manager.stackFromEnd = true }
        }
    }

    /**
     * Creates the player on the application context, binds it to the texture view and wires tap,
     * error and state callbacks; playback itself starts later in playLive.
     */
    private fun initPlay() {
        ipCameraM3Activity?.let {
            player = LivePlayer(it.application)
            player!!.setTextureView(binding.playerTextureview)
            // Playback starts muted; the volume toggle and the talk session unmute it.
            player!!.setVolume(0f)
            binding.playerTextureview.setOnZoomableTextureListener(object : ZoomableTextureView.OnZoomableTextureListener {
                override fun onSingleTapConfirmed(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                    // The local val shadows the field, so the rest of this handler uses one
                    // non-null reference.
                    val player = player!!
                    //3: 准备完毕，正在播放
                    if (player.playState == 3) {
                        // Taps only act while playing (state 3) and toggle the bottom controller
                        // and info text. In portrait the back button and the definition bar are
                        // toggled as well; in landscape they are left as they are.
                        if (isShowVideoBottom()) {
                            dismissVideoBottom()
                            dismissNetStatusInfo()
                            ipCameraM3Activity?.let {
                                if (!it.isLandOrientation()) {
                                    dismissLandscapeLeftTopBack()
                                }
                                if (!it.isLandOrientation()) {
                                    dismissLandscapeRightFunction()
                                }
                            }
                        } else {
                            showVideoBottom()
                            showNetStatusInfo()
                            ipCameraM3Activity?.let {
                                if (!it.isLandOrientation()) {
                                    showLandscapeLeftTopBack()
                                }
                                if (!it.isLandOrientation()) {
                                    showLandscapeRightFunction()
                                }
                            }
                        }
                    }
                    // Returns true in every case.
                    return true
                }

                override fun onDoubleTap(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                    //双击事件
                    return false
                }

                override fun onScaleChanged(zoomableTextureView: ZoomableTextureView, scale: Float) {
                    //捏合缩放事件
                }

                override fun onLongPress(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent) {
                    //长按事件
                }
            })

            // Error sub-codes 1000, 1100 and 1005 retry after a 300 ms delay, while 1006-1009
            // retry at once; other codes do not retry, and the buffering indicator stays up.
            player!!.setOnErrorListener { playerException ->
                when(playerException.subCode){
                    1000,
                    1100,
                    1005-> {
                        autoRetry(false)
                    }
                    1006,
                    1007,
                    1008,
                    1009 -> autoRetry(true)
                }
            }
            //1: 准备状态
            //2: 播放过程中缓冲中
            //3: 准备完毕，进入播放状态
            //4: 播放结束
            player!!.setOnPlayerStateChangedListener { playerState: Int ->
                when(playerState){
                    1 -> Log.i(TAG,"STATE_IDLE")

                    2 ->{
                        showBuffering()
                        Log.i(TAG,"STATE_BUFFERING")
                    }
                    3 ->{
                        // Reaching the ready state resets the retry counter, so every later
                        // failure gets the full retry budget again.
                        resetRetryCount()
                        dismissBuffering()
                        // Starts the once-per-second refresh of the recording time.
                        showPlayInfo()
                        // Refreshes the stored thumbnail for this device when the last one is
                        // older than isPlayerSnapShot allows.
                        ipCameraM3Activity?.iotId?.let { photoSnapShot(it) }
                        Log.i(TAG,"STATE_READY")
                    }
                    4 ->{
                        Log.i(TAG,"STATE_ENDED")
                        // On end the refresh task is cancelled and the handle nulled, so the next
                        // ready state schedules a new one.
                        dismissPlayInfo()
                    }
                }
            }
        }
    }

    /**
     * Posts M3ProInitFinish and reads whether the device is shared; isDeviceShare then blocks the
     * plan, cloud and status actions that return early for shared devices.
     */
    private fun initData() {
        EventBus.getDefault().post(M3ProInitFinish())
        ipCameraM3Activity?.let {
            val deviceInfo = it.deviceInfo
            deviceInfo?.let {
                mVM.isDeviceShare = it.isShareDevice()
            }
        }
    }

    /**
     * Subscribes the view to every result LiveData in PlayDeviceVM. The observers are bound to
     * viewLifecycleOwner, so they stop when the view is destroyed and are attached again for a new
     * view.
     */
    private fun initObservable() {
        mVM.deviceStatusDialog.observe(viewLifecycleOwner) {
            // Any value published to deviceStatusDialog closes the screen through the activity's
            // back handling.
            ipCameraM3Activity?.onBackPressed()
        }
        // foodPlanResult is also observed by onFoodsPlanEnabled further down; both observers run
        // on every change.
        mVM.foodPlanResult.observe(viewLifecycleOwner) {
            if (it) {
                adapterPlan?.notifyDataSetChanged()
            }
        }
        // Both branches call deviceDoOtaAndVIPAndStatus with 1; only the offline banner differs.
        mVM.deviceStatusResult.observe(viewLifecycleOwner) {
            if (it) {
                dismissDeviceOffline()
                mVM.deviceDoOtaAndVIPAndStatus(1, parentFragmentManager)
            } else {
                showDeviceOffline()
                mVM.deviceDoOtaAndVIPAndStatus(1, parentFragmentManager)
            }
        }
        mVM.privacyModeResult.observe(viewLifecycleOwner) {
            if (it) {
                showPrivacyOpen()
            } else {
                dismissPrivacyOpen()
            }
            // Privacy and power-saving mode together decide whether talk is available, so both
            // observers call the same check.
            powerAndPrivacyMode()
        }
        mVM.privacyModeRemainTimeResult.observe(viewLifecycleOwner) {
            // Countdown runs only while privacy mode is on; a negative remaining time stops it and
            // shows all zeros.
            if (mVM.privacyModeResult.value == true) {
                if (it < 0) {
                    binding.chronometerPrivacy.stop()
                    binding.chronometerPrivacy.text = "00:00:00"
                } else {
                    //剩余分钟数换算为倒计时终点
                    val base = SystemClock.elapsedRealtime() + it * 60 * 1000L
                    // Counting down needs API 24; on older releases isCountDown is not set and the
                    // tick listener below does nothing.
                    if (Build.VERSION.SDK_INT >= 24) {
                        binding.chronometerPrivacy.isCountDown = true
                    }
                    // With 90 minutes left, base = now + 90 * 60 * 1000 = now + 5,400,000 ms, and
                    // the chronometer counts down toward that moment.
                    binding.chronometerPrivacy.base = base
                    // 90 / 60 = 1 hour, so the first format is "0%s" and the text reads like
                    // "01:30:00".
                    if (isFirstTime) {
                        setFormat(binding.chronometerPrivacy, it / 60)
                        isFirstTime = false
                    }
                    // Each tick recomputes whole hours left and reformats, so crossing from 1 hour
                    // to 59 minutes switches to "00:%s" to keep a two-digit hour.
                    binding.chronometerPrivacy.setOnChronometerTickListener { chronometer ->
                        if (Build.VERSION.SDK_INT >= 24 && chronometer.isCountDown) {
                            val remain = chronometer.base - SystemClock.elapsedRealtime()
                            val hours = (remain / 1000 / 60 / 60).toInt()
                            setFormat(chronometer, hours)
                            // Once less than 1 ms remains the chronometer stops and shows zeros
                            // instead of counting past the end.
                            if (remain < 1L) {
                                chronometer.stop()
                                chronometer.text = "00:00:00"
                            }
                        }
                    }
                    // Each new remaining-time value moves the base, so the countdown follows the
                    // latest value the device sends.
                    binding.chronometerPrivacy.start()
                }
            }
        }
        // The remaining observers are lazy Observer fields declared below, created on first access
        // here.
        mVM.privacyModeTimeResult.observe(viewLifecycleOwner, updatePrivacyModeTip)
        mVM.powerModeResult.observe(viewLifecycleOwner, updateBatterySupply)
        mVM.batteryStateResult.observe(viewLifecycleOwner, updateBatteryUnEnough)
        mVM.deviceOutFoodsResult.observe(viewLifecycleOwner, updateTodayFoodsNum)
        mVM.deviceCloudVideoVIPResult.observe(viewLifecycleOwner, onCloudVipData)
        mVM.mDevicePetFeedingStatusResult.observe(viewLifecycleOwner, onPetFeedingStatus)
        mVM.mDeviceStatusResult.observe(viewLifecycleOwner, onDeviceStatusVisibility)
        mVM.mDeviceErrorStatusResult.observe(viewLifecycleOwner, onDeviceStatusText)
        mVM.mDeviceFeedPlanTotalResult.observe(viewLifecycleOwner, onTotalPlanNum)
        mVM.foodPlanResult.observe(viewLifecycleOwner, onFoodsPlanEnabled)
        mVM.mDeviceDayNightModeResult.observe(viewLifecycleOwner, updateDayNightMode)
        mVM.mDeviceVoiceNotRemindCustomDataResult.observe(viewLifecycleOwner, updateVoiceSetting)
        mVM.devicePetDataResult.observe(viewLifecycleOwner, updateMyPet)
        mVM.mDeviceOTAModeResult.observe(viewLifecycleOwner, onStatusRefreshRequested)
        mVM.mDeviceOTAModeDialog.observe(viewLifecycleOwner, onOtaRequested)
        mVM.cloudBuyDialog.observe(viewLifecycleOwner, onPaymentRequested)
        mVM.deviceAppFeedResult.observe(viewLifecycleOwner, onFoodsStatusRequested)
        mVM.catLitterInventoryResult.observe(viewLifecycleOwner, updateLitterInventory)
        mVM.deviceNameResult.observe(viewLifecycleOwner, updateDeviceTrueName)
    }


    //隐私模式提示
    private val updatePrivacyModeTip by lazy {
        // The value is read as minutes: while privacy mode is on a negative value clears the tip,
        // and 150 shows "2" in the "turn on in" text because 150 / 60 = 2 with integer division;
        // off shows the "off" text, and no value yet shows nothing.
        Observer<Int> {
            binding.tvDeviceCameraText.text = when(mVM.privacyModeResult.value) {
                true -> {
                    if (it < 0) {
                        ""
                    } else {
                        String.format(SysUtil.getString(R.string.M3Pro_live_cameraWillTurnOnIn),(it/60).toString())
                    }
                }
                false -> {
                    SysUtil.getString(R.string.M3Pro_live_off)
                }
                else -> {
                    ""
                }
            }
        }
    }

    //电池供电提示
    private val updateBatterySupply by lazy {
        // Shows or hides the battery-supply banner and then rechecks whether talk is allowed.
        Observer<Boolean> {
            if (it) {
                showBatterySupply()
            } else {
                dismissBatterySupply()
            }
            powerAndPrivacyMode()
        }
    }

    //电量不足提示
    private val updateBatteryUnEnough by lazy {
        Observer<Boolean> {
            if (it) {
                showBatteryUnEnough()
            } else {
                dismissBatteryUnEnough()
            }
        }
    }

    //今日喂食次数
    private val updateTodayFoodsNum by lazy {
        // The value must be a decimal integer string, because toInt() throws for anything else.
        // "2" picks the plural portion label, and "1" or "0" the singular.
        Observer<String> {
            binding.tvTodayFoodsNum.text = it
            binding.tvPortion.text =if (it.toInt()>1){
                SysUtil.getString(R.string.DeviceCard_M3Pro_portionPlural)
            } else{
                SysUtil.getString(R.string.DeviceCard_M3Pro_portion)

            }
        }
    }

    //云存VIP数据
    private val onCloudVipData by lazy {
        // All three VIP views are hidden first, so only the branch for the current type ends up
        // visible.
        Observer<CloudVideoVIPData> { vipData ->
            if (vipData != null) {
                binding.tvVipDate.visibility = View.GONE
                binding.tvVipDate2.visibility = View.GONE
                binding.ivVipRight.visibility = View.GONE

                // Type 1 shows only the second label; any other type shows the styled description
                // with its highlighted key and the arrow.
                if (vipData.type == 1) {
                    binding.tvVipDate2.visibility = View.VISIBLE
                } else {
                    binding.ivVipRight.visibility = View.VISIBLE
                    binding.tvVipDate.visibility = View.VISIBLE
                    binding.tvVipDate.text = mVM.getSpannable(vipData.vipDes, vipData.vipDesKey, vipData.colorResId)
                }

                //是否云存VIP图标
                ipCameraM3Activity?.let { activity ->
                    activity.setVipCloudVideoVIPData(vipData)
                    // Chooses the cloud icon by isVip and hands the data to the activity, which
                    // the cloud click path reads through the ViewModel.
                    Glide.with(activity).load(if (vipData.isVip) R.mipmap.icon_cloud_save_vip else R.mipmap.icon_cloud_save_vip_no).into(binding.ivCloudVipStatus)
                }
                // Calls deviceDoOtaAndVIPAndStatus with 3 after each non-null VIP update.
                mVM.deviceDoOtaAndVIPAndStatus(3, parentFragmentManager)
            }
        }
    }

    //喂食状态
    private val onPetFeedingStatus by lazy {
        Observer<String?> {
            ipCameraM3Activity?.setPetFeedingStatusData(it)
        }
    }

    //添加设备状态提示
    private val onDeviceStatusVisibility by lazy {
        // A false value is ignored; true re-evaluates which status views are shown.
        Observer<Boolean> {
            if (!it) return@Observer
            // Each of the two status observers sets its views from the other's current visibility.
            // After either runs, viewDeviceStatusInfo is visible only when neither status row is,
            // and slDeviceView only when slDeviceStatus is and the user row is not.
            if (mVM.mDeviceStatus.values.isNotEmpty()) {
                binding.slDeviceStatusUser.visibility = View.VISIBLE
                binding.viewDeviceStatusInfo.visibility = View.GONE
                binding.slDeviceView.visibility = View.GONE

                // With entries present, the user status description is filled through
                // DeviceStatusDesUpdater on this fragment.
                mVM.getBucketStateAndBucketSetupAndData(DeviceStatusDesUpdater(this))
            } else {
                binding.slDeviceStatusUser.visibility = View.GONE
                if (binding.slDeviceStatus.visibility == View.GONE) {
                    binding.viewDeviceStatusInfo.visibility = View.VISIBLE
                    binding.slDeviceView.visibility = View.GONE
                } else {
                    binding.viewDeviceStatusInfo.visibility = View.GONE
                    binding.slDeviceView.visibility = View.VISIBLE
                }
            }
        }
    }

    //设备状态文字
    private val onDeviceStatusText by lazy {
        Observer<String?> {
            // An empty or null text hides the error row; the placeholder appears only if the user
            // status row is also gone.
            if (TextUtils.isEmpty(it)) {
                binding.slDeviceStatus.visibility = View.GONE
                binding.slDeviceView.visibility = View.GONE
                if (binding.slDeviceStatusUser.visibility == View.GONE) {
                    binding.viewDeviceStatusInfo.visibility = View.VISIBLE
                } else {
                    binding.viewDeviceStatusInfo.visibility = View.GONE
                }
            } else {
                binding.slDeviceStatus.visibility = View.VISIBLE
                binding.viewDeviceStatusInfo.visibility = View.GONE
                if (binding.slDeviceStatusUser.visibility == View.GONE) {
                    binding.slDeviceView.visibility = View.VISIBLE
                } else {
                    binding.slDeviceView.visibility = View.GONE
                }
                binding.tvDeviceStatusDes.text = it
            }
        }
    }

    //喂食计划总数量
    private val onTotalPlanNum by lazy {
        // Null is ignored. The tag is only recomputed while the local plan list is empty: a total
        // of 4 with an empty list gives tag 2, and a total of 0 gives tag 1.
        Observer<Int?> {
            if (it != null) {
                mTotalPlanNum = it
            } else {
                return@Observer
            }
            if (mVM.feedPlanData.size == 0) {
                mFoodsPlanTag = if (mTotalPlanNum > 0) 2 else 1
            }
        }
    }

    //是否有喂食计划
    private val onFoodsPlanEnabled by lazy {
        // True sets tag 3 and shows the plan list; false shows the empty layout and falls back to
        // tag 2 or 1 from the last total count.
        Observer<Boolean> {
            if (it) {
                mFoodsPlanTag = 3
                binding.llDeviceNoPlan.visibility = View.GONE
                binding.rvFoodsPlan.visibility = View.VISIBLE
            } else {
                binding.llDeviceNoPlan.visibility = View.VISIBLE
                binding.rvFoodsPlan.visibility = View.GONE
                mFoodsPlanTag = if (mTotalPlanNum > 0) 2 else 1
            }
        }
    }

    //日夜模式提示
    private val updateDayNightMode by lazy {
        Observer<String?> {
            binding.tvDayNightMode.text = it
        }
    }

    //音量设置
    private val updateVoiceSetting by lazy {
        Observer<String?> {
            binding.tvVoiceSetting.text = it
        }
    }


    //我的宠物数量
    private val updateMyPet by lazy {
        Observer<Boolean> {
            // The label is the "my cat" text, a middle dot and the number of pets in the
            // ViewModel's list, for example "…·3".
            binding.tvMyPet.text = "${SysUtil.getString(R.string.M3Pro_live_myCat)}·${mVM.devicePetData.size}"
            // The pet adapter holds the same list, so notifying is enough to redraw it.
            adapterDevicePet?.notifyDataSetChanged()
        }
    }

    //刷新设备状态
    private val onStatusRefreshRequested by lazy {
        Observer<Boolean> {
            // Calls deviceDoOtaAndVIPAndStatus with 2 on each OTA-mode value.
            mVM.deviceDoOtaAndVIPAndStatus(2, parentFragmentManager)
        }
    }

    //设备OTA
    private val onOtaRequested by lazy {
        Observer<Boolean> {
            ipCameraM3Activity?.let {
                // OtaUpgradeAction and OtaEventZeroAction are built with this fragment (and the
                // first also with the activity) and handed to the ViewModel's deviceOta.
                mVM.deviceOta(
                    parentFragmentManager,
                    OtaUpgradeAction(this, it),
                    OtaEventZeroAction(this)
                )
            }
        }
    }

    //跳转支付页面
    private val onPaymentRequested by lazy {
        Observer<Boolean> {
            ipCameraM3Activity?.goPage(PAYMENT_PATH)
        }
    }

    // 添加喂食状态提示
    private val onFoodsStatusRequested by lazy {
        // Only true shows the success state of the feed banner; false leaves it as it is.
        Observer<Boolean> {
            if (it) addFoodsStatusTip(2)
        }
    }

    //猫砂库存
    private val updateLitterInventory by lazy {
        Observer<Int> {
            // Zero and negative counts are shown as "0".
            binding.catLitterInventory.text = if (it <= 0) "0" else it.toString()
        }
    }

    //设备名称
    private val updateDeviceTrueName by lazy {
        Observer<String> {
            ipCameraM3Activity?.setDeviceTrueName(it)
        }
    }


    /**
     * Creates a single-talk session with mono 8 kHz G.711A audio for this device. It is only
     * called once RECORD_AUDIO is granted, and the session is kept until onDestroy releases it.
     */
    private fun initLiveIntercom(){
        ipCameraM3Activity?.let {
            liveIntercom = LiveIntercomV2(
                activity, it.iotId,
                LiveIntercomV2.LiveIntercomMode.SingleTalk, AudioParams.AUDIOPARAM_MONO_8K_G711A)
            // Maps session events onto speakStatusTip: record start 1, talk ready 2, record end 3,
            // error 4.
            liveIntercom!!.setLiveIntercomV2Listener(object : LiveIntercomV2Listener {
                override fun onTalkReady() {
                    speakStatusTip(2)
                }

                override fun onError(e: LiveIntercomException) {
                    speakStatusTip(4)
                }

                override fun onRecordStart() {
                    // Checking voTurn also fires its listener, which sets volume 1.0 again, so
                    // playback stays audible while talking.
                    player?.setVolume(1.0f)
                    binding.voTurn.isChecked = true
                    speakStatusTip(1)
                }

                override fun onRecordEnd() {
                    speakStatusTip(3)
                }

                override fun onRecordBufferReceived(bytes: ByteArray?, offset: Int, size: Int) {

                }

            })


        }
    }


    /**
     * With a count starting at 0, the first playLive makes it 1, and two error retries make it 2
     * and then 3; the next error finds 3 < 3 false and only hides buffering. That is two automatic
     * retries after the first attempt.
     */
    private var maxRetryCount = 3
    private var retryCount = 0 // 重试次数


    /**
     * Plain starts, such as on resume, a quality change or a network return, go through the
     * first-load path.
     */
    private fun playLive(streamType: Int) {
        playLive(true,streamType)
    }
    /**
     * Every call counts as an attempt, so quality switches and network restarts also use up the
     * retry budget until a ready state resets it.
     */
    private fun playLive(isFirstLoad : Boolean , streamType: Int) {
        // While paused the counter is set to the maximum, so pending retries stop instead of
        // starting a stream in the background.
        if (!mResumed) {
            retryCount = maxRetryCount
            return
        }
        retryCount++
        ipCameraM3Activity?.let {
            // Points the player at the device's live stream with the chosen stream type before
            // preparing.
            player!!.setIPCLiveDataSource(it.iotId, streamType, true, 0, false, 500) // 拉流
            // Playback starts only once preparation finishes; the listener is set again on each
            // call, so only the latest one fires.
            player!!.setOnPreparedListener {
                player!!.start()
            }
            player!!.prepare()
        }
    }

    /**
     * true retries at once and false waits 300 ms through the shared Runnable; both go through
     * playLive, which raises the retry count.
     */
    private fun autoRetry(isFristLoad : Boolean){
        if (needAutoReconnect()) {
            if (isFristLoad){
                playLive(false,steamtype)//马上重连
            }else{
                uiHandler?.postDelayed(delayAutoRetryRunnable, 300L)//延时重连
            }
        } else {
            // 超过最大次数，不自动重连
            dismissBuffering()
        }
    }


    /**
     * Stops the stream and clears the keep-screen-on window flag together; called on network loss
     * and on onStop.
     */
    private fun stopLive() {
        player!!.stop()
        stopScreenLight()
    }

    // 是否需要自动重连
    private fun needAutoReconnect(): Boolean {
        // Both conditions must hold: the fragment is resumed and fewer than maxRetryCount attempts
        // have been made since the last reset.
        return mResumed && retryCount < maxRetryCount
    }

    // 重试次数重置
    private fun resetRetryCount() {
        retryCount = 0
    }

    /**
     * Always switches to portrait and finishes any recording, then returns true in every case.
     */
    override fun onBackPressed(): Boolean {
        ipCameraM3Activity?.let {
            //切换为竖屏
            it.setPortrait()
            setLvVideoSize(1)
            if (isStartRecording) {
                videoNative()
            }
        }

        return true
    }

    /**
     * Landscape hides the portrait-only views and shows the landscape controls; any other
     * orientation restores the portrait set.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideOtherView()
        } else {
            showOtherView()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     *设置视频的大小
     **/
    private fun setLvVideoSize(screen: Int) {
        // 0 为横屏全屏，其他为竖屏
        val videoPanelViewLayoutParams =
            binding.videoPanelRl.layoutParams as ViewGroup.MarginLayoutParams
        // The three layout params are read before the activity check; when the activity is missing
        // none of them is changed.
        val definitionLayoutParams =
            binding.definitionLl.layoutParams as RelativeLayout.LayoutParams
        val controllerLayoutParams =
            binding.layoutContoller.layoutParams as RelativeLayout.LayoutParams
        // screen 0 selects the landscape layout and any other value the portrait layout.
        ipCameraM3Activity?.let { cameraActivity ->
            if (screen == 0) {
                val screenWith: Int = SizeUtils.getPhoneWidthPixels(cameraActivity)
                val screenHeight: Int = SizeUtils.getPhoneHeightPixels(cameraActivity)
                val resolutionH: Int
                val resolutionW: Int
                // Sorting the two sides makes resolutionW the short side and resolutionH the long
                // side, whatever the current orientation.
                if (screenWith > screenHeight) {     // 横屏
                    resolutionW = screenHeight
                    resolutionH = screenWith
                } else {         // 竖屏
                    resolutionW = screenWith
                    resolutionH = screenHeight
                }
                // Offset of a 16:9 picture centred on the long side. On 2400x1080: 1080*16/9 =
                // 1920 and (2400-1920)/2 = 240 px. A screen closer to square than 16:9 gives a
                // negative value.
                val marginLeft = (resolutionH - resolutionW * 16 / 9) / 2
                videoPanelViewLayoutParams.marginStart = 0
                videoPanelViewLayoutParams.marginEnd = 0

                // In landscape the panel height is set to the current width in pixels.
                videoPanelViewLayoutParams.height = screenWith
                binding.videoPanelRl.layoutParams = videoPanelViewLayoutParams
                cameraActivity.setLandscapeTitleAndBottom()
                binding.root.setBackgroundColor(cameraActivity.getColor(R.color.white))
                // The definition bar is shifted by the same offset, so it stays beside the picture
                // rather than at the screen edge.
                definitionLayoutParams.marginStart = SizeUtils.dp2px(cameraActivity, 14f) + marginLeft
                binding.definitionLl.layoutParams = definitionLayoutParams
                controllerLayoutParams.marginStart = SizeUtils.dp2px(cameraActivity, 66f)
                binding.layoutContoller.layoutParams = controllerLayoutParams
            } else {
                val screenWith: Int = SizeUtils.getPhoneWidthPixels(cameraActivity)
                val screenHeight: Int = SizeUtils.getPhoneHeightPixels(cameraActivity)
                val resolutionH: Int
                val resolutionW: Int
                if (screenWith > screenHeight) {     // 横屏
                    resolutionW = screenHeight
                    resolutionH = screenWith
                } else {         // 竖屏
                    resolutionW = screenWith
                    resolutionH = screenHeight
                }
                // Portrait panel height for 16:9 on the short side: 1080 * 9 / 16 = 607 with
                // integer division.
                val h = resolutionW * 9 / 16
                videoPanelViewLayoutParams.height = h    // 将高设置为宽为16:9显示的高度
                binding.videoPanelRl.layoutParams = videoPanelViewLayoutParams
                cameraActivity.setPortraitTitleAndBottom()
                // Landscape uses a white page background and portrait a light grey one.
                binding.root.setBackgroundColor(cameraActivity.getColor(R.color.color_F2F3F5))
                definitionLayoutParams.marginStart = SizeUtils.dp2px(cameraActivity, 14f)
                binding.definitionLl.layoutParams = definitionLayoutParams
                controllerLayoutParams.marginStart = SizeUtils.dp2px(cameraActivity, 20f)
                binding.layoutContoller.layoutParams = controllerLayoutParams
            }
        }
    }


    /**
     * 更新网络状态提示
     */
    private fun setNetInfoView() {
        // Shows or hides the network-error layout from the isNet flag.
        if (isNet) {
            dismissWifiError()
        } else {
            showWifiError()
        }
    }

    /**
     * 更新播放信息
     */
    private fun showPlayInfo() {
        updatePlayInfo()
    }


    /**
     * 隐私模式 与省电模式
     */
    private fun powerAndPrivacyMode() {
        // A mode that has not been reported yet counts as off.
        val isPrivacyMode = mVM.privacyModeResult.value ?: false
        val isPowerMode = mVM.powerModeResult.value ?: false

        // Either mode dims the talk button to 30% opacity and disables it; only with both off is
        // it fully enabled again.
        if (isPrivacyMode || isPowerMode) {
            binding.llSpeekTouch.alpha = (0.3F)
            binding.llSpeekTouch.isEnabled = (false)
        }else{
            binding.llSpeekTouch.alpha = (1f)
            binding.llSpeekTouch.isEnabled = (true)
        }
    }


    /**
     *设置网络异常显示与隐藏
     **/
    private fun showWifiError() {
        binding.wifiErrorLayout.visibility = View.VISIBLE
    }

    private fun dismissWifiError() {
        binding.wifiErrorLayout.visibility = View.GONE
    }

    private fun showNetStatusInfo(){
        binding.playerInfoTv.visibility = View.VISIBLE
    }
    private fun dismissNetStatusInfo(){
        binding.playerInfoTv.visibility = View.GONE
    }


    /**
     * 播放任务loading
     **/
    private fun showBuffering() {
        binding.videoBufferingBar.visibility = View.VISIBLE
        // The animation is only built and started when the activity exists, because its frames are
        // loaded from the activity's resources.
        if (ipCameraM3Activity != null) {
            if (mLoading == null) {
                mLoading = getLoadingAnimation()
            }
            binding.ivBufferingBar.setImageDrawable(mLoading)
            mLoading?.start()
        }
    }

    private fun dismissBuffering() {
        binding.videoBufferingBar.visibility = View.GONE
        mLoading?.stop()
    }


    /**
     * 设备不在线
     */
    private fun showDeviceOffline() {
        binding.llDeviceOffline.visibility = View.VISIBLE
    }


    private fun dismissDeviceOffline() {
        binding.llDeviceOffline.visibility = View.GONE
    }

    /**
     * 设备供电
     */
    private fun showBatterySupply() {
        binding.llBatterySupply.visibility = View.VISIBLE
    }


    private fun dismissBatterySupply() {
        binding.llBatterySupply.visibility = View.GONE
    }

    /**
     * 设备电量不足
     */
    private fun showBatteryUnEnough() {
        binding.llBatteryUnEnough.visibility = View.VISIBLE
    }


    private fun dismissBatteryUnEnough() {
        binding.llBatteryUnEnough.visibility = View.GONE
    }

    /**
     * 设备隐私模式开启
     */
    private fun showPrivacyOpen() {
        binding.llPrivacyOpen.visibility = View.VISIBLE
    }


    private fun dismissPrivacyOpen() {
        binding.llPrivacyOpen.visibility = View.GONE
    }

    /**
     *  视频底部功能
     */
    private fun showVideoBottom() {
        binding.layoutContoller.visibility = View.VISIBLE
    }

    private fun dismissVideoBottom() {
        binding.layoutContoller.visibility = View.GONE
    }

    /**
     * The tap handler uses this to decide whether the next tap hides or shows the overlay.
     */
    private fun isShowVideoBottom(): Boolean {
        return binding.layoutContoller.visibility == View.VISIBLE
    }

    /**
     * 喂食进度
     */
    private fun showAddFoodsProgress() {
        binding.progressAddFoods.visibility = View.VISIBLE
    }

    private fun dismissAddFoodsProgress() {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        binding.progressAddFoods.visibility = View.INVISIBLE
    }

    /**
     * 喂食状态
     */
    private fun showAddFoods() {
        // The feed banner has three states: VISIBLE is shown, INVISIBLE is set aside by
        // speakAddFoodsStatus to make room for the talk banner, and GONE is cleared.
        binding.llAddFoodsStatus.visibility = View.VISIBLE
    }

    private fun showNoAddFoods() {
        binding.llAddFoodsStatus.visibility = View.INVISIBLE
    }

    private fun dismissAddFoods() {
        binding.llAddFoodsStatus.visibility = View.GONE
    }

    /**
     * Checks for VISIBLE only; a set-aside banner is INVISIBLE and does not count.
     */
    private fun addFoodsVisibility(): Boolean {
        return binding.llAddFoodsStatus.visibility == View.VISIBLE
    }
    private fun addFoodsInVisibility(): Boolean {
        return binding.llAddFoodsStatus.visibility == View.INVISIBLE
    }

    /**
     * The talk banner uses the same three-state scheme as the feed banner, and speakAddFoodsStatus
     * moves the two between VISIBLE and INVISIBLE.
     */
    private fun showVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.VISIBLE
    }

    private fun showNoVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.INVISIBLE
    }

    private fun dismissVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.GONE
    }

    private fun voiceSpeakVisibility(): Boolean {
        return binding.llVoiceStatus.visibility == View.VISIBLE
    }

    private fun voiceSpeakInVisibility(): Boolean {
        return binding.llVoiceStatus.visibility == View.INVISIBLE
    }

    /**
     * 时长
     */
    private fun showChronometer() {
        // Call-duration timer shown only while a call is connected.
        binding.chronometer.visibility = View.VISIBLE
    }

    private fun dismissChronometer() {
        binding.chronometer.visibility = View.GONE
    }

    /**
     * 视频画面缩放
     */
    private fun showPortraitExoZoomView() {
        binding.exoZoomTbtn.visibility = View.VISIBLE
    }

    // Helpers that show and hide the landscape and portrait controls, resize the volume and
    // stream buttons, and run the add-food dialog and its status flow.


    private fun dismissPortraitExoZoomView() {
        binding.exoZoomTbtn.visibility = View.GONE
    }

    private fun showLandscapeRightFunction() {
        binding.definitionLl.visibility = View.VISIBLE
    }

    private fun dismissLandscapeRightFunction() {
        binding.definitionLl.visibility = View.GONE
    }

    /**
     * Used by the talk start and end checks to tell whether the landscape definition bar is the
     * visible control set.
     */
    private fun landscapeRightFunctionVisibility(): Boolean {
        return binding.definitionLl.visibility == View.VISIBLE
    }

    private fun showLandScapeRightVideo() {
        binding.flVideoBg.visibility = View.VISIBLE
    }

    private fun dismissLandScapeRightVideo() {
        binding.flVideoBg.visibility = View.GONE
    }

    /**
     * Together with the time label check, this decides whether updatePlayInfo writes the recording
     * duration.
     */
    private fun landScapeRightVideoStatus(): Boolean {
        return binding.flVideoBg.visibility == View.VISIBLE
    }

    private fun showLandScapeRightVideoTime() {
        binding.tvVideoTime.visibility = View.VISIBLE
    }

    private fun dismissLandScapeRightVideoTime() {
        binding.tvVideoTime.visibility = View.GONE
    }

    private fun landScapeRightVideoTimeStatus(): Boolean {
        return binding.tvVideoTime.visibility == View.VISIBLE
    }

    private fun showLandscapeLeftTopBack() {
        binding.ipReturn.visibility = View.VISIBLE
    }

    private fun dismissLandscapeLeftTopBack() {
        binding.ipReturn.visibility = View.GONE
    }

    private fun showPortraitAddFoodsSpeakFoodBottom() {
        binding.recordRl.visibility = View.VISIBLE
    }

    private fun dismissPortraitAddFoodsSpeakFoodBottom() {
        binding.recordRl.visibility = View.GONE
    }

    private fun showPortraitAddFoodsSpeakFood() {
        binding.flRecord.visibility = View.VISIBLE
    }

    private fun dismissPortraitAddFoodsSpeakFood() {
        binding.flRecord.visibility = View.GONE
    }

    /**
     * Used by the talk start and end checks to tell whether the portrait feed-and-talk bar is
     * visible.
     */
    private fun portraitAddFoodsSpeakFoodVisibility(): Boolean {
        return binding.flRecord.visibility == View.VISIBLE
    }

    private fun showPortraitSpeakText() {
        binding.speekTvTouch.visibility = View.VISIBLE
    }

    private fun dismissPortraitSpeakText() {
        binding.speekTvTouch.visibility = View.GONE
    }

    private fun showPortraitCloudSaveInfo() {
        binding.llCloudInfo.visibility = View.VISIBLE
    }

    private fun dismissPortraitCloudSaveInfo() {
        binding.llCloudInfo.visibility = View.GONE
    }

    private fun showPortraitDeviceStatusInfo() {
        binding.llDeviceStatusInfo.visibility = View.VISIBLE
    }

    private fun dismissPortraitDeviceStatusInfo() {
        binding.llDeviceStatusInfo.visibility = View.GONE
    }

    private fun showPortraitDeviceFoodPlanCameraInfo() {
        binding.clFoodPlanCamera.visibility = View.VISIBLE
    }

    private fun dismissPortraitDeviceFoodPlanCameraInfo() {
        binding.clFoodPlanCamera.visibility = View.GONE
    }

    /**
     * Portrait volume button is 33x33 dp and landscape 43x43 dp; the new params are set back on
     * the view to trigger a layout pass.
     */
    private fun setPortraitVol() {
        val layoutParams2 = (binding.voTurn.layoutParams as LinearLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(33f).toInt()
            height = SysUtil.dpToPx(33f).toInt()
        }
        binding.voTurn.layoutParams = layoutParams2
    }

    private fun setLandscapeVol() {
        val layoutParams2 = (binding.voTurn.layoutParams as LinearLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(43f).toInt()
            height = SysUtil.dpToPx(43f).toInt()
        }
        binding.voTurn.layoutParams = layoutParams2
    }

    /**
     * Quality button is 58x33 dp in portrait and 75x42 dp in landscape. The text size is converted
     * from the ft14 or ft18 dimension into sp so it is not scaled twice.
     */
    private fun setPortraitStream() {
        val layoutParams2 = (binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(58f).toInt()
            height = SysUtil.dpToPx(33f).toInt()
        }
        binding.gaoqingButton.textSize = com.blankj.utilcode.util.SizeUtils.px2sp(binding.gaoqingButton.context.resources.getDimension(R.dimen.ft14)).toFloat()
        binding.gaoqingButton.layoutParams = layoutParams2
    }

    private fun setLandscapeStream() {
        val layoutParams2 = (binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(75f).toInt()
            height = SysUtil.dpToPx(42f).toInt()
        }
        binding.gaoqingButton.textSize = com.blankj.utilcode.util.SizeUtils.px2sp(binding.gaoqingButton.context.resources.getDimension(R.dimen.ft18)).toFloat()
        binding.gaoqingButton.layoutParams = layoutParams2
    }

    /**
     * Portrait state: portrait blocks are shown, landscape controls hidden, any zoom reset,
     * smaller buttons used and the system bars shown.
     */
    private fun showOtherView() {
        showPortraitExoZoomView()
        showPortraitAddFoodsSpeakFood()
        showPortraitCloudSaveInfo()
        showPortraitDeviceStatusInfo()
        showPortraitDeviceFoodPlanCameraInfo()
        dismissLandscapeRightFunction()
        dismissLandscapeLeftTopBack()
        // zoomOut(false) undoes any pinch zoom from landscape when returning to portrait.
        binding.playerTextureview?.zoomOut(false)
        setPortraitVol()
        setPortraitStream()
        ipCameraM3Activity?.showSystemUI()
    }

    /**
     * Landscape state: portrait blocks hidden, landscape controls shown, larger buttons used and
     * the system bars hidden.
     */
    private fun hideOtherView() {
        dismissPortraitExoZoomView()
        dismissPortraitAddFoodsSpeakFood()
        dismissPortraitCloudSaveInfo()
        dismissPortraitDeviceStatusInfo()
        dismissPortraitDeviceFoodPlanCameraInfo()
        showLandscapeRightFunction()
        showLandscapeLeftTopBack()
        setLandscapeVol()
        setLandscapeStream()
        ipCameraM3Activity?.hideSystemUI()
    }


    /**
     * The dialog callback gets a time value: 0 or more starts a feed and a negative value resets
     * the banner.
     */
    private fun addFoodsDialog(isPro: Boolean) {
        // Without a fragment manager no dialog is shown.
        val fm = fragmentManager ?: return
        // Either feed button being selected means a feed is in progress, so a second dialog is
        // refused until addFoodsStatusTip clears the flags.
        if (!binding.ivGoFood.isSelected && !binding.exoAddFood2.isSelected) {
            if (isPro){
                DialogDeviceAddFoods(-1, R.drawable.shape_corner23_34d29c) { time ->
                    if (time >= 0) {
                        // The ViewModel countdown runs in lifecycleScope for the given time and
                        // resets the banner to state 0 when it ends, unless a success or failure
                        // changes it first.
                        mVM.startCountDown(lifecycleScope, time) {
                            addFoodsStatusTip(0)
                        }
                        addFoodsStatusTip(1)
                        // FeedDevice is posted with the time and false; this fragment's own
                        // feedDeviceNum subscriber also receives it and does nothing with it.
                        EventBus.getDefault().post(FeedDevice(time,false))
                    } else {
                        addFoodsStatusTip(0)
                    }
                }.show(fm, "ipc")
            }else{
                DialogDeviceAddFoodsTwo(-1, R.drawable.shape_corner23_34d29c) { time ->
                    if (time >= 0) {
                        mVM.startCountDown(lifecycleScope, time) {
                            addFoodsStatusTip(0)
                        }
                        addFoodsStatusTip(1)
                        EventBus.getDefault().post(FeedDevice(time,false))
                    } else {
                        addFoodsStatusTip(0)
                    }
                }.show(fm, "ipc")
            }

        }
    }


    /**
     * 1 marks feeding in progress, 2 shows success and clears it after runDelay, and 0 or any
     * other value clears it at once. Every path then calls speakAddFoodsStatus(1), so the talk
     * banner gives way or returns.
     */
    fun addFoodsStatusTip(deviceStatus: Int) {
        when (deviceStatus) {
            1 /* addFoods */ -> {
                // Selecting both feed buttons is the in-progress flag that addFoodsDialog checks.
                binding.ivGoFood.isSelected = true
                binding.exoAddFood2.isSelected = true
                showAddFoodsProgress()
                binding.tvAddFoodsStatus.setText(SysUtil.getString(R.string.M3Pro_live_dispensingFood))
                showAddFoods()
                speakAddFoodsStatus(1)
            }
            2 /*addFoodsSuccess*/ -> {
                binding.tvAddFoodsStatus.setText(SysUtil.getString(R.string.M3Pro_live_foodDispensedSuccessfully))
                // The success text stays until runDelay fires; then the flags are cleared and the
                // banner is removed.
                runDelay {
                    binding.ivGoFood.isSelected = false
                    binding.exoAddFood2.isSelected = false
                    dismissAddFoodsProgress()
                    dismissAddFoods()
                    speakAddFoodsStatus(1)
                }
            }
            else -> {// 0 and others: not adding food or adding food failed
                binding.tvAddFoodsStatus.setText("")
                binding.ivGoFood.isSelected = false
                binding.exoAddFood2.isSelected = false
                dismissAddFoodsProgress()
                dismissAddFoods()
                speakAddFoodsStatus(1)
            }
        }
    }

    /**
     * 检查权限
     */
    private fun verifyPermissions() {
        // Already granted: the talk session is created at once. Otherwise an explanation dialog
        // comes first and the system request follows from its callback.
        if (RxPermissions(this@PlayDeviceFragment).isGranted(Manifest.permission.RECORD_AUDIO))
            initLiveIntercom()
        else {
            fragmentManager?.run {
                DialogPermission(
                    SysUtil.getString(R.string.microphonePermission_text_description)
                ) {
                    // The subscription is kept in disposable and disposed on the first result, so
                    // the request is only handled once.
                    disposable = RxPermissions(this@PlayDeviceFragment)
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe {
                            if (it) initLiveIntercom()
                            dispose()
                        }
                }.show(this, "showRECORD_AUDIODialog")
            }
        }
    }


    /**
     * 对讲点击
     */
    private fun speakPorOrLand(isPro: Boolean) {
        // Clicks within 1000 ms of the previous one are ignored, so fast taps cannot start and end
        // talk together.
        if (TimeClickUtil.isFastclick(1000)) return

        // Both buttons are selected and cleared together, so either being selected means talk is
        // active and this click ends it.
        if (!(binding.flSpeekTouch.isSelected || binding.speakerBtnLandspace.isSelected)) {
            speakStart(isPro)

        } else {
            speakEndUI(isPro)
        }
    }

    private fun speakStart(isPro: Boolean) {
        // Without RECORD_AUDIO a dialog offers this app's settings page, launched with request
        // code 2.
        if (RxPermissions(this).isGranted(Manifest.permission.RECORD_AUDIO)) {
            speakStartUI(isPro)
        } else {
            DialogCommonNew(
                getString(R.string.permissionMissing_popup_title_access),
                getString(R.string.microphonePermission_text_pleaseOpen),
                SysUtil.getString(R.string.permissionMissing_popup_button_cancel),
                SysUtil.getString(R.string.permissionMissing_popup_button_goToSettings)
            ) {
                activity?.run {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:$packageName")
                    startActivityForResult(intent, 2)
                }
            }.show(parentFragmentManager, "showRemind")
        }
    }

    /**
     * Acts only when the tapped control set is on screen and not yet selected. It marks both
     * buttons selected, widens the talk background, starts the session and animates the wave
     * views.
     */
    private fun speakStartUI(isPro: Boolean) {
        if ((!binding.flSpeekTouch.isSelected && portraitAddFoodsSpeakFoodVisibility())
            || (!binding.speakerBtnLandspace.isSelected && landscapeRightFunctionVisibility())
        ) {
            // 点击对讲
            binding.flSpeekTouch.isSelected = true
            dismissPortraitSpeakText()
            dismissPortraitAddFoodsSpeakFoodBottom()
            binding.ivSpeekTouchStart.visibility = View.GONE
            binding.ivSpeekTouchEnd.visibility = View.VISIBLE
            // Both buttons are selected together so either orientation later sees talk as active.
            binding.speakerBtnLandspace.isSelected = true
            binding.viewSpeakBg.visibility = View.VISIBLE

            // The transition must begin before the width changes so ChangeBounds can capture the
            // old bounds and animate the widening to 137 dp.
            beginDelayedTransition(binding.viewSpeakBg, true, true)
            (binding.viewSpeakBg.layoutParams as FrameLayout.LayoutParams).run {
                width = SysUtil.dpToPx(137f).toInt()
                binding.viewSpeakBg.layoutParams = this
            }

            liveIntercom?.run {
                // Gain level 2 is set just before start, on every new talk session.
                setGainLevel(2)
                start()
            }
            // Any earlier timer is cancelled so only one wave animation runs.
            RxTimerUtil.cancel()
            // Every 200 ms each wave's progress grows by 30 and is capped at 100: 0, 30, 60, 90,
            // 100 over four ticks. After that only the wave data changes.
            RxTimerUtil.interval(200) {
                var rightP = binding.viewWaveRight.progress
                var leftP = binding.landViewWaveLeft.progress
                if (rightP < 100) {
                    rightP += 30
                    if (rightP >= 100) rightP = 100
                    binding.viewWaveRight.changeStartData()
                    binding.viewWaveLeft.changeStartData()
                    binding.viewWaveRight.progress = rightP
                    binding.viewWaveLeft.progress = rightP

                } else {
                    binding.viewWaveRight.changeArrayData()
                    binding.viewWaveLeft.changeArrayData()
                    binding.viewWaveRight.invalidate()
                    binding.viewWaveLeft.invalidate()
                }
                // The landscape left wave is driven from its own progress, independently of the
                // portrait pair.
                if (leftP < 100) {
                    leftP += 30
                    if (leftP >= 100) leftP = 100
                    binding.landViewWaveLeft.changeStartData()
                    binding.landViewWaveLeft.progress = leftP
                } else {
                    binding.landViewWaveLeft.changeArrayData()
                    binding.landViewWaveLeft.invalidate()
                }
            }
        }
    }

    /**
     * Mirrors the start path: acts only when the visible control set is selected, restores the
     * portrait texts and icons, shrinks the background to 50 dp, resets the waves, stops the
     * session and cancels the timer.
     */
    private fun speakEndUI(isPro: Boolean) {
        if ((binding.flSpeekTouch.isSelected && portraitAddFoodsSpeakFoodVisibility())
            || (binding.speakerBtnLandspace.isSelected && landscapeRightFunctionVisibility())
        ) {
            // 结束对讲
            binding.flSpeekTouch.isSelected = false
            showPortraitSpeakText()
            showPortraitAddFoodsSpeakFoodBottom()
            binding.viewWaveRight.progress = 0
            binding.viewWaveLeft.progress = 0
            binding.ivSpeekTouchStart.visibility = View.VISIBLE
            binding.ivSpeekTouchEnd.visibility = View.GONE
            // When isPro is false, the background is set to null when the transition ends.
            if (isPro) {
                binding.speakerBtnLandspace.isSelected = false
                binding.viewSpeakBg.visibility = View.INVISIBLE
                beginDelayedTransition(binding.viewSpeakBg, true, true)
            } else {
                binding.speakerBtnLandspace.isSelected = false
                beginDelayedTransition(binding.viewSpeakBg, false, true)
            }
            (binding.viewSpeakBg.layoutParams as FrameLayout.LayoutParams).run {
                width = SysUtil.dpToPx(50f).toInt()
                binding.viewSpeakBg.layoutParams = this
            }
            binding.landViewWaveLeft.progress = 0
            // Stopping the session leads to onRecordEnd, which shows the call-ended state.
            liveIntercom?.stop()
            RxTimerUtil.cancel()
        }
    }

    /**
     * The transition animates the next layout change of view over 500 ms. When it ends the
     * background is set: none when visibility is false, otherwise pink for isStart true and white
     * for false.
     */
    private fun beginDelayedTransition(view: ViewGroup, visibility: Boolean, isStart: Boolean) {
        val transition: Transition = ChangeBounds()
        transition.duration = 500L
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(p0: Transition) {}
            override fun onTransitionEnd(p0: Transition) {
                if (visibility)
                    view.background = ResourcesCompat.getDrawable(
                        resources,
                        if (isStart) R.drawable.bg_speak_btn_pro_pink else R.drawable.bg_speak_btn_pro_white,
                        null
                    )
                else view.background = null
            }

            override fun onTransitionCancel(p0: Transition) {}
            override fun onTransitionPause(p0: Transition) {}
            override fun onTransitionResume(p0: Transition) {}
        })
        // The transition only covers layout changes made after this call, so callers change the
        // params right after it.
        TransitionManager.beginDelayedTransition(view, transition)
    }


    /**
     * 对讲状态显示
     */
    private fun speakStatusTip(status: Int) {
        // 1 connecting, 2 connected with a timer from zero, 3 ended and then hidden after
        // runDelay, 4 hidden at once. Each state calls speakAddFoodsStatus(2), so the feed banner
        // gives way or returns.
        when (status) {
            1 -> {
                showVoiceSpeak()
                dismissChronometer()
                speakAddFoodsStatus(2)
                binding.tvVoiceStatus.text =
                    SysUtil.getString(R.string.M3Pro_live_connecting)
            }
            2 -> {
                showVoiceSpeak()
                showChronometer()
                speakAddFoodsStatus(2)
                binding.tvVoiceStatus.text =
                    SysUtil.getString(R.string.M3Pro_live_onCall)
                // Resetting base to the current time makes the call timer start at 00:00.
                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.start()
            }
            3 -> {
                binding.tvVoiceStatus.text =
                    SysUtil.getString(R.string.M3Pro_live_callEnded)
                binding.chronometer.stop()
                runDelay {
                    dismissVoiceSpeak()
                    dismissChronometer()
                    speakAddFoodsStatus(2)
                }
            }
            4 -> {
                dismissVoiceSpeak()
                dismissChronometer()
                speakAddFoodsStatus(2)
                binding.tvVoiceStatus.text = ""
                binding.chronometer.stop()
            }
        }
    }

    /**
     * Marks the photo button checked, waits 500 ms, then asks the device to take a photo through
     * its things service; the result map decides the toast and clears the button.
     */
    private fun photoNative() {
        ipCameraM3Activity?.let {
            photoNativeUIStatus(true)
            uiHandler?.postDelayed({
                it.callThingsService?.commonServiceInvokeThingService(
                    SmartCamera.PHOTO_TAKING_NATIVE,
                    null
                ) { map ->
                    if (map != null) {
                        when (map[Constants.RET_CODE]) {
                            Constants.SUCCESS -> photoNativeUIStatus(false)
                            Constants.ERROR -> {
                                // An error whose snapshot error code is 3 shows the weak Wi-Fi
                                // text; any other error code shows the connection-failed text.
                                if (map[Constants.SNAPSHOT_ERROR_CODE] == 3) it.showToast(
                                    getString(
                                        R.string.Hangar_password_repair_deviceTips_wifiSignalNotStrong
                                    )
                                )
                                else it.showToast(
                                    getString(
                                        R.string.Hangar_password_repair_deviceTips_connectionFailed
                                    )
                                )
                                photoNativeUIStatus(false)
                            }
                            else -> {
                                // Any return code other than success and error shows the
                                // upload-failed text.
                                it.showToast(
                                    getString(
                                        R.string.M3Pro_setting_uploadFailed
                                    )
                                )
                                photoNativeUIStatus(false)
                            }
                        }
                    }
                }
            }, 500)
        }
    }


    /**
     * Before the tab switches away, active talk is ended through the normal click path, and
     * playback is muted after remembering whether it was at volume 1.
     */
    override fun beforeTabSelectBack() {
        if (binding.flSpeekTouch.isSelected) {
            speakPorOrLand(true)
        } else {
            if (binding.speakerBtnLandspace.isSelected) {
                speakPorOrLand(true)
            }
        }
        player?.let {
            tabSelectBeforeVoice = (it.volume == 1f)
            it.volume = 0f
        }

    }

    /**
     * Unmutes only if the volume was 1 when the tab was left.
     */
    override fun tabSelectBack() {
        player?.let {
            if (tabSelectBeforeVoice) {
                it.volume = 1f
            }
        }
    }

    /**
     * Releases the player and the talk session and stops the executor, so updatePlayInfo's
     * isShutdown check stops scheduling new refreshes.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        player!!.release()
        liveIntercom?.release()
        scheduledExecutorService.shutdownNow()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedDeviceNum(num: FeedDevice) {
    }

    /**
     * Writes a PNG named by the current millisecond time into the app's save path, copies it into
     * the album tagged with the device id, and toasts the result. The photo button is cleared on
     * every path.
     */
    private fun savePhotoToAlbum(activity: IPCameraM3Activity) {
        val context: Context = activity
        val fileName = FileSaveUtil.getPath(context) + System.currentTimeMillis().toString() + ".png"
        val file = File(fileName)
        val isSuccess = player!!.snapShotToFile(file)
        if (isSuccess) {
            val ret = SaveUtils.saveImgFileToAlbum(context, fileName, activity.iotId)
            if (ret) {
                Toast.makeText(
                    context,
                    getString(R.string.smartCamera_toast_screenshotSavedToAlbum),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed),
                Toast.LENGTH_SHORT
            ).show()
        }
        photoNativeUIStatus(false)
    }

    private fun photoNativeUIStatus(isStartPhoto: Boolean) {
        binding.speakerBtnPhoto.isChecked = isStartPhoto
    }

    /**
     * video recorder
     * 录制视频至本地
     */
    private fun videoNative() {
        // Recording needs the player in state 3, playing; any other state shows the failure toast
        // and changes nothing.
        if (null == ipCameraM3Activity) {
            return
        }
        if (player!!.playState != 3) {
            Toast.makeText(
                ipCameraM3Activity,
                getString(R.string.smartCamera_toast_recordFailed),
                Toast.LENGTH_SHORT
            ).show()
            // 未连接上设备不允许操作截图录屏
            return
        }
        if (isStartRecording) {//当前为录制中
            // Stopping only counts when the player confirms and a path exists. On failure a toast
            // is shown and isStartRecording stays true, so the next call tries to stop again.
            if (player!!.stopRecordingContent()
                && !TextUtils.isEmpty(filePath)
            ) {//停止录制
                val context: Context = ipCameraM3Activity!!
                val ret = SaveUtils.saveVideoToAlbum(context, filePath)//保存至本地
                if (ret) {
                    Toast.makeText(
                        context,
                        getString(R.string.smartCamera_toast_videoSavedToAlbum),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.smartCamera_toast_videoSaveToAlbumFailed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                isStartRecording = false
                videoNativeUIStatus(isStartRecording)
            } else {
                Toast.makeText(
                    ipCameraM3Activity,
                    getString(R.string.smartCamera_toast_videoSaveToAlbumFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {//当前为结束状态
            // The file name joins the save path, the current millisecond time, "_" and the album
            // path for this device, with an .mp4 extension.
            val context: Context = ipCameraM3Activity!!
            filePath = (FileSaveUtil.getPath(context)
                + System.currentTimeMillis()
                + "_" + ServiceConfig.albumPathSet(ipCameraM3Activity!!.iotId) + ".mp4")
            var file: File? = null
            if (filePath != null) {
                file = File(filePath!!)
            }

            // isStartRecording is set only when the player accepts the file; otherwise the failure
            // toast is shown and the state stays idle.
            if (player!!.startRecordingContent(file)) {
                isStartRecording = true
                videoNativeUIStatus(isStartRecording)
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.smartCamera_toast_recordFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A new blinking drawable is built on each call. Start widens the video pill to 145 dp and
     * shows the time label; stop restores the icon, hides the label and shrinks the pill to 43 dp.
     */
    private fun videoNativeUIStatus(isStartRecording: Boolean) {
        val video = getVideoAnimation()
        if (isStartRecording) {
            binding.speakerBtnVideo.isSelected = isStartRecording
            binding.speakerBtnVideo.setImageDrawable(video)
            video.start()
            showLandScapeRightVideo()
            showLandScapeRightVideoTime()
            beginDelayedTransition(binding.flVideoBg, true, false)
            (binding.flVideoBg.layoutParams as FrameLayout.LayoutParams).apply {
                width = SysUtil.dpToPx(145f).toInt()
                setMargins(0, 0, 0, 0)
            }.also {
                binding.flVideoBg.layoutParams = it
            }
        } else {
            binding.tvVideoTime.text = ""
            binding.speakerBtnVideo.isSelected = isStartRecording
            (binding.speakerBtnVideo.drawable as? AnimationDrawable)?.stop()
            binding.speakerBtnVideo.setImageResource(R.mipmap.icon_m3pro_device_video)
            // Hiding the time label makes updatePlayInfo stop writing the duration, even while
            // flVideoBg stays visible.
            dismissLandScapeRightVideoTime()
            beginDelayedTransition(binding.flVideoBg, false, false)
            (binding.flVideoBg.layoutParams as FrameLayout.LayoutParams).apply {
                width = SysUtil.dpToPx(43f).toInt()
                setMargins(0, 0, SysUtil.dpToPx(0f).toInt(), 0)
            }.also {
                binding.flVideoBg.layoutParams = it
            }
        }
    }


    /**
     * 更新播放信息
     */
    private fun updatePlayInfo() {
        // Schedules itself once, at a fixed rate of one second; the task calls back here on the UI
        // thread, and the null-handle check keeps a second schedule from starting.
        if (updatePlayInfoHandle == null && !scheduledExecutorService.isShutdown) {
            updatePlayInfoHandle = scheduledExecutorService.scheduleAtFixedRate(
                updatePlayInfoTimerTask, 1, 1, TimeUnit.SECONDS
            )
        }
        // Writes the current recording duration only while both the video pill and its time label
        // are visible.
        if (landScapeRightVideoStatus() && landScapeRightVideoTimeStatus()) {
            binding.tvVideoTime.text = String.format(
                SysUtil.getString(R.string.M3Pro_live_recording),
                TimeUtil.formatTimeSum(player!!.currentRecordingContentDuration).toString()
            )
        }
    }


    /**
     * 1 runs when the feed banner changes: a visible feed banner sets aside a visible talk banner,
     * and with no feed banner a set-aside talk banner comes back. 2 does the same for the talk
     * banner. The banner that gives way is made INVISIBLE rather than GONE so it can be restored.
     */
    private fun speakAddFoodsStatus(status: Int) {
        when (status) {
            1 -> {
                if (addFoodsVisibility()) {
                    if (voiceSpeakVisibility()) {
                        showNoVoiceSpeak()
                    }
                } else {
                    if (voiceSpeakInVisibility()) {
                        showVoiceSpeak()
                    }
                }
            }
            2 -> {
                if (voiceSpeakVisibility()) {
                    if (addFoodsVisibility()) {
                        showNoAddFoods()
                    }
                } else {
                    if (addFoodsInVisibility()) {
                        showAddFoods()
                    }
                }
            }
        }
    }

    private fun stopScreenLight() {
        ipCameraM3Activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Hides the info text and cancels the refresh task; nulling the handle lets the next ready
     * state schedule a fresh one.
     */
    private fun dismissPlayInfo() {
        dismissNetStatusInfo()
        if (updatePlayInfoHandle != null) {
            updatePlayInfoHandle!!.cancel(true)
            updatePlayInfoHandle = null
        }
    }

    private fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * Stopping also detaches the Wi-Fi observer and records that, so onStart can attach it again
     * when the fragment returns.
     */
    override fun onStop() {
        super.onStop()
        stopLive()
        dismissPlayInfo()
        ipCameraM3Activity?.unRegisterWifiReceiverBack(netStateChangeObserver)
        wifiObserverDetached = true
        binding.tvDeviceStatusDesUser.stopViewAnimator()
    }

    override fun onStart() {
        super.onStart()
        // Attaches again only after an onStop; the first start skips this because onViewCreated
        // already attached the observer.
        if (wifiObserverDetached) {
            ipCameraM3Activity?.registerWifiReceiverBack(netStateChangeObserver)
            wifiObserverDetached = false
        }
    }

    /**
     * Two frames of 500 ms each, looping, so the record icon blinks once a second.
     */
    private fun getVideoAnimation(): AnimationDrawable {
        val animationDrawable = AnimationDrawable()
        ipCameraM3Activity?.apply {
            val drawable: Drawable? =
                getDrawable(R.mipmap.icon_m3pro_device_video_selector)
            animationDrawable.addFrame(drawable!!, 500)
            val drawable2: Drawable? =
                getDrawable(R.mipmap.icon_m3pro_device_video_selector2)
            animationDrawable.addFrame(drawable2!!, 500)
            animationDrawable.isOneShot = false
        }
        return animationDrawable
    }

    /**
     * Seven frames of 80 ms each, looping, for a 560 ms spin cycle.
     */
    private fun getLoadingAnimation(): AnimationDrawable {
        val animationDrawable = AnimationDrawable()
        ipCameraM3Activity?.apply {
            val drawable: Drawable? =
                getDrawable(R.drawable.icon_loading_1)
            animationDrawable.addFrame(drawable!!, 80)
            val drawable2: Drawable? =
                getDrawable(R.drawable.icon_loading_2)
            animationDrawable.addFrame(drawable2!!, 80)
            val drawable3: Drawable? =
                getDrawable(R.drawable.icon_loading_3)
            animationDrawable.addFrame(drawable3!!, 80)
            val drawable4: Drawable? =
                getDrawable(R.drawable.icon_loading_4)
            animationDrawable.addFrame(drawable4!!, 80)
            val drawable5: Drawable? =
                getDrawable(R.drawable.icon_loading_5)
            animationDrawable.addFrame(drawable5!!, 80)
            val drawable6: Drawable? =
                getDrawable(R.drawable.icon_loading_6)
            animationDrawable.addFrame(drawable6!!, 80)
            val drawable7: Drawable? =
                getDrawable(R.drawable.icon_loading_7)
            animationDrawable.addFrame(drawable7!!, 80)
            animationDrawable.isOneShot = false
        }
        return animationDrawable
    }

    /**
     * A stored time of -1 is treated as no thumbnail yet and returns true; otherwise
     * TimeUtil.isOut30Day decides whether the stored time is old enough.
     */
    private fun isPlayerSnapShot(iotID: String): Boolean {
        val photoSnapTime = SpPetUtil.getLong("photo_video_player_time$iotID")
        return if (photoSnapTime != -1L) {
            TimeUtil.isOut30Day(photoSnapTime)
        } else {
            true
        }

    }

    /**
     * Stores the current frame as Base64 under a key with the device id, together with the time
     * taken, only while playing; the stored time then gates the next refresh.
     */
    private fun photoSnapShot(iotID: String) {
        if (isPlayerSnapShot(iotID)) {
            if (player != null) {
                if (player!!.playState == 3) {
                    SpPetUtil.putString(
                        "photo_video_player$iotID",
                        Base64Util.bitmapToBase64(player!!.snapShot())
                    )
                    SpPetUtil.putLong(
                        "photo_video_player_time$iotID",
                        System.currentTimeMillis()
                    )
                }
            }
        }
    }

    /**
     * Fits the chronometer text to the hours left: 0 or fewer gives "00:%s" to pad "MM:SS", 1-9
     * give "0%s" to pad a one-digit hour, and over 9 gives "%s" because the hour already has two
     * digits; the later check overrides the earlier one.
     */
    private fun setFormat(chronometer: Chronometer, hour: Int) {
        if (hour > 0) {
            chronometer.format = "0%s"
        }
        if (hour > 9) {
            chronometer.format = "%s"
        }
        if (hour <= 0) {
            chronometer.format = "00:%s"
        }
    }

    fun setVipStatus(isShowVIP: Boolean, isVIPTimeout: Boolean) {

    }

}
