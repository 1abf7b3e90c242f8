package com.belderix.library.widget.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 日历容器，竖排放置 CalendarView 及其下方内容
 */
class CalendarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
