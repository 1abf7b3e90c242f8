package com.belderix.library.bean.event

/**
 * Holds one read-only integer dataType; its values are not interpreted here.
 */
class M3DeviceStatus(val dataType: Int)
