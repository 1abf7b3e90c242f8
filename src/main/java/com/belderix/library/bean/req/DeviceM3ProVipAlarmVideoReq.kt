package com.belderix.library.bean.req

/**
 * Immutable query for one device channel's videos between startTime and endTime, filtered by
 * recType.
 */
data class DeviceM3ProVipAlarmVideoReq(
    val iotId:String,
    val channelNo:Int,
    val startTime:Long,
    val endTime:Long,
    val recType:Int
)
