/*
 * Wraps a user profile response and turns its nullable fields into display strings, with the
 * shared not-filled-in resource text as the fallback. When no nickname is set, the default comes
 * from ServiceConfig.country: if isZh() holds, it is a prefix plus the last four phone digits;
 * otherwise it is USER plus the last four characters of the email's MD5.
 */
package com.belderix.library.bean.res

import android.text.TextUtils
import com.belderix.library.R
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.toDateStr
import com.belderix.library.util.Md5Util
import com.belderix.library.util.SysUtil

/**
 * 个人信息
 */
data class UserInfoRes(
    val openid: String?,      //用户标识
    val phone: String?,       //手机号
    val email: String?,       //邮箱
    val nickname: String?,     //昵称
    val avatar: String?,      //头像地址
    val gender: Int?,        //性別
    val birthday: Long?,       //生日
    val age: Int?,           //年龄
    val country: String?,
    val province: String?,     //省份
    val city: String?,
    val address: String?,
    val deviceNum:Int,
    val petNum: Int,
) {
    fun accountImpl():String{
        // Phone wins when present; if both phone and email are missing, this yields an empty
        // string.
        if(phone.isNullOrEmpty()) return email ?: ""
        return phone
    }
    /**
     * 未设置昵称，用账号设置默认昵称
     */
    fun nickNameImpl(): String {
        var nickNameStr = ""
        if (nickname.isNullOrEmpty()) {
            //未设置昵称，用账号设置默认昵称
            ServiceConfig.country?.let {
                if (it.isZh()) {
                    //手机号。默认昵称：前缀+手机号后四位
                    if (!phone.isNullOrEmpty()) {
                        val prefix = SysUtil.getString(R.string.my_title_newbieCatOwner)
                        // Takes the last four characters, so 13812345678 gives 5678 and the
                        // nickname becomes the prefix followed by 5678.
                        val lastFour = phone.substring(phone.length - 4, phone.length)
                        nickNameStr = "$prefix${lastFour}"
                    }
                } else {
                    //邮箱。默认昵称：USER+邮箱账号MD5加密后查看后四位
                    if (!email.isNullOrEmpty()) {
                        val md5 = Md5Util.get(email)
                        val lastFour = md5.substring(
                            md5.length - 4,
                            md5.length
                        )
                        nickNameStr = "USER$lastFour"
                    }
                }
            }
        } else {
            nickNameStr = nickname
        }
        return nickNameStr
    }

    fun genderDes():String{
        return when(gender){
            1 -> SysUtil.getString(R.string.editProfileGender_list_male)
            2 -> SysUtil.getString(R.string.editProfileGender_list_female)
            else -> SysUtil.getString(R.string.editProfile_text_notFilledIn)
        }
    }

    fun birthdayImp():String{
        // A birthday of exactly 1000000L is treated like null and shown as not filled in.
        return if(birthday == null||birthday == 1000000L){
            SysUtil.getString(R.string.editProfile_text_notFilledIn)
        } else birthday.toDateStr()
    }

    fun nickNameTrue():String{
        // TextUtils.isEmpty also covers null, so the non-null assertion only runs on a non-empty
        // nickname.
        return if(TextUtils.isEmpty(this.nickname)) SysUtil.getString(R.string.editProfile_text_notFilledIn) else this.nickname!!
    }

    fun deviceNumIml():String{
        // Joins the count and the localized unit word with a space, e.g. 3 followed by the device
        // unit text.
        return "$deviceNum ${SysUtil.getString(R.string.unit_device)}"
    }

    fun petNumIml():String{
        return "$petNum ${SysUtil.getString(R.string.unit_pet)}"
    }

    fun showEmail():Boolean{
        return !email.isNullOrEmpty()
    }

    fun showPhone():Boolean{
        return !phone.isNullOrEmpty()
    }
}
