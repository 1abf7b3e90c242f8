/*
 * Converts between dp and px using display density, rounding positive results to the nearest whole
 * number.
 */
package com.belderix.library.ext

import android.content.Context

/**
 * Dp转换成px
 * [dpValue]需要转换的dp
 */
fun Context.dip2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * px转换成Dp
 * [pxValue]需要转换的px
 */
fun Context.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}
