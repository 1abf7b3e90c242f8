/*
 * Reports any failed request to the caller's callback as false, ignoring the exception.
 */
package com.belderix.library.api.iot

internal class GetOtaVersionFailure(private val callback: (Boolean) -> Unit) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(false)
    }

}
