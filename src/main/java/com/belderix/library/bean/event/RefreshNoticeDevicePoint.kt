package com.belderix.library.bean.event

/**
 * @param hasNoRead 设备消息列表是否存在未读消息的数据
 */

class RefreshNoticeDevicePoint(val hasNoRead: Boolean)
