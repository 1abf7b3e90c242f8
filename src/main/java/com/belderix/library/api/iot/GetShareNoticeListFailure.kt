/*
 * Reports a failed share notice list request to the callback as null.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.DeviceShareRes

internal class GetShareNoticeListFailure(private val callback: (DeviceShareRes?) -> Unit) :
    (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(null)
    }

}
