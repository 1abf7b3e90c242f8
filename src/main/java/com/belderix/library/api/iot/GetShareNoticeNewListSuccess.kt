/*
 * Converts the response data, through its string form, into a share result and hands it to the
 * callback.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.DeviceShareRes
import com.belderix.library.util.JsonUtil

internal class GetShareNoticeNewListSuccess(private val callback: (DeviceShareRes) -> Unit) :
    (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        // When the response or its data is null, the callback never runs, so the caller gets no
        // result at all.
        response?.data?.let {
            callback(
                JsonUtil.fromJson(
                    it.toString(),
                    DeviceShareRes::class.java
                )
            )
        }
    }

}
