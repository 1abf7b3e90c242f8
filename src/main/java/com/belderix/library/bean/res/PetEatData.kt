/*
 * Pairs a mutable integer date with a mutable integer num count.
 */
package com.belderix.library.bean.res

data class PetEatData(
    var date: Int,
    var num: Int
)
