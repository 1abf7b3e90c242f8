/*
 * Runs the live-view screen for a camera feeder device: it fills the on-screen labels, sets up the
 * feeding-plan and daily-vlog lists, asks for device data and builds an EZPlayer for the first
 * camera. The fragment receives the player's messages as a Handler.Callback and the surface's
 * lifecycle as a SurfaceHolder.Callback. initView must run before initPlay, because the player is
 * given the surface holder that initView stores. Shared state lives in mVM: initData fills in
 * device info, initPlay reads ezDeviceInfo, and initRV reads the list data.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.os.Handler
import android.view.SurfaceHolder
import androidx.recyclerview.widget.LinearLayoutManager
import com.belderix.library.bean.event.M3ProInitFinish
import com.belderix.library.dialog.DialogHintNew
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.camera.videoback.BackHandleInterface
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import org.greenrobot.eventbus.EventBus

/**
 * The back-handling interface can be null; onPause calls setSelectedFragment(null) on it, which
 * clears the selection each time the fragment pauses.
 */
class M3ProPlayDeviceFragment(
    private var backHandleInterface: BackHandleInterface?,
) : BaseFragment(), Handler.Callback, SurfaceHolder.Callback {


    private lateinit var binding: FragmentPlayingDeviceM3proBinding
    private var ipCameraM3Activity: IPCameraM3ProNewActivity? = null
    /**
     * Handed to the player in initPlay, so the player's messages are routed through it.
     */
    private var uiHandler: Handler? = null
    /**
     * Stays null until initPlay finds at least one camera in mVM.ezDeviceInfo.
     */
    private var mEZPlayer: EZPlayer? = null           // 播放核心对象
    /**
     * Holder of realplaySv, stored by initView and later given to the player by initPlay.
     */
    private var mRealPlaySh: SurfaceHolder? = null
    /**
     * onPause reads this flag: when it is true in portrait, videoNative is called.
     */
    private var isStartRecording = false           // 录像中


    override fun onPause() {
        super.onPause()
        LogPet.e("onPause", "M3ProPlayDeviceFragment")
        backHandleInterface?.setSelectedFragment(null)
        /** 切换到竖屏，更新 */
        ipCameraM3Activity?.let {
            // let is inline, so this return leaves onPause itself. In landscape nothing after it
            // runs: no switch to portrait, no resize and no recording call.
            if (it.isLandOrientation()) return
            it.setPortrait()
            setLvVideoSize(1)
            if (isStartRecording)
                videoNative()
        }
    }

    /**
     * Each label is looked up once, when the fragment is constructed, from a resource id together
     * with a key name.
     */
    private val loadingVideo =
        SysUtil.getStringLocal(R.string.cloudStorage_text_loadingVideo, "cloudStorage_text_loadingVideo")
    private val standardQuality =
        SysUtil.getStringLocal(R.string.videoPlay_text_standardQuality, "videoPlay_text_standardQuality")
    private val highQuality =
        SysUtil.getStringLocal(R.string.videoPlay_text_highQuality, "videoPlay_text_highQuality")
    private val networkError =
        SysUtil.getStringLocal(R.string.videoPlayback_text_networkError, "videoPlayback_text_networkError")
    private val privacyModeProtection =
        SysUtil.getStringLocal(R.string.M3Pro_live_privacyModeProtection, "M3Pro_live_privacyModeProtection")
    private val batteryPowered =
        SysUtil.getStringLocal(R.string.M3Pro_live_batteryPowered, "M3Pro_live_batteryPowered")
    private val deviceLowPowerMode =
        SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_bbatterymodelivebroadcastreminder, "M3MaxPetActivity_text_bbatterymodelivebroadcastreminder")
    private val lowBattery =
        SysUtil.getStringLocal(R.string.M3Pro_live_lowBattery, "M3Pro_live_lowBattery")
    private val deviceOfflinePlzreconnct =
        SysUtil.getStringLocal(R.string.M3Pro_live_deviceOfflinePlzreconnct, "M3Pro_live_deviceOfflinePlzreconnct")
    private val dispenseNow =
        SysUtil.getStringLocal(R.string.M3Pro_live_dispenseNow, "M3Pro_live_dispenseNow")
    private val voiceCall =
        SysUtil.getStringLocal(R.string.M3Pro_live_voiceCall, "M3Pro_live_voiceCall")
    private val todayDispensedFood =
        SysUtil.getStringLocal(R.string.DeviceCard_M3Pro_todayDispensedFood, "DeviceCard_M3Pro_todayDispensedFood")
    private val deviceFeedApprox =
        SysUtil.getStringLocal(R.string.M3Pro_live_deviceFeedApprox, "M3Pro_live_deviceFeedApprox")
    private val freeGet =
        SysUtil.getStringLocal(R.string.M3Pro_live_freeGet, "M3Pro_live_freeGet")
    private val feedPlanToday =
        SysUtil.getStringLocal(R.string.M3Pro_live_feedPlanToday, "M3Pro_live_feedPlanToday")
    private val joinSmartFeedPlan =
        SysUtil.getStringLocal(R.string.M3Pro_live_joinSmartFeedPlan, "M3Pro_live_joinSmartFeedPlan")
    private val dayVlog =
        SysUtil.getStringLocal(R.string.M3MaxPetActivity_text_dailyVlog, "M3MaxPetActivity_text_dailyVlog")
    /**
     * Both adapters are created only in initRV, and only when the activity is non-null; otherwise
     * they stay null.
     */
    private var adapterPlan: M3ProLVFoodsPlanAdapter? = null   //吃饭安排
    private var adapterVlog: M3ProLVVlogAdapter? = null        //每日视频

    private val VLOG_PATH: String
    private val VLOG_VIDEO_PATH: String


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
                    color = R.color.color_34D29C).show(parentFragmentManager, "shareFailedMsg")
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

    /**
     * Reset to false every time initData runs.
     */
    private var isAllDataFlush = false
    private fun initData() {
        LogPet.e("initData----------->", "M3ProPlayDeviceFragment")
        isAllDataFlush = false
        //初始化获取去参数
        EventBus.getDefault().post(M3ProInitFinish())

        // Runs only when both the activity and its deviceInfo are non-null. isDeviceShare is set
        // before getDeviceInfo is called.
        ipCameraM3Activity?.deviceInfo?.also {
            mVM.isDeviceShare = it.isShareDevice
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


}
