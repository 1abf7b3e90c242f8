/*
 * Success handler that decodes the response data as a JSON String and passes it to the callback.
 * It skips parsing and sends null when the response or its data is null.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.util.JsonUtil

internal class PlanRecordEventBindDeviceResponse(private val callback: ((String?) -> Unit)) : ((IoTResponse?) -> Unit) {

    override fun invoke(res: IoTResponse?) {
        val result =
            if (res?.data != null) JsonUtil.fromJson(
                res.data.toString(),
                String::class.java
            ) else null
        callback.invoke(result)
    }
}
