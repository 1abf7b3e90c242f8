/*
 * Pairs a new nickname with the iotid it applies to.
 */
package com.belderix.library.bean.req

data class UpdateNickNameReq(val nickname: String, val iotid: String)
