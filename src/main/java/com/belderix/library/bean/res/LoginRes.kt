/*
 * Holds a login response: a token, an identity id, and an optional phone, user id and registration
 * flag.
 */
package com.belderix.library.bean.res

import android.text.TextUtils

data class LoginRes(
    val token: String?,
    var identityid : String?,
    var phone : String ?= null,//手机号
    var ebo_uid:String?=null,//用户id
    var is_register:String?=null,//是否是一键登录,返回1时为一键登录
) {
    /**
     * Returns true only when is_register is exactly "1", so "0", "01" or " 1" all give false.
     */
    fun isOneLogin():Boolean{
        // Null and empty strings both return false here, before the comparison below.
        if (TextUtils.isEmpty(is_register)){
            return false
        }
        return is_register.equals("1")
    }
}
