package com.belderix.petmarvel.camera.m3.play

import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.aliyun.iotx.linkvisual.media.audio.AudioParams
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomException
import com.aliyun.iotx.linkvisual.media.audio.LiveIntercomV2
import com.aliyun.iotx.linkvisual.media.audio.listener.LiveIntercomV2Listener
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SizeUtils
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceBinding

class PlayDeviceFragment : BaseFragment() {

    lateinit var binding: FragmentPlayingDeviceBinding

    var player: LivePlayer? = null

    private var mResumed = false // 用于表示当前界面是否运行在前台

    private var liveIntercom : LiveIntercomV2?=null

    private var ipCameraM3Activity: IPCameraM3Activity? = null

    // 是否开始录制
    var isStartRecording: Boolean = false

    private var isNet = false

    /**
     * The intercom is only created once the camera activity is attached, because it needs that
     * activity's iotId. It uses single talk with mono 8 kHz G.711 A-law audio.
     */
    private fun initLiveIntercom(){
        ipCameraM3Activity?.let {
            liveIntercom = LiveIntercomV2(
                activity, it.iotId,
                LiveIntercomV2.LiveIntercomMode.SingleTalk, AudioParams.AUDIOPARAM_MONO_8K_G711A)
            liveIntercom!!.setLiveIntercomV2Listener(object : LiveIntercomV2Listener {
                // Status codes passed to speakStatusTip: 1 record start, 2 ready, 3 record end, 4
                // error.
                override fun onTalkReady() {
                    speakStatusTip(2)
                }

                override fun onError(e: LiveIntercomException) {
                    speakStatusTip(4)
                }

                override fun onRecordStart() {
                    // While recording starts, player volume goes to full and the voTurn toggle is
                    // checked.
                    player?.setVolume(1.0f)
                    binding.voTurn.isChecked = true
                    speakStatusTip(1)
                }

                override fun onRecordEnd() {
                    speakStatusTip(3)
                }

                override fun onRecordBufferReceived(bytes: ByteArray?, offset: Int, size: Int) {

                }

            })


        }
    }


    private var maxRetryCount = 3
    private var retryCount = 0 // 重试次数
    private var steamtype = 0 // 流类型

    private var uiHandler: Handler ?= null
    /**
     * Replays the stream with the current steamtype, so a later change of stream type applies to
     * the next retry.
     */
    private val delayAutoRetryRunnable = Runnable {
        playLive(steamtype)
    }

    private fun playLive(streamType: Int) {
        playLive(true,streamType)
    }
    /**
     * Every call counts as one attempt. Playback starts only while the fragment is in the
     * foreground and the activity reference is set.
     */
    private fun playLive(isFirstLoad : Boolean , streamType: Int) {
        if (!mResumed) {
            // Filling the counter makes needAutoReconnect() return false, so no retry is queued
            // while the screen is in the background.
            retryCount = maxRetryCount
            return
        }
        // The count rises before the stream is requested. With maxRetryCount 3, a fourth attempt
        // needs resetRetryCount() first.
        retryCount++
        ipCameraM3Activity?.let {
            player!!.setIPCLiveDataSource(it.iotId, streamType, true, 0, false, 500) // 拉流
            // The listener is registered before prepare() so that start() runs once preparation
            // completes.
            player!!.setOnPreparedListener {
                player!!.start()
            }
            player!!.prepare()
        }
    }

    /**
     * A first load retries at once. Later failures wait 300 ms on uiHandler. If uiHandler is null,
     * no delayed retry runs.
     */
    private fun autoRetry(isFristLoad : Boolean){
        if (needAutoReconnect()) {
            if (isFristLoad){
                playLive(false,steamtype)//马上重连
            }else{
                uiHandler?.postDelayed(delayAutoRetryRunnable, 300L)//延时重连
            }
        } else {
            // 超过最大次数，不自动重连
            dismissBuffering()
        }
    }


    private fun stopLive() {
        player!!.stop()
        stopScreenLight()
    }

    // 是否需要自动重连
    private fun needAutoReconnect(): Boolean {
        // Both conditions are needed: a background screen never reconnects, whatever the count.
        return mResumed && retryCount < maxRetryCount
    }

    // 重试次数重置
    private fun resetRetryCount() {
        retryCount = 0
    }

    /**
     * Switches back to portrait layout and ends an active recording.
     */
    override fun onBackPressed(): Boolean {
        ipCameraM3Activity?.let {
            //切换为竖屏
            it.setPortrait()
            setLvVideoSize(1)
            if (isStartRecording) {
                videoNative()
            }
        }

        // Always reports the back press as handled, so it never passes on to the caller.
        return true
    }

