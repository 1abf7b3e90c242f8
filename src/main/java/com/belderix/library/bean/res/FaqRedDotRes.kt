package com.belderix.library.bean.res

/**
 * isRead has no default, so every instance must supply it.
 */
data class FaqRedDotRes( // 是否已读状态
    // false 未读 true已读
    val isRead: Boolean,
)
