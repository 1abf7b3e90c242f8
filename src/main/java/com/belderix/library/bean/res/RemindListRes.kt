/*
 * Holds one reminder entry; most of its descriptive fields are nullable.
 */
package com.belderix.library.bean.res

data class RemindListRes(
    val id: Int,
    val tid: Int,
    val remind_name: String,
    val description: String?,
    val remind_interval: Int?,
    val unit: Int?,
    val next_remind_time: Int,
    val relate_pet: String?,
    val relate_device: String?,
    val relate_pet_avatar: String?,
    val remind_content: String?,
) {
    /**
     * Declared in the body, so it starts null and equals, hashCode, copy and toString ignore it.
     */
    var icon: Int? = null;
}
