/*
 * Reports any failed notice update to the callback as false.
 */
package com.belderix.library.api.iot

internal class NoticeSetFailure(private val callback: (Boolean) -> Unit) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(false)
    }

}
