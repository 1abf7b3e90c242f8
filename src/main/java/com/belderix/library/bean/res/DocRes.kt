/*
 * Wraps the list of DocBean entries, each a document code with its URL.
 */
package com.belderix.library.bean.res

data class DocRes(
    val list: List<DocBean>,
)
