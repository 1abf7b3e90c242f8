/*
 * Keeps FeedPlan's hour, minute, success and errortitle fields, drops errortitle1 and errordetail,
 * and adds a non-null Int type.
 */
package com.belderix.library.bean.res

data class FriendsDeviceRes(
    var minute: String?, var hour: String?,
    var success: Int?, var errortitle: String?, var type: Int
)
