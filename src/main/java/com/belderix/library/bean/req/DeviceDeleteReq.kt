package com.belderix.library.bean.req

/**
 * 删除设备
 * @param iotId 设备id 必穿
 */
data class DeviceDeleteReq(
    val iotId: String
)
