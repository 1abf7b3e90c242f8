package com.belderix.library.bean.iot.res

/**
 * An account a device is shared with; description holds when it was shared.
 */
data class BindByDevBean(
    val iotId: String,
    val identityId: String,
    val identityAlias: String?,
    val description: String?,
)
