/*
 * Holds one entry's title paired with its URL string.
 */
package com.belderix.library.bean.res

data class FaqListRes(
    val title: String,
    val url: String
)
