/*
 * Immutable holder for a single integer total count.
 */
package com.belderix.library.bean.res

data class M3ProDeviceTodayOut(
    val total: Int
)
