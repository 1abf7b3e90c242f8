package com.belderix.library.bean

/**
 * Description:初始化参数
 */
data class ConfigBean(var baseUrl: String, val appId: String, val appKey: String)
