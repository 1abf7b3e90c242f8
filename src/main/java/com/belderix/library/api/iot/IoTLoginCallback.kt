/*
 * Defines a callback with two no-argument outcomes, success or failure, passing no result or error
 * detail.
 */
package com.belderix.library.api.iot

interface IoTLoginCallback {
    fun onSuccess()
    fun onFailed()
}
