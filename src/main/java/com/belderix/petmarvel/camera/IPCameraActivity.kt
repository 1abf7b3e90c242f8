/*
 * Shows one device's live camera stream and lets the user talk to the device, take snapshots,
 * record clips, switch stream quality, go full screen, and open feeding, album and playback pages.
 * onCreate reads the "iotId" and "query" extras, builds the layout and the LivePlayer, and sets up
 * the intercom once the microphone is granted; onResume starts the stream and onStop stops it.
 * Player state callbacks drive the buffering spinner, a once-a-second bitrate and recording-time
 * refresh, and a cached thumbnail. Error callbacks go to autoRetry, which replays only while
 * mResumed is true and retryCount is below maxRetryCount. Orientation changes go through
 * setLvVideoSize and hideOtherView or showOtherView.
 */
package com.belderix.petmarvel.camera

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Outline
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iotx.linkvisual.media.audio.AudioParams
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomException
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomV2
import com.aliyun.iotx.linkvisual.media.audio.listener.LiveIntercomV2Listener
import com.aliyun.iotx.linkvisual.media.audio.record.SimpleAudioRecord
import com.aliyun.iotx.linkvisual.media.video.PlayerException
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogCommonNew
import com.belderix.library.dialog.DialogDeviceAddFoods
import com.belderix.library.dialog.DialogDeviceAddFoodsTwo
import com.belderix.library.dialog.DialogPermission
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.Base64Util
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.RxTimerUtil
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.SizeUtils.Companion.dp2px
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.library.util.ToastPet
import com.belderix.library.util.lv.NetWorkChangeListener
import com.belderix.library.util.lv.NetWorkStateReceiver
import com.belderix.library.util.lv.NetworkStateEnum
import com.belderix.library.util.lv.NetworkUtil
import com.belderix.library.util.lv.SettingsCtrl
import com.belderix.library.util.lv.SharePreferenceManager
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityIpcameraBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.pagesdk.PageManger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Activity that expects the extras "iotId" and "query"; most handlers reach the player through
 * player!!, so they rely on initPlay having run in onCreate.
 */
class IPCameraActivity:BaseActivity() {

    private lateinit var binding: ActivityIpcameraBinding
    private val TAG = javaClass.simpleName
    private val VM: IPCameraVM by viewModels()
    /**实时预览**/
    var player: LivePlayer? = null
    /**
     * Device id taken from the launching intent; it feeds the stream source, the intercom, the
     * album and record file names, and the thumbnail preference keys.
     */
    var iotId:String? = null
    private var liveIntercom: LiveIntercomV2? = null
    private var isLiveIntercoming = false
    //设备信息
    @JvmField
    var deviceInfo: DeviceBindInfoRes? = null
    /**
     * JSON text from the "query" extra; only its "timeZero" and "GOfPerPart" keys are read here.
     */
    var query:String? = null
    var timeZero:String? = null

    /** 拍照获取的存储路径  */
    var filePath: String? = null

    // 是否是录视频状态
    var isStartRecording = false

    /**
     * playLive returns early and autoRetry gives up while this is false, so no stream restarts in
     * the background.
     */
    var mResumed = false // 页面的resume 与pause状态
    /**
     * Counts every playLive call that gets past the mResumed check, the first play and
     * user-triggered replays included; it is reset to 0 only when the player reports state 3.
     */
    var retryCount = 0 // 重试次数
    /**
     * Cap checked by needAutoReconnect: with 10, retries stop once ten attempts have run without
     * reaching state 3.
     */
    var maxRetryCount = 10 // 视频重试最大次数(参考用户)
    private var netWorkStateReceiver: NetWorkStateReceiver? = null
    private var decorView: View? = null
    private var uiHandler: Handler? = null
    var alphaAnimation: Animation? = null
    /**
     * Non-null while the one-second refresh is scheduled; updatePlayInfo schedules only when this
     * is null, and dismissPlayInfo cancels it and sets it back to null.
     */
    var updatePlayInfoHandle: ScheduledFuture<*>? = null
    /**
     * Single-thread executor that runs updatePlayInfoTimerTask; it is shut down in onDestroy.
     */
    var scheduledExecutorService = Executors.newScheduledThreadPool(1)
    private var defaultDefinition = 1 /** 清晰度设置  */
    /**设备能力集**/
    private var STEAMTYPE_MAJOR = 0 // 高清
    private val STEAMTYPE_MINOR = 1 // 流畅
    /**
     * Current stream type; it starts at 1 and every replay path (resume, retry, network change)
     * reuses it.
     */
    private var steamtype = STEAMTYPE_MINOR  //播放模式
    private var audioRecord: SimpleAudioRecord? = null //喊话


