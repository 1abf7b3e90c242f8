/*
 * Wraps one read-only list of product_key strings, whose property name keeps its underscore form.
 */
package com.belderix.library.bean.res

data class HelpVoiceRes(
    val product_key: List<String>
)
