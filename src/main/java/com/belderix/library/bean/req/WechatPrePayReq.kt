/*
 * Names the package, commodity code and specification for a WeChat prepay request.
 */
package com.belderix.library.bean.req

data class WechatPrePayReq(
    val epack_name: String,
    val commodity_code: String,
    val specification: String
)
