/*
 * Reads the framework's status_bar_height dimension, returning 0 when the identifier cannot be
 * found.
 */
package com.belderix.library.util

import android.content.Context

object ImagePickerComUtils {
    /** 状态栏高度(px)，取不到时为0 */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
