/*
 * Works out the app's language code and the device time zone offset from the Android
 * configuration. Both language methods take the same path. They read the first locale of the app's
 * configuration, then let a non-empty stored choice under "app_local_language_info" replace its
 * language. For Chinese they check the device-wide system locale tag to choose between simplified
 * and traditional. The time zone helpers read TimeZone.getDefault() each time they are called, so
 * a change to the device zone shows up on the next call.
 */
package com.belderix.library.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class  I18Util{
    companion object{
        /**
         * 获取当前系统时区的简称
         */
        val currentTimeZoneStr: String
            get() {
                // getDisplayName(false, SHORT) gives the standard-time short name even while
                // daylight saving is in effect.
                val zone = TimeZone.getDefault()
                LogPet.e("zone=" + zone.rawOffset / 1000)
                return zone.getDisplayName(false, TimeZone.SHORT)
            }

        //以秒为单位
        val offsetFromUtc: Int
            get() =  (TimeZone.getDefault().getOffset(Date().time)/1000)

        // 获取语言类型
        fun getCurrentLanguage(mContext: Context): String {
            var local: Locale
            // API 24 and later expose a locale list, where index 0 is the primary locale; older
            // versions only have the single deprecated locale field.
            local = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mContext.resources.configuration.locales[0]
            } else {
                mContext.resources.configuration.locale
            }
            var lang: String = local.language
            //用户选择的语言
            val tempString = SpUtil.getString(mContext, "app_local_language_info")
            // TextUtils.isEmpty treats null and "" alike, so a missing stored value keeps the
            // configuration's language.
            if (!TextUtils.isEmpty(tempString)) {
                lang = tempString
            }
            if ("zh" == lang) {
                // This reads Resources.getSystem(), which is the device setting and not the app's
                // own configuration, so script detection follows the system language; the !!
                // throws if the list is empty.
                local = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
                var languageTag: String? = null
                languageTag = local.toLanguageTag()
                // For example, "zh-Hant-TW" and "zh-Hant-HK" count as traditional, while
                // "zh-Hans-CN" and "zh-CN" do not.
                val contains = languageTag.contains("TW") ||  //如果包含TW
                        (!languageTag.contains("Hants") &&
                                languageTag.contains("Hant"))
                //或者包含Hant但不包含Hants
                /**
                 * 用户已手动选择过语言时直接返回简体中文，
                 * 否则根据系统语言标签判断是否为繁体中文
                 */
                return if (!TextUtils.isEmpty(tempString)) {  //用户已手动选择过语言
                    "zh"
                } else {
                    //系统语言为繁体中文时返回繁体，否则返回简体
                    if (contains) "tc" else "zh"
                }
            } else if ("tw" == lang) {
                // A stored "tw" maps straight to "tc" without consulting the system tag.
                return "tc"
            }
            // Any other code is returned as it is, so "ja" comes back as "ja".
            return lang
        }

        // 获取语言及地区类型
        fun getCurrentLanguageAndCity(mContext: Context): String {
            var local: Locale
            local = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mContext.resources.configuration.locales[0]
            } else {
                mContext.resources.configuration.locale
            }
            var lang: String? = local.language
            var city: String = local.country
            //用户选择的语言
            val tempString = SpUtil.getString(mContext, "app_local_language_info")
            if (!TextUtils.isEmpty(tempString)) {
                lang = tempString
            }
            // This maps to language-region tags; "de", "es", "pl", "pt", "vi" and any unlisted
            // code all fall back to "en-US".
            return when (lang) {
                "en" -> {
                    return "en-US"
                }
                "ja" -> {
                    return "ja-JP"
                }
                "ko" -> {
                    return "ko-KR"
                }
                "it" -> {
                    return "it-IT"
                }
                "fr" -> {
                    return "fr-FR"
                }
                "th" -> {
                    return "th-TH"
                }
                "de" -> {
                    return "en-US"
                }
                "es" -> {
                    return "en-US"
                }
                "pl" -> {
                    return "en-US"
                }
                "pt" -> {
                    return "en-US"
                }
                "vi" -> {
                    return "en-US"
                }
                "zh" -> {
                    // This follows the same rule as getCurrentLanguage: a stored "zh" always gives
                    // "zh-CN", and only an unset choice with a traditional system tag gives
                    // "zh-TW".
                    local = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
                    var languageTag: String? = null
                    languageTag = local.toLanguageTag()
                    val contains = languageTag.contains("TW") ||  //如果包含TW
                            (!languageTag.contains("Hants") &&
                                    languageTag.contains("Hant"))
                    //或者包含Hant但不包含Hants
                    /**
                     * 用户已手动选择过语言时直接返回简体中文，
                     * 否则根据系统语言标签判断是否为繁体中文
                     */
                    return if (!TextUtils.isEmpty(tempString)) {
                        //用户已手动选择过语言
                        "zh-CN"
                    } else {
                        //系统语言为繁体中文时返回繁体，否则返回简体
                        if (contains) "zh-TW" else "zh-CN"
                    }
                }
                "tw" -> {
                    return "zh-TW"
                }
                else -> {
                    return "en-US"
                }
            }


        }

        fun getCurrentTimeZone(): Int? {
            // rawOffset ignores daylight saving, and the result is whole hours truncated toward
            // zero: UTC+8 gives 480 minutes and then 8, UTC+5:30 gives 330/60 = 5, and UTC-3:30
            // gives "-3" and then -3.
            return createGmtOffsetString(true, true, TimeZone.getDefault().rawOffset)
        }

        private fun createGmtOffsetString(includeGmt: Boolean, includeMinuteSeparator: Boolean, offsetMillis: Int): Int? {
            try {
                var offsetMinutes = offsetMillis / 60000
                var sign = '+'
                if (offsetMinutes < 0) {
                    sign = '-'
                    offsetMinutes = -offsetMinutes
                }
                val builder = StringBuilder(9)
                builder.append(sign)
                builder.append(offsetMinutes / 60)

                // The string is a sign followed by hours, such as "+8", which toInt accepts; if
                // parsing throws, the method returns null.
                return builder.toString().toInt()
            }catch (e:Exception){
                e.printStackTrace()
            }
            return null

        }

        /**
         * Left-pads value with zeros to count digits, so count 2 and value 5 append "05"; a value
         * that is already longer is appended unchanged.
         */
        private fun appendNumber(builder: StringBuilder, count: Int, value: Int) {
            val string = value.toString()
            val zeros = count - string.length
            var i = 0
            while (i < zeros) {
                builder.append('0')
                i++
            }
            builder.append(string)
        }


    }


}
