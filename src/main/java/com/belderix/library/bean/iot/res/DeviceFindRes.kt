package com.belderix.library.bean.iot.res

/**
 * A device found on the network, or a product picked to add. Equality covers only what discovery
 * reports (productKey, productId, mac), so the same device found again is not added twice.
 */
data class DeviceFindRes(
    var productKey: String? = null,
    var productId: String? = null,
    var mac: String? = null,
) {
    var productName: String? = null
    var categoryKey: String? = null
    var image: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var ssid: String? = null
    var password: String? = null
    var iotId: String? = null
    var dn: String? = null
}
