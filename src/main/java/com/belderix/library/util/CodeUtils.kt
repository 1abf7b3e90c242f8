/*
 * Renders text as a QR code bitmap with ZXing, optionally stamping a logo over its centre.
 */
package com.belderix.library.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object CodeUtils {
    /**
     * 生成二维码图片，logo 不为空时画在中间（边长为二维码的1/5）
     */
    fun createImage(content: String, width: Int, height: Int, logo: Bitmap?): Bitmap? {
        // Invalid sizes or encoding errors throw, and runCatching turns them into a null result.
        return runCatching {
            // MARGIN 1 keeps a one-module quiet zone around the code.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Index it maps to x = it % width, y = it / width; e.g. with width 200, index 401 is
            // (1, 2).
            val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            logo?.let {
                val w = width / 5
                val h = height / 5
                // The logo is scaled into a box a fifth of each side, e.g. 500 x 500 gives
                // Rect(200, 200, 300, 300).
                Canvas(bitmap).drawBitmap(it, null, Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null)
            }
            bitmap
        }.getOrNull()
    }
}