    /**
     * Views are hidden in landscape and shown again in portrait before the superclass handles the
     * change.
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
     *设置视频的大小
     **/
    private fun setLvVideoSize(screen: Int) {
        // 0 为横屏全屏，其他为竖屏
        val videoPanelViewLayoutParams =
            binding.videoPanelRl.layoutParams as ViewGroup.MarginLayoutParams
        val definitionLayoutParams =
            binding.definitionLl.layoutParams as RelativeLayout.LayoutParams
        val controllerLayoutParams =
            binding.layoutContoller.layoutParams as RelativeLayout.LayoutParams
        ipCameraM3Activity?.let { cameraActivity ->
            if (screen == 0) {
                val screenWith: Int = SizeUtils.getPhoneWidthPixels(cameraActivity)
                val screenHeight: Int = SizeUtils.getPhoneHeightPixels(cameraActivity)
                // resolutionW is always the shorter screen side and resolutionH the longer one,
                // whatever the current orientation.
                val resolutionH: Int
                val resolutionW: Int
                if (screenWith > screenHeight) {     // 横屏
                    resolutionW = screenHeight
                    resolutionH = screenWith
                } else {         // 竖屏
                    resolutionW = screenWith
                    resolutionH = screenHeight
                }
                // Half the gap left beside a 16:9 picture whose height fills the short side. For
                // 1080×2340: 1080*16/9 = 1920, and (2340-1920)/2 = 210. It is negative when the
                // screen is closer to square than 16:9.
                val marginLeft = (resolutionH - resolutionW * 16 / 9) / 2
                videoPanelViewLayoutParams.marginStart = 0
                videoPanelViewLayoutParams.marginEnd = 0

                videoPanelViewLayoutParams.height = screenWith
                binding.videoPanelRl.layoutParams = videoPanelViewLayoutParams
                cameraActivity.setLandscapeTitleAndBottom()
                binding.root.setBackgroundColor(cameraActivity.getColor(R.color.white))
                definitionLayoutParams.marginStart = SizeUtils.dp2px(cameraActivity, 14f) + marginLeft
                binding.definitionLl.layoutParams = definitionLayoutParams
                controllerLayoutParams.marginStart = SizeUtils.dp2px(cameraActivity, 66f)
                binding.layoutContoller.layoutParams = controllerLayoutParams
            } else {
                val screenWith: Int = SizeUtils.getPhoneWidthPixels(cameraActivity)
                val screenHeight: Int = SizeUtils.getPhoneHeightPixels(cameraActivity)
                val resolutionH: Int
                val resolutionW: Int
                if (screenWith > screenHeight) {     // 横屏
                    resolutionW = screenHeight
                    resolutionH = screenWith
                } else {         // 竖屏
                    resolutionW = screenWith
                    resolutionH = screenHeight
                }
                // Integer math multiplies before it divides. For a short side of 1080: 1080*9 =
                // 9720, and 9720/16 = 607.
                val h = resolutionW * 9 / 16
                videoPanelViewLayoutParams.height = h    // 将高设置为宽为16:9显示的高度
                binding.videoPanelRl.layoutParams = videoPanelViewLayoutParams
                cameraActivity.setPortraitTitleAndBottom()
                binding.root.setBackgroundColor(cameraActivity.getColor(R.color.color_F2F3F5))
                definitionLayoutParams.marginStart = SizeUtils.dp2px(cameraActivity, 14f)
                binding.definitionLl.layoutParams = definitionLayoutParams
                controllerLayoutParams.marginStart = SizeUtils.dp2px(cameraActivity, 20f)
                binding.layoutContoller.layoutParams = controllerLayoutParams
            }
        }
    }


    /**
     * 更新网络状态提示
     */
    private fun setNetInfoView() {
        if (isNet) {
            dismissWifiError()
        } else {
            showWifiError()
        }
    }

    /**
     * 更新播放信息
     */
    private fun showPlayInfo() {
        updatePlayInfo()
    }


    /**
     * 隐私模式 与省电模式
     */
    private fun powerAndPrivacyMode() {
        // An unset LiveData value counts as off.
        val isPrivacyMode = mVM.privacyModeResult.value ?: false
        val isPowerMode = mVM.powerModeResult.value ?: false

        // Either mode dims the talk control to 30% and disables it. Both must be off to enable it
        // again.
        if (isPrivacyMode || isPowerMode) {
            binding.llSpeekTouch.alpha = (0.3F)
            binding.llSpeekTouch.isEnabled = (false)
        }else{
            binding.llSpeekTouch.alpha = (1f)
            binding.llSpeekTouch.isEnabled = (true)
        }
    }
	
	

