/*
 * Holds one flag, isSelecting, starting false, that the message pages share for multi-select
 * editing.
 */
package com.belderix.petmarvel.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 消息中心各页共用：是否处于编辑（多选）状态
 */
class NoticeVM : ViewModel() {
    val isSelecting = MutableLiveData(false)
}
