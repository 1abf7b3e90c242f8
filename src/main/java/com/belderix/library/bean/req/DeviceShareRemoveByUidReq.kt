package com.belderix.library.bean.req

//取消分享，根据用户ID取消请求参数
data class DeviceShareRemoveByUidReq(
    var iotId: String,
    var targetUserId: Long
)
