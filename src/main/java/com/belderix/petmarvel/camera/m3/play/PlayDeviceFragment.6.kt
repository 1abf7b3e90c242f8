package com.belderix.petmarvel.camera.m3.play

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.dialog.DialogDeviceAddFoods
import com.belderix.library.dialog.DialogDeviceAddFoodsTwo
import com.belderix.library.ext.runDelay
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceBinding
import org.greenrobot.eventbus.EventBus

// Helpers that show and hide the landscape and portrait controls, resize the volume and
// stream buttons, and run the add-food dialog and its status flow.
class PlayDeviceFragment : BaseFragment() {

    /**
     * Any helper called before this is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlayingDeviceBinding

    private fun dismissPortraitExoZoomView() {
        binding.exoZoomTbtn.visibility = View.GONE
    }

    private fun showLandscapeRightFunction() {
        binding.definitionLl.visibility = View.VISIBLE
    }

    private fun dismissLandscapeRightFunction() {
        binding.definitionLl.visibility = View.GONE
    }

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

    private fun showLandscapeLeftTopBack() {
        binding.ipReturn.visibility = View.VISIBLE
    }

    private fun dismissLandscapeLeftTopBack() {
        binding.ipReturn.visibility = View.GONE
    }

    private fun showPortraitAddFoodsSpeakFoodBottom() {
        binding.recordRl.visibility = View.VISIBLE
    }

    private fun dismissPortraitAddFoodsSpeakFoodBottom() {
        binding.recordRl.visibility = View.GONE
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

    private fun showPortraitSpeakText() {
        binding.speekTvTouch.visibility = View.VISIBLE
    }

    private fun dismissPortraitSpeakText() {
        binding.speekTvTouch.visibility = View.GONE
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

    private fun setPortraitVol() {
        val layoutParams2 = (binding.voTurn.layoutParams as LinearLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(33f).toInt()
            height = SysUtil.dpToPx(33f).toInt()
        }
        // The parent must be a LinearLayout, or the cast throws. The params are assigned back so
        // the new size triggers a layout pass. Portrait uses 33x33 dp, landscape 43x43 dp.
        binding.voTurn.layoutParams = layoutParams2
    }

    private fun setLandscapeVol() {
        val layoutParams2 = (binding.voTurn.layoutParams as LinearLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(43f).toInt()
            height = SysUtil.dpToPx(43f).toInt()
        }
        binding.voTurn.layoutParams = layoutParams2
    }

    /**
     * Portrait is 58x33 dp with ft14 text; landscape is 75x42 dp with ft18 text.
     */
    private fun setPortraitStream() {
        val layoutParams2 = (binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(58f).toInt()
            height = SysUtil.dpToPx(33f).toInt()
        }
        // The TextView textSize setter takes sp, so the pixel dimension is converted first.
        // Passing pixels straight in would scale the size a second time.
        binding.gaoqingButton.textSize = SizeUtils.px2sp(binding.gaoqingButton.context.resources.getDimension(R.dimen.ft14)).toFloat()
        binding.gaoqingButton.layoutParams = layoutParams2
    }

    private fun setLandscapeStream() {
        val layoutParams2 = (binding.gaoqingButton.layoutParams as LinearLayout.LayoutParams).apply {
            width = SysUtil.dpToPx(75f).toInt()
            height = SysUtil.dpToPx(42f).toInt()
        }
        binding.gaoqingButton.textSize = SizeUtils.px2sp(binding.gaoqingButton.context.resources.getDimension(R.dimen.ft18)).toFloat()
        binding.gaoqingButton.layoutParams = layoutParams2
    }

    private fun showOtherView() {
        showPortraitExoZoomView()
        showPortraitAddFoodsSpeakFood()
        showPortraitCloudSaveInfo()
        showPortraitDeviceStatusInfo()
        showPortraitDeviceFoodPlanCameraInfo()
        dismissLandscapeRightFunction()
        dismissLandscapeLeftTopBack()
        // Zoom is reset only on the way back to portrait; hideOtherView leaves it as it is.
        binding.playerTextureview?.zoomOut(false)
        setPortraitVol()
        setPortraitStream()
        // Without an attached activity, the system bars are left unchanged.
        ipCameraM3Activity?.showSystemUI()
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
    }


    /**
     * Nullable, so the system UI calls are skipped when it is not set.
     */
    private var ipCameraM3Activity: IPCameraM3Activity? = null

    private fun addFoodsDialog(isPro: Boolean) {
        // Without a fragment manager the dialog cannot be shown, so the call does nothing.
        val fm = fragmentManager ?: return
        // Both add-food buttons are selected while a feed is running, so this stops a second
        // dialog from opening until the status is reset.
        if (!binding.ivGoFood.isSelected && !binding.exoAddFood2.isSelected) {
            // isPro chooses which dialog class is shown; both callbacks handle the result the same
            // way.
            if (isPro){
                DialogDeviceAddFoods(-1, R.drawable.shape_corner23_34d29c) { time ->
                    if (time >= 0) {
                        // The countdown's completion callback resets the tip to 0, so the selected
                        // state is cleared when the countdown ends even if no success status
                        // arrives.
                        getMVM().startCountDown(lifecycleScope, time) {
                            addFoodsStatusTip(0)
                        }
                        addFoodsStatusTip(1)
                        // Only a non-negative time is posted as a feed; a negative time from the
                        // dialog just resets the tip.
                        EventBus.getDefault().post(FeedDevice(time,false))
                    } else {
                        addFoodsStatusTip(0)
                    }
                }.show(fm, "ipc")
            }else{
                DialogDeviceAddFoodsTwo(-1, R.drawable.shape_corner23_34d29c) { time ->
                    if (time >= 0) {
                        getMVM().startCountDown(lifecycleScope, time) {
                            addFoodsStatusTip(0)
                        }
                        addFoodsStatusTip(1)
                        EventBus.getDefault().post(FeedDevice(time,false))
                    } else {
                        addFoodsStatusTip(0)
                    }
                }.show(fm, "ipc")
            }

        }
    }


    /**
     * Status 1 marks a feed in progress, 2 a success, and any other value, including 0, resets the
     * controls.
     */
    fun addFoodsStatusTip(deviceStatus: Int) {
        when (deviceStatus) {
            1 /* addFoods */ -> {
                binding.ivGoFood.isSelected = true
                binding.exoAddFood2.isSelected = true
                showAddFoodsProgress()
                binding.tvAddFoodsStatus.setText(SysUtil.getString(R.string.M3Pro_live_dispensingFood))
                showAddFoods()
                speakAddFoodsStatus(1)
            }
            2 /*addFoodsSuccess*/ -> {
                binding.tvAddFoodsStatus.setText(SysUtil.getString(R.string.M3Pro_live_foodDispensedSuccessfully))
                // The success text is set at once, but the controls are reset only after runDelay,
                // so the message stays on screen for a while. The text itself is not cleared here.
                runDelay {
                    binding.ivGoFood.isSelected = false
                    binding.exoAddFood2.isSelected = false
                    dismissAddFoodsProgress()
                    dismissAddFoods()
                    speakAddFoodsStatus(1)
                }
            }
            else -> {// 0 and others: not adding food or adding food failed
                // Status 0 and failures clear the text, unlike status 2.
                binding.tvAddFoodsStatus.setText("")
                binding.ivGoFood.isSelected = false
                binding.exoAddFood2.isSelected = false
                dismissAddFoodsProgress()
                dismissAddFoods()
                speakAddFoodsStatus(1)
            }
        }
    }
}
