/*
 * Reports a failed bind-list request to the callback as null.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.BindByDevRes

internal class ListBindByDevFailure(private val callback: (BindByDevRes?) -> Unit) :
    (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(null)
    }

}
