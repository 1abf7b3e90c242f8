/*
 * Reports true to the Boolean callback on success without reading the response, which may be null.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import kotlin.jvm.functions.Function1

internal class AllReadSuccess(
    private val callback: (Boolean) -> Unit
) : Function1<IoTResponse?, Unit> {
    override fun invoke(response: IoTResponse?) {
        callback.invoke(true)
    }
}
