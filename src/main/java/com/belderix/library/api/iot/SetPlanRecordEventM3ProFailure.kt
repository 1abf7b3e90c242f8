/*
 * Failure handler that passes a null LVCloudEventPlanBean to its callback and discards the
 * exception it receives.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.LVCloudEventPlanBean

internal class SetPlanRecordEventM3ProFailure(private val callback: ((LVCloudEventPlanBean?) -> Unit)) : ((Exception?) -> Unit) {

    override fun invoke(e: Exception?) {
        callback.invoke(null)
    }

}
