/*
 * Builds the live-view control panel for an M3Pro camera by wiring click and check listeners on
 * the view binding. Taps go to the host activity (orientation, page routing, cloud dialogs) or to
 * lv_video (mute, focus). Most device actions only run when mStatus is 3, the value the listeners
 * treat as online. binding must be assigned before initListener runs. ipCameraM3Activity may be
 * null, so most handlers use safe calls and do nothing until it is set.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.os.Handler
import android.text.TextUtils
import android.view.SurfaceHolder
import com.belderix.library.bean.event.M3DeviceStatus
import com.belderix.library.dialog.DialogHintNew
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.LogPet
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding
import io.reactivex.FlowableSubscriber
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscription

/**
 * binding is lateinit, so touching any view before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class M3ProPlayDeviceFragment : BaseFragment(), Handler.Callback, SurfaceHolder.Callback {


    /**
     * Host activity used for orientation changes, goPage routing and cloud dialogs; while it is
     * null, the safe-call handlers below do nothing.
     */
    var ipCameraM3Activity: IPCameraM3ProNewActivity? = null

    /**
     * While true, switching to portrait calls videoNative() once more.
     */
    var isStartRecording = false

    lateinit var binding: FragmentPlayingDeviceM3proBinding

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
     * Resolved once when the fragment is constructed; used as the title of the today's-food
     * dialog, and deviceFeedApprox1 below as its message.
     */
    private val feedPortion =
        SysUtil.getStringLocal(R.string.M3Pro_live_feedPortion, "M3Pro_live_feedPortion")

    private val deviceFeedApprox1 =
        SysUtil.getStringLocal(R.string.M3Pro_live_deviceFeedApprox1, "M3Pro_live_deviceFeedApprox1")

    /**
     * The listeners compare this only with 3; any other value reverts mute and focus toggles and
     * shows the unavailable toast.
     */
    private var mStatus = 0

    /**
     * Route strings passed to the host's goPage; PAYMENT_PATH is the only one left public.
     */
    private val FAULT_DETAILS_PATH = "/main/message/FaultDetailsM3ProActivity"

    private val PET_LIST_PATH = "/main/scanadd/PetChoiceM3ProActivity"
    private val FEED_PLAN_PATH = "/main/planplus/StartPlanM3ProActivity"
    val PAYMENT_PATH = "/main/create/CloudBookM3ProActivity"
    private val VLOG_PATH = "/main/vlog/VlogM3ProActivity"


    /**
     * Puts the record button back in its normal state.
     */
    private fun resetSpeekTouch() {
        binding.speakerBtnVideo.normal()
    }

    /**
     * Registers every handler on the binding views, so it must run after binding is assigned; it
     * reads mStatus and the view-model at tap time, not at registration.
     */
    private fun initListener() {
        val llPlay = binding.llPlay
        llPlay.onClick {
            //在线
            if (mStatus == 3) {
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
        // Checked means sound on (setMute(false)). When not online the box is forced back to
        // unchecked, so it cannot show sound on for a device that is not online.
        binding.voTurn.setOnCheckedChangeListener { _, isChecked ->
            if (mStatus == 3) {
                if (beforeVideoSize == 0) {
                    if (isChecked) {
                        lv_video.setMute(false)
                    } else {
                        lv_video.setMute(true)
                    }
                }

            } else {
                binding.voTurn.isChecked = false
                showToast(getString(R.string.m3pro_status_unavailable))
            }
        }
        //对焦
        binding.gaoqingButton.setOnCheckedChangeListener { _, isChecked ->
            if (lv_video == null) {
                binding.gaoqingButton.isChecked = false
                showToast("waiting for connecting device ")
                return@setOnCheckedChangeListener
            }
            if (mStatus == 3) {
                val currentStatus = MethodData.getCurrentStatus()
                // An auto_focus value of 0 is treated as no focus support.
                if (currentStatus.auto_focus.get() == 0) {
                    binding.gaoqingButton.isChecked = false
                    showToast(getString(R.string.device_does_not_support))
                    return@setOnCheckedChangeListener
                }
                // A result of "0" counts as success and keeps the box checked; any other result or
                // an error shows a toast and unchecks it.
                lv_video.setFocus(isChecked).subscribe(object :
                    FlowableSubscriber<IPCameraIPDeviceOperation> {
                    override fun onSubscribe(s: Subscription) {}
                    override fun onNext(ipCameraIPDeviceOperation: IPCameraIPDeviceOperation) {
                        if (TextUtils.equals(ipCameraIPDeviceOperation.result, "0")) {
                            LogPet.e("setFocus code ", "onNext  " + ipCameraIPDeviceOperation.code)

                        } else {
                            showToast("setFocus error : " + ipCameraIPDeviceOperation.data)
                            binding.gaoqingButton.isChecked = false
                            LogPet.e("setFocus code ", "onNext  " + ipCameraIPDeviceOperation.code)
                        }
                        LogPet.e("setFocus code ", "onNext  " + ipCameraIPDeviceOperation.code)
                    }

                    override fun onError(t: Throwable) {
                        showToast("setFocus onError :" + t.message)
                        binding.gaoqingButton.isChecked = false
                        LogPet.e("setFocus onError ", "onError  " + t.message)
                    }

                    override fun onComplete() {
                        LogPet.e("setFocus onComplete ", "onComplete  ")

                    }
                })

            } else {
                binding.gaoqingButton.isChecked = false
                showToast(getString(R.string.m3pro_status_unavailable))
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
                colorRes = R.color.color_34D29C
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
            if (getMVM().isDeviceShare()) {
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
            if (getMVM().isDeviceShare()) {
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
            val vipLastTime = getMVM().getVipLastTime()
            SpPetUtil.putLong(
                "app_local_cloud_vip_show_m3max" + vipLastTime,
                System.currentTimeMillis()
            )
            EventBus.getDefault().post(M3DeviceStatus(2))
        }

        //云服务
        val llCloudInfo = binding.llCloudInfo
        llCloudInfo.onClick {
            if (getMVM().isDeviceShare()) {
                return@onClick
            }
            // Only type 1 (free) opens the free-cloud dialog; a null result or any other type goes
            // to the payment page.
            val value = getMVM().deviceCloudVideoVIPResult.value
            if (value != null && value.type == 1) {//免费
                ipCameraM3Activity?.freeCloudDialog()
            } else {
                ipCameraM3Activity?.goPage(PAYMENT_PATH)
            }
        }
        //相册
        val slVlog = binding.slVlog
        slVlog.onClick {
            val value = getMVM().deviceCloudVideoVIPResult.value
            // Unlike the cloud button, shared devices are not blocked: they skip the free dialog
            // and go straight to the vlog page, as do null or non-free results.
            if (value != null && value.type == 1 && !getMVM().isDeviceShare()) {
                ipCameraM3Activity?.freeCloudDialog()
            } else {
                ipCameraM3Activity?.goPage(this@M3ProPlayDeviceFragment.VLOG_PATH)
            }
        }
    }

}
