/*
 * Offers string helpers: clipboard copy, an image-link check, regex checks for phone numbers and
 * passwords, and parsing a yyyy-MM-dd date into epoch milliseconds.
 */
package com.belderix.library.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.belderix.library.R
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.regex.Pattern

/**
 * 复制字符串到剪贴板
 */
fun String.clipToClipboard() {
    val clipboardManager =
        SysUtil.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText("label", this))
    ToastPet.showShort(R.string.aboutUs_toast_copySuccess)
}

/**
 * True when the text contains .png, .jpg or .jpeg in any case and, if longer than five characters,
 * no "http" appears from index 4 on, so a link embedding a second http link is rejected.
 */
fun String?.isImageUrl(): Boolean {
    return (this?.contains(".png", true) ?: false
            || this?.contains(".jpg", true) ?: false
            || this?.contains(".jpeg", true) ?: false)
            && if (this?.length ?: 0 > 5) {
        !(this?.substring(
            4,
            this?.length ?: 0
        )?.contains("http") ?: false)
    } else {
        true
    }
}

fun String.checkPhoneNum(): Boolean {
    val telRegex =
        "^((13[0-9])|(14[5-9])|(15[0-9])|(16[1-2])|(16[4-7])|(17[0-8])|(18[0-9])|(19[0-9])|(92[0-9])|(98[0-9]))\\d{8}\$"
    return Pattern.compile(telRegex).matcher(this).matches()
}

fun String.checkPassword(): Boolean {
    // Six to twenty ASCII letters or digits, with at least one of each: abc123 passes, abcdef
    // fails.
    val pwdRegex =
        "^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]{6,20})\$"
    return Pattern.compile(pwdRegex).matcher(this).matches()
}

fun String.getTime(): Long? {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    var date: Long? = null
    try {
        // Parsed in the default zone to that day's midnight; a ParseException leaves null.
        date = sdf.parse(this)?.time
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date
}
