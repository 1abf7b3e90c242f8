/*
 * Reports true whenever a response arrives, without looking at its content, so even a null
 * response counts as success.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse

internal class GetOtaVersionSuccess(private val callback: (Boolean) -> Unit) : (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        callback(true)
    }

}
