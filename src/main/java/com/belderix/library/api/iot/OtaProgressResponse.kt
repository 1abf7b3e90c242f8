/*
 * Success handler that parses the string form of the response data into an OtaProgressRes and
 * passes the result to the callback. Unlike the null-checking handlers here, it sends even a null
 * response to JsonUtil.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.OtaProgressRes
import com.belderix.library.util.JsonUtil

internal class OtaProgressResponse(private val callback: (OtaProgressRes?) -> Unit) :
    ((IoTResponse?) -> Unit) {
    override fun invoke(response: IoTResponse?) {
        // A missing response is parsed as the text "null"
        val res: OtaProgressRes? = JsonUtil.fromJson(
            response?.data.toString(),
            OtaProgressRes::class.java
        )

        callback.invoke(res)
    }
}
