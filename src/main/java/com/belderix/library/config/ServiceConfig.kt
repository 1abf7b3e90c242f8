/*
 * Keeps the country, login result and user info in two tiers: CacheConfig fields in memory, backed
 * by JSON strings in SpPetUtil. Each getter returns the memory value, or else reads and parses the
 * stored JSON and copies it into memory, so later reads skip storage once a value is found. Saves
 * and clears update both tiers together. The API base URL comes from a system property, not from
 * the country.
 */
package com.belderix.library.config

import com.belderix.library.bean.ConfigBean
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.res.LoginRes
import com.belderix.library.bean.res.UserInfoRes
import com.belderix.library.net.RetrofitManager
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.Md5Util
import com.belderix.library.util.SpPetUtil

/**
 * 服务配置：国家、登录信息、用户信息（本地缓存 + SP持久化），接口地址
 */
class ServiceConfig {
    companion object {
        private const val KEY_COUNTRY = "service_config_country"
        private const val KEY_LOGIN = "service_config_login"
        private const val KEY_USER_INFO = "service_config_user_info"

        /** 接口地址取自系统属性 petmarvel.api.url */
        private fun apiUrl() = System.getProperty("petmarvel.api.url")?.trimEnd('/')?.plus("/")
            ?: error("system property petmarvel.api.url is not set")

        /**
         * Built on first access, so the system property must be set before anything reads config.
         */
        val config: ConfigBean by lazy { ConfigBean(apiUrl(), "YOUR_APP_ID", "YOUR_APP_KEY") }

        /**
         * JvmName gives Java callers country() as the getter, since getCountry is already taken by
         * the function below.
         */
        @get:JvmName("country")
        val country: CountryBean?
            get() = CacheConfig.country ?: read(KEY_COUNTRY, CountryBean::class.java)?.also { CacheConfig.country = it }

        fun getCountry(): CountryBean? = country

        fun saveCountry(country: CountryBean) {
            CacheConfig.country = country
            write(KEY_COUNTRY, country)
        }

        fun clearCountry() {
            CacheConfig.country = null
            write(KEY_COUNTRY, null)
        }

        @get:JvmName("loginRes")
        var loginRes: LoginRes?
            get() = CacheConfig.token ?: read(KEY_LOGIN, LoginRes::class.java)?.also { CacheConfig.token = it }
            set(value) {
                CacheConfig.token = value
                write(KEY_LOGIN, value)
            }

        fun getLoginRes(): LoginRes? = loginRes

        fun clearToken() {
            // Goes through the loginRes setter, so both the memory copy and the stored JSON are
            // cleared.
            loginRes = null
        }

        val userInfoRes: UserInfoRes?
            get() = CacheConfig.userInfo ?: read(KEY_USER_INFO, UserInfoRes::class.java)?.also { CacheConfig.userInfo = it }

        fun saveUserInfoRes(userInfo: UserInfoRes) {
            CacheConfig.userInfo = userInfo
            write(KEY_USER_INFO, userInfo)
        }

        /** 相册文件名中标识当前账号与设备的部分 */
        fun albumPathSet(iotId: String?): String = Md5Util.get("${loginRes?.identityid}$iotId")

        /** 按所选国家初始化接口地址（地址来自系统属性，与国家无关） */
        fun initUrl(country: CountryBean) {
            // The country argument is not read; the URL is taken from the system property again,
            // then Retrofit is rebuilt.
            config.baseUrl = apiUrl()
            RetrofitManager.reInitRetrofit()
        }

        /**
         * A missing or empty stored string yields null without parsing; any other string is parsed
         * into cls by JsonUtil.
         */
        private fun <T> read(key: String, cls: Class<T>): T? =
            SpPetUtil.getString(key)?.takeIf { it.isNotEmpty() }?.let { JsonUtil.fromJson(it, cls) }

        /**
         * A null value is stored as an empty string rather than removing the key, which read then
         * treats as absent.
         */
        private fun write(key: String, value: Any?) = SpPetUtil.putString(key, value?.let { JsonUtil.toJson(it) } ?: "")
    }
}
