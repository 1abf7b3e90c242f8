package com.belderix.library.bean.iot.res

/**
 * RecordList is a mutable ArrayList, so holders can change its entries directly.
 */
data class LVLocalEventLoadBean(
    val RecordList: ArrayList<LocalVideoBean>,
) {
}
