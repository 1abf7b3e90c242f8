package com.belderix.library.bean.res

/**
 * @param version 翻译版本
 * @param language 翻译版本语言
 */
data class TranslateRes(
    var version: String? = null,
    var language: String? = null
)
