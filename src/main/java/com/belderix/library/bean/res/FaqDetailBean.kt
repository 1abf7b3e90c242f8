/*
 * Holds one message of a feedback thread; status and isNewIndex are not constructor fields and
 * stay 0 and false until assigned, and user_type 1 marks an app user while any other value marks a
 * web user.
 */
package com.belderix.library.bean.res

import com.belderix.library.config.EnumPet
import com.belderix.library.ext.toDateAllStr

data class FaqDetailBean(
    val app_is_read: Int,
    val contact: String,
    val content: String,
    val feedback_msg_id: Int,
    val htime: Long,
    val msg_time: Long,
    val path: List<String>,
    val product_name: String,
    val product_key: String?,
    val type: Int,
    val user_type: Int,
    val web_is_read: Int,
) {
    var status = 0
    var isNewIndex = false

    var deviceName: String? = null

    fun isNotReply(): Boolean {
        if (status == 0 && isNewIndex) {
            return true
        }
        return false
    }

    fun dateImp(): String {
        return htime.toDateAllStr()
    }

    fun typeDes(): String {
        return EnumPet.questionType().find { it.type == type }?.value ?: ""
    }

    fun isAppUser(): Boolean {
        return user_type == 1
    }

    fun isWebUser(): Boolean {
        return user_type != 1
    }

    /**
     * Web-user messages always show a reply; app-user messages show one only when status is 0 and
     * isNewIndex is true, so status 1 hides it.
     */
    fun needShowReply(): Boolean {
        if (user_type == 1 && isNotReply()) {
            return true
        }
        if (user_type != 1) {
            return true
        }
        return false
    }
}
