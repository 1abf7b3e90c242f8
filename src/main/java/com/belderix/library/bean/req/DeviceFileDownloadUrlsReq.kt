/*
 * Request body carrying all file ids as one immutable string.
 */
package com.belderix.library.bean.req

data class DeviceFileDownloadUrlsReq(
    val fileIds: String

)
