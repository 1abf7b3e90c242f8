/*
 * Finishes a collapse animation: when it ends, the container is hidden and Glide loads the expand
 * icon into the arrow image.
 */
package com.belderix.petmarvel.home.smart.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.belderix.petmarvel.R

class Vh2CollapseListener(
    private val container: LinearLayout,
    private val arrow: ImageView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The container is hidden only at the end, so it stays laid out and visible while the
        // animation runs.
        container.visibility = View.GONE
        Glide.with(arrow.context)
            .load(R.drawable.icon_home_big_expand)
            .into(arrow)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
