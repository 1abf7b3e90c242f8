/*
 * Request data for binding a device to a home, with device identity, keys and location.
 */
package com.belderix.library.bean.req

import com.belderix.library.util.I18Util

/**
 * homeid, iotid and mcu default to empty strings, most others to null; time_zone takes
 * I18Util.offsetFromUtc at construction.
 */
data class BindDeviceReq(
    //家庭id
   var homeid: String? = "",
   var iotid: String? = "",
   var mcu: String? = "",
   var device_secret: String? = null,
   var device_name: String? = null,
   var laproduct_secrett: String? = null,
   var product_key: String? = null,
   var productKey: String? = null,
   var mesh_address: String? = null,
   var uuid: String? = null,
   var name: String? = null,
   var lat: String? = null,
   var lon: String? = null,
   //偏移量
   val time_zone: Int?=I18Util.offsetFromUtc
)
