/*
 * Success handler that decodes the response data into an LVCloudEventPlanBean and passes it to the
 * callback.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.LVCloudEventPlanBean
import com.belderix.library.util.JsonUtil

internal class SetPlanRecordEventResponse(private val callback: ((LVCloudEventPlanBean?) -> Unit)) : ((IoTResponse?) -> Unit) {

    override fun invoke(res: IoTResponse?) {
        // A null response or null data skips JsonUtil entirely, so the callback gets null rather
        // than a parse of the text "null".
        val result =
            if (res?.data != null) JsonUtil.fromJson(
                res.data.toString(),
                LVCloudEventPlanBean::class.java
            ) else null
        callback.invoke(result)
    }
}
