/*
 * Carries a verification code plus an optional phone or email; area and account_type default from
 * ServiceConfig.country at each construction, becoming null when country is null.
 */
package com.belderix.library.bean.req

import com.belderix.library.config.ServiceConfig

data class CheckVerifyCodeReq(var phone: String? = null,
                              val code: String?,
                              val area: String? = ServiceConfig.country?.code,
                              var email: String? = null,
                              val account_type: Int? = ServiceConfig.country?.accountType)
