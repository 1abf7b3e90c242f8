/*
 * Streams a Retrofit response body to a content Uri or to a file in the app's external downloads
 * folder, and reports each chunk, the end or a failure as DowloadStatus events from a cold flow.
 * startDownload collects that flow on the main thread while the reading and writing run on IO, and
 * passes each event to the registered callbacks. setUri, setFileName and the callbacks are read
 * only when the flow is collected, so set them before calling startDownload.
 */
package com.belderix.library.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class DowloadBuild(val response: Response<ResponseBody>) {

    private val context: Context = SysUtil.appContext

    /**
     * When this returns null, the file is named with the current millis plus an extension taken
     * from the content type.
     */
    var setFileName: () -> String? = { null }

    /**
     * When this returns null, or the resolver opens no stream, the body is written to a file
     * instead.
     */
    var setUri: () -> Uri? = { null }

    // Writes the body to the Uri from setUri, or else to a file in the app's download folder
    val flow: Flow<DowloadStatus> = flow {
        // Set only around emit, so an exception thrown by the collector is rethrown rather than
        // caught and sent as an error event.
        var emitting = false
        try {
            val body = response.body() ?: throw RuntimeException("下载出错")
            val length = body.contentLength()
            val type: String? = body.contentType()?.toString()
            val inputStream = body.byteStream()

            var output: OutputStream? = null
            var file: File? = null
            var uri: Uri? = null
            setUri()?.let {
                uri = it
                output = context.contentResolver.openOutputStream(it)
            }
            if (output == null) {
                // For example, "application/pdf; charset=x" is cut to "application/pdf", giving
                // "<millis>.pdf"; an unmapped type adds no extension.
                val fname = setFileName() ?: "${System.currentTimeMillis()}${
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(
                        type?.substringBefore(';')?.trim()
                    )?.let { ".$it" } ?: ""
                }"
                val fpath =
                    "" + context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fname

                file = File(fpath)
                output = FileOutputStream(file)
            }
            // Each read of up to 8 KiB emits one progress event. For example, 8192 of 32768 bytes
            // gives 0.25.
            val data = ByteArray(1024 * 8)
            val count = BufferedInputStream(inputStream, data.size)
            var writeLength = 0
            var size: Int
            output!!.use {
                count.use {
                    while (count.read(data, 0, data.size).also { size = it } != -1) {
                        output!!.write(data, 0, size)
                        writeLength += size
                        emitting = true
                        emit(DowloadStatus.DowloadProcess(writeLength.toLong(), length, writeLength.toFloat() / length))
                        emitting = false
                    }
                }
            }
            count.close()
            output!!.close()
            inputStream.close()
            emitting = true
            // Success carries the caller's Uri when one was used, otherwise a file Uri for the
            // written file.
            uri?.let {
                emit(DowloadStatus.DowloadSuccess(it))
            } ?: file?.let {
                emit(DowloadStatus.DowloadSuccess(Uri.fromFile(it)))
            }
        } catch (e: Exception) {
            if (emitting) throw e
            // Any exception from reading or writing, including a missing body, ends the flow as one
            // error event instead of being thrown.
            emit(DowloadStatus.DowloadErron(e))
        }
    }

    /**
     * The defaults do nothing, so any event without a registered callback is dropped.
     */
    private var process: (current: Long, length: Long, process: Float) -> Unit = { _, _, _ -> }
    private var error: (t: Throwable) -> Unit = {}
    private var success: (uri: Uri) -> Unit = {}

    fun process(process: (current: Long, length: Long, process: Float) -> Unit) {
        this.process = process
    }

    fun error(error: (t: Throwable) -> Unit) {
        this.error = error
    }

    fun success(success: (uri: Uri) -> Unit) {
        this.success = success
    }

    suspend fun startDownload() {
        // Callbacks run on Main, while flowOn moves the download itself to IO.
        withContext(Dispatchers.Main) {
            flow.flowOn(Dispatchers.IO).collect {
                when (it) {
                    is DowloadStatus.DowloadProcess -> process(it.currentLength, it.length,it.process)
                    is DowloadStatus.DowloadErron -> error(it.t)
                    is DowloadStatus.DowloadSuccess -> success(it.uri)
                }
            }
        }
    }

}
