/*
 * Success handler that decodes the response data into a TaoBaoHadBindRes and passes it to the
 * callback.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.TaoBaoHadBindRes
import com.belderix.library.util.JsonUtil

internal class TaoBaoHadBindResponse(private val callback: (TaoBaoHadBindRes?) -> Unit) : ((IoTResponse?) -> Unit) {
    override fun invoke(response: IoTResponse?) {
        // A null response or null data skips JsonUtil entirely, so the callback gets null rather
        // than a parse of the text "null".
        val result =
            if (response?.data != null) JsonUtil.fromJson(
                response.data.toString(),
                TaoBaoHadBindRes::class.java
            ) else null

        callback.invoke(result)
    }
}
