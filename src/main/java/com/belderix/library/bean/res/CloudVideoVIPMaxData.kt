/*
 * Plain data holder for one VIP entry, with a type, VIP status, description text and key, a color
 * resource id, and display flags.
 */
package com.belderix.library.bean.res

/**
 * Arguments left out make isGoPage and isShowModule true, isShowDelete false, and setMealTime
 * null.
 */
data class CloudVideoVIPMaxData(
        var type: Int,
        var isVip: Boolean,
        var vipDes: String,
        var vipDesKey: String,
        var colorResId: Int,
        var isGoPage: Boolean = true,
        var setMealTime: List<VipMaxTime>? = null,
        var isShowDelete: Boolean = false,
        var isShowModule: Boolean = true,
        var showUnLock: Boolean = false,
        var showFlowAnim: Boolean = false)
