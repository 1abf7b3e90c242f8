/*
 * Reminder completion request; all three integer fields are required and non-nullable.
 */
package com.belderix.library.bean.req

data class RemindersCompleteReq (
    var id: Int,
    var reset_start: Int,
    var time_zone: Int
)
