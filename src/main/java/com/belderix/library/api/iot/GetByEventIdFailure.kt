/*
 * Passes null to the LVCloudEventIDBean callback on any exception, so null signals a failed
 * lookup.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.LVCloudEventIDBean
import kotlin.jvm.functions.Function1

internal class GetByEventIdFailure(
    private val callback: (LVCloudEventIDBean?) -> Unit
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        callback.invoke(null)
    }
}
