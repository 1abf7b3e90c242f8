package com.belderix.petmarvel.host

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.belderix.petmarvel.RunApp
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A user's tap: a touch at the view's centre, given to its window as a finger gives it, so it reaches
 * whatever lies on top there. Fails where a user could not tap: a view that isn't shown, is disabled,
 * has no size, lies off its window (after scrolling its parents, as a user would), or carries no word
 * or image.
 */
fun View.touch(atX: Float = width / 2f, atY: Float = height / 2f, holdMillis: Long = 0) {
    ShadowLooper.idleMainLooper()
    val name = runCatching { resources.getResourceEntryName(id) }.getOrDefault(javaClass.simpleName)
    check(isShown) { "$name is not shown" }
    check(isEnabled) { "$name is disabled" }
    check(width > 0 && height > 0) { "$name has no size (${width}x$height)" }
    check(hasLabel(this)) { "$name carries no word or image" }
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    ShadowLooper.idleMainLooper()
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + atX
    val y = at[1] + atY
    val root = rootView
    val visible = Rect()
    check(getGlobalVisibleRect(visible) && x < root.width && y < root.height && x >= 0 && y >= 0) {
        "$name lies off the screen at ($x, $y) in ${root.width}x${root.height}"
    }
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        if (it == MotionEvent.ACTION_UP) repeat((holdMillis / 50).toInt()) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        val e = MotionEvent.obtain(t, maxOf(t + 50, SystemClock.uptimeMillis()), it, x, y, 0)
        root.dispatchTouchEvent(e)
        e.recycle()
    }
    ShadowLooper.idleMainLooper()
}

/** A user's swipe from right to left across this view (turns a pager's page), at its middle height. */
fun View.swipeLeft() {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.6f, MotionEvent.ACTION_MOVE to 0.3f, MotionEvent.ACTION_UP to 0.1f).forEachIndexed { n, (action, x) ->
        val e = MotionEvent.obtain(t, t + n * 30L, action, width * x, height / 2f, 0)
        dispatchTouchEvent(e)
        e.recycle()
    }
    repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
}

/** A user's drag from low to high across this view, in its window. */
fun View.pullUp() {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val t = SystemClock.uptimeMillis()
    (0..10).forEach { n ->
        val action = when (n) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val e = MotionEvent.obtain(t, t + n * 30L, action, at[0] + width / 2f, at[1] + height * (0.9f - n * 0.07f), 0)
        rootView.dispatchTouchEvent(e)
        e.recycle()
        ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS)
    }
    RunApp.settle(500)
}

/** A user's long press: a touch held past the long-press timeout. */
fun View.longTouch() = touch(holdMillis = ViewConfiguration.getLongPressTimeout() + 200L)

/** A user's tap on the link [word] within this text: a touch at the word's middle. */
fun TextView.touchLink(word: String) {
    val i = text.indexOf(word).also { check(it >= 0) { "no \"$word\" in \"$text\"" } } + word.length / 2
    val line = layout.getLineForOffset(i)
    touch(totalPaddingLeft + layout.getPrimaryHorizontal(i), totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f)
}

private fun hasLabel(v: View): Boolean = when {
    !v.isShown -> false
    v is TextView && v.text.isNotBlank() -> true
    v is CompoundButton && v.buttonDrawable != null -> true
    v is ImageView && v.drawable != null -> true
    v is ViewGroup -> (0 until v.childCount).any { hasLabel(v.getChildAt(it)) }
    v is SurfaceView || v is TextureView -> true // a video surface shows its live picture
    v !is TextView && v !is ImageView -> v.background != null
    else -> false
}
