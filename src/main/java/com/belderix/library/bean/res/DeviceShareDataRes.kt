/*
 * Plain data holder for one share record: device and receiver ids, iotId, receiver text,
 * description, and ctime/mtime as Longs.
 */
package com.belderix.library.bean.res

data class DeviceShareDataRes(
    var deviceId: Long,
    var iotId: String,
    var receiverUserId: Long,
    var receiver: String,
    var ctime: Long,
    var mtime: Long,
    var description: String
)
