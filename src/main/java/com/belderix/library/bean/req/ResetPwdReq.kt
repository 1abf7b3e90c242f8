/*
 * Holds the account, new password and code sent in a password reset request.
 */
package com.belderix.library.bean.req

import com.belderix.library.config.ServiceConfig
import com.belderix.library.config.SpValue

data class ResetPwdReq(
    val account: String,
    val password: String,
    val code: String,
    val clientid: String = SpValue.mobClientId,
    val area: String? = ServiceConfig.country?.code,
    val account_type: Int? = ServiceConfig.country?.accountType
) : BaseLoginReq()
