/*
 * Login request built from an lpsust value; realm and clientid have defaults, with clientid read
 * from SpValue.mobClientId when each instance is built.
 */
package com.belderix.library.bean.req

import com.belderix.library.config.SpValue

class LoginByLenovoReq(
    val lpsust: String,
    val realm: String = "com.lenovo.pet",
    val clientid: String = SpValue.mobClientId
):BaseLoginReq()
