/*
 * Carries a device-share failure message, exposed only through getMsg.
 */
package com.belderix.library.bean.event

/**
 * 设备分享失败提示
 */
class IotShareEvent(private val msg: String) {
    fun getMsg() = msg
}
