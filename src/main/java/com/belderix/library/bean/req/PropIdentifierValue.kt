package com.belderix.library.bean.req

//属性
data class PropIdentifierValue(
    var AppFeed: String? = ""
) {

}
