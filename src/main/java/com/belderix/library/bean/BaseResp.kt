/*
 * Carries a server reply's code, message and payload; convert returns the payload when code is 0,
 * otherwise throws.
 */
package com.belderix.library.bean

import com.belderix.library.net.ApiException

data class BaseResp<T>(
    var code: Int = 0,
    var message: String = "",
    var data: T
) {
    fun convert(isErrorToastPet: Boolean = true): T {
        if (code != 0) {
            throw ApiException(code, message, isErrorToastPet)
        }
        return data
    }
}
