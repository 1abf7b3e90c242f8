/*
 * Passes null to the DeviceThingRes callback on any exception, so null signals a failed device
 * lookup.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.DeviceThingRes
import kotlin.jvm.functions.Function1

internal class GetInfoByIotFailure(
    private val callback: (DeviceThingRes?) -> Unit
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        callback.invoke(null)
    }
}
