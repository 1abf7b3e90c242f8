/*
 * Serializes objects to JSON and parses JSON back into a Class or a generic Type, all through one
 * Gson instance created lazily on first use.
 */
package com.belderix.library.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    fun toJson(src: Any) : String = instance.toJson(src)

    fun <T> fromJson(src: String, clazz: Class<T>) : T = instance.fromJson(src,clazz)

    fun <T> fromJson(src: String, typeOfT: Type): T = instance.fromJson(src,typeOfT)

    private val instance by lazy { Gson() }
}
