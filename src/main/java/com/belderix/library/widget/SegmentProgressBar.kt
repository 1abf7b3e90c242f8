package com.belderix.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.belderix.library.R

/**
 * 分段步骤条：共 spbCount 段，前 spbProgress 段点亮
 */
class SegmentProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val count: Int
    private val progress: Int
    private val gap = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentProgressBar)
        count = ta.getInt(R.styleable.SegmentProgressBar_spbCount, 1).coerceAtLeast(1)
        progress = ta.getInt(R.styleable.SegmentProgressBar_spbProgress, 0)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val segment = (width - gap * (count - 1)) / count
        val radius = height / 2f
        for (i in 0 until count) {
            paint.color = if (i < progress) 0xFF47A0FF.toInt() else 0xFFE5E5E5.toInt()
            val left = i * (segment + gap)
            canvas.drawRoundRect(left, 0f, left + segment, height.toFloat(), radius, radius, paint)
        }
    }
}
