/*
 * Mutable record of five integer counts: total, eat, out, appear and other.
 */
package com.belderix.library.bean.res

data class M3ProOverviewRes(
    var total: Int,
    var eat: Int,
    var out: Int,
    var appear: Int,
    var other: Int
)
