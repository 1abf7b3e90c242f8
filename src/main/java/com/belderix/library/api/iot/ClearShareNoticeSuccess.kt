/*
 * Reports true to the Boolean callback on success. The response, even a null one, is never
 * inspected, so any completed request counts.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import kotlin.jvm.functions.Function1

internal class ClearShareNoticeSuccess(
    private val callback: (Boolean) -> Unit
) : Function1<IoTResponse?, Unit> {
    override fun invoke(response: IoTResponse?) {
        callback.invoke(true)
    }
}
