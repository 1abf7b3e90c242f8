package com.belderix.library.bean.res

data class PushUnreadNewRes constructor(
    var device: Int,//未读设备消息
    var member: Int,//未读分享消息
    var notice: Int,//未读系统消息
)
