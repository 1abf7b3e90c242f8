/*
 * Resolves the app's photo directory, writes a Bitmap as PNG, and fetches a URL image through
 * Glide inside runThread before passing it to SaveUtils.saveBitmapToAlbum. Failures while writing
 * or downloading become false rather than exceptions.
 */
package com.belderix.library.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.belderix.library.ext.runThread
import java.io.File
import java.io.FileOutputStream

/**
 * 抓拍、录像文件的本地保存
 */
object FileSaveUtil {
    /** 应用图片目录，以分隔符结尾，直接拼接文件名使用 */
    fun getPath(context: Context): String {
        // When external storage is unavailable (null), a photo folder in internal storage is used
        // instead.
        val dir = context.getExternalFilesDir("photo") ?: File(context.filesDir, "photo")
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /** bitmap存为PNG文件 */
    fun bitmapToFile(bitmap: Bitmap?, filePath: String): Boolean {
        if (bitmap == null) return false
        return runCatching { FileOutputStream(filePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            .getOrDefault(false)
    }

    /** 子线程下载网络图片并存入相册，回调是否成功 */
    @JvmStatic
    fun downUrlPhoto(context: Context, url: String, callback: (Boolean) -> Unit) {
        runThread {
            val saved = runCatching {
                val bitmap = Glide.with(context).asBitmap().load(url).submit().get()
                // With an empty tag, the album name is just the timestamp plus .png.
                SaveUtils.saveBitmapToAlbum(context, bitmap, "", System.currentTimeMillis().toString())
            }.getOrDefault(false)
            callback(saved)
        }
    }
}
