/*
 * Wraps one device-share record for display as a notification item, turning its raw fields into UI
 * text through localized strings and timestamp formatters. The title and des() pick the initiator
 * or receiver alias depending on whether this side is the receiver. showShareOperate() and
 * showStatus() both read the mutable status, so changing it changes what they return. Selection
 * flags live outside the constructor.
 */
package com.belderix.library.bean.iot.res

import com.belderix.library.R
import com.belderix.library.ext.toDateHour
import com.belderix.library.ext.toDateStr
import com.belderix.library.util.SysUtil

data class DeviceShareBean(
    val batchId: String,
    val categoryImage: String,
    val description: String,
    val deviceName: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val initiatorAlias: String,
    val isReceiver: Int,
    val nodeType: String,
    val productImage: String,
    val productName: String,
    val receiverAlias: String,
    val receiverEboId: String,
    val recordId: String,
    var status: Int,
    val targetId: String,
    val targetType: String,
    var type: Int = 0,
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore these flags.
     */
    var selecting: Boolean = false
    var selected: Boolean = false
    // 设备分享时间
    fun gmtCreateIml(): String {
        return (gmtCreate / 1000).toDateStr()
    }

    fun productNameImpl(): String {
        // Keeps only the part after the first dash: "Lamp-A1-X" gives "A1", a name without a dash
        // is returned whole.
        return if (productName.contains("-")) productName.split("-")[1] else productName
    }

    // 处理结果操作时间
    fun gmtModifiedIml(): String {
        return (gmtModified / 1000).toDateStr()
    }

    // 描述
    fun des(): String {
        val textReceive = SysUtil.getString(R.string.notifCenterShare_text_receiveShare)
        val textSend = SysUtil.getString(R.string.notifCenterShare_text_sendShare)
        val content = if (isReceiver == 1) {
            String.format(textReceive, initiatorAlias)
        } else {
            String.format(textSend, receiverAlias)
        }
        // Same text as title, prefixed by the modified hour and " | ".
        return (gmtModified / 1000).toDateHour() + " | $content"
    }

    val title: String
        get() {
            val textReceive = SysUtil.getString(R.string.notifCenterShare_text_receiveShare)
            val textSend = SysUtil.getString(R.string.notifCenterShare_text_sendShare)
            return if (isReceiver == 1) {
                String.format(textReceive, initiatorAlias)
            } else {
                String.format(textSend, receiverAlias)
            }
        }

    fun showShareOperate(): Boolean {
        // Only a receiver whose status is still -1 gets the operation controls.
        return isReceiver == 1 && status == -1
    }

    fun showStatus(): String? {
        // Returns null while status is -1, otherwise description.
        return if (status == -1) null else description
    }
}
