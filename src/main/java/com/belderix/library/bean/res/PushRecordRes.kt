/*
 * Pairs a list of PushRecordBean entries with Page data.
 */
package com.belderix.library.bean.res

data class PushRecordRes(
    val list: List<PushRecordBean>,
    val page: Page
)
