/*
 * Holds a title string plus a flag for whether to show margin.
 */
package com.belderix.library.bean.local

data class DeviceTitleBean(
    val showMargin: Boolean,
    val title:String
)
