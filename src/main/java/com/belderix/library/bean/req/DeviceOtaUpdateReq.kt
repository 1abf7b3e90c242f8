package com.belderix.library.bean.req

//设备升级，升级固件请求参数
data class DeviceOtaUpdateReq(
    var iotId: String,
    var modules: String
)
