/*
 * Failure handler that reports false to its callback, whatever exception arrives.
 */
package com.belderix.library.api.iot

internal class OtaConfirmFailure(private val callback: (Boolean) -> Unit) : ((Exception?) -> Unit) {
    override fun invoke(e: Exception?) {
        callback.invoke(false)
    }
}
