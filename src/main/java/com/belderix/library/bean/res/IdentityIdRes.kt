/*
 * Wraps a single nullable identityid string that cannot be reassigned after construction.
 */
package com.belderix.library.bean.res

data class IdentityIdRes(
    val identityid: String?
)
