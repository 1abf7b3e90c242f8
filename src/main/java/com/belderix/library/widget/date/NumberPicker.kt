/*
 * A single-column numeric wheel. The centered text field shows the current value, padded to two
 * digits with an optional label, and onDraw paints the previous and next values in the top and
 * bottom padding. onTouchEvent consumes vertical drags, turning each 24dp of travel into one step
 * through neighbour, then updating the value and notifying the listener. setRange, setLabel and
 * showLabel all re-apply the current value, so the clamped number and its text stay in step.
 */
package com.belderix.library.widget.date

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.belderix.library.databinding.NumberPickerWithSelectorWheelBinding

/**
 * 数字滚轮：中间输入框显示当前值，上下各画一个相邻值；上下拖动逐个加减，wrap 时首尾相接
 */
class NumberPicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class CustomEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

    private val dp = resources.displayMetrics.density
    private val input = NumberPickerWithSelectorWheelBinding.inflate(LayoutInflater.from(context), this).npNumberpickerInput
    private val sidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFA8A8A8.toInt()
        textAlign = Paint.Align.CENTER
    }
    private var minValue = 0
    private var maxValue = 0
    private var wrap = true
    private var label = ""
    private var showLabel = true
    private var listener: ((Int) -> Unit)? = null
    private var lastY = 0f
    private var current = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setWillNotDraw(false)
        // The 36dp top and bottom padding is the space where onDraw paints the neighbouring
        // values, centered in each band.
        setPadding(0, (36 * dp).toInt(), 0, (36 * dp).toInt())
        // The field only displays: it takes no focus and shows no cursor, and its text is set only
        // through setValue.
        input.isFocusable = false
        input.isCursorVisible = false
        input.background = null
        input.gravity = Gravity.CENTER
    }

    fun setRange(min: Int, max: Int, wrap: Boolean) {
        minValue = min
        maxValue = max
        this.wrap = wrap
        // Re-applying the current value clamps it into the new range: a day of 31 becomes 30 when
        // the range changes to 1..30. min must not exceed max, because coerceIn throws in that
        // case.
        setValue(current)
    }

    fun setValue(value: Int) {
        // Clamps without calling the listener, so values set in code are not reported. invalidate
        // repaints the neighbour values.
        current = value.coerceIn(minValue, maxValue)
        input.setText(format(current))
        invalidate()
    }

    fun setLabel(label: String) {
        this.label = label
        setValue(current)
    }

    fun showLabel(show: Boolean) {
        showLabel = show
        setValue(current)
    }

    fun setOnValueChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Zero-padded to two digits: 5 shows as "05", while 2024 stays "2024". The label is appended
     * only while showLabel is set.
     */
    private fun format(v: Int) = String.format("%02d", v) + if (showLabel) label else ""

    /** 当前值加 step，越界时 wrap 则绕回另一端，否则不动 */
    private fun neighbour(step: Int): Int? {
        // Wrapping jumps straight to the other end. With 0..59 and current 59, step 1 gives 0.
        // Without wrap it gives null, and the value stays.
        val next = current + step
        return when {
            next in minValue..maxValue -> next
            !wrap -> null
            next > maxValue -> minValue
            else -> maxValue
        }
    }

    /**
     * Intercepting every event means child views such as the text field never get touches, and
     * this view handles all gestures.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Keeps ancestors such as a scrolling parent from taking over the drag once it
                // starts.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Each full 24dp of travel is one step, and leftover distance carries into the
                // next move event. At density 1, with lastY 100 and the finger at 40, two steps up
                // are taken, lastY ends at 52, and 12px carry over.
                val step = 24 * dp
                while (lastY - event.y >= step || event.y - lastY >= step) {
                    val up = lastY > event.y
                    lastY += if (up) -step else step
                    // Dragging up increases the value. At an unwrapped end, neighbour returns
                    // null, so the step is used up with no change and no callback.
                    neighbour(if (up) 1 else -1)?.let {
                        setValue(it)
                        listener?.invoke(it)
                    }
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        sidePaint.textSize = input.textSize * 0.8f
        // Averaging ascent and descent centers each line of text vertically on its y, in the
        // middle of its padding band.
        val offset = (sidePaint.ascent() + sidePaint.descent()) / 2
        // The previous value goes above the field and the next one below. Either is left out at an
        // unwrapped end.
        neighbour(-1)?.let { canvas.drawText(format(it), width / 2f, paddingTop / 2f - offset, sidePaint) }
        neighbour(1)?.let { canvas.drawText(format(it), width / 2f, height - paddingBottom / 2f - offset, sidePaint) }
    }
}
