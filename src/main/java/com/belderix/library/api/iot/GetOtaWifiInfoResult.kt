/*
 * Passes each OTA info result to the wrapped callback unchanged.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.OtaInfoRes

internal class GetOtaWifiInfoResult(private val callback: (OtaInfoRes) -> Unit) :
    (OtaInfoRes) -> Unit {

    override fun invoke(res: OtaInfoRes) {
        callback(res)
    }

}
