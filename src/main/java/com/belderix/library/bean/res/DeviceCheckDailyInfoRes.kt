package com.belderix.library.bean.res

/**
 *  设备签到
 */
data class DeviceCheckDailyInfoRes(
    var timestamp:Int,//最新签到时间
    var count:Int//签到总天数
)
