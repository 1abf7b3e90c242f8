package com.belderix.library.bean.req

/**
 * iotid:设备iot id
 */
data class PetDataReq(val iotid: String, val day: Int, val type: Int)
