/*
 * Hosts the live-play screen of an M3 Pro camera inside its owning IPCameraM3ProNewActivity,
 * driving an EZPlayer over a surface and reacting to network changes. The view binding is inflated
 * first, and then onViewCreated registers the fragment with EventBus, creates a Handler that
 * routes messages back to this fragment, registers a network listener and runs the init steps in a
 * fixed order. On every resume it posts device-status events and uses the shared view model's
 * device info together with mStatus to decide whether to stop or restart live play. A
 * single-thread scheduled executor can run updatePlayInfoTimerTask, which hops to the UI thread to
 * refresh play info. The network listener keeps isNet current, and only its runUI blocks write it.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.graphics.drawable.AnimationDrawable
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.belderix.library.bean.event.M3DeviceStatus
import com.belderix.library.bean.event.M3ProInitFinish
import com.belderix.library.ext.runUI
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.LogPet
import com.belderix.library.util.NetworkUtils
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.camera.videoback.BackHandleInterface
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding
import com.videogo.openapi.EZPlayer
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import org.greenrobot.eventbus.EventBus

class M3ProPlayDeviceFragment : BaseFragment(), SurfaceHolder.Callback, Handler.Callback {

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentPlayingDeviceM3proBinding
    private lateinit var networkUtils: NetworkUtils
    private var mRealPlaySh: SurfaceHolder? = null
    internal var uiHandler: Handler? = null
    var mTotalPlanNum = 0
    internal var ipCameraM3Activity: IPCameraM3ProNewActivity? = null
    /**
     * Scoped to the activity by activityViewModels, so this instance outlives the fragment's view
     * and is shared with anything else in the same activity that asks for M3ProPlayDeviceVM.
     */
    internal val mVM by activityViewModels<M3ProPlayDeviceVM>()
    private var mEZPlayer: EZPlayer? = null
    private var disposable: Disposable? = null

    var mLoading: AnimationDrawable? = null
    /**
     * In onResume, a value of 2 blocks the stop branch, and values 2 or 4 allow the restart
     * branch.
     */
    internal var mStatus = 0
    private var backHandleInterface: BackHandleInterface? = null
    /**
     * Starts true and is only changed inside the netChangeListener's runUI blocks.
     */
    var isNet = true
    private var adapterPlan: M3ProLVFoodsPlanAdapter? = null
    private var isFirstInit = true
    /**
     * Holds the future returned when updatePlayInfoTimerTask is scheduled on
     * scheduledExecutorService.
     */
    var updatePlayInfoHandle: ScheduledFuture<*>? = null
    var recordTime: Long = -1
    /**
     * Created once per fragment instance with one thread, so scheduled tasks on it run one after
     * another and never in parallel.
     */
    var scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    private var adapterVlog: M3ProLVVlogAdapter? = null
    var isStartRecording = false

    var mFoodsPlanTag = 1
    var isFirstTime = true
    /**
     * Starts true, so M3ProInitFinish is posted only on the first onResume, which then clears this
     * flag.
     */
    var isAllDataFlush = true

    /**
     * Each label is resolved once, when the fragment is constructed, through
     * SysUtil.getStringLocal with a resource id and a key, and it keeps that value for the life of
     * this instance.
     */
    private val loadingVideo = SysUtil.getStringLocal(R.string.cloudStorage_text_loadingVideo, "cloudStorage_text_loadingVideo")
    private val standardQuality = SysUtil.getStringLocal(R.string.videoPlay_text_standardQuality, "videoPlay_text_standardQuality")
    private val highQuality = SysUtil.getStringLocal(R.string.videoPlay_text_highQuality, "videoPlay_text_highQuality")
    private val networkError = SysUtil.getStringLocal(R.string.videoPlayback_text_networkError, "videoPlayback_text_networkError")
    private val privacyModeProtection = SysUtil.getStringLocal(R.string.M3Pro_live_privacyModeProtection, "M3Pro_live_privacyModeProtection")
    private val batteryPowered = SysUtil.getStringLocal(R.string.M3Pro_live_batteryPowered, "M3Pro_live_batteryPowered")
    private val deviceLowPowerMode = SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_bbatterymodelivebroadcastreminder, "M3MaxPetActivity_text_bbatterymodelivebroadcastreminder")
    private val lowBattery = SysUtil.getStringLocal(R.string.M3Pro_live_lowBattery, "M3Pro_live_lowBattery")
    private val deviceOfflinePlzreconnct = SysUtil.getStringLocal(R.string.M3Pro_live_deviceOfflinePlzreconnct, "M3Pro_live_deviceOfflinePlzreconnct")
    private val dispenseNow = SysUtil.getStringLocal(R.string.M3Pro_live_dispenseNow, "M3Pro_live_dispenseNow")
    private val voiceCall = SysUtil.getStringLocal(R.string.M3Pro_live_voiceCall, "M3Pro_live_voiceCall")
    private val todayDispensedFood = SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_todayDispensedFood, "DeviceCard_M3Pro_todayDispensedFood")
    private val deviceFeedApprox = SysUtil.getStringLocal(R.string.M3Pro_live_deviceFeedApprox, "M3Pro_live_deviceFeedApprox")
    private val freeGet = SysUtil.getStringLocal(R.string.M3Pro_live_freeGet, "M3Pro_live_freeGet")
    private val feedPlanToday = SysUtil.getStringLocal(R.string.M3Pro_live_feedPlanToday, "M3Pro_live_feedPlanToday")
    private val joinSmartFeedPlan = SysUtil.getStringLocal(R.string.M3Pro_live_joinSmartFeedPlan, "M3Pro_live_joinSmartFeedPlan")
    private val portionPlural = SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_portionPlural, "DeviceCard_M3Pro_portionPlural")
    private val portion = SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_portion, "DeviceCard_M3Pro_portion")
    private val screenshotSavedToAlbum = SysUtil.getStringLocal(R.string.smartCamera_toast_screenshotSavedToAlbum, "smartCamera_toast_screenshotSavedToAlbum")
    private val screenshotSaveToAlbumFailed = SysUtil.getStringLocal(R.string.smartCamera_toast_screenshotSaveToAlbumFailed, "smartCamera_toast_screenshotSaveToAlbumFailed")
    internal val videoSavedToAlbum = SysUtil.getStringLocal(R.string.smartCamera_toast_videoSavedToAlbum, "smartCamera_toast_videoSavedToAlbum")
    internal val videoSaveToAlbumFailed = SysUtil.getStringLocal(R.string.smartCamera_toast_videoSaveToAlbumFailed, "smartCamera_toast_videoSaveToAlbumFailed")
    private val recordFailed = SysUtil.getStringLocal(R.string.smartCamera_toast_recordFailed, "smartCamera_toast_recordFailed")
    private val recording = SysUtil.getStringLocal(R.string.M3Pro_live_recording, "M3Pro_live_recording")
    private val connecting = SysUtil.getStringLocal(R.string.M3Pro_live_connecting, "M3Pro_live_connecting")
    private val onCall = SysUtil.getStringLocal(R.string.M3Pro_live_onCall, "M3Pro_live_onCall")
    private val callEnded = SysUtil.getStringLocal(R.string.M3Pro_live_callEnded, "M3Pro_live_callEnded")
    private val dispensingFood = SysUtil.getStringLocal(R.string.M3Pro_live_dispensingFood, "M3Pro_live_dispensingFood")
    private val foodDispensedSuccessfully = SysUtil.getStringLocal(R.string.M3Pro_live_foodDispensedSuccessfully, "M3Pro_live_foodDispensedSuccessfully")
    private val feedPortion = SysUtil.getStringLocal(R.string.M3Pro_live_feedPortion, "M3Pro_live_feedPortion")
    private val deviceFeedApprox1 = SysUtil.getStringLocal(R.string.M3Pro_live_deviceFeedApprox1, "M3Pro_live_deviceFeedApprox1")
    private val permissionMissingTitle = SysUtil.getStringLocal(R.string.permissionMissing_popup_title_access, "permissionMissing_popup_title_access")
    private val storagePermission = SysUtil.getStringLocal(R.string.storagePermission_text_pleaseOpen, "storagePermission_text_pleaseOpen")
    private val cancel = SysUtil.getStringLocal(R.string.permissionMissing_popup_button_cancel, "permissionMissing_popup_button_cancel")
    private val goToSettings = SysUtil.getStringLocal(R.string.permissionMissing_popup_button_goToSettings, "permissionMissing_popup_button_goToSettings")
    private val microphonePermission = SysUtil.getStringLocal(R.string.microphonePermission_text_pleaseOpen, "microphonePermission_text_pleaseOpen")
    private val microphonePermissionDes = SysUtil.getStringLocal(R.string.microphonePermission_text_description, "microphonePermission_text_description")
    private val dayVlog = SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_dailyVlog, "M3MaxPetActivity_text_dailyVlog")
    private val noDayVlogVip = SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_noVlogCollecting, "M3MaxPetActivity_text_noVlogCollecting")
    private val noDayVlogNoVip = SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_noVlogMembership, "M3MaxPetActivity_text_noVlogMembership")
    private val noDayVlogOpenVip = SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_subscribeMembership, "M3MaxPetActivity_text_subscribeMembership")

    /**
     * Relative path segments. VLOG_VIDEO_PATH ends with a slash, so another segment can be
     * appended directly.
     */
    private var DEVICE_STATE_PATH = "deviceState"
    private val FAULT_DETAILS_PATH = "faultDetails"
    private val PET_LIST_PATH = "petList"
    private val FEED_PLAN_PATH = "feedPlan"
    internal val PAYMENT_PATH = "payment"
    private val VLOG_PATH = "vlog"
    private val VLOG_VIDEO_PATH = "vlogPlay/"

    // Periodic task: refreshes the play info on the UI thread
    private val updatePlayInfoTimerTask = Runnable {
        ipCameraM3Activity?.runOnUiThread {
            updatePlayInfo()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPlayingDeviceM3proBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved before any view exists. If the host does not implement BackHandleInterface this
        // stays null, and the ?. call in onResume does nothing.
        backHandleInterface = if (activity is BackHandleInterface) activity as BackHandleInterface else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Handler(callback) binds to the looper of the calling thread, which is the main thread in
        // onViewCreated, and sends messages to this fragment's Handler.Callback.
        uiHandler = Handler(this)
        // Unchecked cast, so hosting this fragment in any other activity throws ClassCastException
        // here. The !! on the next line holds because of this assignment.
        ipCameraM3Activity = activity as IPCameraM3ProNewActivity
        networkUtils= NetworkUtils(ipCameraM3Activity!!)
        networkUtils.register(netChangeListener)
        // Init order matters: views first, then the lists, then data, observers and listeners,
        // with the permission check last, after everything it might touch exists.
        initView()
        initRV()
        initData()
        initObservable()
        initListener()
        verifyPermissions()
    }

    override fun onResume() {
        super.onResume()
        LogPet.e("onResume","M3ProPlayDeviceFragment")
        // Status events 1 and 2 are posted on every resume, not just the first, so subscribers
        // refresh each time the screen returns.
        EventBus.getDefault().post(M3DeviceStatus(1))
        EventBus.getDefault().post(M3DeviceStatus(2))
        if (isAllDataFlush){
            isAllDataFlush=false
            EventBus.getDefault().post(M3ProInitFinish())
        }
        // A null ezDeviceInfo or a status of 1 takes the else branch. For example, status 1 with
        // mStatus 4 calls startRealPlay, while status 0 with mStatus 2 neither stops nor starts
        // play.
        if (mVM.ezDeviceInfo != null && mVM.ezDeviceInfo!!.status != 1) {
            if (mStatus != 2) {
                LogPet.e("onResume-暂停直播","M3ProPlayDeviceFragment")
                stopRealPlay()
            }
        }else {
            if (mStatus == 4 || mStatus == 2){
                LogPet.e("onResume-重新开始直播","M3ProPlayDeviceFragment")
                startRealPlay()
            }
        }
        // Re-announced on every resume so the activity routes back presses to whichever fragment
        // was resumed most recently.
        backHandleInterface?.setSelectedFragment(this@M3ProPlayDeviceFragment)
        binding.tvDeviceStatusDesUser.startViewAnimator()
    }

    /**
     * Network callbacks can arrive off the main thread, so each state change is wrapped in runUI
     * before isNet is written.
     */
    private val netChangeListener = object : NetworkUtils.NetworkStateListener {
        override fun onAvailable() {
            LogPet.e("--》网络可用","M3ProPlayDeviceFragment")
            runUI {
                isNet = true
            }
        }

        override fun onLost() {
            LogPet.e("--》网络丢失","M3ProPlayDeviceFragment")
            runUI {
                isNet = false
            }
        }

        // Only logs. Capability changes leave isNet untouched.
        override fun onCapabilitiesChanged(capabilities: NetworkCapabilities) {
            LogPet.e("--》网络能力变化","M3ProPlayDeviceFragment")
        }

        // Treated the same as onLost: live play code reading isNet sees the network as down.
        override fun onUnavailable() {
            LogPet.e("--》网络不可用","M3ProPlayDeviceFragment")
            runUI {
                isNet = false
            }
        }

    }

}
