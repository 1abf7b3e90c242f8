package com.belderix.library.bean.res

/**
 * Keeps both the platform name and the cloud VIP name for one device; every field is mutable.
 */
data class DeviceCloudVip(
    // 设备号
    var device_id: Int,
    // 云vip Id
    var iotid: String,
    // 设备在阿里上配置的名称
    var name: String,
    //云vip 配置的名称
    var device_name: String,
    //设备pk
    var product_key: String,
    //vip是否开通
    var is_active: Boolean
)
