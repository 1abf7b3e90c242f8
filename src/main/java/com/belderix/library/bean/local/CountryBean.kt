/*
 * Holds one selectable region: its name in several languages, its dial code, its two-letter
 * abbreviation and a show flag. The methods map the abbreviation to an API base URL, a storage
 * base URL and a server-station number, each switching on the same set of abbreviations. nameImp
 * and isZhLanguage read the app's current language through I18Util and SysUtil, so an app context
 * must be available when they run. getAccountCatchLocal reads a stored string keyed by the dial
 * code through SpPetUtil.
 */
package com.belderix.library.bean.local

import com.belderix.library.util.I18Util
import com.belderix.library.util.SpPetUtil
import com.belderix.library.util.SysUtil

/**
 * As a data class, equals, hashCode, copy and toString use only these constructor values, so two
 * regions with equal fields are equal whatever their selection state.
 */
data class CountryBean(
    val French: String, //法国
    val German: String, //德国
    val Japanese: String, //日本
    val Korean: String, //韩国
    val Russian: String, //俄罗斯
    val ServerStation: String,
    val Spanish: String, //西班牙
    val area_english_name: String,//英文名称
    val area_name: String,//中文名称
    val code: String, //86
    val domain_abbreviation: String,  //US
    val pinyin: String,
    val pinyin2: String,
    val show: Boolean,
    val it_yidali: String, // 意大利
    val fr_fa: String, // 法国
    val th_tai: String, // 泰国
    val china_traditional: String, // 繁体中文
    val vi_yue: String, // 越南
    val pl_bolan: String, // 波兰
    val pt_putaoya: String, // 葡萄牙
) {
    /**
     * Declared in the body, so it is left out of equality and copy; it is mutable and nullable and
     * starts as false.
     */
    var selected: Boolean? = false// 选择的

fun  getHost(isDev:Boolean):String{
    return when (domain_abbreviation) {
        "CN" -> {
            // The CN branch returns the same pair as the final fallback.
            if (isDev) "https://api-cn.dev.example"
            else "https://api-cn.example:1443"
        }
        "SG" -> {
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "JP" -> {//日本
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "VN" -> { //越南
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "US" -> { //美国
            // US, CO and CA use the global host in both dev and release.
            if (isDev) "https://api-global.dev.example"
            else "https://api-global.example:1443"
        }
        "KR" -> { //韩国
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "CO" -> { //哥伦比亚
            if (isDev) "https://api-global.dev.example"
            else "https://api-global.example:1443"
        }
        "TW" -> { //台湾
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "HK" -> { //香港
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "MO" -> { // 澳门
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "MY" -> { //马来西亚
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }

        "TH" -> {
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "AU" -> {
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "CA" -> {
            if (isDev) "https://api-global.dev.example"
            else "https://api-global.example:1443"
        }
        "NZ" -> {
            if (isDev) "https://api-ap.dev.example"
            else "https://api-ap.example:1443"
        }
        "FR" -> {
            // From FR through PL, dev uses the global dev host while release uses the api-fr host.
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "DE" -> { //德语
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "AT" -> { //奥地利
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "BE" -> { //比利时
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "CH" -> { //瑞士
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "IE" -> { //爱尔兰
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "IT" -> { //意大利
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "GB" -> { //英国
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "ES" -> { //西班牙
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "DK" -> { // 丹麦
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "SE" -> { //瑞典
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "FI" -> { //芬兰
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "NO" -> { //挪威
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "NL" -> { // 荷兰
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        "PL" -> {// 波兰
            if (isDev) "https://api-global.dev.example"
            else "https://api-fr.example:1443"
        }
        else -> {
            // Any abbreviation not listed, including lowercase or empty values, falls back to the
            // CN hosts.
            if (isDev) "https://api-cn.dev.example"
            else "https://api-cn.example:1443"
        }
    }
}


    //根据当前语言选择显示哪种 区域名字
    fun nameImp(): String {
        // Checks the language string for substrings in a fixed order and returns the first match,
        // so order decides ties. For example, a value containing both "tc" and "zh" returns
        // china_traditional, because "tc" is tested first.
        val currentLanguage = I18Util.getCurrentLanguage(SysUtil.getAppContext())
        "tc".let {
            if (currentLanguage.contains(it)) {
                return china_traditional
            }
        }
        "zh".let {
            if (currentLanguage.contains(it)) {
                // Reached only when "tc" did not match.
                return area_name
            }
        }
        "en".let {
            if (currentLanguage.contains(it)) {
                return area_english_name
            }
        }
        "it".let {
            if (currentLanguage.contains(it)) {
                return it_yidali
            }
        }
        "fr".let {
            if (currentLanguage.contains(it)) {
                return fr_fa
            }
        }
        "th".let {
            if (currentLanguage.contains(it)) {
                return th_tai
            }
        }
        "ja".let {
            if (currentLanguage.contains(it)) {
                return Japanese
            }
        }
        "ko".let {
            if (currentLanguage.contains(it)) {
                return Korean
            }
        }
        "es".let {
            // Spanish, Portuguese, Polish, German and Vietnamese each return the English name, the
            // same result as the final fallback.
            if (currentLanguage.contains(it)) {
                return area_english_name
            }
        }
        "pt".let {
            if (currentLanguage.contains(it)) {
                return area_english_name
            }
        }
        "pl".let {
            if (currentLanguage.contains(it)) {
                return area_english_name
            }
        }
        "de".let {
            if (currentLanguage.contains(it)) {
                return area_english_name
            }
        }
        "vi".let {
            if (currentLanguage.contains(it)) {
                return area_english_name
            }
        }
        // No listed substring matched, so the English name is returned.
        return area_english_name
    }

    fun getOosHost(isDev: Boolean) :String{
    return when (domain_abbreviation) {
        "CN" -> {
            ""
        }
        "SG" -> {
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"

        }
        "JP" -> {//日本
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "VN" -> { //越南
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "US" -> { //美国
            // US, CO and CA have no dev storage host; release uses the US host.
            if (isDev) ""
            else "https://storage-us.example/"
        }
        "KR" -> { //韩国
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "CO" -> { //哥伦比亚
            if (isDev)  ""
            else "https://storage-us.example/"
        }
        "TW" -> { //台湾
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "HK" -> { //香港
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "MO" -> { // 澳门
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "MY" -> { //马来西亚
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }

        "TH" -> {
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "AU" -> {
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "CA" -> {
            if (isDev)  ""
            else "https://storage-us.example/"
        }
        "NZ" -> {
            if (isDev) "https://storage-ap-test.example/"
            else "https://storage-ap.example/"
        }
        "FR" -> {
            // European release hosts end without a trailing slash, unlike the Asia-Pacific and US
            // hosts, so anything appended to them behaves differently.
            if (isDev)""
            else "https://storage-eu.example"
        }
        "DE" -> { //德语
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "AT" -> { //奥地利
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "BE" -> { //比利时
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "CH" -> { //瑞士
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "IE" -> { //爱尔兰
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "IT" -> { //意大利
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "GB" -> { //英国
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "ES" -> { //西班牙
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "DK" -> { // 丹麦
            if (isDev)  ""
            else "https://storage-eu.example"
        }
        "SE" -> { //瑞典
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "FI" -> { //芬兰
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "NO" -> { //挪威
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "NL" -> { // 荷兰
            if (isDev) ""
            else "https://storage-eu.example"
        }
        "PL" -> {// 波兰
            if (isDev) ""
            else "https://storage-eu.example"
        }
        else -> {
            // This return exits the function directly and yields the same empty string a branch
            // value would.
            return ""
        }
    }
}

    /**
     * Compares the dial code as an exact string, so "86" matches but "+86" does not.
     */
    fun isZh(): Boolean = code == "86"
    /**
     * Uses the same exact comparison, against "82".
     */
    fun isKo(): Boolean = code == "82"
    /**
     * Depends on the app's current language, not on this region. Any language string containing
     * "zh" counts.
     */
    fun isZhLanguage(): Boolean = I18Util.getCurrentLanguage(SysUtil.getAppContext()).contains("zh")
    /**
     * Computed on each read: 0 for dial code "86", otherwise 1.
     */
    val accountType: Int get() {
        return if (isZh()) 0 else 1
    }

    /**
     * Follows the same rule as accountType, so the two values are equal for every region.
     */
    val domain: Int get() {
        return if (isZh()) 0 else 1
    }

    // 0 中国 1 亚洲 2 全球 3 欧洲
    val deviceServerStation: Int get() {
        // Groups regions the same way getHost does: CN is 0, the Asia-Pacific hosts are 1, US, CA
        // and CO are 2, and the European group is 3. For example, "JP" gives 1. Any unlisted
        // abbreviation gives -1.
        return when(domain_abbreviation) {
            "CN" -> 0
            "AT" -> 3//奥地利
            "AU" ->   1//澳大利亚
            "BE" ->   3//比利时
            "CA" ->   2//加拿大
            "CH" ->   3//瑞士
            "CO" ->    2//哥伦比亚
            "DE" ->  3//德国
            "DK" ->   3//丹麦
            "ES" ->   3//西班牙
            "FI" ->   3//芬兰
            "FR" ->   3//法国
            "GB" ->  3//英国
            "HK" ->   1//香港
            "IE" ->    3//爱尔兰
            "IT" ->    3//意大利
            "JP" ->   1//日本
            "KR" ->  1//韩国
            "MO" ->  1//澳门
            "MY" ->   1//马来西亚
            "NL" ->  3//荷兰
            "NO" ->    3//挪威
            "NZ" ->   1//新西兰
            "PL" ->  3//波兰
            "SE" ->    3//瑞典
            "SG" ->   1//新加坡
            "TH" ->   1//泰国
            "TW" ->    1//台湾
            "US" ->  2//美国
            "VN" ->  1//越南
            else -> -1
        }

    }

    /**
     * Builds the key from a fixed prefix plus the dial code. For example, code "86" reads key
     * "app_area_user_shop_86". The result is whatever SpPetUtil returns for that key.
     */
    fun getAccountCatchLocal(): String? {
        return SpPetUtil.getString("app_area_user_shop_" + code)


    }



}
