package com.belderix.library.bean.event

/**
 * Holds a mutable, nullable iotID that stays null when no argument is given.
 */
class RefreshMyDeviceEvent(var iotID: String? = null)
