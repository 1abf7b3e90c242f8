/*
 * Holds an upgrade response. An upgrade_type of 1 means a forced update, and the version name is
 * compared with the installed app's version.
 */
package com.belderix.library.bean.res

import com.belderix.library.util.SysUtil

data class UpgradeInfoRes(
    val version: String,         //版本名称
    val url: String,             //下载链接
    val remark: String,          //备注
    val version_code: Int,       //版本号
    val upgrade_type: Int,       //是否是强制更新
) {
    fun isForce(): Boolean = upgrade_type == 1

    fun isLatestVersion(): Boolean = version == SysUtil.getAppVersion()
}
