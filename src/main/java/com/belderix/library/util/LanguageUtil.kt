/*
 * Returns a Context whose Configuration carries the saved language as its locale, or returns the
 * given Context unchanged when nothing is saved.
 */
package com.belderix.library.util

import android.content.Context
import android.content.res.Configuration
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import java.util.Locale

/**
 * 按用户选择的语言（"app_local_language_info"）生成Context，未选择时沿用系统语言
 */
object LanguageUtil {
    fun attachBaseContext(context: Context): Context {
        val lang = SpUtil.getString(context, "app_local_language_info")
        if (lang.isNullOrEmpty()) return context
        // Codes other than zh, tw and tc, such as en, become a language-only Locale with no
        // country.
        val locale = when (lang) {
            "zh" -> Locale.SIMPLIFIED_CHINESE
            "tw", "tc" -> Locale.TRADITIONAL_CHINESE
            else -> Locale(lang)
        }
        // The configuration is copied so that the base Context's own configuration is left
        // untouched.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
