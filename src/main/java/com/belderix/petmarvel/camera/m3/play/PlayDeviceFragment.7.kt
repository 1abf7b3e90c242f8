package com.belderix.petmarvel.camera.m3.play

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomV2
import com.belderix.library.dialog.DialogCommonNew
import com.belderix.library.dialog.DialogPermission
import com.belderix.library.ext.runDelay
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.RxTimerUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeClickUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

class PlayDeviceFragment : BaseFragment() {
    lateinit var binding: FragmentPlayingDeviceBinding
    private var disposable: Disposable? = null
    private var ipCameraM3Activity: IPCameraM3Activity? = null
    private var liveIntercom: LiveIntercomV2? = null
    private var uiHandler: Handler? = null

    /**
     * 检查权限
     */
    private fun verifyPermissions() {
        // With the microphone already granted, the intercom is set up at once. Otherwise an
        // explanation dialog comes before the system request.
        if (RxPermissions(this@PlayDeviceFragment).isGranted(Manifest.permission.RECORD_AUDIO))
            initLiveIntercom()
        else {
            // No dialog is shown when the fragment has no fragment manager.
            fragmentManager?.run {
                DialogPermission(
                    SysUtil.getString(R.string.microphonePermission_text_description)
                ) {
                    disposable = RxPermissions(this@PlayDeviceFragment)
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe {
                            // The intercom is set up only on a grant. A denial leaves it
                            // uninitialised.
                            if (it) initLiveIntercom()
                            // The subscription is disposed after the first permission result, so
                            // the dialog's request runs only once per prompt.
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
        // Taps less than 1000 ms apart are ignored.
        if (TimeClickUtil.isFastclick(1000)) return

        // A selected button in either layout means a call is active, so the tap ends it instead of
        // starting one.
        if (!(binding.flSpeekTouch.isSelected || binding.speakerBtnLandspace.isSelected)) {
            speakStart(isPro)

        } else {
            speakEndUI(isPro)
        }
    }

    private fun speakStart(isPro: Boolean) {
        if (RxPermissions(this).isGranted(Manifest.permission.RECORD_AUDIO)) {
            speakStartUI(isPro)
        } else {
            // Once the microphone has been refused, the only path offered is the app's system
            // settings page.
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

    private fun speakStartUI(isPro: Boolean) {
        // Talking starts only when the visible layout's button is not already selected.
        if ((!binding.flSpeekTouch.isSelected && portraitAddFoodsSpeakFoodVisibility())
            || (!binding.speakerBtnLandspace.isSelected && landscapeRightFunctionVisibility())
        ) {
            // 点击对讲
            binding.flSpeekTouch.isSelected = true
            dismissPortraitSpeakText()
            dismissPortraitAddFoodsSpeakFoodBottom()
            binding.ivSpeekTouchStart.visibility = View.GONE
            binding.ivSpeekTouchEnd.visibility = View.VISIBLE
            binding.speakerBtnLandspace.isSelected = true
            binding.viewSpeakBg.visibility = View.VISIBLE

            // The transition starts before the width changes, so the background animates from 50
            // dp to 137 dp over 500 ms.
            beginDelayedTransition(binding.viewSpeakBg, true, true)
            (binding.viewSpeakBg.layoutParams as FrameLayout.LayoutParams).run {
                width = SysUtil.dpToPx(137f).toInt()
                binding.viewSpeakBg.layoutParams = this
            }

            liveIntercom?.run {
                setGainLevel(2)
                start()
            }
            // Any earlier interval is cancelled first, so a repeated start never leaves two timers
            // driving the waves.
            RxTimerUtil.cancel()
            // Every 200 ms each wave's progress grows by 30 and is capped at 100, so 0, 30, 60,
            // 90, 100 takes four ticks (about 800 ms). After that the tick only reshuffles the
            // bars and redraws.
            RxTimerUtil.interval(200) {
                // Both portrait waves follow viewWaveRight's progress, while the landscape wave
                // keeps its own count.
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

    private fun speakEndUI(isPro: Boolean) {
        // Talking ends only when the visible layout's button is selected.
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
            // When isPro is false, the landscape button keeps its selected state. The background
            // is then set to null when the transition ends.
            if (isPro) {
                binding.speakerBtnLandspace.isSelected = false
                binding.viewSpeakBg.visibility = View.INVISIBLE
                beginDelayedTransition(binding.viewSpeakBg, true, true)
            } else {
                beginDelayedTransition(binding.viewSpeakBg, false, true)
            }
            (binding.viewSpeakBg.layoutParams as FrameLayout.LayoutParams).run {
                width = SysUtil.dpToPx(50f).toInt()
                binding.viewSpeakBg.layoutParams = this
            }
            binding.landViewWaveLeft.progress = 0
            liveIntercom?.stop()
            // The timer is cancelled after the intercom stops, so no later tick redraws the waves
            // that were just reset.
            RxTimerUtil.cancel()
        }
    }

    /**
     * When the animation ends, the background is set to pink if isStart is true, white if it is
     * false, or null when visibility is false.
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
        TransitionManager.beginDelayedTransition(view, transition)
    }


    /**
     * 对讲状态显示
     */
    private fun speakStatusTip(status: Int) {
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
                // Resetting the base to now makes the chronometer count from zero on each new
                // call.
                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.start()
            }
            3 -> {
                binding.tvVoiceStatus.text =
                    SysUtil.getString(R.string.M3Pro_live_callEnded)
                binding.chronometer.stop()
                // The "call ended" text stays on screen until the delayed block hides the speak
                // bar and chronometer.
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

    private fun photoNative() {
        ipCameraM3Activity?.let {
            photoNativeUIStatus(true)
            // The busy state is shown first, and the device service is invoked 500 ms later.
            uiHandler?.postDelayed({
                it.callThingsService?.commonServiceInvokeThingService(
                    SmartCamera.PHOTO_TAKING_NATIVE,
                    null
                ).let { map ->
                    if (map != null) {
                        when (map[Constants.RET_CODE]) {
                            Constants.SUCCESS -> photoNativeUIStatus(false)
                            Constants.ERROR -> {
                                // An error with snapshot code 3 shows the weak Wi-Fi tip, and any
                                // other error code shows connection failed. A return code that is
                                // neither success nor error shows upload failed.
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
}
