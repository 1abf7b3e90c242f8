package com.belderix.library.bean.req

//设备升级，查询设备升级状态请求参数
data class DeviceOtaStatusReq(
    var iotId: String,
    var module: String
)
