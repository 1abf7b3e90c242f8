/*
 * Holds mutable, nullable hour and minute strings alongside a success code and three error text
 * fields.
 */
package com.belderix.library.bean.res

data class FeedPlan(
    var minute: String?, var hour: String?,
    var success: Int?, var errortitle: String?,
    var errortitle1: String?, var errordetail: String?
)
