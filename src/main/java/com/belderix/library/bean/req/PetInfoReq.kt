/*
 * Request body of optional pet profile fields, each defaulting to null.
 */
package com.belderix.library.bean.req

data class PetInfoReq(
    var age: String?=null,
    var avatar: String?=null,
    var date: Int?=null,
    var gender: Int?=null,
    var nickname: String?=null,
    var pet_id: Int? = null,
    var variety: String?=null,
)
