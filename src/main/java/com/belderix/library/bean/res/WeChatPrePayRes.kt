/*
 * Holds the five string fields returned for a WeChat prepay request.
 */
package com.belderix.library.bean.res

data class WeChatPrePayRes(
    var prepayId: String,
    var partnerId: String,
    var timeStamp: String,
    var nonceStr: String,
    var sign: String,
)
