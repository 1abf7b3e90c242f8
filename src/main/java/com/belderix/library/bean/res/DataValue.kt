/*
 * Pairs a read-only stime string with a read-only Int value.
 */
package com.belderix.library.bean.res

data class DataValue(
    val stime: String,
    val value: Int
)
