/*
 * Carries a latitude and longitude, both as strings, for one iotid.
 */
package com.belderix.library.bean.req

data class UpdateLocationReq(
    val iotid: String,
    val lat: String,
    val lon: String,
)
