/*
 * setProcess turns its inputs into a clamped fill ratio, and onDraw draws a grey track and a blue
 * fill, both as pills.
 */
package com.belderix.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 横向圆角进度条，按 value / max 的比例填充
 */
class CustomProgressBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var ratio = 0f

    fun setProcess(max: Int, value: Int) {
        // For example, 150 of 100 clamps to full, and a max of 0 or less gives an empty bar.
        ratio = if (max > 0) (value.toFloat() / max).coerceIn(0f, 1f) else 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        paint.color = 0xFFF2F3F5.toInt()
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        if (ratio > 0) {
            paint.color = 0xFF47A0FF.toInt()
            // The fill is at least as wide as the bar is high, so a tiny ratio still shows a round
            // end cap.
            canvas.drawRoundRect(0f, 0f, maxOf(width * ratio, height.toFloat()), height.toFloat(), radius, radius, paint)
        }
    }
}
