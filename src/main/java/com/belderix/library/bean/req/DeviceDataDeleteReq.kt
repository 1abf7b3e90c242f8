/*
 * Carries a non-null iotid string and an Int pk that defaults to 0.
 */
package com.belderix.library.bean.req

data class DeviceDataDeleteReq(val iotid: String, val pk: Int = 0)
