/*
 * Holds one cloud storage plan record, with its start and end times as local and UTC strings and a
 * mutable purchase flag.
 */
package com.belderix.library.bean.res

data class LVCloudStorageGetBean (
    val type: Int,
    val lifecycle: Int,
    val months: Int,
    val consumed: Int,
    val startTime: String,
    val endTime: String,
    val expired: Int,
    val startTimeUTC: String,
    val endTimeUTC: String,
    val remainQuota: Int,
    var isBuy: Boolean = false

)
