/*
 * Turns a failed request into a null LVCloudDownLoadBean for the callback, so callers must treat
 * null as failure.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.LVCloudDownLoadBean
import kotlin.jvm.functions.Function1

internal class CloudFileDownLoadFailure(
    private val callback: (LVCloudDownLoadBean?) -> Unit
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        callback.invoke(null)
    }
}
