package com.belderix.library.bean.res

/**
 * <p>插座关联设备，返回的数据
</p> */

data class RelatedDeviceRes(
    var name: String,//设置波特
    var pk: String, //16004
)
