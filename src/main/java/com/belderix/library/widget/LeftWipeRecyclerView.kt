/*
 * Tracks a touched row and an open row across touches. onInterceptTouchEvent records the down
 * point and closes any other open row. swipeStarts decides when a horizontal drag takes over.
 * onTouchEvent scrolls the row's content and snaps it on release.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 列表项左滑露出右侧按钮区（项布局的最后一个子 View，排在项宽之外）；松手时滑过一半则展开，
 * 否则收起；同一时间只展开一项，点别处先收起
 */
class LeftWipeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var item: ViewGroup? = null
    private var opened: ViewGroup? = null
    private var swiping = false

    private fun menuWidth(v: ViewGroup) = v.getChildAt(v.childCount - 1)?.width ?: 0

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                lastX = e.x
                swiping = false
                item = findChildViewUnder(e.x, e.y) as? ViewGroup
                opened?.let {
                    // Touching another row or empty space closes the open row and claims the whole
                    // gesture, so the tapped row receives none of it.
                    if (it != item) {
                        it.scrollTo(0, 0)
                        opened = null
                        return true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> if (swipeStarts(e)) return true
        }
        return super.onInterceptTouchEvent(e)
    }

    /** Also asked from onTouchEvent: a row with nothing clickable under the finger leaves the moves to the list itself. */
    private fun swipeStarts(e: MotionEvent): Boolean {
        val dx = abs(e.x - downX)
        // The drag must move more horizontally than vertically and beyond the slop. With a slop of
        // 16, dx 20 with dy 5 counts as a swipe, but dx 20 with dy 30 does not.
        swiping = item != null && dx > touchSlop && dx > abs(e.y - downY)
        // Stops ancestors from taking the gesture once a swipe is under way.
        if (swiping) parent.requestDisallowInterceptTouchEvent(true)
        return swiping
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!swiping && e.actionMasked == MotionEvent.ACTION_MOVE) swipeStarts(e)
        val v = item
        if (!swiping || v == null) return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Dragging left raises scrollX. The value is clamped so a row never scrolls right
                // of 0 or past the menu width.
                v.scrollTo((v.scrollX + lastX - e.x).toInt().coerceIn(0, menuWidth(v)), 0)
                lastX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snaps on release: with a 160px menu, letting go at 81px opens the row and at
                // 80px closes it.
                val open = v.scrollX > menuWidth(v) / 2
                v.scrollTo(if (open) menuWidth(v) else 0, 0)
                opened = if (open) v else null
                swiping = false
            }
        }
        return true
    }
}
