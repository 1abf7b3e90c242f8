/*
 * Parses the data of a successful response into a DeviceMsgCountRes with JsonUtil and delivers it
 * to the callback.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.DeviceMsgCountRes
import com.belderix.library.util.JsonUtil
import kotlin.jvm.functions.Function1

internal class DeviceMsgCountSuccess(
    private val callback: (DeviceMsgCountRes?) -> Unit
) : Function1<IoTResponse?, Unit> {
    override fun invoke(response: IoTResponse?) {
        // A null response or null data invokes the callback with null.
        response?.data?.let {
            // The let block yields the Unit returned by the callback, never null. The elvis branch
            // therefore fires only when the data is missing, and the callback runs exactly once.
            callback.invoke(
                JsonUtil.fromJson(it.toString(), DeviceMsgCountRes::class.java)
            )
        } ?: callback.invoke(null)
    }
}
