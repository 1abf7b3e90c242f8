/*
 * A Glide transformation that crops the centre square of a bitmap into a circle with a
 * BitmapShader and strokes an optional border on top. Equality, the hash and the disk cache key
 * all come from the border pixels and colour, so Glide reuses cached results only when those
 * settings match.
 */
package com.belderix.library.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 圆形裁剪并加一圈描边，borderWidth 单位为 dp
 */
class GlideCircleWithBorder(context: Context, borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {
    /**
     * Converted to pixels once at construction. For example, 2 dp at density 3 gives 6 px.
     */
    private val borderPx = borderWidth * context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Shifts the source so its centre lands in the square. A 200x100 image, for example, moves
        // left by 50 px.
        shader.setLocalMatrix(android.graphics.Matrix().apply {
            setTranslate(-(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f)
        })
        // Shrinking the radius by half the stroke width keeps the border inside the bitmap's edge.
        canvas.drawCircle(radius, radius, radius - borderPx / 2, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })
        if (borderPx > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderPx
                color = borderColor
            }
            canvas.drawCircle(radius, radius, radius - borderPx / 2, border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideCircleWithBorder$borderPx$borderColor".toByteArray())
    }

    override fun equals(other: Any?) =
        other is GlideCircleWithBorder && other.borderPx == borderPx && other.borderColor == borderColor

    override fun hashCode() = "GlideCircleWithBorder$borderPx$borderColor".hashCode()
}
