package com.belderix.library.bean.event

/**
 * Mutable holder where isUpgrade defaults to 0 and version is nullable and required.
 */
class M3DeviceOta(var isUpgrade: Int = 0, var version: String?)
