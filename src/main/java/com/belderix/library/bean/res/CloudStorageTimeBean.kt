/*
 * Holds a start and end time as strings, each also given in a separate UTC field.
 */
package com.belderix.library.bean.res

data class CloudStorageTimeBean (
    val startTime: String,
    val endTime: String,
    val startTimeUTC: String,
    val endTimeUTC: String
)
