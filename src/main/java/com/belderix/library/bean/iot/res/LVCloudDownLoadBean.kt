/*
 * Carries a file URL with integer status and progress; a plain class, so instances compare by
 * identity.
 */
package com.belderix.library.bean.iot.res

class LVCloudDownLoadBean(
    val url: String,// 文件url
    val status: Int,
    val progress: Int
)
