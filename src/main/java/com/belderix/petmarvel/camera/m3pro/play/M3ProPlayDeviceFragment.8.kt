/*
 * Drives the overlays of a live camera view built on EZPlayer: a two-way voice talk panel, a
 * food-dispensing panel, animated wave indicators and orientation-dependent views. Voice talk and
 * feeding each run a small numbered status routine (speakStatusTip, addFoodsStatusTip) that sets
 * status text, the chronometer and button selection. Both routines end in speakAddFoodsStatus,
 * which hides or re-shows one panel depending on whether the other is visible. Feeding starts from
 * a dialog whose callback posts a FeedDevice event on EventBus and starts a view-model countdown,
 * and that countdown's callback later drives the success state. Privacy or power mode disables the
 * talk control.
 */
package com.belderix.petmarvel.camera.m3pro.play

import android.content.res.Configuration
import android.os.Handler
import android.os.SystemClock
import android.view.SurfaceHolder
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.dialog.DialogDeviceM3ProAddFoods
import com.belderix.library.dialog.DialogDeviceM3ProAddFoodsTwo
import com.belderix.library.ext.runDelay
import com.belderix.library.ui.BaseFragment
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.FragmentPlayingDeviceM3proBinding
import com.videogo.openapi.EZPlayer
import org.greenrobot.eventbus.EventBus

class M3ProPlayDeviceFragment : BaseFragment(), Handler.Callback, SurfaceHolder.Callback {
    lateinit var binding: FragmentPlayingDeviceM3proBinding
    /**
     * Each call raises a wave's progress by 30, capped at 100: 80 becomes 110 and is clamped to
     * 100. Once a wave is full, its data is cycled and redrawn instead. Both portrait waves take
     * their value from viewWaveRight's progress, so they stay in step.
     */
    private fun speakStartUI(fragment: M3ProPlayDeviceFragment, downTime: Long) {
        val waveRightProgress = binding.viewWaveRight.progress
        val landWaveLeftProgress = binding.landViewWaveLeft.progress
        if (waveRightProgress < 100) {
            val pro = waveRightProgress + 30
            val p =  if(pro>=100) 100 else pro
            binding.viewWaveRight.changeStartData()
            binding.viewWaveLeft.changeStartData()
            binding.viewWaveRight.progress = p
            binding.viewWaveLeft.progress = p
        } else {
            // At full progress only the drawn data changes, so the wave keeps moving without
            // growing.
            binding.viewWaveRight.changeArrayData()
            binding.viewWaveLeft.changeArrayData()
            binding.viewWaveRight.invalidate()
            binding.viewWaveLeft.invalidate()
        }
        // The landscape wave keeps its own progress, separate from the portrait pair.
        if (landWaveLeftProgress < 100) {
            val pro = landWaveLeftProgress + 30
            val p =if(pro>=100) 100 else pro
            binding.landViewWaveLeft.changeStartData()
            binding.landViewWaveLeft.progress = p
        } else {
            binding.landViewWaveLeft.changeArrayData()
            binding.landViewWaveLeft.invalidate()
        }
    }

    /**
     * Status texts are looked up once, when the fragment is constructed, not on each status
     * change.
     */
    private val connecting = SysUtil.getStringLocal(R.string.M3Pro_live_connecting, "M3Pro_live_connecting")
    private val onCall = SysUtil.getStringLocal(R.string.M3Pro_live_onCall, "M3Pro_live_onCall")
    private val callEnded = SysUtil.getStringLocal(R.string.M3Pro_live_callEnded, "M3Pro_live_callEnded")
    private var mEZPlayer: EZPlayer? = null
    /**
     * Does nothing without a player. It shows the connecting state before the talk request is
     * made, and the talk toggle is set to checked.
     */
    private fun startVoiceTalk() {
        mEZPlayer?.let {
            it.openSound()
            binding.voTurn.isChecked = true
            speakStatusTip(1)
            mEZPlayer!!.startVoiceTalk(true)
        }

    }

    /**
     * Only stops the talk on the player; the status overlay and chronometer are left as they are.
     */
    private fun stopVoiceTalk() {
        mEZPlayer?.let {
            it.stopVoiceTalk()
        }
    }

    // 1: connecting, 2: on call, 3: call ended, 4: reset
    private fun speakStatusTip(deviceStatus: Int) {
        when (deviceStatus) {
            1 -> {
                showVoiceSpeak()
                dismissChronometer()
                speakAddFoodsStatus(2)
                binding.tvVoiceStatus.text = connecting
            }
            2 -> {
                showVoiceSpeak()
                showChronometer()
                speakAddFoodsStatus(2)
                binding.tvVoiceStatus.text = onCall
                // Resetting the base to now makes the chronometer count from zero when the call
                // connects.
                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.start()
            }
            3 -> {
                binding.tvVoiceStatus.text = callEnded
                binding.chronometer.stop()
                // Hiding is deferred through runDelay, so the call-ended text stays visible for a
                // moment before the panel goes away.
                runDelay {
                    dismissVoiceSpeak()
                    dismissChronometer()
                    speakAddFoodsStatus(2)
                }
            }
            // Unlike state 3, the reset happens at once and also clears the status text.
            4 -> {
                dismissVoiceSpeak()
                dismissChronometer()
                speakAddFoodsStatus(2)
                binding.tvVoiceStatus.text = ""
                binding.chronometer.stop()
            }
        }
    }

