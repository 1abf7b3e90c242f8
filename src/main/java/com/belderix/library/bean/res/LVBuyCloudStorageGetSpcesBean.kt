/*
 * Describes one purchasable cloud-storage specification by its code, price string, record type,
 * lifecycle and month count.
 */
package com.belderix.library.bean.res

data class LVBuyCloudStorageGetSpcesBean(
        val commodityName: String,
        val commodityCode: String,
        val specification: String,
        val recordType: Int,
        val price: String,
        val lifecycle: Int,
        val months: Int
)
