/*
 * Sizes and toggles the on-screen parts of a camera live-view screen, switching between a portrait
 * layout and a full-screen landscape layout. The host activity in ipCameraM3Activity supplies the
 * screen size, title and bottom bars, system-UI hiding and colors, while the binding holds every
 * view being resized or shown. setLvVideoSize resizes the panels, and showOtherView or
 * hideOtherView swaps the portrait controls for the landscape ones. Small helpers set one view's
 * visibility or report it, and the buffering helpers share one lazily built loading animation.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SizeUtils
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.m3pro.IPCameraM3ProNewActivity
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding

class M3ProPlayDeviceFragment : BaseFragment(), Handler.Callback, SurfaceHolder.Callback {

    /**
     * Being lateinit, it must be assigned before any helper runs, or the first binding access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPlayingDeviceM3proBinding
    /**
     * When this is null, setLvVideoSize changes nothing, the buffering bar appears without an
     * animation, and system-UI calls are skipped.
     */
    var ipCameraM3Activity: IPCameraM3ProNewActivity? = null


    // screen == 0 lays the player out for landscape, any other value for portrait
    private fun setLvVideoSize(screen: Int) {
        val layoutParams = binding.videoPanelRl.layoutParams as ViewGroup.MarginLayoutParams
        val llLayoutParams = binding.llPlay.layoutParams as ViewGroup.MarginLayoutParams
        // These casts throw ClassCastException unless definitionLl and layoutContoller sit inside
        // a RelativeLayout.
        val definitionLlLayoutParams = binding.definitionLl.layoutParams as RelativeLayout.LayoutParams
        val layoutControllerLayoutParams = binding.layoutContoller.layoutParams as RelativeLayout.LayoutParams
        if (ipCameraM3Activity != null) {
            if (screen == 0) {
                val width = ipCameraM3Activity!!.let { SizeUtils.getPhoneWidthPixels(it) }
                val height = ipCameraM3Activity!!.let { SizeUtils.getPhoneHeightPixels(it) }
                // horizontal space left beside a 16:9 picture on the long side
                var margin: Int
                // Integer math multiplies before dividing to keep precision: for 2400x1080,
                // 1080*16/9 = 1920, so margin = (2400-1920)/2 = 240, and a 1080x2400 reading gives
                // the same 240. A screen narrower than 16:9, such as 1600x1200, gives
                // (1600-2133)/2 = -266, which pulls definitionLl left.
                if (width > height) {
                    margin = (width - height * 16 / 9) / 2
                } else {
                    margin = (height - width * 16 / 9) / 2
                }
                layoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 20f) }
                layoutParams.marginEnd = 0
                // The panel height is set to the reported phone width, not to a 16:9 height.
                layoutParams.height = width
                binding.videoPanelRl.layoutParams = layoutParams

                llLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 50f) }
                llLayoutParams.marginEnd = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 70f) }
                binding.llPlay.layoutParams = llLayoutParams

                ipCameraM3Activity!!.setLandscapeTitleAndBottom()
                binding.root.setBackgroundColor(ipCameraM3Activity!!.getColor(R.color.black))

                // Adding margin moves the definition controls in by the side space the picture
                // leaves, as well as the fixed 14dp.
                definitionLlLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 14f) } + margin
                binding.definitionLl.layoutParams = definitionLlLayoutParams

                layoutControllerLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 66f) }
                binding.layoutContoller.layoutParams = layoutControllerLayoutParams
            } else {
                val width = ipCameraM3Activity!!.let { SizeUtils.getPhoneWidthPixels(it) }
                val height = ipCameraM3Activity!!.let { SizeUtils.getPhoneHeightPixels(it) }
                // The shorter screen side is used, so the result does not depend on which side the
                // device reports as width.
                val playerHeight = if (width > height) height else width
                // For a 1080-pixel short side, 1080*9/16 = 9720/16 = 607 after integer truncation.
                layoutParams.height = playerHeight * 9 / 16
                layoutParams.marginStart = 0
                binding.videoPanelRl.layoutParams = layoutParams

                llLayoutParams.marginStart = 0
                llLayoutParams.marginEnd = 0
                binding.llPlay.layoutParams = llLayoutParams

                ipCameraM3Activity!!.setPortraitTitleAndBottom()
                binding.root.setBackgroundColor(ipCameraM3Activity!!.getColor(R.color.color_F2F3F5))

                definitionLlLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 14f) }
                binding.definitionLl.layoutParams = definitionLlLayoutParams

                layoutControllerLayoutParams.marginStart = ipCameraM3Activity!!.let { SizeUtils.dp2px(it, 20f) }
                binding.layoutContoller.layoutParams = layoutControllerLayoutParams
            }
        }
    }

    /**
     * Counterpart of hideOtherView: each portrait part it shows is one hideOtherView dismisses,
     * and the reverse holds for the landscape parts, so calling either one leaves a consistent
     * layout.
     */
    private fun showOtherView() {
        showPortraitExoZoomView()
        showPortraitAddFoodsSpeakFood()
        showPortraitCloudSaveInfo()
        showPortraitDeviceStatusInfo()
        showPortraitDeviceFoodPlanCameraInfo()

        dismissLandscapeRightFunction()
        dismissLandscapeLeftTopBack()

        setPortraitVol()
        setPortraitStream()

        // The null-safe call skips restoring system UI when no activity is attached, but the views
        // above still change.
        ipCameraM3Activity?.showSystemUI()

        binding.slVlog.visibility = View.VISIBLE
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
        binding.slVlog.visibility = View.GONE
    }

    /**
     * Built at most once and reused by showBuffering, so repeated buffering restarts the same
     * drawable instead of making new ones.
     */
    private var mLoading: AnimationDrawable? = null

    private fun showBuffering() {
        binding.videoBufferingBar.visibility = View.VISIBLE
        if (ipCameraM3Activity != null) {
            // The animation is only built when an activity is attached, so a detached fragment
            // shows the bar without animating it.
            if (mLoading == null) {
                mLoading = getLoadingAnimation()
            }
            binding.ivBufferingBar.setImageDrawable(mLoading)
            mLoading?.start()
        }
    }

    private fun dismissBuffering() {
        binding.videoBufferingBar.visibility = View.GONE
        // Stopping a null animation is a no-op, so dismissing before any showBuffering call only
        // hides the bar.
        mLoading?.stop()
    }

    private fun showPortraitExoZoomView() {
        binding.exoZoomTbtn.visibility = View.VISIBLE
    }

    private fun dismissPortraitExoZoomView() {
        binding.exoZoomTbtn.visibility = View.GONE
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

    private fun showPortraitAddFoodsSpeakFoodBottom() {
        binding.recordRl.visibility = View.VISIBLE
    }

    private fun dismissPortraitAddFoodsSpeakFoodBottom() {
        binding.recordRl.visibility = View.GONE
    }

    private fun showPortraitSpeakText() {
        binding.speekTvTouch.visibility = View.VISIBLE
    }

    private fun dismissPortraitSpeakText() {
        binding.speekTvTouch.visibility = View.GONE
    }

    private fun showVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the status row's layout space, while dismissVoiceSpeak removes it with GONE,
     * so the surrounding views stay put while the row is blank.
     */
    private fun showNoVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.INVISIBLE
    }

    private fun dismissVoiceSpeak() {
        binding.llVoiceStatus.visibility = View.GONE
    }

    private fun voiceSpeakVisibility(): Boolean {
        return binding.llVoiceStatus.visibility == View.VISIBLE
    }

    /**
     * Together with voiceSpeakVisibility this tells all three states apart: both false means GONE.
     */
    private fun voiceSpeakInVisibility(): Boolean {
        return binding.llVoiceStatus.visibility == View.INVISIBLE
    }

    private fun showChronometer() {
        binding.chronometer.visibility = View.VISIBLE
    }

    private fun dismissChronometer() {
        binding.chronometer.visibility = View.GONE
    }

    private fun showAddFoodsProgress() {
        binding.progressAddFoods.visibility = View.VISIBLE
    }

    /**
     * Unlike the other dismiss helpers this uses INVISIBLE, so the progress bar keeps its space.
     */
    private fun dismissAddFoodsProgress() {
        binding.progressAddFoods.visibility = View.INVISIBLE
    }

    private fun showAddFoods() {
        binding.llAddFoodsStatus.visibility = View.VISIBLE
    }

    private fun showNoAddFoods() {
        binding.llAddFoodsStatus.visibility = View.INVISIBLE
    }

    private fun dismissAddFoods() {
        binding.llAddFoodsStatus.visibility = View.GONE
    }

    private fun addFoodsVisibility(): Boolean {
        return binding.llAddFoodsStatus.visibility == View.VISIBLE
    }

    private fun addFoodsInVisibility(): Boolean {
        return binding.llAddFoodsStatus.visibility == View.INVISIBLE
    }

    private fun setPortraitVol() {
        // The cast requires voTurn's parent to be a LinearLayout; the portrait button is a 33dp
        // square.
        val layoutParams = binding.voTurn.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = SysUtil.dpToPx(33f).toInt()
        layoutParams.height = SysUtil.dpToPx(33f).toInt()
        binding.voTurn.layoutParams = layoutParams
    }

    private fun setLandscapeVol() {
        val layoutParams = binding.voTurn.layoutParams as LinearLayout.LayoutParams
        // Landscape enlarges the same button to a 43dp square, and setPortraitVol reverses it.
        layoutParams.width = SysUtil.dpToPx(43f).toInt()
        layoutParams.height = SysUtil.dpToPx(43f).toInt()
        binding.voTurn.layoutParams = layoutParams
    }
}
