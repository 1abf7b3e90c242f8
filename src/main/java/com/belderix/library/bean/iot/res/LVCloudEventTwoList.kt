/*
 * Holds a list of EventTwoBean events together with a nextValid flag and a Long nextBeginTime.
 */
package com.belderix.library.bean.iot.res

data class LVCloudEventTwoList(
    val nextValid:Boolean,
    val nextBeginTime:Long,
    val eventList: ArrayList<EventTwoBean>
)
