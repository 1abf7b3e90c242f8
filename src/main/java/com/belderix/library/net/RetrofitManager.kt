/*
 * Holds the app's one current Retrofit instance and the OkHttp client behind it. The client's
 * interceptor adds platform, app id, version, timestamp, signature and language headers to every
 * request, plus the login token when there is one. getService creates services from whatever
 * instance is current. reInitRetrofit swaps in a new one built from ServiceConfig as it stands at
 * that moment, so services created earlier stay bound to the old instance.
 */
package com.belderix.library.net

import com.blankj.utilcode.util.AppUtils
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.I18Util
import com.belderix.library.util.LogPet
import com.belderix.library.util.SignUtil
import com.belderix.library.util.SysUtil
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * Connect, write and read timeouts are all in seconds, converted with TimeUnit.SECONDS in
     * getOkHttpClient.
     */
    private const val CONNECT_TIME_OUT = 120
    private const val WRITE_TIME_OUT = 120
    private const val READ_TIME_OUT = 120

    /**
     * Built the first time the object is accessed, reading ServiceConfig's base URL at that
     * moment.
     */
    private var retrofitInstance: Retrofit = Retrofit.Builder()
        .baseUrl(ServiceConfig.config.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(getOkHttpClient())
        .build()

    fun getRetrofit() = retrofitInstance

    /**
     * 重新初始化Retrofit
     */
    fun reInitRetrofit() {
        retrofitInstance = Retrofit.Builder()
            .baseUrl(ServiceConfig.config.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient())
            .build()
    }

    /**
     *okhttp的请求
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                // Only the path goes into the signature, without host or query, so /a?x=1 and
                // /a?x=2 sign the same.
                val url = request.url().url().path
                // Unix time in whole seconds, e.g. 12345678 ms becomes "12345". The same string
                // feeds both the ts header and the signature.
                val ts = (System.currentTimeMillis() / 1000).toString()
                LogPet.e("url = $url ,ts = $ts ")
                builder.addHeader("platform", "android")
                builder.addHeader("appid", ServiceConfig.config.appId)
                builder.addHeader("version", AppUtils.getAppVersionName())
                builder.addHeader("ts", ts)
                // The signature is the lowercase MD5 hex of appId, path and ts joined with no
                // separator.
                builder.addHeader("sign", bit32(ServiceConfig.config.appId + url + ts))
                builder.addHeader("accept-language", I18Util.getCurrentLanguage(SysUtil.appContext))

                // let also runs when loginRes is null, because it follows ?. instead of ?.let. The
                // isNullOrEmpty check inside covers both a missing login and a blank token.
                ServiceConfig.loginRes?.token.let {
                    if (!it.isNullOrEmpty()) {
                        // Any path containing ".zip" is sent without the authorization header.
                        if (!url.contains(".zip")) {
                            builder.addHeader("authorization", it)
                        }
                    }
                }

                chain.proceed(builder.build())
            }
            .addInterceptor(
                HttpLoggingInterceptor().setLevel(
                    HttpLoggingInterceptor.Level.NONE
                )
            ).build()
    }

    /**
     * MD5-32位
     */
    private fun bit32(str: String): String {

        val digest = MessageDigest.getInstance("MD5")
        digest.update(str.toByteArray())
        // MD5 gives 16 bytes, so the signature is always 32 hex characters.
        return SignUtil.toHexString(digest.digest()).lowercase()
    }

    fun <T> getService(service: Class<T>): T {
        return retrofitInstance.create(service)
    }
}
