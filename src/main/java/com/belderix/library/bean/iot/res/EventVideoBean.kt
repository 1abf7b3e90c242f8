/*
 * Describes one video file by name and URL, with begin and end times, each stored twice.
 */
package com.belderix.library.bean.iot.res

data class EventVideoBean(
    val fileName: String,
    val vodUrl: String,
    val beginTime: String,
    val endTime: String,
    val beginTimeUTC: String,
    val endTimeUTC: String
)
