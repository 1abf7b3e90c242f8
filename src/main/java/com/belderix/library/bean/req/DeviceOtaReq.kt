package com.belderix.library.bean.req

//设备升级，检查升级请求参数
data class DeviceOtaReq(
    var iotId: String
)
