/*
 * A banner with an image, a click URL and a position, shown only inside a start–end window.
 */
package com.belderix.library.bean.res

import androidx.annotation.Keep

@Keep
data class BannerRes (
    var idx: Int,
    var pic_url: String,
    var click_url: String,
    var position: Int,
    var start: Int,
    var end: Int
) {
    val isShow: Boolean
        get() {
            // Uses the same inclusive epoch-second test as AppRecdRes: the banner shows when start
            // ≤ now ≤ end.
            val currentTime = System.currentTimeMillis() / 1000
            return currentTime - start >= 0 && end - currentTime >= 0
        }
}
