/*
 * Keeps ad display history and checks it against interval and daily limits.
 */
package com.belderix.library.bean.res

import com.belderix.library.util.TimeUtil

data class LocalForbiddenData(
    var lastTimeShowTime: Long = -1,
    var todayCount: Int = 0,
    var todayCountTime: Long = -1
){
    fun isIntervalTimeShowAd(thirdPartInterval: Int): Boolean {
        // Interval is seconds; 1000L keeps the product Long, and the -1 default passes.
        return System.currentTimeMillis() - lastTimeShowTime > thirdPartInterval * 1000L
    }

    fun isCountShowAd(thirdPartLimit: Int): Boolean {
        // A limit of -1 always yields false.
        if (thirdPartLimit == -1) {
            return false
        }
        return TimeUtil.isSameData(
            System.currentTimeMillis().toString(),
            todayCountTime.toString()
        ) && todayCount > thirdPartLimit
    }

    fun countReset() {
        // Same day as todayCountTime adds one, otherwise restarts at 1.
        todayCount = if (TimeUtil.isSameData(
                System.currentTimeMillis().toString(),
                todayCountTime.toString()
            )
        ) {
            todayCount + 1
        } else 1
    }
}
