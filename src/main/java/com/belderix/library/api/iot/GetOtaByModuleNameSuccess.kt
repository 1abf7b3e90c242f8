/*
 * Converts a successful response into an OtaInfoRes for the callback, parsing the data with
 * JsonUtil only when the data is a JSON object.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.OtaInfoRes
import com.belderix.library.util.JsonUtil
import kotlin.jvm.functions.Function1
import org.json.JSONObject

internal class GetOtaByModuleNameSuccess(
    private val callback: ((OtaInfoRes?) -> Unit)
) : Function1<IoTResponse?, Unit> {
    override fun invoke(response: IoTResponse?) {
        // Three outcomes are possible. Null data gives null, a JSONObject is serialized and
        // parsed, and data of any other type also gives null rather than being parsed.
        when (val data = response?.data) {
            null -> {
                callback.invoke(null)
            }

            is JSONObject -> {
                // The smart cast guarantees data is a JSONObject here, so toString yields object
                // text for fromJson.
                callback.invoke(
                    JsonUtil.fromJson(
                        data.toString(),
                        OtaInfoRes::class.java
                    )
                )
            }

            else -> {
                callback.invoke(null)
            }
        }
    }
}
