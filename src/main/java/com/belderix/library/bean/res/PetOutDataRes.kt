/*
 * Carries mutable total, avg and days integers, shaped exactly like PetEatDataRes.
 */
package com.belderix.library.bean.res

data class PetOutDataRes(
    var total: Int,
    var avg: Int,
    var days: Int
)
