/*
 * Stops a SwipeRefreshLayout from taking gestures that are mainly horizontal, so a horizontally
 * scrolling child can handle them. Each gesture records its down point. Once the horizontal
 * distance passes the touch slop and exceeds the vertical distance, interception stops for the
 * rest of that gesture, and other events reach the normal refresh logic.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class VpSwipeRefreshView : SwipeRefreshLayout {
    private var mIsVpDragger = false
    private var startY = 0f
    private var startX = 0f
    private val mTouchSlop: Int

    /**
     * The only constructor requires a non-null attribute set.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                startX = event.x
                mIsVpDragger = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a horizontal drag is detected, every later move in the same gesture is left
                // to the children.
                if (mIsVpDragger) {
                    return false
                }
                val endY = event.y

                //横向移动距离
                val distanceX = Math.abs(event.x - startX)
                //竖向移动距离
                val distanceY = Math.abs(endY - startY)
                // Example: with a slop of 16 px, moving 20 px sideways and 5 px down sets the
                // flag, while 20 px sideways and 30 px down does not.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true
                    return false
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Resets the flag so the next gesture starts undecided.
                mIsVpDragger = false
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
