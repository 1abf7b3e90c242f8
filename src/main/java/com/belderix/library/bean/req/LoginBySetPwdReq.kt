/*
 * Carries only a password and, unlike the other login requests, extends no base class.
 */
package com.belderix.library.bean.req

data class LoginBySetPwdReq(
    val password: String
)
