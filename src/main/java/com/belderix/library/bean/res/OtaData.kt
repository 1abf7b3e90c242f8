package com.belderix.library.bean.res

/**
 * Only desc is nullable; both version strings are declared non-null.
 */
data class OtaData(
    var show:Int,//opt：0 表示不升级，1表示设备升级
    var currentVersion: String,  //升级前的系统版本
    var version: String,  //升级后的系统版本
    var desc: String?//更新说明
)
