/*
 * Relays an MCU OTA module result to the wrapped callback unchanged, passing null through when no
 * result arrived.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.OtaInfoRes
import kotlin.jvm.functions.Function1

/**
 * 获取MCU OTA模块信息
 */
internal class GetOtaMcuInfoCallback(
    private val callback: (OtaInfoRes?) -> Unit
) : Function1<OtaInfoRes?, Unit> {
    override fun invoke(res: OtaInfoRes?) {
        // Both branches hand on the same value, so the callback sees exactly what arrived.
        if (res != null) {
            callback.invoke(res)
        } else {
            callback.invoke(null)
        }
    }
}
