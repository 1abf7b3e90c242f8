/*
 * Reads productKey from a JSON object response and hands it to the callback as a string.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse

import org.json.JSONObject

internal class GetPkByPidSuccess(private val callback: (String) -> Unit) : (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        val result = response?.data
        // A null response or non-object data skips the callback; a missing key makes get throw.
        if (result is JSONObject) {
            callback(result.get("productKey").toString())
        }
    }

}
