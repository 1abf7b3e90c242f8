/*
 * Wraps a non-null mutable list of PetRes items that holders can change in place.
 */
package com.belderix.library.bean.res

data class PetListRes(
    val list: MutableList<PetRes>
)
