package com.belderix.library.bean.res

import com.belderix.library.bean.iot.res.DeviceShareBean
import com.belderix.library.ext.toDateStr

/**
 * 消息数据res
 * @property id Int
 * @property title String
 * @property content String
 * @property pic_url String?
 * @property click_url String
 * @property guide_btn String
 * @property ctime Int
 * @property pk String
 * @property notice_type Int
 * @property action Int
 * @property iotid String
 * @property deviceShareBean DeviceShareBean?
 * @property isLastData Boolean
 */
data class PushUnreadNewDataRes constructor(
    val id: Int,
    val title: String,
    val content: String,
    val pic_url: String?,
    val click_url: String,
    val guide_btn: String,
    val ctime: Int,
    val pk: String,
    val notice_type: Int,
    val action: Int,//分享消息状态 0待接受 1已经接受 3 拒绝
    val iotid: String
) {
    fun gmtCreateIml() = ctime.toLong().toDateStr()

    /**
     * 分享数据
     */
    var deviceShareBean: DeviceShareBean? = null

    var isLastData: Boolean = false
}
