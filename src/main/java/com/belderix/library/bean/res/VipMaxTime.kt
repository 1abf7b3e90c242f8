/*
 * Pairs a start time and an end time, both kept as strings.
 */
package com.belderix.library.bean.res

data class VipMaxTime(
    var startTime: String,
    var endTime: String
)
