/*
 * Carries one device-share notice, naming the sharer, the receiver and the shared device, plus a
 * check on whether the share operation should be shown.
 */
package com.belderix.library.bean.res

/**
 * Equality and copy cover all fifteen constructor fields; isReceiver and shareStatus are plain
 * ints compared with 1.
 */
data class DeviceShareNoticeRes(
    var sharerUserId: Long,
    var receiverUserId: Long,
    var sharer: String,
    var receiver: String,
    var isReceiver: Int,
    var deviceId: Long,
    var iotId: String,
    var productId: Long,
    var productIcon: String,
    var productName: String,
    var shareStatus: Int,
    var description: String,
    var ctime: Long,
    var mtime: Long,
    var sharerId: Long
) {
    // 是否显示分享操作：当前用户为接收方且分享状态为 1
    fun showShareOperate() = isReceiver == 1 && shareStatus == 1
}
