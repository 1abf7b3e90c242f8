/*
 * Reports any failed notice query to the callback as false.
 */
package com.belderix.library.api.iot

internal class NoticeGetFailure(private val callback: (Boolean) -> Unit) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(false)
    }

}
