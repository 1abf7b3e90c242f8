/*
 * Describes a plan: name, two durations, an allDay Int, event type codes and a list of weekly time
 * sections.
 */
package com.belderix.library.bean.iot.res

class LVCloudEventPlanIDBean(
    val planId: String,
    val name: String,
    val preRecordDuration: Int,
    val recordDuration: Int,
    val allDay: Int,
    val eventTypeList: ArrayList<Int>,
    val timeSectionList: ArrayList<LVCloudEventPlanSetBean>
)
