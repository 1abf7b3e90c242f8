/*
 * Failure handler that reports a null String to its callback and ignores the exception.
 */
package com.belderix.library.api.iot

internal class PlanRecordEventBindDeviceFailure(private val callback: ((String?) -> Unit)) : ((Exception?) -> Unit) {

    override fun invoke(e: Exception?) {
        callback.invoke(null)
    }

}
