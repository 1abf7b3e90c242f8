/*
 * Holds a guide URL and a product key, both as non-null strings.
 */
package com.belderix.library.bean.res

data class LinkRes(
    val guide_url: String,
    val product_key: String
)
