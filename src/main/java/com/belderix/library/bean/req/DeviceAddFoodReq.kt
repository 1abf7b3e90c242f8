/*
 * Request body of iotid, property and value, all nullable and defaulting empty.
 */
package com.belderix.library.bean.req

data class DeviceAddFoodReq(
    var iotid: String? = "",
    var property: String? = "",
    var value: String? = "",
)
