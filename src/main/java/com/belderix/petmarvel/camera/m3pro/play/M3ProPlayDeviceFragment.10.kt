/*
 * Drives a camera live-view screen: it toggles the visibility of status panels (offline, battery,
 * privacy, Wi-Fi error, cloud and plan info, playback controls) and resizes the stream-quality
 * button for portrait or landscape layouts. It also stores a base64 frame grabbed from the
 * EZPlayer, per device, at most once every 30 days. It builds looping frame animations from the
 * host activity's drawables and asks for microphone and storage permission through a dialog. The
 * helpers share `binding`, `mEZPlayer`, `mStatus` and `ipCameraM3Activity`, and `onDestroy`
 * releases the player and the listeners.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.SurfaceHolder
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.belderix.library.dialog.DialogPermission
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.Base64Util
import com.belderix.library.util.NetworkUtils
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.videogo.openapi.EZPlayer
import io.reactivex.disposables.Disposable
import java.util.concurrent.ScheduledFuture
import org.greenrobot.eventbus.EventBus

class M3ProPlayDeviceFragment : BaseFragment(), Handler.Callback, SurfaceHolder.Callback {

    /**
     * Every show, dismiss and status helper reads this binding, so it must be assigned before any
     * of them runs; otherwise the lateinit access throws.
     */
    lateinit var binding: FragmentPlayingDeviceM3proBinding
    /**
     * When this is null, both animation builders return an empty AnimationDrawable with no frames.
     */
    var ipCameraM3Activity: IPCameraM3ProNewActivity? = null
    /**
     * Resolved once, when the fragment is constructed, from the resource id with a string key, and
     * later shown as the permission dialog's text.
     */
    private val microphonePermissionDes = SysUtil.getStringLocal(
        R.string.microphonePermission_text_description,
        "microphonePermission_text_description"
    )
    private var networkUtils: NetworkUtils? = null

    /**
     * Holds the permission request subscription so `dispose()` can cancel and clear it.
     */
    private var disposable: Disposable? = null

    private var mEZPlayer: EZPlayer? = null

    /**
     * `photoSnapShot` captures a frame only when this equals 3.
     */
    var mStatus = 0

    /**
     * The pending scheduled task, if any; `dismissPlayInfo` cancels it and resets it to null.
     */
    private var updatePlayInfoHandle: ScheduledFuture<*>? = null

    /**
     * Portrait size is 58x33 dp with ft14 text. The dimension is converted from px to sp because
     * the `textSize` setter takes sp. The cast requires the button's parent to be a LinearLayout.
     */
    private fun setPortraitStream() {
        val params = binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams
        params.width = SysUtil.dpToPx(58F).toInt()
        params.height = SysUtil.dpToPx(33F).toInt()
        binding.gaoqingButton.textSize =
            SizeUtils.px2sp(binding.gaoqingButton.context.resources.getDimension(R.dimen.ft14)).toFloat()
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
            SizeUtils.px2sp(binding.gaoqingButton.context.resources.getDimension(R.dimen.ft18)).toFloat()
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
            if (mEZPlayer!=null && mStatus==3){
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
    }
}
