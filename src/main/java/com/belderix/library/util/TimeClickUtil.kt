/*
 * Each call overwrites one shared timestamp, so all callers share a single debounce window.
 */
package com.belderix.library.util

/**
 * 防止快速重复点击
 */
object TimeClickUtil {
    private var lastClickTime = 0L

    /** 距上次点击不足 ms 毫秒时返回 true */
    fun isFastclick(ms: Int): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < ms
        lastClickTime = now
        return fast
    }
}
