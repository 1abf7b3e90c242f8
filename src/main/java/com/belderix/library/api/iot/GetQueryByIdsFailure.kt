/*
 * Maps any failed query to a null picture data bean for the callback.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.LVCloudPictureDataBean

internal class GetQueryByIdsFailure(private val callback: (LVCloudPictureDataBean?) -> Unit) :
    (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(null)
    }

}
