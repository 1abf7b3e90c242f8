/*
 * Holds one event record with its times, type, description, picture links and data; only eventName
 * is mutable, defaulting to empty.
 */
package com.belderix.library.bean.iot.res

data class EventTwoBean(
    val eventId: String,
    val eventTime: String,
    val eventTimeUTC: String,
    val eventType: Int,
    val eventDesc: String,
    val eventPicId: String,
    val eventData: String,
    val eventPicUrl: String,
    val eventPicThumbUrl: String,
    val intelligentTypeList: String,
    var eventName: String = ""
)
