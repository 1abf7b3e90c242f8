/*
 * Holds a time string, a display string and an integer type.
 */
package com.belderix.library.bean.local

data class FoodsPlanBean(
    val time:String,
    val disPlay:String,
    val type:Int
)
