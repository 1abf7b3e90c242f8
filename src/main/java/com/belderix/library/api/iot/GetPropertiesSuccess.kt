/*
 * Forwards the response data to the callback as a JSON object, or null when there is none.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse

import org.json.JSONObject

internal class GetPropertiesSuccess(private val callback: (JSONObject?) -> Unit) : (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        // Non-null data of any other type makes this cast throw.
        callback(response?.data as JSONObject?)
    }

}
