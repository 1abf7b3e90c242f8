/*
 * Wraps a single Device; as a data class, equality compares that device.
 */
package com.belderix.library.bean.iot.res

data class ExtData(val device: Device)
