/*
 * Shows a list of strings one at a time in a ViewFlipper. Each string is a single-line TextView
 * with an optional icon and color taken from the same index. Items slide in from below and out the
 * top over 300ms, changing every 3000ms once startViewAnimator is called. The running flag records
 * the last start or stop request, so new data restarts flipping only when it was requested. Taps
 * report the shown text and its index.
 */
package com.belderix.library.widget.marquee

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * 竖向轮播的单行文字，每条可带自己的图标和颜色；startViewAnimator 后每 3 秒换下一条
 */
open class TextBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val flipper = ViewFlipper(context)
    private var data: List<String> = emptyList()
    private var itemClick: ((String?, Int) -> Unit)? = null
    private var running = false

    init {
        addView(flipper, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        flipper.flipInterval = 3000
        // Offsets are fractions of each view's own height. An entering item moves from one height
        // below to rest, and a leaving item moves from rest to one height above.
        flipper.inAnimation = slide(1f, 0f)
        flipper.outAnimation = slide(0f, -1f)
        flipper.setOnClickListener {
            val index = flipper.displayedChild
            // getOrNull gives null text rather than throwing when data has no entry at the shown
            // index, e.g. before any data is set.
            itemClick?.invoke(data.getOrNull(index), index)
        }
    }

    private fun slide(from: Float, to: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to
    ).apply { duration = 300 }

    fun setItemOnClickListener(listener: (String?, Int) -> Unit) {
        itemClick = listener
    }

    /**
     * @param size 图标边长（dp）
     * @param direction 图标位置，Gravity.LEFT/TOP/RIGHT/BOTTOM
     */
    fun setDatasWithDrawableIcon(datas: List<String>, drawables: List<Drawable>, colors: List<Int>, size: Int, direction: Int) {
        data = datas
        flipper.removeAllViews()
        // The icon side converts dp to pixels: 18dp at density 2 is 36px. A third of that, 12px,
        // is the gap between icon and text.
        val px = (size * resources.displayMetrics.density).toInt()
        // Icons and colors are matched by index and may be shorter than datas. A missing entry
        // leaves that item without an icon or with its default color.
        datas.forEachIndexed { i, text ->
            val icon = drawables.getOrNull(i)?.apply { setBounds(0, 0, px, px) }
            flipper.addView(TextView(context).apply {
                this.text = text
                colors.getOrNull(i)?.let { setTextColor(it) }
                gravity = Gravity.CENTER_VERTICAL
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                compoundDrawablePadding = px / 3
                // Any direction other than TOP, RIGHT or BOTTOM, LEFT included, puts the icon on
                // the left.
                when (direction) {
                    Gravity.TOP -> setCompoundDrawables(null, icon, null, null)
                    Gravity.RIGHT -> setCompoundDrawables(null, null, icon, null)
                    Gravity.BOTTOM -> setCompoundDrawables(null, null, null, icon)
                    else -> setCompoundDrawables(icon, null, null, null)
                }
            })
        }
        // Restarts flipping only if it was requested, now that the child count may have changed.
        if (running) startViewAnimator()
    }

    fun startViewAnimator() {
        running = true
        // With one item or none, nothing flips, but running stays set, so later data with more
        // items starts flipping.
        if (flipper.childCount > 1) flipper.startFlipping()
    }

    fun stopViewAnimator() {
        running = false
        flipper.stopFlipping()
    }
}
