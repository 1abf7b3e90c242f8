package com.belderix.library.bean.req

import com.belderix.library.config.ServiceConfig
import com.belderix.library.config.SpValue

/**
 * @param code  验证码
 */
data class LoginByVerCodeReq(
    val account: String,
    val clientid: String = SpValue.mobClientId,
    val code: String,
    val area: String? = ServiceConfig.country?.code,
    val account_type: Int? = ServiceConfig.country?.accountType,
    val iso: String? = ServiceConfig.country?.domain_abbreviation
):BaseLoginReq()
