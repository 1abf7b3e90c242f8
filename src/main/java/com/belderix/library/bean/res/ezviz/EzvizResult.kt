/*
 * Holds an access token and its expiry time, both as strings.
 */
package com.belderix.library.bean.res.ezviz

data class EzvizResult(
    var accessToken:String,
    var expireTime:String
)
