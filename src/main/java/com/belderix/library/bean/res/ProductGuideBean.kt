/*
 * Product entry; nameImpl and iconSupport sit outside the constructor, so equals and copy ignore
 * them.
 */
package com.belderix.library.bean.res

data class ProductGuideBean(
    val ProductId: Int,
    var icon: String,
    val name: String,
    val product_key: String
){
    var nameImpl :String ? = null
    var iconSupport :String ?= null

}
