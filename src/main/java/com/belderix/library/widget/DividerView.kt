/*
 * Chooses its orientation from its own size on each draw, so the same view works as a horizontal
 * or a vertical dashed line.
 */
package com.belderix.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 虚线分割线，沿较长的一边画，线宽为较短的一边
 */
class DividerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val dp = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFDDDDDD.toInt()
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(3 * dp, 2 * dp), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        if (width >= height) {
            // A stroke as thick as the view, centred on the middle line, fills it edge to edge.
            // Dashes are 3dp on and 2dp off.
            paint.strokeWidth = height.toFloat()
            canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
        } else {
            paint.strokeWidth = width.toFloat()
            canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
        }
    }
}
