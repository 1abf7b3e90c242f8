/*
 * Mutable VIP display state; isGoPage defaults to true, and setMealTime defaults to null, unlike
 * the empty list in CloudVideoVIP.
 */
package com.belderix.library.bean.res

data class CloudVideoVIPData(
    var type: Int,
    var isVip:Boolean,
    var vipDes: String,
    var vipDesKey: String,
    var colorResId: Int,
    var isGoPage: Boolean = true,
    var setMealTime: List<VipTime>? = null,
)
