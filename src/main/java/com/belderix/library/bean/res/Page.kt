/*
 * Immutable paging info holding page number, page size and total count.
 */
package com.belderix.library.bean.res

data class Page(
    val page_no: Int,
    val page_size: Int,
    val total: Int
)
