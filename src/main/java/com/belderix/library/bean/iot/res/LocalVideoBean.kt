package com.belderix.library.bean.iot.res

import com.google.gson.annotations.SerializedName

/**
 * Constructor order puts endTime before beginTime, so positional calls must follow that order.
 */
data class LocalVideoBean(
    @SerializedName("Type") val type: Int,
    @SerializedName("EndTime") val endTime: Long,
    @SerializedName("BeginTime") val beginTime: Long,
)
