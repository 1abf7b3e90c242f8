/*
 * Reminder creation request whose fields are all nullable and default to null, so callers may set
 * any subset.
 */
package com.belderix.library.bean.req

data class RemindersCreateReq(
    var remind_name: String?=null,
    var description: String?=null,
    var tid: Int? = null,
    var time_zone: Int?=null,
    var next_remind_time: Int?=null,
    var remind_interval: Int?=null,
    var unit: Int?=null,
    var remind_content: String?=null,
    var relate_pet: String?=null,
    var relate_device: String?=null,
    var id: Int? = null,
)
