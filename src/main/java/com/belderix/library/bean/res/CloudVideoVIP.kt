/*
 * Mutable type and day values plus a nullable VipTime list that starts out empty rather than null.
 */
package com.belderix.library.bean.res

data class CloudVideoVIP(
    var type: Int,
    var day: Int,
    var setMealTime: List<VipTime>? = arrayListOf(),
)
