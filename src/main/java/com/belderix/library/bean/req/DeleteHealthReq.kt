/*
 * Wraps a non-null list of matter_id integers as one request payload.
 */
package com.belderix.library.bean.req

data class DeleteHealthReq(val matter_id: List<Int>)
