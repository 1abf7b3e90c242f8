package com.belderix.library.widget.calendarview

/**
 * 日历中的一天，month 为 1-12；toString 为 yyyyMMdd，可作标记表的键
 */
class Calendar {
    var year = 0
    var month = 0
    var day = 0

    val timeInMillis: Long
        get() = java.util.Calendar.getInstance().run {
            clear()
            set(year, month - 1, day)
            timeInMillis
        }

    override fun equals(other: Any?) = other is Calendar && other.toString() == toString()

    override fun hashCode() = toString().hashCode()

    override fun toString() = String.format("%04d%02d%02d", year, month, day)
}
