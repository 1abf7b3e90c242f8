/*
 * Holds a pet's profile fields for adding or editing, with helpers that check required fields,
 * format the birth date, choose the avatar source and turn numeric codes into flags or text.
 */
package com.belderix.library.bean.req

import com.belderix.library.R
import com.belderix.library.ext.isImageUrl
import com.belderix.library.ext.toDateStr
import com.belderix.library.util.SysUtil

data class PetAddReq(
    var pet_id: Int? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var pet_type: Int? = null,
    var variety: String? = null,
    var date: Long? = null,
    var gender: Int? = null,
    var sterilization: Int? = null,
    var devices: List<Int>? = null,
    var weight: Int? = null,
    var is_active: Int? = null,
    var body_type: Int? = null,
    var breed: Int? = null,
    var breed_name: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore isAdd and
     * avatarLocal.
     */
    var isAdd: Boolean? = true
    var avatarLocal: String? = null
    fun canAdd(): Boolean {
        // Weight, devices and avatar are optional; a date of -1 counts as unset.
        return !nickname.isNullOrEmpty() && (pet_type != null) && !(variety.isNullOrEmpty()) && date != null && date != -1L && gender != null && sterilization != null
    }

    /**
     * date时间戳转换成date字符串
     *
     */
    fun dateImp(): String {
        // Zero and negative timestamps give an empty string, just like null.
        return if (date != null && date!! > 0) {
            date?.toDateStr() ?: ""
        } else {
            ""
        }
    }

    /**
     *获取头像 优先获取本地图片地址 再获取远程图片地址
     */
    fun headImg(): String? {
        if (!avatarLocal.isNullOrEmpty()) {
            return avatarLocal
        } else if (avatar.isImageUrl()) {
            return avatar
        }
        return null;
    }

    fun isCat(): Boolean {
        return pet_type != null && pet_type == 1
    }

    fun isDog(): Boolean {
        return pet_type != null && pet_type == 2
    }

    fun petTypeDes(): String? {
        // Any type other than cat, including null, reads as dog.
        return if (isCat()) SysUtil.getString(R.string.PPType_text_cat) else SysUtil.getString(R.string.PPType_text_dog)
    }

    fun isMan(): Boolean {
        return gender != null && gender == 1
    }

    fun isWomen(): Boolean {
        return gender != null && gender == 2
    }

    fun isSterilization(): Boolean {
        return sterilization != null && sterilization == 1
    }

    fun isNotSterilization(): Boolean {
        return sterilization != null && sterilization == 2
    }

    /**
     * 千克
     */
    fun weightImpl():Float?{
        if(weight==null){
            return null;
        }
        // Weight is stored in grams, so 2500 becomes 2.5 kilograms.
        return weight!!.toFloat()/1000f;
    }
}
