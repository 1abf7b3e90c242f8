/*
 * Holds a start and end time pair, both kept as plain strings.
 */
package com.belderix.library.bean.res

data class VipTime(
        var startTime:String,
        var endTime:String
)
