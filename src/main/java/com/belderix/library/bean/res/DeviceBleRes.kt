/*
 * Plain data holder for one device message; only token may be null.
 */
package com.belderix.library.bean.res

data class DeviceBleRes(
    var method: String,
    var id: String,
    var product_key: String,
    var device_name: String,
    var token: String?,
    var progress: Int,
    var error_id: Int
)
