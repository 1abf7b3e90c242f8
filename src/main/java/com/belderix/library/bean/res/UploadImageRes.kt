/*
 * Holds a single file_url string in a response data class.
 */
package com.belderix.library.bean.res

data class UploadImageRes(
    val file_url: String,
)
