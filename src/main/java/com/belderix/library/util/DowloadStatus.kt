/*
 * Download events: progress with written bytes, total and fraction; failure; success with the
 * destination Uri.
 */
package com.belderix.library.util

import android.net.Uri

sealed class DowloadStatus {

    class DowloadProcess(val currentLength: Long, val length: Long,val process:Float) : DowloadStatus()

    class DowloadErron(val t: Throwable) : DowloadStatus()

    class DowloadSuccess(val uri: Uri) : DowloadStatus()
}
