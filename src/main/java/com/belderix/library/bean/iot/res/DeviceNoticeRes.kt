package com.belderix.library.bean.iot.res

/**
 * One page of device messages.
 */
data class DeviceNoticeRes(val total: Int, val data: List<DeviceNoticeBean>)
