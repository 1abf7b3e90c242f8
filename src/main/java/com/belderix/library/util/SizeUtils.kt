/*
 * Converts dp to pixels and reads the screen size from the display metrics.
 */
package com.belderix.library.util

import android.content.Context

class SizeUtils {
    companion object {
        /**
         * Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 is 27.5, plus
         * 0.5 gives 28.
         */
        fun dp2px(context: Context, dpValue: Float): Int =
            (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

        fun getPhoneWidthPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

        fun getPhoneHeightPixels(context: Context): Int = context.resources.displayMetrics.heightPixels
    }
}
