/*
 * Pairs a mutable showAll flag with a mutable integer type value.
 */
package com.belderix.library.bean.res

data class PetOperateBean(
    var showAll:Boolean,
    var type:Int
)
