package com.belderix.library.util

/**
 * 签名工具
 */
object SignUtil {
    /** 字节数组转大写十六进制字符串 */
    fun toHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }
}
