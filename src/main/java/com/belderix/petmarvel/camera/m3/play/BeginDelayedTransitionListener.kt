/*
 * Listens to a transition run on a view group and acts only when the transition was hiding that
 * view. On end or cancel it makes the view invisible and deselects one speaker button. isSpeak
 * chooses between the landscape speaker button and the video speaker button, and the video button
 * also has its icon reloaded through Glide. Start, pause and resume do nothing.
 */
package com.belderix.petmarvel.camera.m3.play

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import com.bumptech.glide.Glide
import com.belderix.petmarvel.R

class BeginDelayedTransitionListener(
    val isShow: Boolean,
    private val view: ViewGroup,
    val isSpeak: Boolean,
    private val fragment: PlayDeviceFragment
) :
    Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
        // A show transition changes nothing here, so the view keeps whatever visibility the caller
        // set before the transition began.
        if (!isShow) {
            view.visibility = View.INVISIBLE
            if (isSpeak) {
                // isShow is false on this branch, so the button is always deselected.
                fragment.binding.speakerBtnLandspace.isSelected = isShow
            } else {
                fragment.binding.speakerBtnVideo.isSelected = isShow
                Glide.with(fragment).load(R.mipmap.icon_m3pro_device_video)
                    .into(fragment.binding.speakerBtnVideo)
            }
        }
    }

    /**
     * Cancel repeats the end steps, so a hide that is cut short still leaves the view invisible
     * and the button deselected.
     */
    override fun onTransitionCancel(transition: Transition) {
        if (!isShow) {
            view.visibility = View.INVISIBLE
            if (isSpeak) {
                fragment.binding.speakerBtnLandspace.isSelected = isShow
            } else {
                fragment.binding.speakerBtnVideo.isSelected = isShow
                Glide.with(fragment).load(R.mipmap.icon_m3pro_device_video)
                    .into(fragment.binding.speakerBtnVideo)
            }
        }
    }

    override fun onTransitionPause(transition: Transition) {
        // No op
    }

    override fun onTransitionResume(transition: Transition) {
        // No op
    }

}
