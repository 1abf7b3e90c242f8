package com.belderix.library.bean.res

/**
 * push是否有未读的消息
 * @property unread Boolean true 有未读 false 没有未读
 *
 */
data class PushUnreadRes constructor(
    val unread: Boolean
    )
