package com.belderix.library.bean.iot.res

/**
 * Constructor order puts EndTime before BeginTime, so positional calls must follow that order.
 */
data class LocalVideoBean(
    val Type: Int,
    val EndTime: Long,
    val BeginTime: Long,
)
