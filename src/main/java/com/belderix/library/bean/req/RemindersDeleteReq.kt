/*
 * Request body for deleting the reminder with this id.
 */
package com.belderix.library.bean.req

data class RemindersDeleteReq(val id: Int)
