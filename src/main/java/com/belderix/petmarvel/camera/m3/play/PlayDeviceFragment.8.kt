package com.belderix.petmarvel.camera.m3.play

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.Toast
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomV2
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer
import com.blankj.utilcode.util.NetworkUtils
import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.Base64Util
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceBinding
import com.belderix.petmarvel.receiver.NetStatusRev
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayDeviceFragment : BaseFragment() {
    internal lateinit var binding: FragmentPlayingDeviceBinding
    var player: LivePlayer? = null
        private set
    private var disposable: Disposable? = null
    private var ipCameraM3Activity: IPCameraM3Activity? = null

    var isStartRecording: Boolean = false
    var filePath: String? = null


    private var liveIntercom: LiveIntercomV2? = null
    private var updatePlayInfoHandle: ScheduledFuture<*>? = null//更新播放信息
    /**
     * The executor runs this on a worker thread, so it hops to the UI thread before updatePlayInfo
     * touches any views.
     */
    private val updatePlayInfoTimerTask: Runnable = Runnable {//定时执行的task
        (activity as Activity).runOnUiThread {
            updatePlayInfo()
        }
    }

    private val netStateChangeObserver = object : NetStatusRev.NetStateChangeObserver {

        override fun onNetDisconnected() {//状态回调
        }

        override fun onNetConnected(type: NetworkUtils.NetworkType) {
        }

        override fun onNetDisconnected(netChangBean: NetStatusRev.NetChangBean?) {
            // Losing the network always stops the live stream.
            stopLive()
        }
    }

    override fun beforeTabSelectBack() {
        // An active talk control in either orientation is passed to speakPorOrLand(true) before
        // the tab is left.
        if (binding.flSpeekTouch.isSelected) {
            speakPorOrLand(true)
        } else {
            if (binding.speakerBtnLandspace.isSelected) {
                speakPorOrLand(true)
            }
        }
        player?.let {
            // Only an exact volume of 1f counts as unmuted. A partial volume is muted here and not
            // restored by tabSelectBack.
            tabSelectBeforeVoice = (it.volume == 1f)
            it.volume = 0f
        }

    }

    override fun tabSelectBack() {
        player?.let {
            if (tabSelectBeforeVoice) {
                it.volume = 1f
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // EventBus is unregistered first so no MAIN-thread event arrives while the player and
        // intercom are being released.
        player!!.release()
        liveIntercom?.release()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedDeviceNum(num: FeedDevice) {
    }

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
        // The photo button is unchecked whatever the save result.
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
        if (null == ipCameraM3Activity) {
            return
        }
        // Any playState other than 3 refuses to start or stop a recording.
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
            // If stopping fails or no path was recorded, isStartRecording stays true, so the next
            // tap tries to stop again.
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
                // The recording state is reset only after a successful stop, whether or not the
                // album save worked.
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
            val context: Context = ipCameraM3Activity!!
            // The name is the save directory plus the current millis, "_", the albumPathSet value
            // for this iotId and ".mp4". For example, millis 1700000000000 gives
            // "<dir>1700000000000_<set>.mp4".
            filePath = (FileSaveUtil.getPath(context)
                + System.currentTimeMillis()
                + "_" + ServiceConfig.albumPathSet(ipCameraM3Activity!!.iotId) + ".mp4")
            var file: File? = null
            if (filePath != null) {
                file = File(filePath!!)
            }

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
            video.stop()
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
     * A single thread is enough because only one repeating task is ever scheduled while the handle
     * is non-null.
     */
    private val scheduledExecutorService: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    /**
     * 更新播放信息
     */
    private fun updatePlayInfo() {
        // The first call starts the 1-second ticker. Each later tick re-enters here, finds the
        // handle set and only refreshes the text. dismissPlayInfo clears the handle so the next
        // call schedules again.
        if (updatePlayInfoHandle == null) {
            updatePlayInfoHandle = scheduledExecutorService.scheduleAtFixedRate(
                updatePlayInfoTimerTask, 1, 1, TimeUnit.SECONDS
            )
        }
        // The recording time is written only while both landscape recording views are showing.
        if (landScapeRightVideoStatus() && landScapeRightVideoTimeStatus()) {
            binding.tvVideoTime.text = String.format(
                SysUtil.getString(R.string.M3Pro_live_recording),
                TimeUtil.formatTimeSum(player!!.currentRecordingContentDuration).toString()
            )
        }
    }


    /**
     * Status 1 shows the voice control only when the add-food control is hidden. Status 2 shows
     * the add-food control only when the voice control is hidden. Any other status is ignored.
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

    private fun dismissPlayInfo() {
        dismissNetStatusInfo()
        // cancel(true) may interrupt a running tick. Clearing the handle lets a later
        // updatePlayInfo start a fresh ticker.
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
     * Leaving the screen stops the stream, cancels the timer and detaches the network observer.
     * Playback does not continue in the background.
     */
    override fun onStop() {
        super.onStop()
        stopLive()
        dismissPlayInfo()
        ipCameraM3Activity?.unRegisterWifiReceiverBack(netStateChangeObserver)
        binding.tvDeviceStatusDesUser.stopViewAnimator()
    }

    /**
     * Two frames of 500ms loop forever, blinking once per second. If the activity is null the
     * drawable has no frames.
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
     * Seven frames at 80ms give one 560ms loop.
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
     * Returns true when no timestamp is stored (-1L) or when TimeUtil.isOut30Day reports the
     * stored one as out of range.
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
     * The cover snapshot and its time are stored under keys suffixed with the iotId. It is
     * refreshed only when isPlayerSnapShot allows it and playState is 3.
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
     * The checks run in order, so hour > 9 overrides the hour > 0 format. For example, 0 hours
     * gives "00:05:12", 3 hours gives "03:05:12" and 12 hours gives "12:05:12".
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
