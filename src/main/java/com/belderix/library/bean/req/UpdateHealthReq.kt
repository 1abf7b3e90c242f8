/*
 * Holds health update fields; each is nullable and defaults to null.
 */
package com.belderix.library.bean.req

data class UpdateHealthReq(
    var matter_id: Int? = null,
    var category: String? = null,
    var rtime: String? = null,
    var is_enable: Int? = null
)
