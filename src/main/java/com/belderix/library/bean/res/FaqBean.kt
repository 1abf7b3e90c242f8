/*
 * Holds one feedback entry and derives its formatted date, type label and the actions its status
 * allows.
 */
package com.belderix.library.bean.res

import com.belderix.library.config.EnumPet
import com.belderix.library.ext.toDateAllStr

data class FaqBean(
    val feedback_id: Int,
    val content: String,

    val type: Int,
    val status: Int,
    val feedback_time: Long,
) {
    /**
     * Status 1 allows continuing and 0 allows cancelling; any other value, such as 2, allows
     * neither.
     */
    fun canContinue(): Boolean {
        return status == 1
    }

    fun canCancel(): Boolean {
        return status == 0
    }


    fun dateImp(): String {
        return feedback_time.toDateAllStr()
    }

    fun typeDes(): String {
        return EnumPet.questionType().find { it.type == type }?.value ?: ""
    }
}
