/*
 * Pairs an area string with a shop link, with no logic.
 */
package com.belderix.library.bean.res

import androidx.annotation.Keep

@Keep
data class AreaLinkRes (
    var area: String,
    var shopLink: String
)
