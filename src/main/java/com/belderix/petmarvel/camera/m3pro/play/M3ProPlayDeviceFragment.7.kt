/*
 * Drives the talk and video-recording controls of a camera live-view fragment, and the permission
 * prompts in front of them. speakPorOrLand is the entry point for talk: it checks RECORD_AUDIO
 * through speakStart and then calls speakStartUI or speakEndUI. Those two share state through the
 * selected flags of flSpeekTouch and speakerBtnLandspace, the width of viewSpeakBg, and one
 * RxTimerUtil interval that animates the wave bars. updatePlayInfo and videoNativeUIStatus handle
 * the recording timer text and the video panel. isHaveStoragePermissions runs a caller's action
 * only when storage writing is granted.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import com.belderix.library.dialog.DialogCommonNew
import com.belderix.library.ext.runDelayMillions
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.LogPet
import com.belderix.library.util.RxTimerUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeClickUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class M3ProPlayDeviceFragment : BaseFragment(), Handler.Callback, SurfaceHolder.Callback {

    /**
     * Assigned outside these methods and read by every one of them, so it must be set before any
     * control handler runs.
     */
    internal lateinit var binding: FragmentPlayingDeviceM3proBinding

    /**
     * Nullable, so the storage-denied path skips the switch to portrait when no activity is
     * attached.
     */
    internal var ipCameraM3Activity: IPCameraM3ProNewActivity? = null

    /**
     * 视频录制开始时间
     */
    private var recordTime = 0L
    /**
     * Each label is resolved through SysUtil.getStringLocal, which takes a resource id and its key
     * name as the default text; `recording` is later used as a format pattern.
     */
    private val recording = SysUtil.getStringLocal(R.string.M3Pro_live_recording, "M3Pro_live_recording")
    private val permissionMissingTitle =
        SysUtil.getStringLocal(
            /* key = */ R.string.permissionMissing_popup_title_access,
            /* defaultText = */
            "permissionMissing_popup_title_access"
        )
    private val storagePermission =
        SysUtil.getStringLocal(
            /* key = */ R.string.storagePermission_text_pleaseOpen,
            /* defaultText = */
            "storagePermission_text_pleaseOpen"
        )
    private val cancel =
        SysUtil.getStringLocal(
            /* key = */ R.string.permissionMissing_popup_button_cancel,
            /* defaultText = */
            "permissionMissing_popup_button_cancel"
        )
    private val goToSettings =
        SysUtil.getStringLocal(
            /* key = */ R.string.permissionMissing_popup_button_goToSettings,
            /* defaultText = */
            "permissionMissing_popup_button_goToSettings"
        )
    private val microphonePermission =
        SysUtil.getStringLocal(
            /* key = */ R.string.microphonePermission_text_pleaseOpen,
            /* defaultText = */
            "microphonePermission_text_pleaseOpen"
        )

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


        // Only the isPro branch clears the landscape button and hides the background; the other
        // branch collapses it with a different transition flag.
        if (isPro) {
            binding.speakerBtnLandspace.isSelected = false
            binding.viewSpeakBg.visibility = View.INVISIBLE
            beginDelayedTransition(binding.viewSpeakBg, true, true)
        } else {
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
                cancelBtnText = cancel,
                rightBtnText = goToSettings,
                content = microphonePermission,
                commitEvent = {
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
     * The task that updatePlayInfo schedules once per second on scheduledExecutorService.
     */
    private val updatePlayInfoTimerTask: Runnable
    /**
     * Null until the first updatePlayInfo call; its presence stops that method from scheduling the
     * task a second time.
     */
    private var updatePlayInfoHandle: ScheduledFuture<*>? = null
    private var scheduledExecutorService: ScheduledExecutorService

    /**
     * 用来记录视频录制的时间
     */
    private fun updatePlayInfo() {
        // The first call schedules the task at a fixed rate: the first run comes after 1 s, then
        // one every second.
        if (updatePlayInfoHandle == null) {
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
            // Only the start branch sets the selected flag; the stop branch leaves it and the
            // video view's visibility unchanged.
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
            videoAnimation.stop()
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
                            cancelBtnText = cancel,
                            rightBtnText = goToSettings,
                            content = storagePermission,
                            commitEvent = {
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

}
