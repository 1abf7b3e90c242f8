/*
 * Request body defaulting localIndex to "0", resourceCategory to global and domainIdentifier to
 * customDomain; iotId and propIdentifier default to empty.
 */
package com.belderix.library.bean.req

data class DeviceAddFood2Req(
    var iotId: String? = "",
    var localIndex: String = "0",
    var resourceCategory: String="global",
    var domainIdentifier: String="customDomain",
    var propIdentifier: String? = "",
    var propIdentifierValue: PropIdentifierValue? = null,
)
