/*
 * Mutable record for one detail entry; only alarm_pic_id_net may be null.
 */
package com.belderix.library.bean.res

data class M3ProDetailRes(
    var alarm_type: Int,
    var alarm_pic_id: String,
    var value: Int,
    var time: Int,
    var endTime: Int,
    var event_type: Int,
    var alarm_data: String,
    var count: Int,
    var alarm_pic_id_net: String?
)
