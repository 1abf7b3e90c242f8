/*
 * Holds three mutable, non-null integer counts named eat, out and toilet.
 */
package com.belderix.library.bean.res

data class PetCenterRes(
    var eat: Int,
    var out: Int,
    var toilet: Int
)
