/*
 * Holds three non-null strings: category key, IoT id and page router URL.
 */
package com.belderix.library.bean.iot.res

data class UserBindRes(
    val categoryKey:String,
    val iotId:String,
    val pageRouterUrl:String
)
