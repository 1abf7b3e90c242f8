/*
 * On any failure, reports null to the callback instead of a string.
 */
package com.belderix.library.api.iot

internal class GetProductInfoByPkFailure(private val callback: (String?) -> Unit) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(null)
    }

}
