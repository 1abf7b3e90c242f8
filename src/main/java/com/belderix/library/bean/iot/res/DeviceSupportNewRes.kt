/*
 * Holds one product entry with its category; only platform is mutable, defaulting to 0.
 */
package com.belderix.library.bean.iot.res

data class DeviceSupportNewRes(
    val categoryKey: Long,
    val categoryName: String,
    val image: String,
    val name: String,
    val productKey: String,
    val status: String,
    var platform: Int = 0
)
