package com.belderix.library.bean.req

/**
 * @param shareId 设备分享id 必填
 * @param agree 1.同意 2.不同意  必填
 */
data class ConfirmDeviceShareReq(
    val agree:Int,
    val shareId:Long
)
