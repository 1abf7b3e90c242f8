/*
 * Pairs an action code with a click URL and has no display logic.
 */
package com.belderix.library.bean.res

import androidx.annotation.Keep

@Keep
data class AppRecdNewTwoRes (
    var action: Int,
    var click_url: String
)
