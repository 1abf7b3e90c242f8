package com.belderix.petmarvel.camera.m3.play

import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer
import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView
import com.belderix.library.bean.event.M3ProInitFinish
import com.belderix.library.dialog.DialogHintNew
import com.belderix.library.ui.BaseFragment
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceBinding
import org.greenrobot.eventbus.EventBus

class PlayDeviceFragment : BaseFragment() {

    private val TAG = PlayDeviceFragment::class.java.simpleName
    lateinit var binding: FragmentPlayingDeviceBinding
    private var ipCameraM3Activity: IPCameraM3Activity? = null
    private var DEVICE_STATE_PATH: String = "/devicestate"
    private var isStartRecording = false

    private var player: LivePlayer? = null
    private var isFirstTime: Boolean = true
    private var STEAMTYPE_MAJOR: Int = 0
    private val STEAMTYPE_MINOR: Int = 1
    private var steamtype = STEAMTYPE_MINOR

    private var adapterPlan: LVFoodsPlanAdapter? = null
    private var adapterDevicePet: LVDevicePetAdapter? = null

    private fun initView() {
        binding.ivVoice.setOnCheckedChangeListener { _, isChecked ->
            if (isStartRecording()) {
                videoNative()
            }
            // Checked selects the major stream and unchecked the minor one; both paths stop the
            // player before replaying.
            if (isChecked) {
                steamtype = STEAMTYPE_MAJOR
                getPlayer()!!.stop()
                playLive(steamtype)
            } else {
                steamtype = STEAMTYPE_MINOR
                getPlayer()!!.stop()
                playLive(steamtype)
            }
        }

        binding.rlDevicePlanDoing.tvDeviceStatus.setOnLayoutClickListener { s, _ ->
            var i = -1
            // Reverse lookup from the clicked status text to its key. If several keys share the
            // text, the last one iterated wins; with no match i stays -1.
            for (key in getMVM().mDeviceStatus.keys) {
                if (getMVM().mDeviceStatus[key].equals(s)) {
                    i = key
                }
            }

            // Keys 1 to 3 open page 0, keys 4 and 5 open page 1, and anything else, including -1,
            // opens the plain path.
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

    private fun initRV() {
        ipCameraM3Activity?.let { activity ->
            adapterPlan = LVFoodsPlanAdapter(getMVM().feedPlanData, activity)
            { bean, _ -> //出错信息提示
                DialogHintNew(
                    bean.errortitle1 ?: "",
                    bean.errordetail ?: "",
                    color = R.color.color_34D29C
                ).show(parentFragmentManager, "shareFailedMsg")
            }.also { binding.rvFoodsPlan.adapter = it }
            binding.rvFoodsPlan.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvFoodsPlan.isNestedScrollingEnabled = false
            adapterDevicePet = LVDevicePetAdapter(getMVM().devicePetData, activity) { _, _ -> }.also { binding.rvPet.adapter = it }
            // Reversed horizontal layout stacked from the end.
            binding.rvPet.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
                .also { manager -> manager.stackFromEnd = true }
        }
    }

    private fun initPlay() {
        ipCameraM3Activity?.let {
            setPlayer(LivePlayer(it.application))
            getPlayer()!!.setTextureView(binding.playerTextureview)
            // Live playback starts muted.
            getPlayer()!!.setVolume(0f)
            binding.playerTextureview.setOnZoomableTextureListener(object : ZoomableTextureView.OnZoomableTextureListener {
                override fun onSingleTapConfirmed(zoomableTextureView: ZoomableTextureView, motionEvent: MotionEvent): Boolean {
                    val player = getPlayer()!!
                    //3: 准备完毕，正在播放
                    if (player.playState == 3) {
                        if (isShowVideoBottom()) {
                            dismissVideoBottom()
                            dismissNetStatusInfo()
                            ipCameraM3Activity?.let {
                                if (!it.isLandOrientation) {
                                    dismissLandscapeLeftTopBack()
                                }
                                if (!it.isLandOrientation) {
                                    dismissLandscapeRightFunction()
                                }
                            }
                        } else {
                            showVideoBottom()
                            showNetStatusInfo()
                            ipCameraM3Activity?.let {
                                if (!it.isLandOrientation) {
                                    showLandscapeLeftTopBack()
                                }
                                if (!it.isLandOrientation) {
                                    showLandscapeRightFunction()
                                }
                            }
                        }
                    }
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

            getPlayer()!!.setOnErrorListener { playerException ->
                when(playerException.subCode){
                    // Subcodes 1000, 1100 and 1005 retry with false, and 1006 to 1009 with true;
                    // any other subcode triggers no retry.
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
            getPlayer()!!.setOnPlayerStateChangedListener { playerState: Int ->
                when(playerState){
                    1 -> Log.i(TAG,"STATE_IDLE")

                    2 ->{
                        showBuffering()
                        Log.i(TAG,"STATE_BUFFERING")
                    }
                    3 ->{
                        // Reaching the ready state clears the retry count, so later failures start
                        // counting from zero.
                        resetRetryCount()
                        dismissBuffering()
                        showPlayInfo()
                        // The snapshot is skipped when the activity has no iotId.
                        ipCameraM3Activity?.iotId?.let { photoSnapShot(it) }
                        Log.i(TAG,"STATE_READY")
                    }
                    4 ->{
                        Log.i(TAG,"STATE_ENDED")
                        dismissPlayInfo()
                    }
                }
            }
        }
    }

    private fun initData() {
        // Posted on every init, before device info is read.
        EventBus.getDefault().post(M3ProInitFinish())
        ipCameraM3Activity?.let {
            val deviceInfo = it.deviceInfo
            deviceInfo?.let {
                // If deviceInfo is null, the share flag is left unchanged.
                getMVM().setDeviceShare(it.isShareDevice)
            }
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed.
     */
    private fun initObservable() {
        // Any emission closes the screen through the activity's back handling.
        getMVM().deviceStatusDialog.observe(viewLifecycleOwner) {
            ipCameraM3Activity?.onBackPressed()
        }
        // foodPlanResult has a second observer further down, and both run for each value.
        getMVM().foodPlanResult.observe(viewLifecycleOwner) {
            if (it) {
                adapterPlan?.notifyDataSetChanged()
            }
        }
        // Device status is refreshed with 1 whether the device is online or offline.
        getMVM().deviceStatusResult.observe(viewLifecycleOwner) {
            if (it) {
                dismissDeviceOffline()
                getMVM().deviceDoOtaAndVIPAndStatus(1, parentFragmentManager)
            } else {
                showDeviceOffline()
                getMVM().deviceDoOtaAndVIPAndStatus(1, parentFragmentManager)
            }
        }
        getMVM().privacyModeResult.observe(viewLifecycleOwner) {
            if (it) {
                showPrivacyOpen()
            } else {
                dismissPrivacyOpen()
            }
            // Runs after either branch, so it always sees the updated privacy overlay.
            powerAndPrivacyMode()
        }
        getMVM().privacyModeRemainTimeResult.observe(viewLifecycleOwner) {
            // Remaining time only drives the clock while privacy mode is on.
            if (getMVM().privacyModeResult.value == true) {
                // A negative remaining time means there is no countdown to run, so the clock is
                // stopped and zeroed.
                if (it < 0) {
                    binding.chronometerPrivacy.stop()
                    binding.chronometerPrivacy.text = "00:00:00"
                } else {
                    //剩余分钟数换算为倒计时终点
                    val base = SystemClock.elapsedRealtime() + it * 60 * 1000L
                    // isCountDown needs API 24; on older systems the chronometer counts up from
                    // base, and the tick listener below does nothing there.
                    if (Build.VERSION.SDK_INT >= 24) {
                        binding.chronometerPrivacy.isCountDown = true
                    }
                    // The countdown end is now plus the remaining minutes in milliseconds; 90
                    // minutes puts the base 5,400,000 ms ahead of elapsedRealtime.
                    binding.chronometerPrivacy.base = base
                    if (isFirstTime()) {
                        // Minutes divided by 60 gives whole hours for the initial format, so 90
                        // gives 1; this runs only while the first-time flag is still set.
                        setFormat(binding.chronometerPrivacy, it / 60)
                        setFirstTime(false)
                    }
                    binding.chronometerPrivacy.setOnChronometerTickListener { chronometer ->
                        if (Build.VERSION.SDK_INT >= 24 && chronometer.isCountDown) {
                            val remain = chronometer.base - SystemClock.elapsedRealtime()
                            // Whole hours left, truncated: 5,400,000 ms gives 1, and anything
                            // under an hour gives 0.
                            val hours = (remain / 1000 / 60 / 60).toInt()
                            setFormat(chronometer, hours)
                            // Once the remaining time reaches zero or goes below it, the clock
                            // stops and shows zeros.
                            if (remain < 1L) {
                                chronometer.stop()
                                chronometer.text = "00:00:00"
                            }
                        }
                    }
                    binding.chronometerPrivacy.start()
                }
            }
        }
        getMVM().privacyModeTimeResult.observe(viewLifecycleOwner) { onPrivacyModeTimeResult(it) }
        getMVM().powerModeResult.observe(viewLifecycleOwner) { onPowerModeResult(it) }
        getMVM().batteryStateResult.observe(viewLifecycleOwner) { onBatteryStateResult(it) }
        getMVM().deviceOutFoodsResult.observe(viewLifecycleOwner) { onDeviceOutFoodsResult(it) }
        getMVM().deviceCloudVideoVIPResult.observe(viewLifecycleOwner) { onDeviceCloudVideoVIPResult(it) }
        getMVM().mDevicePetFeedingStatusResult.observe(viewLifecycleOwner) { onDevicePetFeedingStatusResult(it) }
        getMVM().mDeviceStatusResult.observe(viewLifecycleOwner) { onMDeviceStatusResult(it) }
        getMVM().mDeviceErrorStatusResult.observe(viewLifecycleOwner) { onDeviceErrorStatusResult(it) }
        getMVM().mDeviceFeedPlanTotalResult.observe(viewLifecycleOwner) { onDeviceFeedPlanTotalResult(it) }
        getMVM().foodPlanResult.observe(viewLifecycleOwner) { onFoodPlanResult(it) }
        getMVM().mDeviceDayNightModeResult.observe(viewLifecycleOwner) { onDeviceDayNightModeResult(it) }
        getMVM().mDeviceVoiceNotRemindCustomDataResult.observe(viewLifecycleOwner) { onDeviceVoiceNotRemindCustomDataResult(it) }
        getMVM().devicePetDataResult.observe(viewLifecycleOwner) { onDevicePetDataResult(it) }
        getMVM().mDeviceOTAModeResult.observe(viewLifecycleOwner) { onDeviceOTAModeResult(it) }
        getMVM().mDeviceOTAModeDialog.observe(viewLifecycleOwner) { onDeviceOTAModeDialog(it) }
        getMVM().cloudBuyDialog.observe(viewLifecycleOwner) { onCloudBuyDialog(it) }
        getMVM().deviceAppFeedResult.observe(viewLifecycleOwner) { onDeviceAppFeedResult(it) }
        getMVM().catLitterInventoryResult.observe(viewLifecycleOwner) { onCatLitterInventoryResult(it) }
        getMVM().deviceNameResult.observe(viewLifecycleOwner) { onDeviceNameResult(it) }
    }
}
