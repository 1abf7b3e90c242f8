/*
 * Inserts images and videos into MediaStore's shared collections. Each public method builds a
 * display name and MIME type, then insert creates the row and streams the content through a writer
 * lambda. Images are PNG-compressed, and videos are byte-copied from an existing file. Failure
 * paths return false.
 */
package com.belderix.library.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.belderix.library.config.ServiceConfig
import java.io.File
import java.io.OutputStream

/**
 * 保存到系统相册。相册页按显示名中的 ServiceConfig.albumPathSet(iotId) 区分设备
 */
object SaveUtils {

    /** 抓拍图片存入相册，显示名为 原文件名_albumPathSet(iotId).png */
    fun saveImgFileToAlbum(context: Context, filePath: String, iotId: String?): Boolean {
        // A missing or undecodable file decodes to null, which returns false.
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return false
        return saveBitmapToAlbum(context, bitmap, ServiceConfig.albumPathSet(iotId), File(filePath).nameWithoutExtension)
    }

    /** tag 不为空时拼在文件名后 */
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap, tag: String, fileName: String): Boolean {
        // For example, fileName snap with tag cam1 gives snap_cam1.png.
        val name = if (tag.isEmpty()) "$fileName.png" else "${fileName}_$tag.png"
        return insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/png", Environment.DIRECTORY_PICTURES) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** 录像文件存入相册，文件名中已含 albumPathSet(iotId) */
    fun saveVideoToAlbum(context: Context, filePath: String?): Boolean {
        val file = File(filePath ?: return false)
        if (!file.exists()) return false
        return insert(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file.name, "video/mp4", Environment.DIRECTORY_MOVIES) { out ->
            file.inputStream().use { it.copyTo(out) }
            true
        }
    }

    private fun insert(context: Context, collection: Uri, name: String, mime: String, dir: String, write: (OutputStream) -> Boolean): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            // RELATIVE_PATH is only set from Android Q (API 29), the level where that column
            // exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
        }
        return runCatching {
            // Because runCatching is inline, a null row Uri returns false straight out of insert.
            val uri = context.contentResolver.insert(collection, values) ?: return false
            // A null stream yields false. Otherwise the result is the writer's own Boolean, and
            // use closes the stream.
            context.contentResolver.openOutputStream(uri)?.use(write) ?: false
        }.getOrDefault(false)
    }
}
