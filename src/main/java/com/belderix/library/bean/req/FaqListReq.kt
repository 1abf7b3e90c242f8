/*
 * Paged FAQ query: adds an FAQ type and optional product key to the BasePageReq paging fields.
 */
package com.belderix.library.bean.req

import com.belderix.library.bean.BasePageReq

data class FaqListReq(
    val faq_type: Int,
    val product_key: String?
) : BasePageReq()
