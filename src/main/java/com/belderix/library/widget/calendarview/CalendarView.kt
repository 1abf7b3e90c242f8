package com.belderix.library.widget.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.belderix.library.R
import java.text.DateFormatSymbols
import kotlin.math.abs
import java.util.Calendar as JCalendar

/**
 * 日历：月视图（标题行带左右切换、星期行、6 行日期）或周视图（星期行和选中日所在的一行 7 天），
 * 由 calendar_show_mode 决定。可选范围到今天为止，点今天之后的日期回调 onCalendarOutOfRange。
 */
class CalendarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)

        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private val weekMode: Boolean
    private val dp = resources.displayMetrics.density
    private val titleHeight = 44 * dp
    private val weekHeight = 28 * dp
    private val dayHeight = 44 * dp
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val weekNames = DateFormatSymbols.getInstance().shortWeekdays
    private val today = toCalendar(JCalendar.getInstance())
    private var selectListener: OnCalendarSelectListener? = null
    private var monthChangeListener: ((Int, Int) -> Unit)? = null
    private var schemes: Map<String, Calendar> = emptyMap()
    private var titleText = ""
    /** 一周的第一天，java.util.Calendar 的 DAY_OF_WEEK 值 */
    private var weekStart = JCalendar.SUNDAY
    private var shownYear = today.year
    private var shownMonth = today.month

    var selectedCalendar: Calendar = today
        private set

    val curYear get() = today.year
    val curMonth get() = today.month

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (!weekMode && e.y < titleHeight) {
                if (e.x < width / 4f) changeMonth(-1) else if (e.x > width * 3 / 4f) changeMonth(1)
            } else {
                dayAt(e.x, e.y)?.let { onDayClick(it) }
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            if (weekMode || abs(vx) < abs(vy)) return false
            changeMonth(if (vx < 0) 1 else -1)
            return true
        }
    })

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        weekMode = ta.getInt(R.styleable.CalendarView_calendar_show_mode, 0) == 1
        ta.recycle()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener) {
        selectListener = listener
    }

    fun setOnMonthChangeListener(listener: (Int, Int) -> Unit) {
        monthChangeListener = listener
    }

    fun setTimeShowText(text: String) {
        titleText = text
        invalidate()
    }

    /** 有标记的日期，键为 Calendar.toString() */
    fun setSchemeDate(map: Map<String, Calendar>) {
        schemes = map
        invalidate()
    }

    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean) {
        val calendar = Calendar().also {
            it.year = year
            it.month = month
            it.day = day
        }
        if (isOutOfRange(calendar)) {
            selectListener?.onCalendarOutOfRange(calendar)
            return
        }
        select(calendar, false)
    }

    fun setWeekStarWithMon() = setWeekStart(JCalendar.MONDAY)
    fun setWeekStarWithTwo() = setWeekStart(JCalendar.TUESDAY)
    fun setWeekStarWithThree() = setWeekStart(JCalendar.WEDNESDAY)
    fun setWeekStarWithFour() = setWeekStart(JCalendar.THURSDAY)
    fun setWeekStarWithFive() = setWeekStart(JCalendar.FRIDAY)
    fun setWeekStarWithSat() = setWeekStart(JCalendar.SATURDAY)
    fun setWeekStarWithSun() = setWeekStart(JCalendar.SUNDAY)

    private fun setWeekStart(dayOfWeek: Int) {
        weekStart = dayOfWeek
        invalidate()
    }

    private fun isOutOfRange(calendar: Calendar) = calendar.toString() > today.toString()

    private fun onDayClick(calendar: Calendar) {
        if (isOutOfRange(calendar)) selectListener?.onCalendarOutOfRange(calendar) else select(calendar, true)
    }

    private fun select(calendar: Calendar, isClick: Boolean) {
        selectedCalendar = calendar
        if (calendar.year != shownYear || calendar.month != shownMonth) {
            shownYear = calendar.year
            shownMonth = calendar.month
            monthChangeListener?.invoke(shownYear, shownMonth)
        }
        invalidate()
        selectListener?.onCalendarSelect(calendar, isClick)
    }

    private fun changeMonth(delta: Int) {
        val month = JCalendar.getInstance().apply {
            clear()
            set(shownYear, shownMonth - 1 + delta, 1)
        }
        shownYear = month.get(JCalendar.YEAR)
        shownMonth = month.get(JCalendar.MONTH) + 1
        invalidate()
        monthChangeListener?.invoke(shownYear, shownMonth)
    }

    private fun toCalendar(c: JCalendar) = Calendar().also {
        it.year = c.get(JCalendar.YEAR)
        it.month = c.get(JCalendar.MONTH) + 1
        it.day = c.get(JCalendar.DAY_OF_MONTH)
    }

    /** 第 index 格（从 0 起、按行排列）的日期；月视图中不属于本月的格为 null */
    private fun cellDay(index: Int): Calendar? {
        val c = JCalendar.getInstance()
        c.clear()
        if (weekMode) {
            c.set(selectedCalendar.year, selectedCalendar.month - 1, selectedCalendar.day)
            c.add(JCalendar.DAY_OF_MONTH, -((c.get(JCalendar.DAY_OF_WEEK) - weekStart + 7) % 7) + index)
            return toCalendar(c)
        }
        c.set(shownYear, shownMonth - 1, 1)
        val day = index - (c.get(JCalendar.DAY_OF_WEEK) - weekStart + 7) % 7 + 1
        if (day < 1 || day > c.getActualMaximum(JCalendar.DAY_OF_MONTH)) return null
        c.set(JCalendar.DAY_OF_MONTH, day)
        return toCalendar(c)
    }

    private val daysTop get() = (if (weekMode) 0f else titleHeight) + weekHeight

    private fun dayAt(x: Float, y: Float): Calendar? {
        if (y < daysTop) return null
        val column = (x / (width / 7f)).toInt().coerceIn(0, 6)
        return cellDay(((y - daysTop) / dayHeight).toInt() * 7 + column)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = daysTop + dayHeight * (if (weekMode) 1 else 6)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height.toInt(), heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent) = gestureDetector.onTouchEvent(event)

    private fun drawText(canvas: Canvas, text: String, x: Float, centerY: Float) {
        canvas.drawText(text, x, centerY - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun onDraw(canvas: Canvas) {
        val cellWidth = width / 7f
        if (!weekMode) {
            paint.color = 0xFF1B2A37.toInt()
            paint.textSize = 16 * dp
            drawText(canvas, titleText, width / 2f, titleHeight / 2)
            drawText(canvas, "<", width / 8f, titleHeight / 2)
            drawText(canvas, ">", width * 7 / 8f, titleHeight / 2)
        }
        paint.textSize = 12 * dp
        paint.color = 0xFF939393.toInt()
        for (i in 0 until 7) {
            drawText(canvas, weekNames[(weekStart - 1 + i) % 7 + 1], cellWidth * (i + 0.5f), daysTop - weekHeight / 2)
        }
        paint.textSize = 15 * dp
        for (index in 0 until if (weekMode) 7 else 42) {
            val day = cellDay(index) ?: continue
            val cx = cellWidth * (index % 7 + 0.5f)
            val cy = daysTop + dayHeight * (index / 7 + 0.5f)
            val isSelected = day == selectedCalendar
            if (isSelected) {
                paint.color = 0xFF47A0FF.toInt()
                canvas.drawCircle(cx, cy, minOf(cellWidth, dayHeight) * 0.4f, paint)
            }
            paint.color = when {
                isSelected -> 0xFFFFFFFF.toInt()
                isOutOfRange(day) -> 0xFFCCCCCC.toInt()
                day == today -> 0xFF47A0FF.toInt()
                else -> 0xFF1B2A37.toInt()
            }
            drawText(canvas, day.day.toString(), cx, cy)
            if (schemes.containsKey(day.toString())) {
                paint.color = if (isSelected) 0xFFFFFFFF.toInt() else 0xFF34D29C.toInt()
                canvas.drawCircle(cx, cy + dayHeight * 0.28f, 2 * dp, paint)
            }
        }
    }
}
