/*
 * Wraps a single integer page style id as a response value.
 */
package com.belderix.library.bean.res

data class PageStyleRes(
    var pageStyleId: Int
)
