/*
 * Reports any failed OTA cancel request to the callback as false.
 */
package com.belderix.library.api.iot

internal class OtaCancelFailure(private val callback: (Boolean) -> Unit) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(false)
    }

}
