/*
 * Paged list holder: page, pageSize and total, plus a nullable DeviceShareNoticeRes list, empty by
 * default.
 */
package com.belderix.library.bean.res

data class DeviceShareNoticeListRes(
    var page: Int,
    var pageSize: Int,
    var total: Int,
    var data: MutableList<DeviceShareNoticeRes>? = mutableListOf()
)
