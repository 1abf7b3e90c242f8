/*
 * Device details; wifiVersion, outside the constructor, is set later and excluded from equals.
 */
package com.belderix.library.bean.iot.res

/**
 * 设备详情
 */
data class DeviceThingRes(
    val productKey: String?,
    val name: String?,
    val mac: String?,
    val firmwareVersion: String?,
    val thingType: String?,
    val netAddress: String?,
) {
    var wifiVersion: String? = null
}
