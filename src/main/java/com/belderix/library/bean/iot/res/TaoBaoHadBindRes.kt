package com.belderix.library.bean.iot.res

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class TaoBaoHadBindRes(
    val accountId: String?,//  阿里账号 ID
    val accountType:String?,//   账号类型
    val linkIndentityId: String?, //  三方登录主账号与子账号关联身份标识
)
