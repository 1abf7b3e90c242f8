/*
 * Request data for a pet health reminder; all fields default to null.
 */
package com.belderix.library.bean.req

data class AddHealthReq(
    var pet_id:Int? = null,
    var remind_type: Int? = null,
    var category: String? = null,
    var rtime : String? = null
)
