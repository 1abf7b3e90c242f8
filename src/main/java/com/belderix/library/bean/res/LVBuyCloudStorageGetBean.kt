/*
 * Holds one cloud-storage order record as read-only values: device and user identifiers, commodity
 * details, price, order numbers and integer status codes.
 */
package com.belderix.library.bean.res

/**
 * Start and end times are kept unparsed as strings, in plain and UTC forms.
 */
data class LVBuyCloudStorageGetBean(
        val iotId: String,
        val identityId: String,
        val commodityCode: String,
        val specification: String,
        val copies: Int,
        val price: String,
        val userName: String,
        val userId: String,
        val orderId: String,
        val outOrderNo: String,
        val status: Int,
        val paymentStatus: Int,
        val orderType: Int,
        val recordType: Int,
        val startTime: String,
        val endTime: String,
        val startTimeUTC: String,
        val endTimeUTC: String)