    /**
     * Mode 1 follows feeding changes: a visible add-food panel hides the speak panel, otherwise
     * the speak panel is re-shown. Mode 2 is the mirror image, driven by the speak panel. Other
     * values do nothing.
     */
    private fun speakAddFoodsStatus(deviceStatus: Int) {
        when (deviceStatus) {
            1 -> {
                if (addFoodsVisibility()) {
                    if (voiceSpeakVisibility()) showNoVoiceSpeak()
                } else {
                    if (voiceSpeakInVisibility()) showVoiceSpeak()
                }
            }
            2 -> {
                if (voiceSpeakVisibility()) {
                    if (addFoodsVisibility()) showNoAddFoods()
                } else {
                    if (addFoodsInVisibility()) showAddFoods()
                }
            }
        }
    }

    private val dispensingFood = SysUtil.getStringLocal(R.string.M3Pro_live_dispensingFood, "M3Pro_live_dispensingFood")
    private val foodDispensedSuccessfully = SysUtil.getStringLocal(R.string.M3Pro_live_foodDispensedSuccessfully, "M3Pro_live_foodDispensedSuccessfully")

    /**
     * Does nothing when there is no fragment manager or when either feed button is already
     * selected, which blocks a second dialog while food is dispensing. m3ProPro picks between the
     * two dialog variants. A negative count from the dialog resets the panel through state 0.
     */
    private fun addFoodsDialog(m3ProPro: Boolean) {
        fragmentManager?.let { fm ->
            if (!binding.ivGoFood.isSelected && !binding.exoAddFood2.isSelected) {
                if (m3ProPro)
                    DialogDeviceM3ProAddFoods(-1, R.drawable.shape_corner23_34d29c) { feedCount ->
                        if (feedCount >= 0) {
                            // The countdown's completion callback switches the panel to the
                            // dispensed-successfully state.
                            mVM.startCountDown(lifecycleScope, feedCount, { addFoodsStatusTip(2) })
                            addFoodsStatusTip(1)
                            EventBus.getDefault().post(FeedDevice(feedCount, false))
                        } else {
                            addFoodsStatusTip(0)
                        }
                    }.show(fm, "ipc")
                else
                    DialogDeviceM3ProAddFoodsTwo(-1, R.drawable.shape_corner23_34d29c) { feedCount ->
                        if (feedCount >= 0) {
                            mVM.startCountDown(lifecycleScope, feedCount, { addFoodsStatusTip(2) })
                            addFoodsStatusTip(1)
                            EventBus.getDefault().post(FeedDevice(feedCount, false))
                        } else {
                            addFoodsStatusTip(0)
                        }
                    }.show(fm, "ipc")
            }
        }
    }

    /**
     * State 1 selects both feed buttons, which is what addFoodsDialog checks for. State 2 shows
     * success and clears everything after a delay. Any other value, such as 0, clears everything
     * at once.
     */
    internal fun addFoodsStatusTip(deviceStatus: Int) {
        when (deviceStatus) {
            1 -> {
                binding.ivGoFood.isSelected = true
                binding.exoAddFood2.isSelected = true
                showAddFoodsProgress()
                binding.tvAddFoodsStatus.text = dispensingFood
                showAddFoods()
                speakAddFoodsStatus(1)
            }
            2 -> {
                binding.tvAddFoodsStatus.text = foodDispensedSuccessfully
                runDelay {
                    binding.ivGoFood.isSelected = false
                    binding.exoAddFood2.isSelected = false
                    dismissAddFoodsProgress()
                    dismissAddFoods()
                    speakAddFoodsStatus(1)
                }
            }
            else -> {
                binding.tvAddFoodsStatus.text = ""
                binding.ivGoFood.isSelected = false
                binding.exoAddFood2.isSelected = false
                dismissAddFoodsProgress()
                dismissAddFoods()
                speakAddFoodsStatus(1)
            }
        }
    }

    /**
     * Animates the bounds changes of the next layout pass in viewGroup with ChangeBounds over 500
     * ms.
     */
    private fun beginDelayedTransition(viewGroup: ViewGroup, isShow: Boolean, isSpeak: Boolean) {
        val trans = ChangeBounds().apply {
            setDuration(500L)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {}
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }
        TransitionManager.beginDelayedTransition(viewGroup, trans)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only landscape hides the other views; portrait or an undefined orientation shows them.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideOtherView()
        } else {
            showOtherView()
        }
        super.onConfigurationChanged(newConfig)
    }

    private fun powerAndPrivacyMode() {
        // A null LiveData value counts as off, so the talk control stays enabled until a mode is
        // actually reported as true.
        val privacyModeResult = mVM.privacyModeResult.value
        val powerModeResult = mVM.powerModeResult.value
        if ((privacyModeResult != null && privacyModeResult) || (powerModeResult != null && powerModeResult)) {
            // The talk control is both dimmed and disabled, so it looks inactive and also ignores
            // touches.
            binding.llSpeekTouch.alpha = 0.3f
            binding.llSpeekTouch.isEnabled = false
        } else {
            binding.llSpeekTouch.alpha = 1.0f
            binding.llSpeekTouch.isEnabled = true
        }
    }

}
