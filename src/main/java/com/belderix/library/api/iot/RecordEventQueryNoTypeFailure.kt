/*
 * Failure handler for the untyped event query that passes a null LVCloudEventTwoList to its
 * callback and discards the exception.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.LVCloudEventTwoList

internal class RecordEventQueryNoTypeFailure(private val callback: ((LVCloudEventTwoList?) -> Unit)) : ((Exception?) -> Unit) {
    override fun invoke(e: Exception?) {
        callback.invoke(null)
    }
}
