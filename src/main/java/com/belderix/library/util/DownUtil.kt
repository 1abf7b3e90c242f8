/*
 * Wraps a response in a configured DowloadBuild; nothing downloads until startDownload is called.
 */
package com.belderix.library.util

import okhttp3.ResponseBody
import retrofit2.Response

suspend fun Response<ResponseBody>.dowload(__setUp: DowloadBuild.() -> Unit): DowloadBuild {
    val dowloadBuild = DowloadBuild(this)
    dowloadBuild.__setUp()
    return dowloadBuild 
}
