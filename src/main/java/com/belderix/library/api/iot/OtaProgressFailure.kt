/*
 * Failure handler that passes null progress to its callback and drops the exception it receives.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.OtaProgressRes

internal class OtaProgressFailure(private val callback: (OtaProgressRes?) -> Unit) :
    ((Exception?) -> Unit) {
    override fun invoke(e: Exception?) {
        callback.invoke(null)
    }
}
