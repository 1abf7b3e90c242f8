/*
 * Carries three mutable, non-null integers: total, avg and a days count.
 */
package com.belderix.library.bean.res

data class PetEatDataRes(
    var total: Int,
    var avg: Int,
    var days: Int
)
