/*
 * Plain data holder for one module's current and latest version, with isNeedUpgrade kept as an
 * Int.
 */
package com.belderix.library.bean.res

data class DeviceOTAInfoRes(
    var module: String,
    var version: String,
    var latestVersion: String,
    var isNeedUpgrade: Int
)
