/*
 * Wraps SpUtil preference reads and writes with the application context from
 * SysUtil.getAppContext(), so callers pass only keys and values; getLong passes -1 as its default.
 */
package com.belderix.library.util

import com.aliyun.iot.aep.sdk.framework.utils.SpUtil

object SpPetUtil {
    fun getString(key: String) =
        SpUtil.getString(SysUtil.getAppContext(), key)


    fun putString(key: String, value: String) {
        SpUtil.putString(SysUtil.getAppContext(), key, value)
    }

    fun getLong(key: String): Long {
        return SpUtil.getLong(SysUtil.getAppContext(), key, -1)
    }

    fun putLong(key: String, value: Long) {
        SpUtil.putLong(SysUtil.getAppContext(), key, value)
    }

    const val KEY_VERSION_NAME = "KEY_VERSION_NAME"
    const val KEY_VERSION_APKURL = "KEY_VERSION_APKURL"
}
