/*
 * Scales each bar against the largest of the values, the average and 1, with date labels in a 20dp
 * strip below and a dashed line at the average. setData reverses the list and redraws, and onDraw
 * fills equal-width slots from left to right.
 */
package com.belderix.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.belderix.library.bean.local.EatBarViewBean

/**
 * 近 7 日柱状图：列表第一项（昨天）画在最右，虚线为平均值
 */
class CustomEatBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val dp = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF47A0FF.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF939393.toInt()
        textSize = 11 * dp
        textAlign = Paint.Align.CENTER
    }
    private val avgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFF7740.toInt()
        style = Paint.Style.STROKE
        strokeWidth = dp
        pathEffect = DashPathEffect(floatArrayOf(4 * dp, 3 * dp), 0f)
    }
    private var data: List<EatBarViewBean> = emptyList()
    private var avg = 0

    fun setData(data: List<EatBarViewBean>, avg: Int) {
        this.data = data.reversed()
        this.avg = avg
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (data.isEmpty()) return
        val labelHeight = 20 * dp
        val chartHeight = height - labelHeight
        // The floor of 1 prevents division by zero when everything is 0. For example, values 30
        // and 50 with an average of 40 give max 50.
        val max = maxOf(data.maxOf { it.value }, avg.toFloat(), 1f)
        val slot = width.toFloat() / data.size
        // Slot width is the view width divided by the entry count. A 700px view with 7 entries
        // gives 100px slots and 40px bars.
        val barWidth = slot * 0.4f
        data.forEachIndexed { i, bean ->
            val centerX = slot * i + slot / 2
            // A value of 25 against max 50 puts the bar's top halfway down the chart area.
            val top = chartHeight * (1 - bean.value / max)
            canvas.drawRoundRect(centerX - barWidth / 2, top, centerX + barWidth / 2, chartHeight, barWidth / 4, barWidth / 4, barPaint)
            canvas.drawText(bean.date, centerX, height - 6 * dp, textPaint)
        }
        if (avg > 0) {
            val y = chartHeight * (1 - avg / max)
            canvas.drawLine(0f, y, width.toFloat(), y, avgPaint)
        }
    }
}
