/*
 * Holds a labelled time slot with up to three start/end ranges.
 */
package com.belderix.library.bean.local

/**
 * Second and third ranges default to -1.
 */
data class TimeBean(
    val time: String,
    val disPlay: String,
    var startTime: Long,
    var endTime: Long,
    var isCurrentDay: Boolean,
    var startTimeTwo: Long = -1,
    var endTimeTwo: Long = -1,
    var getNetDataType: Int,
    var startTimeThree: Long = -1,
    var endTimeThree: Long = -1
)
