/*
 * Reads productId from a JSON object response and passes it to the callback as a string.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse

import org.json.JSONObject

internal class GetProductInfoByPkSuccess(private val callback: (String) -> Unit) : (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        val result = response?.data
        // Null or non-object data means the callback never runs; a missing productId key makes get
        // throw.
        if (result is JSONObject) {
            callback(result.get("productId").toString())
        }
    }

}
