/*
 * Reports a failed supported-device request to the callback as a null list.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.DeviceSupportRes

internal class GetSupportDeviceFailure(private val callback: (List<DeviceSupportRes>?) -> Unit) :
    (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(null)
    }

}
