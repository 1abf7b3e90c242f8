/*
 * Downscales images into JPEG files in the cache directory and empties directories without
 * removing them.
 */
package com.belderix.library.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object FileUtil {
    private const val MAX_SIDE = 1280

    /**
     * 压缩图片（path 或 file）为JPEG存到缓存目录，回调压缩后的路径；无法解码时回调原路径
     */
    fun compress(context: Context, path: String?, file: File? = null, onResult: (String) -> Unit) {
        // A path takes precedence over a file. If both are null, the method returns early and
        // onResult is never called.
        val src = path ?: file?.absolutePath ?: return
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(src, bounds)
        var sample = 1
        // A 4000-pixel longer side gives sample 4, since 4000/2=2000 is still above 1280 and
        // 4000/4=1000 is not.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(src, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return onResult(src)
        val out = File(context.cacheDir, "compress_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        onResult(out.absolutePath)
    }

    /** 删除目录下所有内容 */
    fun deleteDirectory(path: String) {
        // The directory itself is kept. A missing or unreadable path lists null, so nothing
        // happens.
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }
}