    /**
     * Order matters: the extras must be read before initTimeZero, initView and initPlay use query
     * and iotId, and the player must exist before onResume calls playLive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        //页面打点
        LaunchManager.onTracePage(this,"page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)

        binding = ActivityIpcameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //状态栏白色
        setImmersionColor(R.color.white)

        // Main-thread handler for delayed work: retry after an error, restart after a network
        // change, and the 500 ms snapshot delay.
        uiHandler = Handler(mainLooper)
        iotId = intent.extras?.getString("iotId")
        query = intent.extras?.getString("query")

        initTimeZero()
        initView()
        initPlay()
        verifyPermissions()

        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Each resume sets mResumed first, registers the network receiver and the preference listener,
     * requests device properties and starts the stream.
     */
    override fun onResume() {

        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()

        // Must come before playLive below, otherwise playLive would see the page as paused, return
        // and push retryCount to the maximum.
        mResumed = true

        if(netWorkStateReceiver==null){
            netWorkStateReceiver = NetWorkStateReceiver(netWorkChangeListener)
        }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Registered on every resume and unregistered on every pause, so each registration is
        // paired.
        this.registerReceiver(netWorkStateReceiver, filter)

        SharePreferenceManager.getInstance()
            .registerOnCallSetListener(definitionChangeListener)
        //获取属性
        getProperties()
        //播放视频
        playLive(steamtype)

        LaunchManager.onTracePage(this,"page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    /**
     * Clearing mResumed stops further automatic retries; the stream itself is stopped later in
     * onStop.
     */
    override fun onPause() {

        PageManger.onTracePageBegin(this, "onPause", true)

        super.onPause()
        mResumed = false
        unregisterReceiver(netWorkStateReceiver)

        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this,"page_onReStart", true)
        super.onRestart()
    }

    override fun onStart() {

        //页面打点
        LaunchManager.onTracePage(this,"page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)

        super.onStart()

        PageManger.onTracePageEnd(this, "onStart", true)
    }

    /**
     * Stops the stream, cancels the bitrate refresh and removes the preference listener registered
     * in onResume.
     */
    override fun onStop() {
        LaunchManager.onTracePage(this,"page_onStop", true)
        super.onStop()
        stopLive()
        dismissPlayInfo()
        // 取消定义改变侦听器
        SharePreferenceManager.getInstance()
            .unRegisterOnCallSetListener(definitionChangeListener)
    }

    /**
     * Releases the player and the intercom; shutdownNow also cancels any refresh still scheduled
     * on the executor.
     */
    override fun onDestroy() {
        super.onDestroy()
        player!!.release()
        if (liveIntercom != null) {
            liveIntercom!!.release()
        }
        scheduledExecutorService.shutdownNow()

    }

    /**
     * isLandOrientation is true in portrait, so in landscape Back only rotates to portrait and
     * restores the card size; in portrait Back finishes the page as usual.
     */
    override fun onBackPressed() {
        if (!isLandOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setLvVideoSize(1)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Copies "timeZero" from query into the field and into the "app_local_timezone_info"
     * preference; org.json's getString throws when the key is missing.
     */
    private fun initTimeZero(){
        if(query!=null){
            val json = JSONObject(query)
            val timeZero = json.getString("timeZero")
            //把设备的时区信息保存
            if(timeZero!=null){
                this.timeZero = timeZero
                SpPetUtil.putString("app_local_timezone_info",timeZero)
            }
        }
    }

    /**
     * Wires all buttons; it also calls setLvVideoSize(1) and showOtherView, so the page always
     * starts in the portrait card layout.
     */
    fun initView() {
        setLvVideoSize(1)
        showOtherView()
        alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_loop)
        // Opens the device panel with a new DeviceBindInfoRes built from iotId and the product_key
        // of deviceInfo, with path "cameraControl".
        binding.petStatus.setOnClickListener {
            val info = deviceInfo!!
            val res = iotId?.let {
                DeviceBindInfoRes(
                    -1, "", it, -1, "", info.product_key, 0, "", -1, "", 0, -1L, 0, 0, 1, 1
                )
            }
            res!!.path = "cameraControl"
            ARouter.getInstance().build("/page/device/panel").withObject("deviceInfo", res).navigation()
        }
        //横屏播放
        binding.exoZoomTbtn.onClick {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            setLvVideoSize(0)
        }
        //退出横屏
        binding.ipReturn.onClick {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setLvVideoSize(1)
        }
        //喊话开关1横
        binding.speakerBtnLandspace.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE -> speakStart()
                else -> speakEnd()
            }
            // While recording, this calls videoNative, which toggles: it stops and saves the clip
            // and clears isStartRecording, so later events of the same press do not call it again.
            if (isStartRecording) {
                videoNative()
            }
            true
        }
        //喊话开关2竖
        binding.llSpeekTouch.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE -> speakStart()
                else -> speakEnd()
            }
            if (isStartRecording) {
                videoNative()
            }
            true
        }
        //静音
        binding.voTurn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                player?.setVolume(1f)
            } else {
                player?.setVolume(0f)
            }
        }
        //切换视频模式
        binding.gaoqingButton.setOnCheckedChangeListener { compoundButton, isChecked ->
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
        //横屏截图
        binding.llPhoto.setOnClickListener { v ->  photoNative() }
        //横屏录像
        binding.llVideo.setOnClickListener { v -> videoNative() }
        //竖屏截图
        binding.speakerBtnPhoto.setOnClickListener { v -> photoNative() }
        //竖屏录像
        binding.speakerBtnVideo.setOnClickListener { v -> videoNative() }

        //竖屏设置
        binding.settingIpcamera.setOnClickListener {
            showDevelpingMes()
        }
        //喂食1
        binding.exoAddFood.setOnClickListener {
            val dialog = DialogDeviceAddFoods(getFeeds(), ensureCallback = IPCameraActivityInitView13_1)
            dialog.show(supportFragmentManager, "ipc")

        }
        //喂食2
        binding.exoAddFood2.setOnClickListener {
            val dialog = DialogDeviceAddFoodsTwo(getFeeds(), ensureCallback = IPCameraActivityInitView14_1)
            dialog.show(supportFragmentManager, "ipc")
        }
        //相册
        binding.albumIpcamera.setOnClickListener {
            ARouter.getInstance().build("/page/carmera/album")
                .withObject("deviceInfo", deviceInfo).navigation()
        }
        //回看视频
        binding.relookVideo.setOnClickListener {
            // Playback opens only when deviceInfo is set, while the album route above passes
            // deviceInfo even when it is null.
            if(deviceInfo!=null){
                ARouter.getInstance().build("/page/carmera/videoback")
                    .withObject("deviceInfo", deviceInfo)
                    .withString("iotId", iotId)
                    .navigation()
            }
        }
    }

    /**
     * EventBus handler on the main thread; it shows the extra-meal toast only when the event
     * reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedDeviceNum(num: FeedDevice) {
        if (num.isSuccess) {
            val strText = getString(R.string.A7ExtraMeal_toast_mealAddedSuccessfully)
            ToastPet.showShort(strText)
        }
    }

    /**
     * Creates the player on the application context, binds it to the zoomable texture view and
     * starts muted; the listeners set here drive all playback UI.
     */
    fun initPlay() {
        this.player = LivePlayer(application)
        //设置view
        player!!.setTextureView(binding.playerTextureview)
        //默认静音
        player!!.setVolume(0f)
        //新增播放器事件的监听
        binding.playerTextureview.setOnZoomableTextureListener(object :
            ZoomableTextureView.OnZoomableTextureListener {
            override fun onScaleChanged(textureView: ZoomableTextureView, scale: Float) {}
            override fun onSingleTapConfirmed(
                textureView: ZoomableTextureView,
                e: MotionEvent
            ): Boolean { //只有在播放成功的状态下才可切换显示
                // State 3 is the state the listener below logs as STATE_READY, so taps do nothing
                // while idle, buffering or ended.
                if (player!!.playState == 3) {
                    if (binding.layoutContoller.visibility == View.VISIBLE) {
                        binding.layoutContoller.visibility = View.GONE
                        binding.playerInfoTv.visibility = View.GONE

                        // isLandOrientation is true in portrait, so the back arrow and the
                        // landscape bar are toggled only in landscape.
                        if (!isLandOrientation()) {
                            binding.ipReturn.visibility = View.GONE
                        }
                        if (!isLandOrientation()) {
                            binding.definitionLl.visibility = View.GONE
                        }
                    } else {
                        binding.layoutContoller.visibility = View.VISIBLE
                        binding.playerInfoTv.visibility = View.VISIBLE

                        if (!isLandOrientation()) {
                            binding.ipReturn.visibility = View.VISIBLE
                        }
                        if (!isLandOrientation()) {
                            binding.definitionLl.visibility = View.VISIBLE
                        }
                    }
                }
                return true
            }

            override fun onDoubleTap(textureView: ZoomableTextureView, e: MotionEvent): Boolean {
                return false
            }

            override fun onLongPress(textureView: ZoomableTextureView, e: MotionEvent) {}
        })
        // Sub-codes 1006 to 1009 retry after a 300 ms delay, 1000, 1100 and 1005 retry
        // immediately, and any other code only shows a toast.
        player!!.setOnErrorListener { liveError: PlayerException ->
            when (liveError.subCode) {
                1006,
                1007,
                1008,
                1009 -> autoRetry(true)
                1000,
                1100,
                1005 -> autoRetry(
                    false
                )
                else -> showToast("")
            }
        }
        // Maps player states 1 to 4 to idle, buffering, ready and ended, as the log tags name
        // them.
        player!!.setOnPlayerStateChangedListener { playState: Int ->
            when (playState) {
                1 -> Log.i(TAG, "STATE_IDLE")
                2 -> {
                    showBuffering()
                    Log.i(TAG, "STATE_BUFFERING")
                }
                // Ready resets the retry budget, hides the spinner, starts the one-second refresh
                // and may store a thumbnail for this device.
                3 -> {
                    //重置重试的次数
                    resetRetryCount()
                    dismissBuffering()
                    showPlayInfo()
                    //保存当前播放的视频截图
                    iotId?.let { it1 -> photoSnapShot(it1) }
                    Log.i(TAG, "STATE_READY")
                }
                // Ended cancels the refresh and hides the spinner; the stream is not restarted
                // here.
                4 -> {
                    Log.i(TAG, "STATE_ENDED")
                    dismissPlayInfo()
                    showPlayButton()
                }
                else -> {}
            }
        }
    }

    /**
     * Builds a single-talk intercom for iotId with mono 8K G711A audio; it is called when the
     * microphone permission is granted and again when the app-settings screen returns.
     */
    private fun initLiveIntercom() {
        liveIntercom = LiveIntercomV2(
            this@IPCameraActivity, iotId,
            LiveIntercomV2.LiveIntercomMode.SingleTalk, AudioParams.AUDIOPARAM_MONO_8K_G711A
        )
        liveIntercom?.setLiveIntercomV2Listener(object : LiveIntercomV2Listener {
            override fun onTalkReady() {}
            // While the user talks, the stream is muted and the sound switch shows off;
            // onRecordEnd turns both back on, whatever they were before.
            override fun onRecordStart() {
                if (player != null) {
                    player!!.setVolume(0f)
                }
                binding.voTurn.isChecked = false
                binding.speekTv.text = getString(R.string.smartCamera_toast_intercoming)
                binding.speekTv.setTextColor(
                    resources
                        .getColor(R.color.blue_88CDFF)
                )
                var strText = getString(R.string.smartCamera_toast_startingIntercom)
                showToast(strText)
            }

            override fun onRecordEnd() {
                if (player != null) {
                    player!!.setVolume(1f)
                }
                binding.voTurn.isChecked = true
                binding.speekTv.text = getString(R.string.live_speack)
                binding.speekTv.setTextColor(
                    resources
                        .getColor(R.color.black_9F9EA8)
                )
                var strText = getString(R.string.smartCamera_toast_stoppingIntercom)
                showToast(strText)
            }

            override fun onError(error: LiveIntercomException?) {}
            override fun onRecordBufferReceived(
                buffer: ByteArray?, encType: Int,
                returnSample: Int
            ) {
                Log.d(TAG, "onBufferReceived:$returnSample")
            }
        })
    }



    /**
     * Shortcut that always passes true for showInfo.
     */
    private fun playLive(streamType: Int) {
        playLive(true, streamType)
    }

    /**
     * 获取设备属性
     */
    private fun getProperties() {
        // Requests the device's properties through SettingsCtrl for iotId; no result is handled in
        // this activity.
        SettingsCtrl.getInstance().getProperties(iotId)
    }


    private fun showBuffering() {
       //普通界面加载动画
        binding.videoBufferingBar.visibility = View.VISIBLE
    }

    private fun dismissBuffering() {
        //普通界面加载
        binding.videoBufferingBar.visibility = View.GONE

    }

    /**
     * Only hides the spinner; no separate play button is shown.
     */
    private fun showPlayButton() {
        //普通界面加载动画
        binding.videoBufferingBar.visibility = View.GONE

    }

    private fun resetRetryCount() {
        retryCount = 0
    }


    /**
     * Runs on the executor thread and hops to the UI thread, because updatePlayInfo reads the
     * player and writes views.
     */
    val updatePlayInfoTimerTask =
        Runnable {
            runOnUiThread {
                updatePlayInfo()
            }
        }


    //更新播放视频信息
     fun updatePlayInfo() {
        if (updatePlayInfoHandle == null) {
            updatePlayInfoHandle = scheduledExecutorService.scheduleAtFixedRate(
                updatePlayInfoTimerTask, 1, 1,
                TimeUnit.SECONDS
            )
        }
         // The recording time is refreshed only while the recording panel is visible, and
         // videoNativeUIStatus shows that panel only while recording.
         if (binding.playerStreamLoadingTimeLl.visibility == View.VISIBLE) {
             binding.playerStreamTimeTv.text =
                 TimeUtil.formatTime3(player!!.currentRecordingContentDuration)
         }
         // Integer division of the player's bitRate, for example 819200 / 1024 = 800 and 800 / 8 =
         // 100, shown as "100KB/s"; fractions are dropped.
         val bitRate = (player!!.currentPlayInfo!!.bitRate) / 1024 / 8
         binding.playerInfoTv.text = """
                ${bitRate}KB/s
                """.trimIndent()
    }

    private fun showPlayInfo() {
        updatePlayInfo()
    }

    /**
     * cancel(true) may interrupt a running tick; clearing the handle lets the next showPlayInfo
     * schedule a new one.
     */
    private fun dismissPlayInfo() {
        binding.playerInfoTv.visibility = View.GONE
        if (updatePlayInfoHandle != null) {
            updatePlayInfoHandle!!.cancel(true)
            updatePlayInfoHandle = null
        }
    }

    /**
     * Stops the stream and clears the keep-screen-on window flag.
     */
    private fun stopLive() {
        player!!.stop()
        stopScreenLight()
    }

    /**
     * 开始播放直播
     *
     * @param showInfo  bottomInfo
     * @param streamType 流类型
     */
    private fun playLive(showInfo: Boolean, streamType: Int) {
        Log.i(TAG, "playLive")
        // Setting retryCount to the cap makes needAutoReconnect false; a later onResume still
        // plays, because this method does not check the count, but automatic retries stay off
        // until state 3 resets it.
        if (!mResumed) { //页面不在前台时直接返回，同时把retryCount置为最大值以停止自动重试
            retryCount = maxRetryCount
            return
        }
        retryCount++
        player!!.setIPCLiveDataSource(
            iotId, streamType, true, 0,
            false, 500
        )
        player!!.setOnPreparedListener {
            player!!.start()
        }
        player!!.prepare()
    }

    /** 保持屏幕不暗（亮）  */
    private fun keepScreenLight() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** 取消屏幕常亮，否则会非常耗电  */
    private fun stopScreenLight() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun showMobileDataTips() {
        val currentNetworkState = NetworkUtil.getCurrentNetworkState(this)
        //2g/3g/4g情况
        if (NetworkStateEnum.MOBILE == currentNetworkState) {
            binding.playerMobileNetworkTipsTv.visibility = View.VISIBLE
            uiHandler?.postDelayed({
                //2秒自动隐藏
                binding.playerMobileNetworkTipsTv.visibility = View.GONE
            }, 2000)
        }
    }

    /**
     * Landscape hides the portrait-only views and the system bars; any other orientation restores
     * them, and the super call runs after the views are changed.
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
     * With no network the error overlay is shown; when a connection returns while buffering (2) or
     * ready (3), the stream is stopped and replayed 500 ms later with the current type.
     */
    var netWorkChangeListener: NetWorkChangeListener = NetWorkChangeListener { nse ->
        if (nse === NetworkStateEnum.NONE) {
            //无网络时显示网络异常提示
            binding.wifiErrorLayout.visibility = View.VISIBLE
        } else {
            binding.wifiErrorLayout.visibility = View.GONE
            //缓冲中或播放中时网络变化，停止后重新拉流
            if (player!!.playState == 2 ||
                player!!.playState == 3
            ) {
                player!!.stop()
                uiHandler!!.postDelayed({ playLive(steamtype) }, 500)
            }
        }
    }

    /**
     *  以下为喊话
     */
    private fun speakStart() { //申请麦克风权限
        val rxPermissions = RxPermissions(this)
        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            speakStartUI()
        } else if (supportFragmentManager.findFragmentByTag("showRemind") == null) { // DOWN and MOVE both land here: one dialog per press
            val show = DialogCommonNew(
                title = getString(R.string.permissionMissing_popup_title_access),
                content = getString(R.string.microphonePermission_text_pleaseOpen),
                cancelMsg = SysUtil.getString(R.string.permissionMissing_popup_button_cancel),
                ensureMsg = SysUtil.getString(R.string.permissionMissing_popup_button_goToSettings),
                ensureCallback = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:$packageName")
                    intent.data = uri
                    startActivityForResult(intent, 2)
                }
            )
            show.showNow(supportFragmentManager, "showRemind")
        }
    }

    private fun speakEnd() {
        speakEndUI()
    }

    /**
     * The portrait branch runs only while flRecord is visible and the landscape branch only while
     * definitionLl is visible; isSelected marks "talking" so that repeated events do not restart.
     */
    private fun speakStartUI() {
        if (!binding.speekTouch.isSelected) { //语音对讲
            if (binding.flRecord.visibility == View.VISIBLE) {
                binding.speekTouch.isSelected = true
                binding.speekTvTouch.visibility = View.GONE
                binding.recordRl.visibility = View.GONE
                // 设置参数
                val remVoparams = binding.speekTouch.layoutParams as LinearLayout.LayoutParams
                // The button grows to 54 x 54 dp while talking; speakEndUI sets it back to 22 x 26
                // dp.
                remVoparams.width = SysUtil.dpToPx(54f).toInt()
                remVoparams.height = SysUtil.dpToPx(54f).toInt()
                binding.speekTouch.layoutParams = remVoparams

                //开麦克风
                if (liveIntercom != null) {
                    liveIntercom!!.setGainLevel(2)
                    liveIntercom!!.start()
                }
                // RxTimerUtil is used as a single timer, so any running one is cancelled before a
                // new one starts.
                RxTimerUtil.cancel()
                // Every 200 ms the wave grows by 30 and is capped at 100: 0, 30, 60, 90, 100;
                // after that it keeps animating through changeArrayData until the press ends.
                RxTimerUtil.interval(200) { number: Long ->
                    if (binding.viewWaveRight.progress < 100) {
                        var progress = binding.viewWaveRight.progress
                        progress += 30
                        if (progress >= 100) {
                            progress = 100
                        }
                        binding.viewWaveRight.changeStartData()
                        binding.viewWaveLeft.changeStartData()
                        binding.viewWaveRight.progress = progress
                        binding.viewWaveLeft.progress = progress
                    } else { //如果触摸后长时间不弹起，将在这边超时
                        binding.viewWaveRight.changeArrayData()
                        binding.viewWaveLeft.changeArrayData()
                        binding.viewWaveRight.invalidate()
                        binding.viewWaveLeft.invalidate()
                    }
                }
            }
        }
        if (!binding.speakerBtnLandspace.isSelected) { //语音对讲
            if (binding.definitionLl.visibility == View.VISIBLE) {
                binding.speakerBtnLandspace.isSelected = true
                binding.speakerBtnPhoto.visibility = View.GONE
                binding.speakerBtnVideo.visibility = View.GONE
                //开麦克风
                if (liveIntercom != null) {
                    liveIntercom!!.setGainLevel(2)
                    liveIntercom!!.start()
                }
                RxTimerUtil.cancel()
                // Same wave growth for the single landscape wave view.
                RxTimerUtil.interval(200) { number: Long ->
                    if (binding.landViewWaveLeft.progress < 100) {
                        var progress = binding.landViewWaveLeft.progress
                        progress += 30
                        if (progress >= 100) {
                            progress = 100
                        }
                        binding.landViewWaveLeft.changeStartData()
                        binding.landViewWaveLeft.progress = progress
                    } else { //如果触摸后长时间不弹起，将在这边超时
                        binding.landViewWaveLeft.changeArrayData()
                        binding.landViewWaveLeft.invalidate()
                    }
                }
            }
        }
    }

    /**
     * Mirrors speakStartUI for each orientation: it clears the selection, restores the layout,
     * zeroes the waves, stops the intercom and cancels the timer.
     */
    private fun speakEndUI() {
        if (binding.speekTouch.isSelected) { //语音对讲
            if (binding.flRecord.visibility == View.VISIBLE) {
                binding.speekTouch.isSelected = false
                binding.speekTvTouch.visibility = View.VISIBLE
                binding.recordRl.visibility = View.VISIBLE
                // 设置参数
                val remVoparams = binding.speekTouch.layoutParams as LinearLayout.LayoutParams
                remVoparams.width = SysUtil.dpToPx(22f).toInt()
                remVoparams.height = SysUtil.dpToPx(26f).toInt()
                binding.speekTouch.layoutParams = remVoparams

                binding.viewWaveRight.progress = 0
                binding.viewWaveLeft.progress = 0
                //关麦克风
                if (liveIntercom != null) {
                    liveIntercom!!.stop()
                }
                RxTimerUtil.cancel()
            }
        }
        if (binding.speakerBtnLandspace.isSelected) { //语音对讲
            if (binding.definitionLl.visibility == View.VISIBLE) {
                binding.speakerBtnLandspace.isSelected = false
                binding.speakerBtnPhoto.visibility = View.VISIBLE
                binding.speakerBtnVideo.visibility = View.VISIBLE
                binding.landViewWaveLeft.progress = 0
                //关麦克风
                if (liveIntercom != null) {
                    liveIntercom!!.stop()
                }
                RxTimerUtil.cancel()
            }
        }
    }

    /**
     * Shows the capture state at once, then after 500 ms writes a snapshot to a
     * millisecond-stamped .png, copies it to the album under iotId, shows one toast and clears the
     * capture state.
     */
    private fun photoNative() { //执行抓拍动画
        photoNativeUIStatus(true)
        uiHandler?.postDelayed(Runnable {
            val filePathFormat = FileSaveUtil.getPath(this)
            val filePath = (filePathFormat
                    + System.currentTimeMillis() + ".png")
            val uri = File(filePath)
            // A failed snapshot and a failed album copy both show the same failure toast.
            if (player!!.snapShotToFile(uri)) {
                if (SaveUtils.saveImgFileToAlbum(this, filePath,iotId)) {
                    Toast.makeText(
                        this,
                        this.getString(R.string.smartCamera_toast_screenshotSavedToAlbum), 0
                    ).show()
                } else {
                    Toast.makeText(
                        this,
                        this.getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed), 0
                    ).show()
                }
            } else {
                Toast.makeText(
                    this,
                    this.getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed), 0
                ).show()
            }
            photoNativeUIStatus(false)
        }, 500)
    }

    /**
     * Works only in state 3; otherwise it shows the record-failed toast. In state 3 it either
     * stops and saves the current clip or starts a new one.
     */
    private fun videoNative() {
        if (player!!.playState == 3) {
            if (isStartRecording) {
                // Stopping needs both a successful stopRecordingContent and a non-empty filePath;
                // if either fails, isStartRecording stays true, so the next press tries to stop
                // again.
                if (player!!.stopRecordingContent() && !TextUtils.isEmpty(filePath)) { //通知相册更新
                    if (SaveUtils.saveVideoToAlbum(this, filePath)) {
                        Toast.makeText(
                            this,
                            this.getString(R.string.smartCamera_toast_videoSavedToAlbum), 0
                        ).show()
                    } else {
                        Toast.makeText(
                            this,
                            this.getString(R.string.smartCamera_toast_videoSaveToAlbumFailed), 0
                        ).show()
                    }
                    isStartRecording = false
                    videoNativeUIStatus(false)
                } else { // 执行停止录像失败
                    Toast.makeText(
                        this,
                        this.getString(R.string.smartCamera_toast_videoSaveToAlbumFailed), 0
                    ).show()
                }
            } else { /** 开始录像  */
                val filePathFormat = FileSaveUtil.getPath(this)
                // The clip name is the current milliseconds, "_",
                // ServiceConfig.albumPathSet(iotId) and ".mp4", in the FileSaveUtil folder; the
                // path is kept in filePath for the later save.
                filePath = (filePathFormat
                        + System.currentTimeMillis() + "_" + ServiceConfig.albumPathSet(iotId) + ".mp4")
                val uri = filePath?.let { File(it) }
                if (player!!.startRecordingContent(uri)) { // 执行开始录像成功
                    isStartRecording = true
                    videoNativeUIStatus(true)
                } else { // 执行开始录像失败
                    Toast.makeText(
                        this,
                        this.getString(R.string.smartCamera_toast_recordFailed), 0
                    ).show()
                }
            }
        } else {
            Toast.makeText(
                this,
                this.getString(R.string.smartCamera_toast_recordFailed), 0
            ).show()
        }
    }


    /**
     * Moves the photo buttons into or out of the capture state and shows the capture overlay only
     * during the capture.
     */
    private fun photoNativeUIStatus(isStartPhoto: Boolean) {
        binding.speakerBtnPhoto.isChecked = isStartPhoto
        binding.ivPhoto.isSelected = isStartPhoto
        binding.tvPhoto.isSelected = isStartPhoto
        binding.viewPhoto.visibility = if (isStartPhoto) View.VISIBLE else View.GONE
    }

    /**
     * Resets the shown time to 00:00:00 both when recording starts and when it ends; the panel's
     * visibility is what lets updatePlayInfo write the running duration.
     */
    private fun videoNativeUIStatus(isStartRecording: Boolean) { //这里是录像完成 设备重置UI
        binding.speakerBtnVideo.isChecked = isStartRecording
        binding.ivVideo.isSelected = isStartRecording
        binding.tvVideo.isSelected = isStartRecording
        //录像时间重置文字时间（录像中和录像结束）
        binding.playerStreamTimeTv.text = "00:00:00"
        //录像时间，打开录像UI，录像状态结束后 UI关闭
        binding.playerStreamLoadingTimeLl.visibility = if (isStartRecording) View.VISIBLE else View.GONE
    }


    /**
     * 横屏时隐藏其他控件并隐藏系统UI
     */
    fun hideOtherView() { //横屏
        binding.container.visibility=View.GONE
        //喊话隐藏
        binding.flRecord.visibility=View.GONE
        binding.tvTitleKitCamera.visibility=View.GONE
        //占位view隐藏
        binding.viewSpace.visibility=View.GONE
        //横屏按钮隐藏
        binding.exoZoomTbtn.visibility=View.GONE
        //投喂1隐藏
        binding.exoAddFood.visibility=View.GONE
        //显示退出横屏
        binding.definitionLl.visibility=View.VISIBLE
        //回竖屏
        binding.ipReturn.visibility=View.VISIBLE
        // 设置扬声器图标参数
        val spparams = binding.voTurn.layoutParams as LinearLayout.LayoutParams
        spparams.width = SysUtil.dpToPx(50f).toInt()
        spparams.height = SysUtil.dpToPx(50f).toInt()
        binding.voTurn.layoutParams = spparams
        //高清标清实验
        val hdParams = binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams
        hdParams.width = SysUtil.dpToPx(75f).toInt()
        hdParams.height = SysUtil.dpToPx(42f).toInt()
        binding.gaoqingButton.layoutParams = hdParams
        hideSystemUI()
    }

    /**
     * 竖屏时还原其他控件并显示系统UI
     */
    fun showOtherView(){
        //还原view
        //显示出控制容器
        binding.container.visibility=View.VISIBLE
        //喊话还原
        binding.flRecord.visibility=View.VISIBLE
        binding.tvTitleKitCamera.visibility=View.VISIBLE
        //占位view还原
        binding.viewSpace.visibility=View.VISIBLE
        //横屏按钮还原
        binding.exoZoomTbtn.visibility=View.VISIBLE
        //投喂1还原
        binding.exoAddFood.visibility=View.VISIBLE
        //隐藏退出横屏
        binding.definitionLl.visibility=View.GONE
        //回竖屏
        binding.ipReturn.visibility=View.GONE
        if(binding.playerTextureview!=null){
            binding.playerTextureview.zoomOut(false)
        }
        // 设置扬声器图标参数
        val spparams = binding.voTurn.layoutParams as LinearLayout.LayoutParams
        spparams.width = SysUtil.dpToPx(30f).toInt()
        spparams.height = SysUtil.dpToPx(30f).toInt()
        binding.voTurn.layoutParams = spparams
        //高清标清实验
        val hdParams = binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams
        hdParams.width = SysUtil.dpToPx(58f).toInt()
        hdParams.height = SysUtil.dpToPx(33f).toInt()
        binding.gaoqingButton.layoutParams = hdParams

        showSystemUI()
    }


    /**
     * Only reports whether the changed key is "StreamVideoQuality"; it takes no other action in
     * this activity.
     */
    private val definitionChangeListener =
        SharePreferenceManager.OnCallSetListener { key -> key == "StreamVideoQuality" }

    /**
     * One shared runnable, so each delayed retry from autoRetry posts the same instance after 300
     * ms.
     */
    private val delayAutoRetryRunnable =
        Runnable { playLive(false, steamtype) }

    /**
     * Disposes the permission subscription and clears the field; verifyPermissions calls it once
     * the first result arrives.
     */
    private fun dispose() {
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * 是否竖屏
     *
     * @return true 竖屏
     */
    private fun isLandOrientation(): Boolean {
        // Returns true in portrait; every caller that checks !isLandOrientation() is therefore
        // testing for landscape.
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private var disposable: Disposable? = null

    /**
     * 是否需要重连视频播放
     *
     * @return true 需要
     */
    private fun needAutoReconnect(): Boolean {
        // For example, retryCount 9 with the page resumed allows a retry, while 10 or a paused
        // page does not.
        return mResumed && retryCount < maxRetryCount
    }

    /**
     * Replays the stream at once or after 300 ms while the retry budget lasts; once it runs out it
     * only hides the spinner and leaves the stream stopped.
     */
    private fun autoRetry(needDelay: Boolean) {
        if (needAutoReconnect()) {
            if (!needDelay) {
                Log.e(TAG, "autoRetry   retryCount:$retryCount")
                playLive(false, steamtype)
            } else {
                uiHandler?.postDelayed(
                    delayAutoRetryRunnable,
                    300
                )
            }
        } else {
            showPlayButton()
            dismissBuffering()
        }
    }

    /**
     * 检查授权
     */
    private fun verifyPermissions() {
        val rxPermissions = RxPermissions(this)
        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            initLiveIntercom()
        } else {
            val show = DialogPermission(
                description = SysUtil.getString(R.string.microphonePermission_text_description),
                onOkClick = {
                    disposable = RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(Consumer<Boolean?> { granted: Boolean? ->
                            if (granted!!) {
                                initLiveIntercom()
                            }
                            dispose()
                        })
                }
            )
            show.show(supportFragmentManager, "showRECORD_AUDIODialog")
        }
    }

    /**
     * Clears the immersive flags set by hideSystemUI and returns the status bar to white.
     */
    private fun showSystemUI() {
        decorView = window.decorView
        decorView!!.setSystemUiVisibility(0)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setImmersionColor(R.color.white)
    }

    /**
     * 隐藏系统UI
     */
    private fun hideSystemUI() {
        setImmersionColor(R.color.black)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // On API 28 and newer, short-edge cutout mode lets the full-screen video extend into the
        // display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //    0---WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            //    1---WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        decorView = window.decorView
        decorView!!.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * 设置画布尺寸大小
     *
     * @param screen 0为全屏，1 为默认
     */
    private fun setLvVideoSize(screen: Int) {
        val videoPlayFl = binding.videoPanelRl.layoutParams as ViewGroup.MarginLayoutParams
        val cParams = binding.layoutContoller.layoutParams as RelativeLayout.LayoutParams
        val llLoadingTimeParams = binding.playerStreamLoadingTimeLl.layoutParams as RelativeLayout.LayoutParams
        if (screen == 0) { //自适应穿透设置(无异形屏幕)
            videoPlayFl.marginStart = 0
            videoPlayFl.marginEnd = 0
            videoPlayFl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.videoPanelRl.layoutParams = videoPlayFl
            binding.root.setBackgroundColor(this.getColor(R.color.black))
            binding.videoPanelRl.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        view?.width ?: 0,
                        view?.height ?: 0,
                        dp2px(this@IPCameraActivity, 0f).toFloat()
                    )
                }
            }
            binding.videoPanelRl.clipToOutline = true
            cParams.marginStart = dp2px(this, 92f)
            binding.layoutContoller.layoutParams = cParams
            llLoadingTimeParams.marginStart = dp2px(this, 90f)
            llLoadingTimeParams.topMargin = dp2px(this, 16f)
            binding.playerStreamLoadingTimeLl.layoutParams = llLoadingTimeParams
        } else {
            videoPlayFl.marginStart = dp2px(this, 16f)
            videoPlayFl.marginEnd = dp2px(this, 16f)
            // The narrower screen side is used, so the card is the same size whether this runs
            // before or after the rotation takes effect.
            val screenMinWidth = Math.min(
                SizeUtils.getPhoneWidthPixels(this),
                SizeUtils.getPhoneHeightPixels(this)
            )
            val screenWidth = screenMinWidth - dp2px(this, 32f)
            // Example: a 1080 px side at density 3 gives 1080 - 96 = 984 px wide and 984 * 9 / 16
            // = 553 px high, with the fraction dropped.
            val lvHeight = screenWidth * 9 / 16
            videoPlayFl.height = lvHeight
            binding.videoPanelRl.layoutParams = videoPlayFl
            binding.root.setBackgroundColor(this.getColor(R.color.white))
            binding.videoPanelRl.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        view?.width ?: 0,
                        view?.height ?: 0,
                        dp2px(this@IPCameraActivity, 8f).toFloat()
                    )
                }
            }
            binding.videoPanelRl.clipToOutline = true
            cParams.marginStart = dp2px(this, 14f)
            binding.layoutContoller.layoutParams = cParams
            llLoadingTimeParams.marginStart = dp2px(this, 8f)
            llLoadingTimeParams.topMargin = dp2px(this, 8f)
            binding.playerStreamLoadingTimeLl.layoutParams = llLoadingTimeParams
        }
    }

    /**
     * The settings button only shows an under-development toast.
     */
    fun showDevelpingMes(){
        val strText = getString(R.string.videoPlayback_text_underDevelopment)
        showToast(strText)
    }

    /**
     * Returns "GOfPerPart" from query, or -1 when there is no query; org.json's getInt throws if
     * the key is missing or not a number.
     */
    private fun getFeeds():Int{
        var GOfPerPart = -1
        if(query!=null){
            val json = JSONObject(query)
            GOfPerPart = json.getInt("GOfPerPart")
        }
        return GOfPerPart
    }


    /**
     * 判断当前时间与上次保存截图的时间是否已经大于30天,大于30天应该重新截图,小于30天不用重新截图
     * 操作 sp
     * @param iotID 视频截图时,记录的标识符
     */
    private fun isPlayerSnapShot(iotID:String ):Boolean{
        val time = SpPetUtil.getLong("photo_video_player_time"+iotID)
        if(time!=-1L){
            //大于30天
            return TimeUtil.isOut30Day(time)
        }
        return true
    }

    /**
     * 当前的视频播放截图并保存到 sp 里面
     * 操作 sp
     * @param iotID 视频截图时，记录的标识符
     */
    private fun photoSnapShot(iotID: String){
        if(isPlayerSnapShot(iotID)){
            if(player!=null){
                if(player!!.playState == 3){
                    val bitmap = Base64Util.bitmapToBase64(player!!.snapShot())
                    //记录播放的视频截图
                    SpPetUtil.putString("photo_video_player"+iotID,bitmap)
                    //记录截取图片的时间
                    SpPetUtil.putLong("photo_video_player_time"+iotID,System.currentTimeMillis())
                }
            }

        }
    }

    /**
     * Request code 2 comes from the microphone settings dialog; the intercom is rebuilt whatever
     * resultCode says and without checking the permission again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            initLiveIntercom()
        }
    }
}
