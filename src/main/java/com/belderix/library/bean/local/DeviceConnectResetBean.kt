package com.belderix.library.bean.local

/**
 * describe: 设备连接 --> 2:恢复出厂设置
 */
data class DeviceConnectResetBean(
    var icon:Int,
    val connectText:String,
    val connectTextDes:String = "",
    var isSelect:Boolean = false
)
