/*
 * Failure handler that passes a null TaoBaoHadBindRes to its callback and discards the exception
 * it receives.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.TaoBaoHadBindRes

internal class TaoBaoHadBindFailure(private val callback: (TaoBaoHadBindRes?) -> Unit) : ((Exception?) -> Unit) {
    override fun invoke(e: Exception?) {
        callback.invoke(null)
    }
}
