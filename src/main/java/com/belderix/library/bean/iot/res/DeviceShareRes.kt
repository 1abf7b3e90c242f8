/*
 * Holds one page of share records with its paging counters.
 */
package com.belderix.library.bean.iot.res

data class DeviceShareRes(
    val data: List<DeviceShareBean>,
    val pageNo: Int,
    val pageSize: Int,
    val total: Int
)
