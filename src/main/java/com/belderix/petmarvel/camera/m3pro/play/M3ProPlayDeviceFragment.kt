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
import androidx.recyclerview.widget.LinearLayoutManager
import com.belderix.library.dialog.DialogHintNew
import com.videogo.openapi.EZOpenSDK
import android.os.SystemClock
import android.text.TextUtils
import android.os.Build
import android.text.method.LinkMovementMethod
import android.widget.Chronometer
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.CloudVideoVIPMaxData
import com.belderix.library.ext.onClick
import com.belderix.library.util.SpPetUtil
import io.reactivex.FlowableSubscriber
import org.reactivestreams.Subscription
import android.content.Context
import android.os.Message
import android.widget.CompoundButton
import android.widget.Toast
import com.belderix.library.H5Load.FilePathConstant
import com.blankj.utilcode.util.GsonUtils
import com.belderix.library.bean.event.M3ProVideoData
import com.belderix.library.bean.res.M3MaxDeviceRes
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.SaveUtils
import com.videogo.openapi.EzvizAPI
import com.videogo.util.ConnectionDetector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout
import com.belderix.library.dialog.DialogCommonNew
import com.belderix.library.ext.runDelayMillions
import com.belderix.library.util.RxTimerUtil
import com.belderix.library.util.TimeClickUtil
import com.belderix.library.util.TimeUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.TimeUnit
import android.content.res.Configuration
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.dialog.DialogDeviceM3ProAddFoods
import com.belderix.library.dialog.DialogDeviceM3ProAddFoodsTwo
import com.belderix.library.ext.runDelay
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.belderix.library.util.SizeUtils
import com.belderix.library.dialog.DialogPermission
import com.belderix.library.util.Base64Util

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
    internal var mStatus = STATUS_INIT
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
            if (mStatus != STATUS_STOP) {
                LogPet.e("onResume-暂停直播","M3ProPlayDeviceFragment")
                stopRealPlay()
            }
        }else {
            if (mStatus == 4 || mStatus == STATUS_STOP){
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


    override fun onPause() {
        super.onPause()
        LogPet.e("onPause", "M3ProPlayDeviceFragment")
        backHandleInterface?.setSelectedFragment(null)
        /** 切换到竖屏，更新 */
        ipCameraM3Activity?.let {
            // let is inline, so this return leaves onPause itself. In portrait nothing after it
            // runs: no switch to portrait, no resize and no recording call.
            if (it.isLandOrientation()) return
            it.setPortrait()
            setLvVideoSize(1)
            if (isStartRecording)
                videoNative()
        }
    }


    private fun initView() {
        binding.tvVideoText.text = loadingVideo
        binding.gaoqingButton.textOff = standardQuality  //默认是关，标清
        binding.gaoqingButton.textOn = highQuality

        binding.tvNetError.text = networkError

        binding.tvDevicePrivacy.text = privacyModeProtection
        binding.tvDeviceBatterySupport.text = batteryPowered
        binding.tvDeviceBatteryDes.text = deviceLowPowerMode
        binding.tvDeviceElectricityLack.text = lowBattery
        // Uses the same deviceLowPowerMode text as tvDeviceBatteryDes.
        binding.tvDeviceElectricityDes.text = deviceLowPowerMode
        binding.tvDeviceOffline.text = deviceOfflinePlzreconnct

        binding.tvGoFoods.text = dispenseNow
        binding.tvSpeak.text = voiceCall
        binding.tvTodayFoods.text = todayDispensedFood
        binding.tvTodayFoodsDes.text = deviceFeedApprox
        binding.speekTvTouch.text = voiceCall

        binding.tvVipDate2.text = freeGet
        binding.tvDeviceStatusDes2.text = feedPlanToday
        binding.tvAddFoodsPlan.text = joinSmartFeedPlan
        binding.tvVlogContent.text = dayVlog

        // Called with 1, the same value onPause passes when it returns to portrait.
        setLvVideoSize(1)
        showOtherView()



        mRealPlaySh = binding.realplaySv.holder
        // Registers this fragment to receive the surface's create, change and destroy events.
        mRealPlaySh?.addCallback(this)

    }

    private fun initRV() {
        ipCameraM3Activity?.let {
            // Tapping a plan item shows a dialog with its errortitle1 and errordetail; a null in
            // either field is shown as an empty string.
            adapterPlan = M3ProLVFoodsPlanAdapter(mVM.feedPlanData, it) { bean, _ ->
                DialogHintNew(bean.errortitle1 ?: "", bean.errordetail ?: "",
                    colorId = R.color.color_34D29C).show(parentFragmentManager, "shareFailedMsg")
            }
            binding.rvFoodsPlan.adapter = adapterPlan
            binding.rvFoodsPlan.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.rvFoodsPlan.isNestedScrollingEnabled = false
        }
        ipCameraM3Activity?.let {
            adapterVlog = M3ProLVVlogAdapter(mVM.vlogData, it) { vlog ->
                val status = vlog.status
                // Routing by status: 3 or 5 posts a VlogItem event carrying the vlog's date, and 2
                // opens VLOG_VIDEO_PATH followed by the id. For example, status 2 with id "42"
                // gives VLOG_VIDEO_PATH + "42".
                if (status == 3 || status == 5) {
                    EventBus.getDefault().post(com.belderix.library.bean.event.VlogItem(vlog.date))
                } else if (status != 2) {
                    // Any other status, such as 0, 1 or 4, opens VLOG_PATH with nothing added.
                    ipCameraM3Activity?.goPage(VLOG_PATH)
                } else {
                    // status 2 opens the single vlog video page
                    ipCameraM3Activity?.goPage(VLOG_VIDEO_PATH + vlog.id)
                }
            }
            binding.rvVlogList.adapter = adapterVlog
            binding.rvVlogList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun initData() {
        LogPet.e("initData----------->", "M3ProPlayDeviceFragment")
        isAllDataFlush = false
        //初始化获取去参数
        EventBus.getDefault().post(M3ProInitFinish())

        // Runs only when both the activity and its deviceInfo are non-null. isDeviceShare is set
        // before getDeviceInfo is called.
        ipCameraM3Activity?.deviceInfo?.also {
            mVM.isDeviceShare = it.isShareDevice()
            mVM.getDeviceInfo(it)
        }
        LogPet.e("initData----------->${mVM.isDeviceShare}", "M3ProPlayDeviceFragment")
    }

    private fun initPlay() {
        // Requires ezDeviceInfo to be non-null with a non-empty camera list; otherwise no player
        // is created and playback does not start.
        if (mVM.ezDeviceInfo != null && mVM.ezDeviceInfo?.cameraInfoList != null && mVM.ezDeviceInfo!!.cameraInfoList.size > 0) {
            // Always uses the first camera, so with two cameras only cameraInfoList[0] plays.
            mEZPlayer = EZOpenSDK.getInstance()
                .createPlayer(
                    mVM.ezDeviceInfo!!.deviceSerial,
                    mVM.ezDeviceInfo!!.cameraInfoList[0].cameraNo)
            mEZPlayer?.setHandler(uiHandler)
            // 设置播放器插件叠加的视频显示控件
            mEZPlayer?.setSurfaceHold(mRealPlaySh)
            // Called only after both the handler and the surface have been attached.
            startRealPlay()
        }
    }


    /**
     * LiveData 观察监听
     * [M3ProPlayDeviceVM]
     */
    private fun initObservable() {
        //设备信息
        mVM.deviceInfoResult.observe(viewLifecycleOwner) {
            LogPet.e(
                "清晰度:" + mVM.ezDeviceInfo?.cameraInfoList?.size,
                "M3ProPlayDeviceFragment"
            )
            LogPet.e(
                "清晰度:" + mVM.ezDeviceInfo?.cameraInfoList?.get(0)?.videoLevel?.videoLevel,
                "M3ProPlayDeviceFragment"
            )
            //清晰度按钮
            binding.gaoqingButton.isChecked = false

            // Passes the view model's current ezDeviceInfo, not the observed value, before
            // playback starts.
            ipCameraM3Activity?.setEZDeviceInfo(mVM.ezDeviceInfo)
            //显示设备影像
            initPlay()
        }
        //视频清晰度
        mVM.videoLevelResult.observe(viewLifecycleOwner) {
            if (it) {
                // Restarts playback only on a successful level change; SystemClock.sleep blocks
                // the main thread for 500 ms between stop and start.
                stopRealPlay()
                // 切换成功后，重新播放
                SystemClock.sleep(500)
                startRealPlay()
            }
        }
        //设备名称
        mVM.deviceNameResult.observe(viewLifecycleOwner) {
            ipCameraM3Activity?.setDeviceTrueName(it)
        }
        //每日出餐份数
        mVM.deviceOutFoodsResult.observe(viewLifecycleOwner) {
            binding.tvTodayFoodsNum.text = it
            // The count string is parsed with toInt, so text that is not a number throws; "2"
            // gives the plural label, "1" or "0" the singular.
            binding.tvPortion.text = if (it.toInt() > 1) portionPlural else portion
        }
        //设备APP喂食
        mVM.deviceAppFeedResult.observe(viewLifecycleOwner) {
            if (it) {
                addFoodsStatusTip(2)
            }
        }
        //设备状态
        mVM.mDeviceStatusResult.observe(viewLifecycleOwner) {
            if (it) {
                // A non-empty mDeviceStatus map selects the multi-status panel, which hides both
                // the info view and the device view.
                val isValuesStatus = mVM.mDeviceStatus.values.isNotEmpty()
                if (isValuesStatus) {
                    //多状态
                    binding.slDeviceStatusUser.visibility = View.VISIBLE
                    binding.viewDeviceStatusInfo.visibility = View.GONE
                    binding.slDeviceView.visibility = View.GONE
                    //查询粮桶状态、设置及数据
                    mVM.getBucketStateAndBucketSetupAndData() { _, _, _ -> }
                } else {
                    //阻是视屏和异常
                    binding.slDeviceStatusUser.visibility = View.GONE
                    // With no error panel visible the info view shows; otherwise the device view
                    // sits beside the error.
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
        //设备异常提示
        mVM.mDeviceErrorStatusResult.observe(viewLifecycleOwner) {
            // Null or empty error text hides the error panel; whether the info view shows then
            // depends on the multi-status panel.
            if (TextUtils.isEmpty(it)) {
                binding.slDeviceStatus.visibility = View.GONE
                //视屏状态
                binding.slDeviceView.visibility = View.GONE
                if (binding.slDeviceStatusUser.visibility == View.GONE) {
                    binding.viewDeviceStatusInfo.visibility = View.VISIBLE
                } else {
                    binding.viewDeviceStatusInfo.visibility = View.GONE
                }
            } else {
                binding.slDeviceStatus.visibility = View.VISIBLE
                //其他  多状态状态
                binding.viewDeviceStatusInfo.visibility = View.GONE
                // The device view appears with the error only when the multi-status panel is
                // hidden.
                if (binding.slDeviceStatusUser.visibility == View.GONE) {
                    binding.slDeviceView.visibility = View.VISIBLE
                } else {
                    binding.slDeviceView.visibility = View.GONE
                }
                binding.tvDeviceStatusDes.text = it
            }
        }
        //宠物喂食状态
        mVM.mDevicePetFeedingStatusResult.observe(viewLifecycleOwner) {
            ipCameraM3Activity?.setPetFeedingStatusData(it)
        }
        //每日出餐计划
        mVM.mDeviceFeedPlanTotalResult.observe(viewLifecycleOwner) {
            if (it != null) {
                mTotalPlanNum = it
                // Only an empty plan list lets the total set the tag, so loaded plans keep tag 3;
                // a total of 4 with no entries gives 2, and a total of 0 gives 1.
                if (mVM.feedPlanData.size == 0) {
                    mFoodsPlanTag = if (mTotalPlanNum > 0) 2 else 1
                }
            }
        }
        mVM.foodPlanResult.observe(viewLifecycleOwner) {
            // True means plan entries are available, so the list is refreshed and shown in place
            // of the empty-plan view.
            if (it) {
                adapterPlan?.notifyDataSetChanged()
                mFoodsPlanTag = 3
                binding.llDeviceNoPlan.visibility = View.GONE
                binding.rvFoodsPlan.visibility = View.VISIBLE
            } else {
                binding.llDeviceNoPlan.visibility = View.VISIBLE
                binding.rvFoodsPlan.visibility = View.GONE
                mFoodsPlanTag = if (mTotalPlanNum > 0) 2 else 1
            }
        }

        //隐私模式
        mVM.privacyModeResult.observe(viewLifecycleOwner) {
            LogPet.e("privacyModeResult----------->$it", "M3ProPlayDeviceFragment")
            // Shows or dismisses the privacy overlay before the power and privacy state is
            // recomputed.
            if (it) {
                showPrivacyOpen()
            } else {
                dismissPrivacyOpen()
            }
            //电池 电源
            powerAndPrivacyMode()
        }
        //隐私模式剩余时间
        mVM.privacyModeRemainTimeResult.observe(viewLifecycleOwner) {
            onPrivacyModeMinute(it)
        }

        //电池
        mVM.powerModeResult.observe(viewLifecycleOwner) {
            onBatterySupplyChanged(it)
        }
        mVM.batteryStateResult.observe(viewLifecycleOwner) {
            onBatteryUnEnoughChanged(it)
            powerAndPrivacyMode()
        }

        mVM.deviceStatusResult.observe(viewLifecycleOwner) {
            onDeviceStatusChanged(it)
            powerAndPrivacyMode()
        }

        /**
         * 获取云视频开通信息
         */
        mVM.deviceCloudVideoVIPResult.observe(viewLifecycleOwner) {
            // Reads the LiveData's current value rather than the emitted one; a null value shows
            // the failure message.
            if (mVM.deviceCloudVideoVIPResult.value != null) {
                onVipDataChanged(it)
            } else {
                ipCameraM3Activity?.showToast("获取vip信息失败")
            }
        }

        /**
         * VLog监听
         */
        mVM.vlogDataResult.observe(viewLifecycleOwner) {
            onVlogOnlyVipChanged(it)
        }

        /**
         * 购买SPlus服务
         */
        mVM.cloudBuyDialog.observe(viewLifecycleOwner) {
            // A null emission is ignored, and any non-null value refreshes the purchase state.
            if (it != null) {
                onShowVipDialog(it)
                LogPet.e("购买SPlus：成功....", "VideoMonitoringM3ProFragment")
            }
        }

        /**
         * 是否处于OTA升级状态
         */
        mVM.mDeviceOTAModeResult.observe(viewLifecycleOwner) {
            onNeedToOta(it)
            powerAndPrivacyMode()
        }

        //弹框
        mVM.mDeviceOTAModeDialog.observe(viewLifecycleOwner) {
            onShowOtaDialog(it)
        }
        mVM.deviceStatusDialog.observe(viewLifecycleOwner) {
            onShowVersionDialog(it)
        }
    }


    // Counts down the remaining privacy-mode minutes while privacy mode is on
    private fun onPrivacyModeMinute(minute: Int) {
        // A null or false result means privacy mode is off, and the handler does nothing.
        val privacyMode = mVM.privacyModeResult.value as Boolean?
        if (privacyMode != null && privacyMode) {
            // A negative minute count stops the timer and shows zeros.
            if (minute < 0) {
                binding.chronometerPrivacy.stop()
                binding.chronometerPrivacy.text = "00:00:00"
            } else {
                // For example, minute = 90 gives a base of now + 5,400,000 ms, and setFormat gets
                // 90 / 60 = 1.
                val endCountTime = SystemClock.elapsedRealtime() + minute * 60 * 1000L
                // The count-down flag exists only from API 24 (N), so it is set only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.chronometerPrivacy.isCountDown = true
                }
                binding.chronometerPrivacy.base = endCountTime
                if (isFirstTime) {
                    setFormat(
                        binding.chronometerPrivacy,
                        minute / 60
                    )
                    isFirstTime = false
                }
                // Installing the listener again replaces the one from the last call.
                binding.chronometerPrivacy.setOnChronometerTickListener { chronometer ->
                    onPrivacyChronometerTick(chronometer)
                }
                binding.chronometerPrivacy.start()
            }
        }
    }

    private fun onPrivacyChronometerTick(chronometer: Chronometer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && chronometer.isCountDown) {
            // Milliseconds left; for example, 3,600,000 ms passes 1 to setFormat. Below API 24 a
            // tick does nothing.
            val time: Long = chronometer.base - SystemClock.elapsedRealtime()
            setFormat(chronometer, ((time / 1000 / 60 / 60).toInt()))
            // Once less than 1 ms remains, the timer stops and shows zeros.
            if (time < 1) {
                chronometer.stop()
                chronometer.text = "00:00:00"
            }
        }
    }

    private fun onBatterySupplyChanged(show: Boolean) {
        if (show) {
            showBatterySupply()
        } else {
            dismissBatterySupply()
        }
        // Runs after both branches, so the power and privacy display is checked again on every
        // change.
        powerAndPrivacyMode()
    }

    private fun onBatteryUnEnoughChanged(show: Boolean) {
        if (show) {
            showBatteryUnEnough()
        } else {
            dismissBatteryUnEnough()
        }
    }

    private fun onDeviceStatusChanged(online: Boolean) {
        if (online) {
            dismissDeviceOffline()
            // Both branches make the same call with 1; only the offline banner differs.
            mVM.deviceDoOtaAndVIPAndStatus(1, parentFragmentManager)
        } else {
            showDeviceOffline()
            mVM.deviceDoOtaAndVIPAndStatus(1, parentFragmentManager)
        }
    }

    private fun onVipDataChanged(data: CloudVideoVIPMaxData?) {
        // Null data leaves the panel untouched and skips step 3.
        data?.let {
            // The panel and the activity's VIP icon are opposites: one is shown, the other hidden.
            if (it.isShowModule) {
                binding.llCloudInfo.visibility = View.VISIBLE
                ipCameraM3Activity?.isShowVipIcon(false)
            } else {
                binding.llCloudInfo.visibility = View.GONE
                ipCameraM3Activity?.isShowVipIcon(true)
            }
            binding.ivVipRight.visibility =
                if (it.isShowDelete) View.VISIBLE else View.GONE
            // All three are hidden first. Type 1 then shows only tvVipDate2; any other type shows
            // tvVipDate with vipDes and the divider line.
            binding.tvVipDate.visibility = View.GONE
            binding.tvVipDate2.visibility = View.GONE
            binding.viewVipLine.visibility = View.GONE
            if (it.type == 1) {
                binding.tvVipDate2.visibility = View.VISIBLE
            } else {
                binding.tvVipDate.visibility = View.VISIBLE
                binding.viewVipLine.visibility = View.VISIBLE
                binding.tvVipDate.text = it.vipDes
            }
            ipCameraM3Activity?.let { activity ->
                val vipImgRes = if (it.isVip) {
                    R.mipmap.icon_cloud_save_vip
                } else {
                    R.mipmap.icon_cloud_save_vip_no
                }
                // The activity keeps the data and the icon, and Glide loads the same resource into
                // this fragment's view.
                activity.setVipCloudVideoVIPData(it)
                activity.setShowVipStatus(vipImgRes)
                Glide.with(activity).load(vipImgRes).into(binding.ivCloudVipStatus)
            }
            // Runs even when the activity is null.
            mVM.deviceDoOtaAndVIPAndStatus(3, parentFragmentManager)
        }
    }

    private fun onVlogOnlyVipChanged(onlyVip: Boolean) {
        // Both views are hidden first, so each branch reveals exactly one.
        binding.tvVlogDes.visibility = View.GONE
        binding.rvVlogList.visibility = View.GONE
        if (onlyVip) {
            if (mVM.vlogData.size > 0) {
                // Skipped when adapterVlog is null.
                adapterVlog?.notifyDataSetChanged()
                binding.rvVlogList.visibility = View.VISIBLE
            } else {
                binding.tvVlogDes.visibility = View.VISIBLE
                binding.tvVlogDes.text = noDayVlogVip
            }
        } else {
            binding.tvVlogDes.visibility = View.VISIBLE
            // Tapping the colored part opens PAYMENT_PATH; LinkMovementMethod is what makes that
            // span respond to taps.
            binding.tvVlogDes.text = mVM.getSpannable(noDayVlogNoVip, noDayVlogOpenVip, R.color.color_FFB344) {
                ipCameraM3Activity?.goPage(PAYMENT_PATH)
            }
            binding.tvVlogDes.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The flag is ignored, so any value opens the payment page.
     */
    private fun onShowVipDialog(show: Boolean) {
        ipCameraM3Activity?.goPage(PAYMENT_PATH)
    }

    private fun onNeedToOta(need: Boolean) {
        // The flag is ignored; every value requests step 2.
        mVM.deviceDoOtaAndVIPAndStatus(2, parentFragmentManager)
    }

    private fun onShowOtaDialog(show: Boolean) {
        ipCameraM3Activity?.let { activity ->
            mVM.deviceOta(parentFragmentManager, {
                activity.onBackPressed()
            }, {
                initView()
            })
        }
    }

    private fun onShowVersionDialog(show: Boolean) {
        // The flag is ignored; every value leaves through back navigation.
        ipCameraM3Activity?.onBackPressed()
    }

    //原生视频尺寸
    private var mMeasureHeight = 0
    private var mMeasureWidth = 0

    private var mayConnected = false

    private val mFlag = 1
    private val mShowLoading = 1004
    private val mCloseLoading = 1005

    //上次的播放模式，默认是横屏
    private var beforeVideoSize = 0
    private val isHD = false

    //已经成功了一次连接成功
    private var alreadyConnectSuccess = false

    //尝试的次数
    private var connectType = 0
    private var mRetryTimes = 0

    // 默认是0 （横屏） 1 为竖屏
    private var mVideoSize = 0


    /**
     * Puts the record button back in its normal state.
     */
    private fun resetSpeekTouch() {
        binding.speakerBtnVideo.isSelected = false
    }

    /**
     * Registers every handler on the binding views, so it must run after binding is assigned; it
     * reads mStatus and the view-model at tap time, not at registration.
     */
    private fun initListener() {
        val llPlay = binding.llPlay
        llPlay.onClick {
            //在线
            if (mStatus == STATUS_PLAY) {
                if (isShowVideoBottom()) {
                    dismissVideoBottom()
                    dismissNetStatusInfo()
                    ipCameraM3Activity?.let { activity ->
                        if (!activity.isLandOrientation()) {
                            dismissLandscapeLeftTopBack()
                        }
                        if (!activity.isLandOrientation()) {
                            dismissLandscapeRightFunction()
                        }
                    }
                } else {
                    showVideoBottom()
                    showNetStatusInfo()
                    ipCameraM3Activity?.let { activity ->
                        if (!activity.isLandOrientation()) {
                            showLandscapeLeftTopBack()
                        }
                        if (!activity.isLandOrientation()) {
                            showLandscapeRightFunction()
                        }
                    }
                }
            }
        }
        // 切换到横屏
        val exoZoomTbtn = binding.exoZoomTbtn
        // Passes 0 to setLvVideoSize after the activity switches, matching mVideoSize 0 for
        // landscape; the portrait button below passes 1.
        exoZoomTbtn.onClick {
            LogPet.e("切换到横屏", "M3ProPlayDeviceFragment")
            ipCameraM3Activity?.let { activity ->
                activity.setLandscape()
                setLvVideoSize(0)
            }
        }
        // 切换到竖屏
        val ipReturn = binding.ipReturn
        ipReturn.onClick {
            LogPet.e("切换到竖屏", "M3ProPlayDeviceFragment")
            ipCameraM3Activity?.let { activity ->
                activity.setPortrait()
                setLvVideoSize(1)
                if (isStartRecording) {
                    videoNative()
                }
            }
        }
        // Checked means sound on. When not online the box is forced back to
        // unchecked, so it cannot show sound on for a device that is not online.
        binding.voTurn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mStatus == STATUS_PLAY) {
                onSoundSwitchChanged(buttonView, isChecked)
            } else {
                binding.voTurn.isChecked = false
                ipCameraM3Activity?.showToast(getString(R.string.m3pro_status_unavailable))
            }
        }
        //清晰度
        binding.gaoqingButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (mStatus == STATUS_PLAY) {
                onRecordSwitchChanged(buttonView, isChecked)
            } else {
                binding.gaoqingButton.isChecked = false
                ipCameraM3Activity?.showToast(getString(R.string.m3pro_status_unavailable))
            }
        }
        //拍照
        val speakerBtnPhoto = binding.speakerBtnPhoto
        speakerBtnPhoto.onClick {
            photoNative()
        }
        //录制
        val speakerBtnVideo = binding.speakerBtnVideo
        speakerBtnVideo.onClick {
            videoNative()
        }

        //喇叭说话
        val llSpeekTouch = binding.llSpeekTouch
        // The same speak routine serves both layouts: true from the portrait button, false from
        // the landscape one.
        llSpeekTouch.onClick {
            speakPorOrLand(true)
        }
        val speakerBtnLandspace = binding.speakerBtnLandspace
        speakerBtnLandspace.onClick {
            speakPorOrLand(false)
        }
        val llGoFood = binding.llGoFood
        // Same split as speaking: true from the portrait feed button, false from the landscape
        // one.
        llGoFood.onClick {
            addFoodsDialog(true)
        }
        val exoAddFood2 = binding.exoAddFood2
        exoAddFood2.onClick {
            addFoodsDialog(false)
        }

        // 今日份食物
        val tvTodayFoods = binding.tvTodayFoods
        // Purely informational; it opens a hint dialog and sends no command.
        tvTodayFoods.onClick {
            DialogHintNew(

                feedPortion,
                deviceFeedApprox1,
                colorId = R.color.color_34D29C
            ).show(parentFragmentManager, "shareFailedMsg")
        }


        //设备状态
        binding.tvDeviceStatusDesUser.setItemOnClickListener { _, _ ->
            ipCameraM3Activity!!.goPage(FAULT_DETAILS_PATH)
        }
        val slDeviceStatus = binding.slDeviceStatus
        slDeviceStatus.onClick {
            ipCameraM3Activity?.goPage(FAULT_DETAILS_PATH)
        }
        val llDevicePlan2 = binding.llDevicePlan2
        llDevicePlan2.onClick {
            // Shared devices cannot open plans. mFoodsPlanTag 1 opens the pet list, 2 or 3 opens
            // the feed plan, and any other value does nothing.
            if (mVM.isDeviceShare) {
                return@onClick
            }
            if (mFoodsPlanTag == 1) {
                ipCameraM3Activity?.goPage(PET_LIST_PATH)
            }
            if (mFoodsPlanTag == 2 || mFoodsPlanTag == 3) {
                ipCameraM3Activity?.goPage(FEED_PLAN_PATH)
            }
        }
        //喂养计划
        val llDeviceNoPlan = binding.llDeviceNoPlan
        llDeviceNoPlan.onClick {
            if (mVM.isDeviceShare) {
                return@onClick
            }
            if (mFoodsPlanTag == 1) {
                ipCameraM3Activity?.goPage(PET_LIST_PATH)
            }
            if (mFoodsPlanTag == 2 || mFoodsPlanTag == 3) {
                ipCameraM3Activity?.goPage(FEED_PLAN_PATH)
            }
        }
        val ivVipRight = binding.ivVipRight
        ivVipRight.onClick {
            // Records the current time under a key ending in vipLastTime, so each VIP expiry value
            // gets its own entry, then posts M3DeviceStatus(2) on EventBus.
            val vipLastTime = mVM.getVipLastTime()
            SpPetUtil.putLong(
                "app_local_cloud_vip_show_m3max" + vipLastTime,
                System.currentTimeMillis()
            )
            EventBus.getDefault().post(M3DeviceStatus(2))
        }

        //云服务
        val llCloudInfo = binding.llCloudInfo
        llCloudInfo.onClick {
            if (mVM.isDeviceShare) {
                return@onClick
            }
            // Only type 1 (free) opens the free-cloud dialog; a null result or any other type goes
            // to the payment page.
            val value = mVM.deviceCloudVideoVIPResult.value
            if (value != null && value.type == 1) {//免费
                ipCameraM3Activity?.freeCloudDialog()
            } else {
                ipCameraM3Activity?.goPage(PAYMENT_PATH)
            }
        }
        //相册
        val slVlog = binding.slVlog
        slVlog.onClick {
            val value = mVM.deviceCloudVideoVIPResult.value
            // Unlike the cloud button, shared devices are not blocked: they skip the free dialog
            // and go straight to the vlog page, as do null or non-free results.
            if (value != null && value.type == 1 && !mVM.isDeviceShare) {
                ipCameraM3Activity?.freeCloudDialog()
            } else {
                ipCameraM3Activity?.goPage(this@M3ProPlayDeviceFragment.VLOG_PATH)
            }
        }
    }


	companion object {
		/**
		 * 摄像头、关闭摄像头、加载中
		 */
		const val STATUS_INIT = 0
		const val STATUS_START = 1
		const val STATUS_STOP = 2
		const val STATUS_PLAY = 3
	}


	private fun onSoundSwitchChanged(
		buttonView: CompoundButton,
		isChecked: Boolean
	) {
		// Checked opens the player's audio and unchecked closes it; with no player neither
		// happens.
		if (isChecked) {
			LogPet.e("openSound", "M3ProPlayDeviceFragment")
			mEZPlayer?.openSound()
		} else {
			mEZPlayer?.closeSound()
			LogPet.e("closeSound", "M3ProPlayDeviceFragment")
		}
	}

	private fun onRecordSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
		// An active recording is ended first through videoNative, then the video level is sent as
		// 2 when checked or 0 when not; without deviceInfo nothing is sent.
		if (isStartRecording) {
			videoNative()
		}
		if (isChecked) {
			ipCameraM3Activity?.deviceInfo?.let {
				mVM.setVideoLevel(it, 2)
			}
		} else {
			ipCameraM3Activity?.deviceInfo?.let {
				mVM.setVideoLevel(it, 0)
			}
		}
	}


	/**
	 * Finds the status code by scanning mDeviceStatus for a value equal to status, where the last
	 * matching key wins. For example, key 4 opens "deviceState/1" with 1, and no match leaves -1
	 * and opens the bare path.
	 */
	private fun onDeviceStatusChanged(status: String, special: Int) {
		//跳转页面
		var newDeviceStatus = -1
		mVM.mDeviceStatus.keys.forEach {
			if (mVM.mDeviceStatus[it].equals(status)) {
				newDeviceStatus = it
			}
		}
		when(newDeviceStatus) {
			1, 2, 3 -> {
				ipCameraM3Activity?.goPage("$DEVICE_STATE_PATH/0",0)
			}
			4, 5 ->{
				ipCameraM3Activity?.goPage("$DEVICE_STATE_PATH/1",1)
			}
			else -> {
				ipCameraM3Activity?.goPage(DEVICE_STATE_PATH)
			}
		}
	}

	/**
	 * EventBus delivers on the main thread. The JSON is parsed into M3MaxDeviceRes, and a null
	 * result skips every update; otherwise each view-model call reads its own part of the same
	 * object.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun m3ProVideoData(m3proData: M3ProVideoData) {
		GsonUtils.fromJson(m3proData.data, M3MaxDeviceRes::class.java)?.let {
			mVM.deviceTrueName(it)
			mVM.deviceStatus(it)
			mVM.deviceCloudVideoVIPStatus(it)
			mVM.deviceOutFoodsStatus(it)
			mVM.deviceAppFeedResult(it)
			mVM.deviceTimeZoneStatus(it)
			mVM.bucketStateStatus(it)
			mVM.deviceBucketSetupStatus(it)
			mVM.deviceFilterTimeStatus(it)
			mVM.deviceErrorStatus(it)
			mVM.devicePetFeedingStatus(it)

			mVM.deviceFeedPlanTotal(it)
			mVM.deviceFeedPlanData(it)
			mVM.deviceVlog(it)
			mVM.privacyModeStatus(it)
			mVM.powerModeStatus(it)
			mVM.batteryStateStatus(it)

			mVM.deviceOtaUpdate(it)
		}
	}

	/**
	 * 开始播放实况
	 */
	fun startRealPlay() {
		LogPet.e("startRealPlay", "M3ProPlayDeviceFragment")
		// Prevents a second start while buffering or already playing.
		if (mStatus == STATUS_START || mStatus == STATUS_PLAY) {
			LogPet.e("startRealPlay-in", "M3ProPlayDeviceFragment")
			return
		}
		LogPet.e("startRealPlay-out", "M3ProPlayDeviceFragment")
		if (mEZPlayer == null || mVM.ezDeviceInfo == null) return
		// With no activity or no network, mStatus stays unchanged so a later call can try again.
		val cameraActivity = ipCameraM3Activity ?: return
		if (!ConnectionDetector.isNetworkAvailable(cameraActivity)) {
			LogPet.e("isNetworkAvailable-out", "M3ProPlayDeviceFragment")
			return
		}
		// Set before starting so the surfaceCreated path and repeat calls hit the guard above.
		mStatus = STATUS_START
		showBuffering()
		binding.realplaySv.visibility = View.VISIBLE
		if (!EzvizAPI.getInstance().isUsingGlobalSDK) {
			if (EZOpenSDK.isEnableSDKWithTKToken()) {
				mEZPlayer!!.setStreamToken("")
			}
		}
		val ezInfo = mVM.ezDeviceInfo
		// Expects ezDeviceInfo with at least one camera, because the log reads the first camera
		// number.
		LogPet.e("go-before${ezInfo!!.cameraInfoList[0].cameraNo}", "M3ProPlayDeviceFragment")
		mEZPlayer!!.startRealPlay()
		LogPet.e("startRealPlay----go", "M3ProPlayDeviceFragment")
	}

	/**
	 * 关视频
	 */
	fun stopRealPlay() {
		LogPet.e("stopRealPlay", "M3ProPlayDeviceFragment")
		// Set even without a player; since surfaceCreated only auto-starts from STATUS_INIT, a
		// stopped stream is not restarted by a new surface.
		mStatus = STATUS_STOP
		if (mEZPlayer != null) {
			mEZPlayer!!.stopRealPlay()
		}
	}

	override fun handleMessage(msg: Message): Boolean {
		LogPet.e("handleMessage:"+msg.what, "M3ProPlayDeviceFragment")
		when (msg.what) {
			113 -> speakStatusTip(2)
			114 -> speakStatusTip(4)
			115 -> speakStatusTip(3)
			// Marks playback live, hides buffering, refreshes play info and takes a snapshot for
			// the activity's iotId.
			102 -> {
				mStatus = STATUS_PLAY
				dismissBuffering()
				updatePlayInfo()
				ipCameraM3Activity?.iotId?.let { photoSnapShot(it) }
				if (isFirstInit) {
					isFirstInit = false
					//默认关闭语音
					mEZPlayer?.closeSound()
					binding.voTurn.isChecked = false
				}
			}
			// Clears the live state so startRealPlay can run again.
			103 -> {
				mStatus = STATUS_STOP
			}
		}
		// Returning false lets the Handler's own handleMessage also see the message.
		return false
	}

	/**
	 * Stores the holder even without a player, so a later start has a surface; auto-start happens
	 * only from STATUS_INIT.
	 */
	override fun surfaceCreated(holder: SurfaceHolder) {
		if (mEZPlayer != null) {
			mEZPlayer!!.setSurfaceHold(holder)
		}
		mRealPlaySh = holder
		if (mStatus == STATUS_INIT) {
			LogPet.e("--------------->surfaceCreated", "M3ProPlayDeviceFragment")
			if (mEZPlayer != null) {
				startRealPlay()
			}
		}
	}

	override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
		mEZPlayer?.setSurfaceHold(holder)
		mRealPlaySh = holder
	}

	/**
	 * Detaches the player so it no longer holds a surface that has been destroyed.
	 */
	override fun surfaceDestroyed(holder: SurfaceHolder) {
		mEZPlayer?.setSurfaceHold(null)
		mRealPlaySh = null
	}

	fun setNetInfoView() {
		if (isNet) {
			dismissWifiError()
		} else {
			showWifiError()
		}
	}

	/**
	 * Leaving the screen stops the stream, hides play info and stops the status animator.
	 */
	override fun onStop() {
		super.onStop()
		LogPet.e("onStop", "M3ProPlayDeviceFragment")
		stopRealPlay()
		dismissPlayInfo()
		binding.tvDeviceStatusDesUser.stopViewAnimator()
	}

	/**
	 * Returns true so the back press is consumed: the activity goes back to portrait with video
	 * size 1 and ends an ongoing recording.
	 */
	override fun onBackPressed(): Boolean {
		//返回竖屏
		ipCameraM3Activity?.run {
			setPortrait()
			setLvVideoSize(1)
			if (isStartRecording) {
				videoNative()
			}
		}
		return true
	}

	/**
	 * Checks the photo button, then after 500 ms on uiHandler captures a frame, writes it as a
	 * millisecond-named PNG and copies it to the album. A failed write and a failed copy show the
	 * same failure toast, and the button is unchecked at the end.
	 */
	private fun photoNative() {
		ipCameraM3Activity?.let {
			photoNativeUIStatus(true)
			uiHandler?.postDelayed({
				val context: Context = it
				val path = FileSaveUtil.getPath(context)
				val fileName = System.currentTimeMillis().toString() + ".png"

				// The file name is appended with no separator, so the directory returned by
				// getPath is used as given.
				val filePath = path+ fileName
				val resFlag = FileSaveUtil.bitmapToFile(mEZPlayer?.capturePicture(), filePath)

				if (resFlag) {
					//save photo to album
					if (SaveUtils.saveImgFileToAlbum(
							context,
							filePath,
							it.iotId
						)) {
						Toast.makeText(
							context,
							screenshotSavedToAlbum,
							Toast.LENGTH_SHORT
						).show()
					} else {
						Toast.makeText(
							context,
							screenshotSaveToAlbumFailed,
							Toast.LENGTH_SHORT
						).show()
					}
				} else {
					Toast.makeText(
						context,
						screenshotSaveToAlbumFailed,
						Toast.LENGTH_SHORT
					).show()
				}
				photoNativeUIStatus(false)
			}, 500L)
		}
	}

	private fun photoNativeUIStatus(isStartPhoto:Boolean) {
		binding.speakerBtnPhoto.isChecked = isStartPhoto
	}

	/**
	 * Toggles local recording and only works while STATUS_PLAY; any other state shows the failure
	 * toast. Stopping ends the recording and resets the UI. Starting waits for storage permission,
	 * builds Records/<millis>.mp4 under APP_SD_ROOT_PATH and registers a download callback for
	 * that file.
	 */
	private fun videoNative() {
		ipCameraM3Activity?.let {
			if (mStatus == STATUS_PLAY) {
				if (isStartRecording) {
					//停止录像，保存
					mEZPlayer?.stopLocalRecord()
					isStartRecording = false
					videoNativeUIStatus(false)
				} else {
					isHaveStoragePermissions {
						// 开始录像
						val path = FilePathConstant.APP_SD_ROOT_PATH + "/Records"
						val filePath = path + "/" + System.currentTimeMillis() + ".mp4"
						if (mEZPlayer != null) {
							mEZPlayer!!.setStreamDownloadCallback(
								VideoNativeDownloadCallback(
									it,
									filePath,
									this
								)
							)
							LogPet.e("videoNative-path-------->${filePath}", "M3ProPlayDeviceFragment")
							val isOk = mEZPlayer!!.startLocalRecordWithFile(filePath)
							LogPet.e("videoNative-isOk-------->${isOk}", "M3ProPlayDeviceFragment")
							// Recording is flagged, the UI updated and recordTime stored only when
							// the player accepts the file.
							if (isOk) {
								isStartRecording = true
								videoNativeUIStatus(this@M3ProPlayDeviceFragment.isStartRecording)
								recordTime = System.currentTimeMillis()
							}
						} else {
							Toast.makeText(
								it,
								recordFailed,
								Toast.LENGTH_SHORT
							).show()
						}
					}
				}
			} else {
				Toast.makeText(
					it,
					recordFailed,
					Toast.LENGTH_SHORT
				).show()
			}
		}
	}


    private fun speakPorOrLand(isPro: Boolean) {
        // Returns early when isFastclick(1000) reports true, so a quick double tap does not start
        // and then stop talking.
        if (TimeClickUtil.isFastclick(1000)) {
            return
        }
        // Either selected button counts as "talking", so a tap in portrait or landscape ends a
        // session begun in the other orientation.
        if (binding.flSpeekTouch.isSelected || binding.speakerBtnLandspace.isSelected) {
            speakEndUI(isPro)
        } else {
            speakStart(isPro)
        }
    }

    private fun speakEndUI(isPro: Boolean) {
        // Proceeds only if a selected button sits in a visible area: portrait with its food/speak
        // area shown, or landscape with its right-side functions shown.
        if (!(binding.flSpeekTouch.isSelected && portraitAddFoodsSpeakFoodVisibility()) && !(binding.speakerBtnLandspace.isSelected && landscapeRightFunctionVisibility())) {
            return
        }
        binding.flSpeekTouch.isSelected = false
        showPortraitSpeakText()
        showPortraitAddFoodsSpeakFoodBottom()
        binding.viewWaveRight.progress = 0
        binding.viewWaveLeft.progress = 0
        binding.ivSpeekTouchStart.visibility = View.VISIBLE
        binding.ivSpeekTouchEnd.visibility = View.GONE


        // Both branches clear the landscape button; only the isPro branch hides the background,
        // and the other branch collapses it with a different transition flag.
        if (isPro) {
            binding.speakerBtnLandspace.isSelected = false
            binding.viewSpeakBg.visibility = View.INVISIBLE
            beginDelayedTransition(binding.viewSpeakBg, true, true)
        } else {
            binding.speakerBtnLandspace.isSelected = false
            beginDelayedTransition(binding.viewSpeakBg, false, true)
        }

        // 调整大小
        (binding.viewSpeakBg.layoutParams as FrameLayout.LayoutParams).apply {
            // Shrinks the background back to 50 dp, the width it had before speakStartUI widened
            // it to 137 dp.
            width = SysUtil.dpToPx(50f).toInt()
            binding.viewSpeakBg.layoutParams = this
        }
        binding.landViewWaveLeft.progress = 0
        // Voice talk and the wave interval both stop here, pairing with startVoiceTalk and
        // RxTimerUtil.interval in speakStartUI.
        stopVoiceTalk()
        RxTimerUtil.cancel()
    }

    private fun speakStart(isPro: Boolean) {
        // The dialog only sends the user to this app's details screen in system settings; talk is
        // not started from here after a grant.
        if (RxPermissions(this).isGranted(Manifest.permission.RECORD_AUDIO)) {
            speakStartUI(isPro)
        } else {
            DialogCommonNew(
                title = permissionMissingTitle,
                cancelMsg = cancel,
                ensureMsg = goToSettings,
                content = microphonePermission,
                ensureCallback = {
                    activity?.let { activity ->
                        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.parse("package:${activity.packageName}")
                        }
                        activity.startActivityForResult(intent, 2)
                    }
                }
            ).show(parentFragmentManager, "showRemind")
        }
    }

    private fun speakStartUI(isPro: Boolean) {
        // Returns when each button is already selected or its area is hidden, so talk starts only
        // if at least one visible button is still idle.
        if ((binding.flSpeekTouch.isSelected || !portraitAddFoodsSpeakFoodVisibility()) && (binding.speakerBtnLandspace.isSelected || !landscapeRightFunctionVisibility())) {
            return
        }
        binding.flSpeekTouch.isSelected = true
        dismissPortraitSpeakText()
        dismissPortraitAddFoodsSpeakFoodBottom()
        binding.ivSpeekTouchStart.visibility = View.GONE
        binding.ivSpeekTouchEnd.visibility = View.VISIBLE
        binding.speakerBtnLandspace.isSelected = true
        // 扩大bg
        binding.viewSpeakBg.visibility = View.VISIBLE
        beginDelayedTransition(binding.viewSpeakBg, true, true)
        (binding.viewSpeakBg.layoutParams as FrameLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(137f).toInt()
            binding.viewSpeakBg.layoutParams = this
        }
        startVoiceTalk()
        // Cancelled before a new interval starts, so any timer already running in RxTimerUtil is
        // stopped before the wave animation begins.
        RxTimerUtil.cancel()
        RxTimerUtil.interval(200) {
            // The tick count wraps into 0..99; for example, tick 137 gives 37.
            val progress = (it % 100).toInt()
            binding.viewWaveRight.progress = progress
            binding.viewWaveLeft.progress = progress

            if (binding.landViewWaveLeft.visibility == View.VISIBLE) {
                // The landscape bar maps 0..99 into 50..99 using integer division; for example, 37
                // becomes 50 + 18 = 68.
                binding.landViewWaveLeft.progress = 50 + progress / 2
            }
        }
    }


    /**
     * 用来记录视频录制的时间
     */
    private fun updatePlayInfo() {
        // The first call schedules the task at a fixed rate: the first run comes after 1 s, then
        // one every second.
        if (updatePlayInfoHandle == null && !scheduledExecutorService.isShutdown) {
            updatePlayInfoHandle = scheduledExecutorService.scheduleAtFixedRate(
                updatePlayInfoTimerTask, 1, 1, TimeUnit.SECONDS
            )
        }
        if (landScapeRightVideoStatus() && landScapeRightVideoTimeStatus()) {
            // Elapsed time is wall-clock milliseconds minus recordTime, so recordTime must hold a
            // System.currentTimeMillis() value from when recording began.
            binding.tvVideoTime.text = String.format(recording, "${TimeUtil.formatTimeSum(System.currentTimeMillis() - recordTime)}")
            LogPet.e("----------------------->${binding.tvVideoTime.text}", "M3ProPlayDeviceFragment")
        }
    }

    private fun videoNativeUIStatus(isStartRecording: Boolean) {
        val videoAnimation = getVideoAnimation()
        if (isStartRecording) {
            // The stop branch clears the selected flag again but leaves the video view's
            // visibility unchanged.
            binding.speakerBtnVideo.isSelected = isStartRecording
            binding.speakerBtnVideo.setImageDrawable(videoAnimation)
            videoAnimation.start()


            showLandScapeRightVideo()
            showLandScapeRightVideoTime()
            beginDelayedTransition(binding.flVideoBg, true, false)
            (binding.flVideoBg.layoutParams as FrameLayout.LayoutParams).apply {
                // The panel widens to 145 dp while recording and goes back to 43 dp on stop, with
                // all margins zero in both cases.
                width = SysUtil.dpToPx(145f).toInt()
                setMargins(0, 0, 0, 0)
                binding.flVideoBg.layoutParams = this
            }
        } else {
            // Clearing the text here means a later updatePlayInfo call rewrites it only if both
            // landscape video checks pass again.
            binding.tvVideoTime.text = ""
            binding.speakerBtnVideo.isSelected = isStartRecording
            (binding.speakerBtnVideo.drawable as? AnimationDrawable)?.stop()
            binding.speakerBtnVideo.setImageResource(R.drawable.selector_oval_47a0ff_bdbdbd)
            dismissLandScapeRightVideoTime()
            beginDelayedTransition(binding.flVideoBg, false, false)
            (binding.flVideoBg.layoutParams as FrameLayout.LayoutParams).apply {
                width = SysUtil.dpToPx(43f).toInt()
                setMargins(0, 0, SysUtil.dpToPx(0f).toInt(), 0)
                binding.flVideoBg.layoutParams = this
            }
        }

    }
    /**
     * When permission is granted, the callback runs synchronously. When it is denied, the callback
     * is never invoked and the user only gets the settings dialog.
     */
    private fun isHaveStoragePermissions(callback: () -> Unit) {
        RxPermissions(this)
            .isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .let {
                if (it) {
                    callback.invoke()
                } else {
                    ipCameraM3Activity?.apply {
                        // When permission is denied, the activity is forced to portrait and the
                        // video size is set to 1 before the dialog appears.
                        setPortrait()
                        this@M3ProPlayDeviceFragment.setLvVideoSize(1)
                    }
                    // The dialog is shown 500 ms later, after the orientation change has been
                    // requested.
                    runDelayMillions(500L) {
                        DialogCommonNew(
                            title = permissionMissingTitle,
                            cancelMsg = cancel,
                            ensureMsg = goToSettings,
                            content = storagePermission,
                            ensureCallback = {
                                activity?.let { activity ->
                                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        data = Uri.parse("package:${activity.packageName}")
                                    }
                                    activity.startActivityForResult(intent, 2)
                                }
                            }
                        ).show(parentFragmentManager, "showRemind")
                    }

                }
            }
    }

    /**
     * Each call raises a wave's progress by 30, capped at 100: 80 becomes 110 and is clamped to
     * 100. Once a wave is full, its data is cycled and redrawn instead. Both portrait waves take
     * their value from viewWaveRight's progress, so they stay in step.
     */
    private fun speakStartUI(fragment: M3ProPlayDeviceFragment, downTime: Long) {
        val waveRightProgress = binding.viewWaveRight.progress
        val landWaveLeftProgress = binding.landViewWaveLeft.progress
        if (waveRightProgress < 100) {
            val pro = waveRightProgress + 30
            val p =  if(pro>=100) 100 else pro
            binding.viewWaveRight.changeStartData()
            binding.viewWaveLeft.changeStartData()
            binding.viewWaveRight.progress = p
            binding.viewWaveLeft.progress = p
        } else {
            // At full progress only the drawn data changes, so the wave keeps moving without
            // growing.
            binding.viewWaveRight.changeArrayData()
            binding.viewWaveLeft.changeArrayData()
            binding.viewWaveRight.invalidate()
            binding.viewWaveLeft.invalidate()
        }
        // The landscape wave keeps its own progress, separate from the portrait pair.
        if (landWaveLeftProgress < 100) {
            val pro = landWaveLeftProgress + 30
            val p =if(pro>=100) 100 else pro
            binding.landViewWaveLeft.changeStartData()
            binding.landViewWaveLeft.progress = p
        } else {
            binding.landViewWaveLeft.changeArrayData()
            binding.landViewWaveLeft.invalidate()
        }
    }

    /**
     * Does nothing without a player. It shows the connecting state before the talk request is
     * made, and the talk toggle is set to checked.
     */
    private fun startVoiceTalk() {
        mEZPlayer?.let {
            it.openSound()
            binding.voTurn.isChecked = true
            speakStatusTip(1)
            mEZPlayer!!.startVoiceTalk(true)
        }

    }

    /**
     * Only stops the talk on the player; the status overlay and chronometer are left as they are.
     */
    private fun stopVoiceTalk() {
        mEZPlayer?.let {
            it.stopVoiceTalk()
        }
    }

    // 1: connecting, 2: on call, 3: call ended, 4: reset
    private fun speakStatusTip(deviceStatus: Int) {
        when (deviceStatus) {
            1 -> {
                showVoiceSpeak()
                dismissChronometer()
                speakAddFoodsStatus(2)
                binding.tvVoiceStatus.text = connecting
            }
            2 -> {
                showVoiceSpeak()
                showChronometer()
                speakAddFoodsStatus(2)
                binding.tvVoiceStatus.text = onCall
                // Resetting the base to now makes the chronometer count from zero when the call
                // connects.
                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.start()
            }
            3 -> {
                binding.tvVoiceStatus.text = callEnded
                binding.chronometer.stop()
                // Hiding is deferred through runDelay, so the call-ended text stays visible for a
                // moment before the panel goes away.
                runDelay {
                    dismissVoiceSpeak()
                    dismissChronometer()
                    speakAddFoodsStatus(2)
                }
            }
            // Unlike state 3, the reset happens at once and also clears the status text.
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
     * Mode 1 follows feeding changes: a visible add-food panel hides the speak panel, otherwise
     * the speak panel is re-shown. Mode 2 is the mirror image, driven by the speak panel. Other
     * values do nothing.
     */
    private fun speakAddFoodsStatus(deviceStatus: Int) {
        when (deviceStatus) {
            1 -> {
                if (addFoodsVisibility()) {
                    if (voiceSpeakVisibility()) showNoVoiceSpeak()
                } else {
                    if (voiceSpeakInVisibility()) showVoiceSpeak()
                }
            }
            2 -> {
                if (voiceSpeakVisibility()) {
                    if (addFoodsVisibility()) showNoAddFoods()
                } else {
                    if (addFoodsInVisibility()) showAddFoods()
                }
            }
        }
    }


    /**
     * Does nothing when there is no fragment manager or when either feed button is already
     * selected, which blocks a second dialog while food is dispensing. m3ProPro picks between the
     * two dialog variants. A negative count from the dialog resets the panel through state 0.
     */
    private fun addFoodsDialog(m3ProPro: Boolean) {
        fragmentManager?.let { fm ->
            if (!binding.ivGoFood.isSelected && !binding.exoAddFood2.isSelected) {
                if (m3ProPro)
                    DialogDeviceM3ProAddFoods(-1, R.drawable.shape_corner23_34d29c) { feedCount ->
                        if (feedCount >= 0) {
                            // The countdown's completion callback switches the panel to the
                            // dispensed-successfully state.
                            mVM.startCountDown(lifecycleScope, feedCount, { addFoodsStatusTip(2) })
                            addFoodsStatusTip(1)
                            EventBus.getDefault().post(FeedDevice(feedCount, false))
                        } else {
                            addFoodsStatusTip(0)
                        }
                    }.show(fm, "ipc")
                else
                    DialogDeviceM3ProAddFoodsTwo(-1, R.drawable.shape_corner23_34d29c) { feedCount ->
                        if (feedCount >= 0) {
                            mVM.startCountDown(lifecycleScope, feedCount, { addFoodsStatusTip(2) })
                            addFoodsStatusTip(1)
                            EventBus.getDefault().post(FeedDevice(feedCount, false))
                        } else {
                            addFoodsStatusTip(0)
                        }
                    }.show(fm, "ipc")
            }
        }
    }

    /**
     * State 1 selects both feed buttons, which is what addFoodsDialog checks for. State 2 shows
     * success and clears everything after a delay. Any other value, such as 0, clears everything
     * at once.
     */
    internal fun addFoodsStatusTip(deviceStatus: Int) {
        when (deviceStatus) {
            1 -> {
                binding.ivGoFood.isSelected = true
                binding.exoAddFood2.isSelected = true
                showAddFoodsProgress()
                binding.tvAddFoodsStatus.text = dispensingFood
                showAddFoods()
                speakAddFoodsStatus(1)
            }
            2 -> {
                binding.tvAddFoodsStatus.text = foodDispensedSuccessfully
                runDelay {
                    binding.ivGoFood.isSelected = false
                    binding.exoAddFood2.isSelected = false
                    dismissAddFoodsProgress()
                    dismissAddFoods()
                    speakAddFoodsStatus(1)
                }
            }
            else -> {
                binding.tvAddFoodsStatus.text = ""
                binding.ivGoFood.isSelected = false
                binding.exoAddFood2.isSelected = false
                dismissAddFoodsProgress()
                dismissAddFoods()
                speakAddFoodsStatus(1)
            }
        }
    }

    /**
     * Animates the bounds changes of the next layout pass in viewGroup with ChangeBounds over 500
     * ms.
     */
    private fun beginDelayedTransition(viewGroup: ViewGroup, isShow: Boolean, isSpeak: Boolean) {
        val trans = ChangeBounds().apply {
            setDuration(500L)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }
        TransitionManager.beginDelayedTransition(viewGroup, trans)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only landscape hides the other views; portrait or an undefined orientation shows them.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideOtherView()
        } else {
            showOtherView()
        }
        super.onConfigurationChanged(newConfig)
    }

    private fun powerAndPrivacyMode() {
        // A null LiveData value counts as off, so the talk control stays enabled until a mode is
        // actually reported as true.
        val privacyModeResult = mVM.privacyModeResult.value
        val powerModeResult = mVM.powerModeResult.value
        if ((privacyModeResult != null && privacyModeResult) || (powerModeResult != null && powerModeResult)) {
            // The talk control is both dimmed and disabled, so it looks inactive and also ignores
            // touches.
            binding.llSpeekTouch.alpha = 0.3f
            binding.llSpeekTouch.isEnabled = false
        } else {
            binding.llSpeekTouch.alpha = 1.0f
            binding.llSpeekTouch.isEnabled = true
        }
    }


    // screen == 0 lays the player out for landscape, any other value for portrait
    private fun setLvVideoSize(screen: Int) {
        val layoutParams = binding.videoPanelRl.layoutParams as ViewGroup.MarginLayoutParams
        val llLayoutParams = binding.llPlay.layoutParams as ViewGroup.MarginLayoutParams
        // These casts throw ClassCastException unless definitionLl and layoutContoller sit inside
        // a RelativeLayout.
        val definitionLlLayoutParams = binding.definitionLl.layoutParams as RelativeLayout.LayoutParams
        val layoutControllerLayoutParams = binding.layoutContoller.layoutParams as RelativeLayout.LayoutParams
        if (ipCameraM3Activity != null) {
            if (screen == 0) {
                val width = ipCameraM3Activity!!.let { SizeUtils.getPhoneWidthPixels(it) }
                val height = ipCameraM3Activity!!.let { SizeUtils.getPhoneHeightPixels(it) }
                // horizontal space left beside a 16:9 picture on the long side
                var margin: Int
                // Integer math multiplies before dividing to keep precision: for 2400x1080,
                // 1080*16/9 = 1920, so margin = (2400-1920)/2 = 240, and a 1080x2400 reading gives
                // the same 240. A screen narrower than 16:9, such as 1600x1200, gives
                // (1600-2133)/2 = -266, which pulls definitionLl left.
                if (width > height) {
                    margin = (width - height * 16 / 9) / 2
                } else {
                    margin = (height - width * 16 / 9) / 2
                }
                layoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 20f) }
                layoutParams.marginEnd = 0
                // The panel height is set to the reported phone width, not to a 16:9 height.
                layoutParams.height = width
                binding.videoPanelRl.layoutParams = layoutParams

                llLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 50f) }
                llLayoutParams.marginEnd = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 70f) }
                binding.llPlay.layoutParams = llLayoutParams

                ipCameraM3Activity!!.setLandscapeTitleAndBottom()
                binding.root.setBackgroundColor(ipCameraM3Activity!!.getColor(R.color.black))

                // Adding margin moves the definition controls in by the side space the picture
                // leaves, as well as the fixed 14dp.
                definitionLlLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 14f) } + margin
                binding.definitionLl.layoutParams = definitionLlLayoutParams

                layoutControllerLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 66f) }
                binding.layoutContoller.layoutParams = layoutControllerLayoutParams
            } else {
                val width = ipCameraM3Activity!!.let { SizeUtils.getPhoneWidthPixels(it) }
                val height = ipCameraM3Activity!!.let { SizeUtils.getPhoneHeightPixels(it) }
                // The shorter screen side is used, so the result does not depend on which side the
                // device reports as width.
                val playerHeight = if (width > height) height else width
                // For a 1080-pixel short side, 1080*9/16 = 9720/16 = 607 after integer truncation.
                layoutParams.height = playerHeight * 9 / 16
                layoutParams.marginStart = 0
                binding.videoPanelRl.layoutParams = layoutParams

                llLayoutParams.marginStart = 0
                llLayoutParams.marginEnd = 0
                binding.llPlay.layoutParams = llLayoutParams

                ipCameraM3Activity!!.setPortraitTitleAndBottom()
                binding.root.setBackgroundColor(ipCameraM3Activity!!.getColor(R.color.color_F2F3F5))

                definitionLlLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 14f) }
                binding.definitionLl.layoutParams = definitionLlLayoutParams

                layoutControllerLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 20f) }
                binding.layoutContoller.layoutParams = layoutControllerLayoutParams
            }
        }
    }

    /**
     * Counterpart of hideOtherView: each portrait part it shows is one hideOtherView dismisses,
     * and the reverse holds for the landscape parts, so calling either one leaves a consistent
     * layout.
     */
    private fun showOtherView() {
        showPortraitExoZoomView()
        showPortraitAddFoodsSpeakFood()
        showPortraitCloudSaveInfo()
        showPortraitDeviceStatusInfo()
        showPortraitDeviceFoodPlanCameraInfo()

        dismissLandscapeRightFunction()
        dismissLandscapeLeftTopBack()

        setPortraitVol()
        setPortraitStream()

        // The null-safe call skips restoring system UI when no activity is attached, but the views
        // above still change.
        ipCameraM3Activity?.showSystemUI()

        binding.slVlog.visibility = View.VISIBLE
    }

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
        binding.slVlog.visibility = View.GONE
    }


    private fun showBuffering() {
        binding.videoBufferingBar.visibility = View.VISIBLE
        if (ipCameraM3Activity != null) {
            // The animation is only built when an activity is attached, so a detached fragment
            // shows the bar without animating it.
            if (mLoading == null) {
                mLoading = getLoadingAnimation()
            }
            binding.ivBufferingBar.setImageDrawable(mLoading)
            mLoading?.start()
        }
    }

    private fun dismissBuffering() {
        binding.videoBufferingBar.visibility = View.GONE
        // Stopping a null animation is a no-op, so dismissing before any showBuffering call only
        // hides the bar.
        mLoading?.stop()
    }

    private fun showPortraitExoZoomView() {
        binding.exoZoomTbtn.visibility = View.VISIBLE
    }

    private fun dismissPortraitExoZoomView() {
        binding.exoZoomTbtn.visibility = View.GONE
    }

    private fun showPortraitAddFoodsSpeakFood() {
        binding.flRecord.visibility = View.VISIBLE
    }

    private fun dismissPortraitAddFoodsSpeakFood() {
        binding.flRecord.visibility = View.GONE
    }

    private fun portraitAddFoodsSpeakFoodVisibility(): Boolean {
        return binding.flRecord.visibility == View.VISIBLE
    }

    private fun showPortraitAddFoodsSpeakFoodBottom() {
        binding.recordRl.visibility = View.VISIBLE
    }

    private fun dismissPortraitAddFoodsSpeakFoodBottom() {
        binding.recordRl.visibility = View.GONE
    }

    private fun showPortraitSpeakText() {
        binding.speekTvTouch.visibility = View.VISIBLE
    }

    private fun dismissPortraitSpeakText() {
        binding.speekTvTouch.visibility = View.GONE
    }

    private fun showVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the status row's layout space, while dismissVoiceSpeak removes it with GONE,
     * so the surrounding views stay put while the row is blank.
     */
    private fun showNoVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.INVISIBLE
    }

    private fun dismissVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.GONE
    }

    private fun voiceSpeakVisibility(): Boolean {
        return binding.llVoiceStatus.visibility == View.VISIBLE
    }

    /**
     * Together with voiceSpeakVisibility this tells all three states apart: both false means GONE.
     */
    private fun voiceSpeakInVisibility(): Boolean {
        return binding.llVoiceStatus.visibility == View.INVISIBLE
    }

    private fun showChronometer() {
        binding.chronometer.visibility = View.VISIBLE
    }

    private fun dismissChronometer() {
        binding.chronometer.visibility = View.GONE
    }

    private fun showAddFoodsProgress() {
        binding.progressAddFoods.visibility = View.VISIBLE
    }

    /**
     * Unlike the other dismiss helpers this uses INVISIBLE, so the progress bar keeps its space.
     */
    private fun dismissAddFoodsProgress() {
        binding.progressAddFoods.visibility = View.INVISIBLE
    }

    private fun showAddFoods() {
        binding.llAddFoodsStatus.visibility = View.VISIBLE
    }

    private fun showNoAddFoods() {
        binding.llAddFoodsStatus.visibility = View.INVISIBLE
    }

    private fun dismissAddFoods() {
        binding.llAddFoodsStatus.visibility = View.GONE
    }

    private fun addFoodsVisibility(): Boolean {
        return binding.llAddFoodsStatus.visibility == View.VISIBLE
    }

    private fun addFoodsInVisibility(): Boolean {
        return binding.llAddFoodsStatus.visibility == View.INVISIBLE
    }

    private fun setPortraitVol() {
        // The cast requires voTurn's parent to be a LinearLayout; the portrait button is a 33dp
        // square.
        val layoutParams = binding.voTurn.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = SysUtil.dpToPx(33f).toInt()
        layoutParams.height = SysUtil.dpToPx(33f).toInt()
        binding.voTurn.layoutParams = layoutParams
    }

    private fun setLandscapeVol() {
        val layoutParams = binding.voTurn.layoutParams as LinearLayout.LayoutParams
        // Landscape enlarges the same button to a 43dp square, and setPortraitVol reverses it.
        layoutParams.width = SysUtil.dpToPx(43f).toInt()
        layoutParams.height = SysUtil.dpToPx(43f).toInt()
        binding.voTurn.layoutParams = layoutParams
    }

    /**
     * Portrait size is 58x33 dp with ft14 text. The dimension is converted from px to sp because
     * the `textSize` setter takes sp. The cast requires the button's parent to be a LinearLayout.
     */
    private fun setPortraitStream() {
        val params = binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams
        params.width = SysUtil.dpToPx(58F).toInt()
        params.height = SysUtil.dpToPx(33F).toInt()
        binding.gaoqingButton.textSize =
            com.blankj.utilcode.util.SizeUtils.px2sp(binding.gaoqingButton.context.resources.getDimension(R.dimen.ft14)).toFloat()
        // Assigning the mutated params back is what makes the view lay itself out again at the new
        // size.
        binding.gaoqingButton.layoutParams = params
    }

    /**
     * Landscape uses a larger 75x42 dp button with ft18 text, mirroring `setPortraitStream`.
     */
    private fun setLandscapeStream() {
        val params = binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams
        params.width = SysUtil.dpToPx(75F).toInt()
        params.height = SysUtil.dpToPx(42F).toInt()
        binding.gaoqingButton.textSize =
            com.blankj.utilcode.util.SizeUtils.px2sp(binding.gaoqingButton.context.resources.getDimension(R.dimen.ft18)).toFloat()
        binding.gaoqingButton.layoutParams = params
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

    private fun showLandscapeLeftTopBack() {
        binding.ipReturn.visibility = View.VISIBLE
    }

    private fun dismissLandscapeLeftTopBack() {
        binding.ipReturn.visibility = View.GONE
    }

    private fun showLandscapeRightFunction() {
        binding.definitionLl.visibility = View.VISIBLE
    }

    private fun dismissLandscapeRightFunction() {
        binding.definitionLl.visibility = View.GONE
    }

    /**
     * Returns true only for VISIBLE; INVISIBLE and GONE both give false, and the other status
     * checks work the same way.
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

    private fun showWifiError() {
        binding.wifiErrorLayout.visibility = View.VISIBLE
    }

    private fun dismissWifiError() {
        binding.wifiErrorLayout.visibility = View.GONE
    }

    private fun showNetStatusInfo() {
        binding.playerInfoTv.visibility = View.VISIBLE
    }

    private fun dismissNetStatusInfo() {
        binding.playerInfoTv.visibility = View.GONE
    }

    private fun showDeviceOffline() {
        binding.llDeviceOffline.visibility = View.VISIBLE
    }

    private fun dismissDeviceOffline() {
        binding.llDeviceOffline.visibility = View.GONE
    }

    private fun showBatterySupply() {
        binding.llBatterySupply.visibility = View.VISIBLE
    }

    private fun dismissBatterySupply() {
        binding.llBatterySupply.visibility = View.GONE
    }

    private fun showBatteryUnEnough() {
        binding.llBatteryUnEnough.visibility = View.VISIBLE
    }

    private fun dismissBatteryUnEnough() {
        binding.llBatteryUnEnough.visibility = View.GONE
    }

    private fun showPrivacyOpen() {
        binding.llPrivacyOpen.visibility = View.VISIBLE
    }

    private fun dismissPrivacyOpen() {
        binding.llPrivacyOpen.visibility = View.GONE
    }

    private fun showVideoBottom() {
        binding.layoutContoller.visibility = View.VISIBLE
    }

    private fun dismissVideoBottom() {
        binding.layoutContoller.visibility = View.GONE
    }

    private fun isShowVideoBottom():Boolean {
        return binding.layoutContoller.visibility == View.VISIBLE
    }

    /**
     * Runs only when `isPlayerSnapShot` says a new image is due and the player exists with
     * `mStatus` equal to 3. Otherwise nothing is written.
     */
    private fun photoSnapShot(iotID: String){
        if (isPlayerSnapShot(iotID)) {
            if (mEZPlayer!=null && mStatus==STATUS_PLAY){
                val bitmap = mEZPlayer?.capturePicture()
                val base64 = Base64Util.bitmapToBase64(bitmap)
                // The keys are a prefix plus `iotID`, so each device keeps exactly one image. The
                // capture time stored next to it is what `isPlayerSnapShot` reads.
                SpPetUtil.putString("photo_video_player" + iotID,base64)
                SpPetUtil.putLong("photo_video_player_time" + iotID,System.currentTimeMillis())
            }
        }
    }

    // A new snapshot is due when none was stored yet or the stored one is older than 30 days
    private fun isPlayerSnapShot(iotID: String):Boolean {
        // A value of -1 is treated as "no snapshot recorded yet", which makes the method return
        // true.
        val timeStamp =  SpPetUtil.getLong(
            "photo_video_player_time" + iotID
        )
        if (timeStamp!=-1L){
            return TimeUtil.isOut30Day(timeStamp)
        }
        return true
    }

    /**
     * Two frames at 500 ms each loop forever, so one full cycle takes 1 second. The `!!` throws if
     * a drawable cannot be loaded.
     */
    private fun getVideoAnimation(): AnimationDrawable {
        val videoAnimation = AnimationDrawable()
        ipCameraM3Activity?.let {
            val gifFrame1 = it.getDrawable(R.mipmap.icon_m3pro_device_video_selector)!!
            videoAnimation.addFrame(gifFrame1, 500)
            val gifFrame2 = it.getDrawable(R.mipmap.icon_m3pro_device_video_selector2)!!
            videoAnimation.addFrame(gifFrame2, 500)
            videoAnimation.isOneShot = false
        }
        return videoAnimation
    }

    /**
     * Seven frames at 80 ms each give a 560 ms loop that repeats until stopped.
     */
    private fun getLoadingAnimation(): AnimationDrawable {
        val loadingAnimation = AnimationDrawable()
        ipCameraM3Activity?.let {
            val gifFrame1 = it.getDrawable(R.drawable.icon_loading_1)!!
            loadingAnimation.addFrame(gifFrame1, 80)

            val gifFrame2 = it.getDrawable(R.drawable.icon_loading_2)!!
            loadingAnimation.addFrame(gifFrame2, 80)

            val gifFrame3 = it.getDrawable(R.drawable.icon_loading_3)!!
            loadingAnimation.addFrame(gifFrame3, 80)

            val gifFrame4 = it.getDrawable(R.drawable.icon_loading_4)!!
            loadingAnimation.addFrame(gifFrame4, 80)

            val gifFrame5 = it.getDrawable(R.drawable.icon_loading_5)!!
            loadingAnimation.addFrame(gifFrame5, 80)

            val gifFrame6 = it.getDrawable(R.drawable.icon_loading_6)!!
            loadingAnimation.addFrame(gifFrame6, 80)

            val gifFrame7 = it.getDrawable(R.drawable.icon_loading_7)!!
            loadingAnimation.addFrame(gifFrame7, 80)
            loadingAnimation.isOneShot = false
        }
        return loadingAnimation
    }


    /**
     * The checks run in sequence, so a later match overwrites an earlier one. For example, 5 gives
     * "0%s", 12 first sets "0%s" and then "%s", and 0 or less gives "00:%s". The Chronometer puts
     * its elapsed-time text in place of %s.
     */
    private fun setFormat(mchronometer: Chronometer, time: Int) {
        if (time > 0) {
            mchronometer.format = "0%s"
        }

        if (time > 9) {
            mchronometer.format = "%s"
        }
        if (time <= 0) {
            mchronometer.format = "00:%s"
        }
    }

    /**
     * The dialog appears only if at least one of the two permissions is missing. It needs the
     * fragment manager, which is null when the fragment is not attached, and in that case nothing
     * is shown.
     */
    private fun verifyPermissions() {
        val isMicrophone = RxPermissions(this).isGranted(Manifest.permission.RECORD_AUDIO)
        val isSave = RxPermissions(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!isMicrophone || !isSave) {
            val fragmentManager = fragmentManager
            if (null != fragmentManager) {
                val dialogCheckPermission =
                    DialogPermission(microphonePermissionDes) {
                        // Tapping the dialog's action requests both permissions together, even if
                        // one of them is already granted.
                        val observable =
                            RxPermissions(this).request(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        // The subscription is disposed as soon as the first result arrives, so
                        // later emissions are ignored.
                        disposable = observable.subscribe {
                            dispose()
                        }
                    }
                dialogCheckPermission.show(fragmentManager, "showRECORD_AUDIODialog")
            }
        }
    }


    /**
     * Hides the network info text and cancels the scheduled task with interruption allowed, so a
     * run already in progress is interrupted.
     */
    private fun dismissPlayInfo() {
        dismissNetStatusInfo()
        updatePlayInfoHandle?.run {
            cancel(true)
            updatePlayInfoHandle = null
        }
    }

    /**
     * Safe to call repeatedly; after the first call the field is null, and later calls do nothing.
     */
    private fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the network and EventBus registrations are removed; when
        // there is no player, only the unregistering runs.
        mEZPlayer?.run {
            release()
        }
        networkUtils?.unregister()
        EventBus.getDefault().unregister(this)
        scheduledExecutorService.shutdownNow()
    }
}
