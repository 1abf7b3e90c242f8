package com.belderix.library.bean.iot.res

/**
 * The device a message is about.
 */
data class Device(val icon: String?)
