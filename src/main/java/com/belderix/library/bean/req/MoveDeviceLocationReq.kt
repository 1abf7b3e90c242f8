/*
 * Names a device by device name and product key; both are required and can be reassigned.
 */
package com.belderix.library.bean.req

data class MoveDeviceLocationReq(
    var device_name:String,
    var product_key:String
)
