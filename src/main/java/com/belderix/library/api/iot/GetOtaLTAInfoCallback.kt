/*
 * Forwards an OtaInfoRes result to the wrapped callback unchanged, with null passed through as is.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.OtaInfoRes
import kotlin.jvm.functions.Function1

internal class GetOtaLTAInfoCallback(
    private val callback: ((OtaInfoRes?) -> Unit)
) : Function1<OtaInfoRes?, Unit> {
    override fun invoke(res: OtaInfoRes?) {
        callback.invoke(res)
    }
}
