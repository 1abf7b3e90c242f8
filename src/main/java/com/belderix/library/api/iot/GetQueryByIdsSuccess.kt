/*
 * Parses the response data's string form into a picture data bean through JsonUtil and passes it
 * on.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.belderix.library.bean.iot.res.LVCloudPictureDataBean
import com.belderix.library.util.JsonUtil

internal class GetQueryByIdsSuccess(private val callback: (LVCloudPictureDataBean?) -> Unit) :
    (IoTResponse?) -> Unit {

    override fun invoke(response: IoTResponse?) {
        // Unlike the share and bind handlers, the callback still runs, with null, when the
        // response or its data is null.
        callback(response?.data?.let {
            JsonUtil.fromJson(
                it.toString(),
                LVCloudPictureDataBean::class.java
            )
        })
    }

}
