package com.belderix.library.bean.local

/**
 * 申请权限
 */
data class NoticePermissionBean(
    var num:Int, // 次数
    var date:Long // 时间
)
