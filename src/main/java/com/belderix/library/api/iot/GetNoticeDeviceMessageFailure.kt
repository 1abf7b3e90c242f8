/*
 * Passes null to the DeviceNoticeRes callback on any exception, matching what the success path
 * gives for missing data.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.DeviceNoticeRes
import kotlin.jvm.functions.Function1

internal class GetNoticeDeviceMessageFailure(private val callback: (DeviceNoticeRes?) -> Unit) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        callback(null)
    }
}
