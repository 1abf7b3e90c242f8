/*
 * Wraps a mutable list of LinkRes entries.
 */
package com.belderix.library.bean.res

data class ProductLinkRes(
    val list: MutableList<LinkRes>
)
