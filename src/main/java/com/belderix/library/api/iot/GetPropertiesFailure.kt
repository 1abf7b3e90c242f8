/*
 * Reports a failed properties request to the callback as a null JSON object.
 */
package com.belderix.library.api.iot

import org.json.JSONObject

internal class GetPropertiesFailure(private val callback: (JSONObject?) -> Unit) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        callback(null)
    }

}
