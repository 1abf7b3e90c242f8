/*
 * Keeps a process-wide list of BaseActivity instances that callers add and remove, so all of them
 * can be finished at once or searched by class name. getActivitySize also counts one extra screen
 * while isSelectCountryPage is set.
 */
package com.belderix.library.util

import com.belderix.library.ui.BaseActivity

/**
 * activity管理类
 */
object ActivityManager {

    /**
     * 存储所有未被销毁的activity
     */
    private val atys = mutableListOf<BaseActivity>()

    /**
     * 是否在选择国家界面
     */
    var isSelectCountryPage: Boolean = false

    /**
     * 添加一个值到atys
     */
    fun add(aty: BaseActivity) {
        // Duplicates are ignored, so each activity appears in the list at most once.
        if (!atys.contains(aty)) atys.add(aty)
    }

    /**
     * 从atys移除一个值
     */
    fun remove(aty: BaseActivity) {
        if (atys.contains(aty)) atys.remove(aty)
    }

    /**
     * 结束并清空atys
     */
    fun removeAll() {
        //遍历，结束每一个Activity
        atys.forEach { it.finish() }
        //再清空atys,砍断Activity的引用，把Activity去除，以便于销毁。
        atys.clear()
    }

    /**
     * 判断atys是否存在  activityName 的 Activity
     */
    fun isContainsActivity(activityName: String): Boolean {
        // Substring match on the fully qualified class name, so "MainActivity" also matches a
        // class named "MainActivityB".
        atys.forEach { if (it.componentName.className.contains(activityName)) return true }
        return false
    }

    /**
     * 获得atys大小
     */
    fun getActivitySize(): Int {
        // For example, two tracked activities with the flag set give 3.
        return atys.size + if (isSelectCountryPage) 1 else 0
    }
}
