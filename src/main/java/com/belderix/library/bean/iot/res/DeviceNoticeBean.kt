package com.belderix.library.bean.iot.res

import com.belderix.library.ext.toDateHour
import com.belderix.library.ext.toDateStr

/**
 * A device message; read is 1 once read. selecting and selected belong to the list's edit mode.
 */
data class DeviceNoticeBean(
    val id: Long,
    val keyId: String,
    val title: String?,
    val body: String?,
    val gmtCreate: Long,
    var read: Int,
    val extData: ExtData?,
) {
    var selecting: Boolean = false
    var selected: Boolean = false

    fun hadRead(): Boolean = read == 1
    fun gmtCreateImpl(): String = (gmtCreate / 1000).toDateStr()

    // 消息时间与内容
    val des: String
        get() = (gmtCreate / 1000).toDateHour() + " | " + (body ?: "")
}
