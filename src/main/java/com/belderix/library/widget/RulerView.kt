package com.belderix.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import kotlin.math.roundToInt

/**
 * 横向刻度尺：中线所对刻度为当前值，拖动或抛动后吸附到最近的刻度并回调
 */
class RulerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val dp = resources.displayMetrics.density
    private val tickGap = 10 * dp
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFC7C7C7.toInt(); strokeWidth = dp }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF939393.toInt()
        textSize = 12 * dp
        textAlign = Paint.Align.CENTER
    }
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var listener: ((Float) -> Unit)? = null
    private var minValue = 0f
    private var maxValue = 100f
    private var per = 1f
    /** 中线相对最小值刻度的偏移（像素） */
    private var offset = 0f
    private var lastX = 0f

    private val maxOffset get() = ((maxValue - minValue) / per).roundToInt() * tickGap

    fun setValue(selectorValue: Float, minValue: Float, maxValue: Float, per: Float) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.per = per
        scroller.forceFinished(true)
        offset = ((selectorValue - minValue) / per).roundToInt() * tickGap
        invalidate()
    }

    fun setOnValueChangeListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                parent.requestDisallowInterceptTouchEvent(true)
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                moveTo(offset + lastX - event.x)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                scroller.fling(offset.toInt(), 0, -tracker.xVelocity.toInt(), 0, 0, maxOffset.toInt(), 0, 0)
                velocityTracker = null
                tracker.recycle()
                if (scroller.isFinished) settle() else postInvalidateOnAnimation()
            }
        }
        return true
    }

    private fun moveTo(newOffset: Float) {
        offset = newOffset.coerceIn(0f, maxOffset)
        invalidate()
    }

    /** 吸附到最近的刻度并回调当前值（保留两位小数以去掉浮点误差） */
    private fun settle() {
        val ticks = (offset / tickGap).roundToInt()
        offset = ticks * tickGap
        invalidate()
        listener?.invoke((minValue + ticks * per).times(100).roundToInt() / 100f)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.currX.toFloat())
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val center = width / 2f
        val first = ((offset - center) / tickGap).toInt().coerceAtLeast(0)
        val last = ((offset + center) / tickGap).toInt() + 1
        val count = (maxOffset / tickGap).roundToInt()
        for (i in first..minOf(last, count)) {
            val x = center + i * tickGap - offset
            val long = i % 10 == 0
            canvas.drawLine(x, 0f, x, height * if (long) 0.45f else 0.25f, linePaint)
            if (long) canvas.drawText((minValue + i * per).roundToInt().toString(), x, height * 0.8f, textPaint)
        }
    }
}
