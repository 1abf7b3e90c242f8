/*
 * Serves ARouter's serialization hooks by delegating to JsonUtil. A null or empty string parses to
 * null, and a null object serializes to null, without calling JsonUtil.
 */
package com.belderix.library.service

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import com.belderix.library.util.JsonUtil
import java.lang.reflect.Type

class JsonServiceImpl : SerializationService {
    override fun init(context: Context?) = Unit
    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>): T? {
        return if (input.isNullOrEmpty()) {
            null
        } else {
            JsonUtil.fromJson(input, clazz)
        }
    }

    override fun object2Json(instance: Any?): String? {
        return if (instance == null) {
            null
        } else {
            JsonUtil.toJson(instance)
        }
    }

    /**
     * Same as json2Object but takes a reflective Type, so generic targets such as List<Foo> can be
     * parsed.
     */
    override fun <T : Any?> parseObject(input: String?, clazz: Type): T? {
        return if (input.isNullOrEmpty()) {
            null
        } else {
            JsonUtil.fromJson(input, clazz)
        }
    }
}
