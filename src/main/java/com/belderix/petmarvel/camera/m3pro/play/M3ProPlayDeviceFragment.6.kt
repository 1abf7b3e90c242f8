/*
 * Shows a live camera stream from an EZPlayer on a SurfaceHolder, and adds snapshots, local
 * recording and sound control, while turning device data events into view-model updates. Player
 * messages arrive in handleMessage and move mStatus through the STATUS_ constants. That state
 * keeps startRealPlay from running twice and lets recording start only during playback. The
 * surface callbacks hand the current holder to the player, and a first surface creation in
 * STATUS_INIT starts playback if a player is already set.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.SurfaceHolder
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import com.belderix.library.H5Load.FilePathConstant
import com.blankj.utilcode.util.GsonUtils
import com.belderix.library.bean.event.M3ProVideoData
import com.belderix.library.bean.res.M3MaxDeviceRes
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.FileSaveUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SaveUtils
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import com.videogo.openapi.EzvizAPI
import com.videogo.util.ConnectionDetector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class M3ProPlayDeviceFragment : BaseFragment(), Handler.Callback, SurfaceHolder.Callback {

	lateinit var binding: FragmentPlayingDeviceM3proBinding

	/**
	 * Holds one of the STATUS_ constants: startRealPlay returns early while START or PLAY, and
	 * videoNative records only while PLAY.
	 */
	var mStatus = 0
	var isNet = false
	/**
	 * When true, the next 102 message turns sound off and unchecks voTurn, then clears the flag so
	 * later plays keep the user's choice.
	 */
	var isFirstInit = false

	companion object {
		/**
		 * 摄像头、关闭摄像头、加载中
		 */
		const val STATUS_INIT = 0
		const val STATUS_START = 1
		const val STATUS_STOP = 2
		const val STATUS_PLAY = 3
	}

	var isStartRecording = false

	private var ipCameraM3Activity: IPCameraM3ProNewActivity ?= null

	var uiHandler: Handler? = null

	private var mEZPlayer: EZPlayer? = null

	private var mRealPlaySh: SurfaceHolder? = null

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
				getMVM().setVideoLevel(it, 2)
			}
		} else {
			ipCameraM3Activity?.deviceInfo?.let {
				getMVM().setVideoLevel(it, 0)
			}
		}
	}

	/**
	 * Toast texts are resolved once, when the fragment is constructed.
	 */
	private val screenshotSavedToAlbum: String = SysUtil.getStringLocal(
		R.string.smartCamera_toast_screenshotSavedToAlbum,
		"smartCamera_toast_screenshotSavedToAlbum"
	)

	private val screenshotSaveToAlbumFailed: String = SysUtil.getStringLocal(
		R.string.smartCamera_toast_screenshotSaveToAlbumFailed,
		"smartCamera_toast_screenshotSaveToAlbumFailed"
	)

	private val recordFailed: String = SysUtil.getStringLocal(
		R.string.smartCamera_toast_recordFailed,
		"smartCamera_toast_recordFailed")

	private var DEVICE_STATE_PATH = "deviceState"

	/**
	 * Finds the status code by scanning mDeviceStatus for a value equal to status, where the last
	 * matching key wins. For example, key 4 opens "deviceState/1" with 1, and no match leaves -1
	 * and opens the bare path.
	 */
	private fun onDeviceStatusChanged(status: String, special: Int) {
		//跳转页面
		var newDeviceStatus = -1
		getMVM().mDeviceStatus.keys.forEach {
			if (getMVM().mDeviceStatus[it].equals(status)) {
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
			getMVM().deviceTrueName(it)
			getMVM().deviceStatus(it)
			getMVM().deviceCloudVideoVIPStatus(it)
			getMVM().deviceOutFoodsStatus(it)
			getMVM().deviceAppFeedResult(it)
			getMVM().deviceTimeZoneStatus(it)
			getMVM().bucketStateStatus(it)
			getMVM().deviceBucketSetupStatus(it)
			getMVM().deviceFilterTimeStatus(it)
			getMVM().deviceErrorStatus(it)
			getMVM().devicePetFeedingStatus(it)

			getMVM().deviceFeedPlanTotal(it)
			getMVM().deviceFeedPlanData(it)
			getMVM().deviceVlog(it)
			getMVM().privacyModeStatus(it)
			getMVM().powerModeStatus(it)
			getMVM().batteryStateStatus(it)

			getMVM().deviceOtaUpdate(it)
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
		val ezInfo = getMVM().ezDeviceInfo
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

}
