/*
 * Request body for editing a reminder: its id and new name.
 */
package com.belderix.library.bean.req

data class RemindersEditReq(val id: Int, val name: String)
