/*
 * One shared instance handles every failure, and the caller's callback never runs.
 */
package com.belderix.library.api.iot

internal object GetPkByPidFailure : (Exception) -> Unit {

    // Failures are ignored.
    override fun invoke(e: Exception) {

    }

}
