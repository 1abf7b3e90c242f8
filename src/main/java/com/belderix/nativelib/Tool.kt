/*
 * Holds two unrelated helpers that share no state. One prints a native source snippet that stores
 * a string as a shuffled copy plus an index table. The other returns the MD5 fingerprint of the
 * app's first signing certificate as upper-case hex. shuffleString writes to standard output and
 * returns nothing.
 */
package com.belderix.nativelib

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import java.io.IOException
import java.security.MessageDigest

import kotlin.random.Random

class Tool{

    @Throws(IOException::class)
    fun shuffleString(original: String) {
        // shuffleString
        val charArray = original.toCharArray()
        // indices[k] tracks which original position the character now at k came from; it is
        // swapped in step with charArray.
        val indices = charArray.indices.toMutableList()
        // 洗牌算法（Fisher-Yates）
        for (i in indices.size - 1 downTo 1) {
            val j = (0..i).random(Random) // 随机选择0~i的索引
            // 交换字符charArray[i]和charArray[j]
            val temp = charArray[i]
            charArray[i] = charArray[j]
            charArray[j] = temp
            // 同步交换索引indices[i]和indices[j]
            val tempIndex = indices[i]
            indices[i] = indices[j]
            indices[j] = tempIndex
        }
        // 转为打乱后的字符串
        val shuffledString = String(charArray)
        // order组合
        val order = IntArray(original.length)
        // Inverts indices: order[p] gives where original character p ended up, so
        // shuffled[order[p]] == original[p]. Example: "abc" shuffled to "cab" gives indices [2, 0,
        // 1] and order [1, 2, 0].
        for (targetIndex in indices.indices) {
            // 关键：order[原索引]=目标索引
            order[indices[targetIndex]] = targetIndex
        }

        // The printed lines form a snippet that passes the shuffled text, the order table and the
        // original length to getStringByShuffle.
        println("//start==============================================================")
        println("// 原文：$original")
        println("const char* shuffle = \"" + shuffledString + "\";")
        println("int order[] = { " + order.joinToString() + "};")
        println("return getStringByShuffle(env, shuffle, order, " + original.length + ");")
        println("//end================================================================")
    }

    /**
     * Returns an empty string if any step throws, including a missing signing info or signature
     * list (the !! operators) or an empty signer array.
     */
    fun getAppSignatureMd5(context: Context): String {
        return try {
            // 1. 获取当前包名
            val packageName = context.packageName
            // 2. 获取 PackageManager
            val packageManager = context.packageManager
            val signature: Signature?

            // 3. 区分 Android 9.0+ 和低版本（核心逻辑）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android 9.0+：获取 PackageInfo（带 SigningInfo）
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                // 获取 SigningInfo（签名证书信息）
                val signingInfo = packageInfo.signingInfo
                // 获取第一个签名证书
                signature = signingInfo!!.apkContentsSigners[0]
            } else {
                // Android 8.1 及以下：兼容低版本的签名获取方式
                @Suppress("DEPRECATION")
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                @Suppress("DEPRECATION")
                signature = packageInfo.signatures!![0]

            }


            // 4. 计算 MD5
            val md5 = MessageDigest.getInstance("MD5")
            val signBytes = signature!!.toByteArray()
            // Each digest byte becomes two upper-case hex digits with no separator, giving 32
            // characters; %X formats a negative Byte as unsigned, so -1 prints FF.
            md5.digest(signBytes).joinToString("") { String.format("%02X", it) }


        } catch (e: Exception) {
            ""
        }
    }
}
