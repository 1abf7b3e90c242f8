package com.belderix.library.bean.req

/**
 * 添加的设备分享给targetUserId
 */
data class DeviceShareAddReq(
    val iotIds: String,
    val targetUserId: Long
)
