/*
 * Plain data holder: type, day count and a nullable VipMaxTime list, empty by default.
 */
package com.belderix.library.bean.res

data class CloudVideoVIPMax(var type: Int, var day: Int, var setMealTime: MutableList<VipMaxTime>? = mutableListOf())
