/*
 * Turns a Uri into a File. A "file" URI maps directly to its path, while a "content" URI is
 * queried for its DATA path and DISPLAY_NAME. When a display name exists, the content is copied
 * into the external cache directory under that name. The DATA path is used directly only when no
 * name is available. A null URI or context, any other scheme, or a failed query gives null.
 */
package com.belderix.library.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object NewFileUtil {
    fun getFileFromUri(uri: Uri?, context: Context?): File? {
        if (uri == null) return null
        return when (uri.scheme) {
            "file" -> File(uri.path)
            "content" -> getFileFromContentUri(uri, context)
            else -> null
        }
    }

    private fun getFileFromContentUri(contentUri: Uri?, context: Context?): File? {
        if (contentUri == null || context == null) return null
        val filePath: String?
        val fileName: String?
        val filePathColumn: Array<String> =
            arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
        // The query asks for all columns; an empty cursor or a missing column throws inside the
        // try blocks below, leaving that value null.
        val cursor: Cursor? = context.getContentResolver()
            .query(contentUri, null, null, null, null)
        if (cursor != null) {
            cursor!!.moveToFirst()
            filePath = try {
                cursor!!.getString(cursor!!.getColumnIndex(filePathColumn[0]))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            fileName = try {
                cursor!!.getString(cursor!!.getColumnIndex(filePathColumn[1]))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            cursor!!.close()
            // The copy is preferred: the DATA path is used only when DISPLAY_NAME is missing or
            // empty.
            if (fileName.isNullOrEmpty()) {
                if (!filePath.isNullOrEmpty()) {
                    return File(filePath)
                }
            }
            if (!fileName.isNullOrEmpty()) {
                return getFileFromInputStreamUri(context, contentUri, fileName)
            }
        }
        return null
    }

    private fun getFileFromInputStreamUri(context: Context?, uri: Uri, fileName: String?): File? {
        var file: File? = null
        // A stream is opened only for URIs with an authority; any failure while opening or copying
        // leaves the result null.
        if (uri.getAuthority() != null) {
            var stream: InputStream? = null
            try {
                stream = context?.getContentResolver()?.openInputStream(uri)
                file = createTemporalFileFrom(context, stream, fileName)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    stream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return file
    }

    private fun createTemporalFileFrom(context: Context?, inputStream: InputStream?, fileName: String?): File? {
        var targetFile: File? = null
        if (inputStream != null) {
            var read: Int
            val buffer = ByteArray(8 * 1024)
            val baseDir = context?.getExternalCacheDir()
            // Taking File(it).name strips directory parts, so "../a/b.jpg" becomes "b.jpg"; the
            // next check returns null unless the target's parent is exactly the cache directory.
            targetFile = File(baseDir, fileName?.let { File(it).name })
            if (targetFile.canonicalFile.parentFile != (baseDir ?: File("")).canonicalFile) {
                return null
            }
            // A file already cached under the same name is deleted first, so the copy replaces it.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            val outputStream = FileOutputStream(targetFile)
            try {
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            } finally {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return targetFile
    }

}
