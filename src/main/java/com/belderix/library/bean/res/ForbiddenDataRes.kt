/*
 * Groups five required integer values in one mutable holder.
 */
package com.belderix.library.bean.res

/**
 * None has a default, so all five must be given.
 */
data class ForbiddenDataRes(
    var forbiddenStatus: Int,
    var agreementUnread: Int,
    var privacyPolicyUnread: Int,
    var thirdPartInterval: Int,
    var thirdPartLimit: Int
)
