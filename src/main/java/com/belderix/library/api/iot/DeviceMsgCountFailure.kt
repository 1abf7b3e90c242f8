/*
 * Passes null to the DeviceMsgCountRes callback on any exception, the same value the success path
 * gives for missing data.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.DeviceMsgCountRes
import kotlin.jvm.functions.Function1

internal class DeviceMsgCountFailure(
    private val callback: (DeviceMsgCountRes?) -> Unit
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        callback.invoke(null)
    }
}
