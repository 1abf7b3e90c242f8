/*
 * Combines six NumberPicker wheels for year, month, day, hour, minute and second into one time
 * picker backed by a single Calendar. The wheels start at the Calendar's current time. Every wheel
 * change goes through onChanged, which writes the value into the Calendar, re-ranges the day wheel
 * when the year or month moved, and reports the Calendar's epoch milliseconds to the listener.
 * Milliseconds are zeroed, so reported times fall on whole seconds.
 */
package com.belderix.library.widget.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belderix.library.databinding.LayoutDatePickerBinding
import java.util.Calendar

/**
 * 年月日时分秒六列数字滚轮，初始为当前时间；任一列变化都回调新的时间（毫秒）
 */
class DateTimePicker(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = LayoutDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private val pickers = binding.run {
        listOf(npDatetimeYear, npDatetimeMonth, npDatetimeDay, npDatetimeHour, npDatetimeMinute, npDatetimeSecond)
    }
    private val calendar = Calendar.getInstance().apply { set(Calendar.MILLISECOND, 0) }
    private var listener: ((Long) -> Unit)? = null

    init {
        // Year does not wrap while the other wheels wrap end to end. The day wheel's range is left
        // to updateDays because it depends on the month.
        pickers[0].setRange(1900, 2100, false)
        pickers[1].setRange(1, 12, true)
        pickers[3].setRange(0, 23, true)
        pickers[4].setRange(0, 59, true)
        pickers[5].setRange(0, 59, true)
        // Calendar.MONTH counts from 0, so the month wheel shows it plus one. The day wheel (index
        // 2) is skipped here and set by updateDays below.
        FIELDS.forEachIndexed { i, field ->
            if (i != 2) pickers[i].setValue(calendar.get(field) + if (i == 1) 1 else 0)
            pickers[i].setOnValueChangedListener { onChanged(i, it) }
        }
        updateDays()
    }

    private fun updateDays() {
        // The day range follows the Calendar's month, e.g. 1..29 for February of a leap year.
        // setRange clamps the wheel's old value, and the next line then shows the Calendar's own
        // day.
        pickers[2].setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), true)
        pickers[2].setValue(calendar.get(Calendar.DAY_OF_MONTH))
    }

    private fun onChanged(index: Int, value: Int) {
        if (index <= 1) {
            // 先退到 1 号再改年月，避免 31 号进到小月时进位到下个月
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // Month wheel values are 1..12 while Calendar.MONTH is 0..11, hence value - 1.
            calendar.set(FIELDS[index], if (index == 1) value - 1 else value)
            // Restores the old day, clamped to the new month's length: day 31 moved to April
            // (wheel 4, field 3) has maximum 30, so it becomes 30.
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
            updateDays()
        } else {
            // Day, hour, minute and second values stay inside their wheel ranges, so setting them
            // alone cannot roll another field.
            calendar.set(FIELDS[index], value)
        }
        listener?.invoke(calendar.timeInMillis)
    }

    fun showLabel(show: Boolean) = pickers.forEach { it.showLabel(show) }

    /** 依次为年、月、日、时、分、秒的标签 */
    fun setLabelText(vararg labels: String) = labels.forEachIndexed { i, label -> pickers[i].setLabel(label) }

    /** 只显示给出的列：0-5 依次为年、月、日、时、分、秒 */
    fun setDisplayType(types: IntArray) = pickers.forEachIndexed { i, picker -> picker.visibility = if (i in types) VISIBLE else GONE }

    /**
     * Only one listener is kept, and a new call replaces it. It is not called for the initial
     * time.
     */
    fun setOnDateTimeChangedListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    private companion object {
        /**
         * Calendar fields in wheel order; an index into this array matches the same index into
         * pickers.
         */
        val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    }
}
