package com.belderix.library.bean.res

/**
 *云存状态包
 * */
data class LVCloudStorageBean(
        val type: Int,
        val lifecycle: Int,
        val months: Int,
        val consumed: Int,
        val startTime: String,
        val endTime: String,
        val expired: Int,
        val startTimeUTC: String,
        val endTimeUTC: String,
        val remainQuota: Int
)
