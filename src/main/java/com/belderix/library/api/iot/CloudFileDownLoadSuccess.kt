/*
 * Parses the data of a successful response into an LVCloudDownLoadBean through JsonUtil and hands
 * the result to the callback.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.LVCloudDownLoadBean
import com.belderix.library.util.JsonUtil
import kotlin.jvm.functions.Function1

internal class CloudFileDownLoadSuccess(
    private val callback: (LVCloudDownLoadBean?) -> Unit
) : Function1<IoTResponse?, Unit> {
    override fun invoke(response: IoTResponse?) {
        // The data is turned into text with toString before parsing. A null response or null data
        // skips parsing and passes null, the same value the failure path gives.
        callback.invoke(response?.data?.let {
            JsonUtil.fromJson(
                it.toString(),
                LVCloudDownLoadBean::class.java
            )
        })
    }
}
