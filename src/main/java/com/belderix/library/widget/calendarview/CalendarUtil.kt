package com.belderix.library.widget.calendarview

object CalendarUtil {

    /**
     * 以 calendar 为最后一天的 7 天从星期几开始，1-7 对应周一到周日
     */
    fun getBeforeWeekFormCalendar(calendar: Calendar): Int {
        val start = java.util.Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            add(java.util.Calendar.DAY_OF_MONTH, -6)
        }
        return (start.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1
    }
}
