package com.belderix.library.bean.event

/**
 * 设备状态 status (1-未激活; 2-禁用; 3-在线; 4-离线)
 * @param iotID 设备状态通知的设备iotId
 * @param status 设备状态通知的设备状态
 * @param time 设备状态通知的时间
 */
class RefreshMyDeviceItem(var iotID: String? = null, var status: Int? = null, var time: Long? = null) {

    /**
     * Returns 0 only when status is 3 (online). A null status or any other value returns 1.
     */
    fun statusImpl(): Int {
        if (status != null && status == 3) {
            return 0
        }
        return 1

    }
}
