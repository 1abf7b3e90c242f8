package com.belderix.library.bean.req

import com.belderix.library.config.ServiceConfig
import com.belderix.library.config.SpValue

/**
 * @param account_type  登录账户类型
 */
data class LoginByAccountReq(
    val account: String,
    val password: String,
    val clientid: String = SpValue.mobClientId,
    val area: String? = ServiceConfig.country?.code,
    val account_type: Int? = null
) : BaseLoginReq()
