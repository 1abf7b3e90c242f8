/*
 * Hashes the string's bytes with MD5 and turns SignUtil's uppercase hex into lowercase.
 */
package com.belderix.library.util

import java.security.MessageDigest

object Md5Util {
    /** 32位小写MD5 */
    fun get(str: String): String =
        SignUtil.toHexString(MessageDigest.getInstance("MD5").digest(str.toByteArray())).lowercase()
}
