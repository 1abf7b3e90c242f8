/*
 * Converts the response data, through its string form, into a bind result and passes it to the
 * callback.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.BindByDevRes
import com.belderix.library.util.JsonUtil

internal class ListBindByDevSuccess(private val callback: (BindByDevRes) -> Unit) :
    (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        // When the response or its data is null, the callback is never called and the caller gets
        // nothing.
        response?.data?.let {
            callback(
                JsonUtil.fromJson(
                    it.toString(),
                    BindByDevRes::class.java
                )
            )
        }
    }

}
