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

class PlayDeviceFragment : BaseFragment() {

    private lateinit var binding: FragmentPlayingDeviceBinding
    private val mVM by activityViewModels<PlayDeviceVM>()

    private var ipCameraM3Activity: IPCameraM3Activity? = null
    private val FEED_PLAN_PATH = "feedPlan"
    private val PET_LIST_PATH = "petList"
    private val PET_LIST_MY_PATH = "myPetList"
    private val DAY_NIGHT_MODE_PATH = "dayNightMode"
    private val FAULT_DETAILS_PATH = "faultDetails"
    private var DEVICE_STATE_PATH = "deviceState"
    private val PRIVACY_MODE_PATH = "privacyMode"
    private val VOICE_SET_PATH = "voiceSet"

    private val PAYMENT_PATH = "payment"



    private var backHandleInterface: BackHandleInterface? = null

    private val TAG = javaClass.simpleName
    private var STEAMTYPE_MAJOR = 0
    private val STEAMTYPE_MINOR = 1 //流畅

    /**
     * Playback starts on the minor stream (1) until the user picks another.
     */
    private var steamtype = STEAMTYPE_MINOR //默认选择流畅模式

    var scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    var updatePlayInfoHandle: ScheduledFuture<*>? = null
    private var disposable: Disposable? = null

    var isNet = true

    private var uiHandler: Handler? = null

    var player: LivePlayer? = null

    var retryCount = 0
    var maxRetryCount = 10

    var isStartRecording: Boolean = false

    var filePath: String? = null

    var mFoodsPlanTag = 1

    var mTotalPlanNum = 0
    var mCloudVideoVip = 0

    var tabSelectBeforeVoice: Boolean = false //语音播报否



    /**
     * The scheduled executor runs this off the main thread, so the UI update is posted to the
     * activity's UI thread. It is skipped while ipCameraM3Activity is null.
     */
    private val updatePlayInfoTimerTask: Runnable = Runnable {
        ipCameraM3Activity?.runOnUiThread {
            updatePlayInfo()
        }
    }

    private var liveIntercom: LiveIntercomV2? = null
    private var netWorkStateReceiver: NetWorkStateReceiver? = null
    var mLoading: AnimationDrawable? = null
    private var adapterPlan: LVFoodsPlanAdapter? = null     // 喂食计划adapter
    private var adapterDevicePet: LVDevicePetAdapter? = null     // 绑定宠物adapter

    /**
     * Delivered on the main thread, so the view model is updated from there. If the payload cannot
     * be parsed into M3ProDeviceRes, nothing is updated. Otherwise every status below is taken
     * from the same response.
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
     * A delayed retry replays with the stream type currently selected, passing false as the first
     * argument.
     */
    private val delayAutoRetryRunnable: Runnable = Runnable {
        this.playLive(false, steamtype)
    }
    private val netStateChangeObserver: NetStatusRev.NetStateChangeObserver =
        object :
            NetStatusRev.NetStateChangeObserver {
            // A disconnect clears isNet and refreshes the view. A connect only sets the flag,
            // because the view refresh on reconnect comes through netWorkChangeListener.
            override fun onDisconnect() {
                isNet = false
                setNetInfoView()
            }

            override fun onConnect() {
                isNet = true
            }

        }

    // On reconnect, restart a stream that is playing, paused or failed (states 2, 3, 4)
    private var netWorkChangeListener = NetWorkChangeListener { nse ->
        if (nse != NetworkStateEnum.NONE) {
            // The network view is refreshed on every reconnect, even when no stream needs
            // restarting.
            setNetInfoView()
            if (player!!.playState == 2
                || player!!.playState == 3
                || player!!.playState == 4
            ) {
                // The stream is stopped before it is replayed, and the replay waits 500 ms on the
                // main thread.
                player!!.stop()

                uiHandler!!.postDelayed({
                    this.playLive(steamtype)
                }, 500)
            }

        }
    }

    var isFirstTime = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayingDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back handling stays off when the host activity does not implement BackHandleInterface.
        backHandleInterface = if (activity is BackHandleInterface) {
            activity as BackHandleInterface?
        } else {
            null
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        uiHandler = Handler(Looper.getMainLooper())
        ipCameraM3Activity = activity as IPCameraM3Activity
        if (null != ipCameraM3Activity) {
            ipCameraM3Activity!!.registerWifiReceiverBack(netStateChangeObserver)
        }
        initView()

        initRV() //猫粮计划RV
        initPlay()//播放

        initData()
        initObservable()

        verifyPermissions()

    }

    var mResumed = false
    override fun onResume() {
        super.onResume()
        mResumed = true
        // One receiver is created and kept across resumes, but it is registered again on each
        // resume.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = NetWorkStateReceiver(netWorkChangeListener)
        }
        EventBus.getDefault().post(M3DeviceStatus(1))
        EventBus.getDefault().post(M3DeviceStatus(2))

        var intentFilter: IntentFilter? = null
        if (null != ipCameraM3Activity) {
            intentFilter = IntentFilter()
            // The receiver forwards connectivity broadcasts to netWorkChangeListener.
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            ipCameraM3Activity!!.registerReceiver(netWorkStateReceiver, intentFilter)
            // Live playback is started only when the camera activity is attached.
            playLive(steamtype)


        }
        // This fragment receives back handling only while resumed. onPause clears it.
        backHandleInterface?.setSelectedFragment(this)
        binding.tvDeviceStatusDesUser.startViewAnimator()
    }


    override fun onPause() {
        super.onPause()

        backHandleInterface?.setSelectedFragment(null)

        // Unless the activity reports landscape, pausing forces portrait and video size 1. An
        // active recording is handed to videoNative.
        if (null != ipCameraM3Activity && !ipCameraM3Activity!!.isLandOrientation()) {
            ipCameraM3Activity!!.setPortrait()
            setLvVideoSize(1)

            if (isStartRecording) {
                videoNative()

            }
        }

    }
}
