/*
 * Success handler for an IoT request that reports true to its callback and ignores the response.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse

internal class OtaCancelSuccess(private val callback: (Boolean) -> Unit) : (IoTResponse?) -> Unit {
    override fun invoke(response: IoTResponse?) {
        callback.invoke(true)
    }
}
