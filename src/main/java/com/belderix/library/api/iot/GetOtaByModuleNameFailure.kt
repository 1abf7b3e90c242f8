/*
 * Passes null to the OtaInfoRes callback on any exception, the same value the success path gives
 * for unusable data.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.OtaInfoRes
import kotlin.jvm.functions.Function1

internal class GetOtaByModuleNameFailure(
    private val callback: ((OtaInfoRes?) -> Unit)
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        callback.invoke(null)
    }
}