    /**
     *设置网络异常显示与隐藏
     **/
    private fun showWifiError() {
        binding.wifiErrorLayout.visibility = View.VISIBLE
    }

    private fun dismissWifiError() {
        binding.wifiErrorLayout.visibility = View.GONE
    }

    private fun showNetStatusInfo(){
        binding.playerInfoTv.visibility = View.VISIBLE
    }
    private fun dismissNetStatusInfo(){
        binding.playerInfoTv.visibility = View.GONE
    }


    /**
     * 播放任务loading
     **/
    var mLoading: AnimationDrawable? = null
    /**
     * The loading animation is created once and reused. Without an attached activity only the
     * container is shown.
     */
    private fun showBuffering() {
        binding.videoBufferingBar.visibility = View.VISIBLE
        if (ipCameraM3Activity != null) {
            if (mLoading == null) {
                mLoading = getLoadingAnimation()
            }
            binding.ivBufferingBar.setImageDrawable(mLoading)
            mLoading?.start()
        }
    }

    private fun dismissBuffering() {
        binding.videoBufferingBar.visibility = View.GONE
        mLoading?.stop()
    }


    /**
     * 设备不在线
     */
    private fun showDeviceOffline() {
        binding.llDeviceOffline.visibility = View.VISIBLE
    }


    private fun dismissDeviceOffline() {
        binding.llDeviceOffline.visibility = View.GONE
    }

    /**
     * 设备供电
     */
    private fun showBatterySupply() {
        binding.llBatterySupply.visibility = View.VISIBLE
    }


    private fun dismissBatterySupply() {
        binding.llBatterySupply.visibility = View.GONE
    }

    /**
     * 设备电量不足
     */
    private fun showBatteryUnEnough() {
        binding.llBatteryUnEnough.visibility = View.VISIBLE
    }


    private fun dismissBatteryUnEnough() {
        binding.llBatteryUnEnough.visibility = View.GONE
    }

    /**
     * 设备隐私模式开启
     */
    private fun showPrivacyOpen() {
        binding.llPrivacyOpen.visibility = View.VISIBLE
    }


    private fun dismissPrivacyOpen() {
        binding.llPrivacyOpen.visibility = View.GONE
    }

    /**
     *  视频底部功能
     */
    private fun showVideoBottom() {
        binding.layoutContoller.visibility = View.VISIBLE
    }

    private fun dismissVideoBottom() {
        binding.layoutContoller.visibility = View.GONE
    }

    private fun isShowVideoBottom(): Boolean {
        return binding.layoutContoller.visibility == View.VISIBLE
    }

    /**
     * 喂食进度
     */
    private fun showAddFoodsProgress() {
        binding.progressAddFoods.visibility = View.VISIBLE
    }

    private fun dismissAddFoodsProgress() {
        // INVISIBLE keeps the progress bar's layout space, so the surrounding views don't shift.
        binding.progressAddFoods.visibility = View.INVISIBLE
    }

    /**
     * 喂食状态
     */
    private fun showAddFoods() {
        binding.llAddFoodsStatus.visibility = View.VISIBLE
    }

    /**
     * llAddFoodsStatus has three states: VISIBLE, INVISIBLE (space kept) and GONE.
     */
    private fun showNoAddFoods() {
        binding.llAddFoodsStatus.visibility = View.INVISIBLE
    }

    private fun dismissAddFoods() {
        binding.llAddFoodsStatus.visibility = View.GONE
    }

    /**
     * When the view is GONE, both this check and addFoodsInVisibility() return false.
     */
    private fun addFoodsVisibility(): Boolean {
        return binding.llAddFoodsStatus.visibility == View.VISIBLE
    }
    private fun addFoodsInVisibility(): Boolean {
        return binding.llAddFoodsStatus.visibility == View.INVISIBLE
    }

    private fun showVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.VISIBLE
    }

    private fun showNoVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.INVISIBLE
    }

    private fun dismissVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.GONE
    }

    private fun voiceSpeakVisibility(): Boolean {
        return binding.llVoiceStatus.visibility == View.VISIBLE
    }

    private fun voiceSpeakInVisibility(): Boolean {
        return binding.llVoiceStatus.visibility == View.INVISIBLE
    }

    /**
     * 时长
     */
    private fun showChronometer() {
        binding.chronometer.visibility = View.VISIBLE
    }

    private fun dismissChronometer() {
        binding.chronometer.visibility = View.GONE
    }

    /**
     * 视频画面缩放
     */
    private fun showPortraitExoZoomView() {
        binding.exoZoomTbtn.visibility = View.VISIBLE
    }

}
