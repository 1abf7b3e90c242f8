/*
 * Names a device by product key, device name and iotid, each optional.
 */
package com.belderix.library.bean.req

data class ForceUnbind(
    val product_key: String? = null,
    val device_name: String? = null,
    val iotid: String? = null
)
