/*
 * Success handler that always reports true to its callback and never reads the response.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse

internal class RecordModifySuccess(private val callback: (Boolean) -> Unit) : ((IoTResponse?) -> Unit) {
    override fun invoke(response: IoTResponse?) {
        callback.invoke(true)
    }
}
