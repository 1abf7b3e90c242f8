/*
 * Holds paging fields, defaulting to page 1 of size 20, and exports them as string map entries.
 */
package com.belderix.library.bean

open class BasePageReq {
    var page_no: Int = 1
    var page_size: Int = 20

    fun getMap(): Map<String, String> {
        return mapOf(
            "page_no" to page_no.toString(),
            "page_size" to page_size.toString(),
        )
    }
}
