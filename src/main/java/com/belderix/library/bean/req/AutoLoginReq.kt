/*
 * Auto-login request carrying a token; clientid defaults to SpValue.mobClientId.
 */
package com.belderix.library.bean.req

import com.belderix.library.config.SpValue

data class AutoLoginReq(
    val clientid: String=SpValue.mobClientId,
    val token:String
): BaseLoginReq()
