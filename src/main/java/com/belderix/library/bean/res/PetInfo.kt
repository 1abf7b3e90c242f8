/*
 * Describes one pet; only is_active, avatar, weight, body_type and devices may be null, every
 * other field is required.
 */
package com.belderix.library.bean.res

data class PetInfo(
    val pet_id: Int,
    val pet_type: Int,
    val nickname: String,
    var is_active: Int?,
    val age: String,
    val avatar: String?,
    val gender: Int,
    var weight: Int?,
    var body_type: Int?,
    var devices: MutableList<Int>?,
    val variety: String,
    val sterilization: Int,
    val date: Int
)
