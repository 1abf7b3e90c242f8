/*
 * Holds a panel release's version, download link, notes and time, and builds an H5LocalCache from
 * it.
 */
package com.belderix.library.bean.res

import com.belderix.library.bean.res.panel.H5LocalCache

data class PanelInfoRes(
    val version: String,   // panel版本
    val url: String,   // panel下载链接
    val remark: String,  // 更新描述
    val release_time: Int,   //version发布时间
){
    /**
     * 自定义字段
     */
    var productKey:String? = null

    fun isError(code: Int) = code == 10404

    /**
     * 创建一个sdk用于缓存的Pojo
     */
    fun createH5ModuleCache() = H5LocalCache().apply {
        // productKey is set after construction; if still null, modelName is null too.
        this.modelName = productKey
        this.currentVerison = version
    }
}
