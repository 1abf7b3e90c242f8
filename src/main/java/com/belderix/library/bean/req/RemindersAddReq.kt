/*
 * Request body for adding a reminder, carrying only its name.
 */
package com.belderix.library.bean.req

data class RemindersAddReq(val name: String)
