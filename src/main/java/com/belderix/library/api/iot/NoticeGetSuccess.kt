/*
 * Reports true unless the response data equals "NONE"; a null response or null data also gives
 * true.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse

internal class NoticeGetSuccess(private val callback: (Boolean) -> Unit) : (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        callback(response?.data != "NONE")
    }

}
