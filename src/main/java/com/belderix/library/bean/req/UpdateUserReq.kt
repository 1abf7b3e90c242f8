/*
 * Holds user profile fields to update; unset fields stay null.
 */
package com.belderix.library.bean.req

data class UpdateUserReq(
    var nickname: String? = null,
    var head_url: String? = null,
    var gender: Int? = null,
    var birthday: Long? = null
)
