/*
 * Pairs a read-only url string with a read-only Int photoUrl value.
 */
package com.belderix.library.bean.res

data class BeanData(
    val url:String,
    val photoUrl: Int
)
