package com.belderix.library.bean.req

//取消分享，根据受邀用户取消请求参数
data class DeviceShareUnbindReq(
    var iotId: String
)
