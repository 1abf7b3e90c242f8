/*
 * Mutable local record pairing a pk and tab with an id.
 */
package com.belderix.library.bean.local

data class HomeVirtualDeviceBean(
    var pk: String,
    var tab: String,
    var id: Int
)
