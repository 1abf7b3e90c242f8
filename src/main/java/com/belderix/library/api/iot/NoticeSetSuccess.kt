/*
 * Reports true whenever a response arrives, without looking at it, so a null response still counts
 * as success.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse

internal class NoticeSetSuccess(private val callback: (Boolean) -> Unit) : (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        callback(true)
    }

}
