/*
 * Gives the application Context held by the utilcode Utils helper.
 */
package cn.com.gartator.util

import android.content.Context
import com.blankj.utilcode.util.Utils

object SysContextUtil {
    fun getAppContext(): Context = Utils.getApp()
}
