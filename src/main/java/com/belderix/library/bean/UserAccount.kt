/*
 * Mutable data holder for one user account: name, password, group and status strings.
 */
package com.belderix.library.bean

data class UserAccount(
    var userName: String,
    var password: String,
    var group: String,
    var status: String
)
