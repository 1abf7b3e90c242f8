/*
 * Reports false to the Boolean callback on any exception and discards the exception.
 */
package com.belderix.library.api.iot

import kotlin.jvm.functions.Function1

internal class DeleteRecordFailure(
    private val callback: (Boolean) -> Unit
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        callback.invoke(false)
    }
}
