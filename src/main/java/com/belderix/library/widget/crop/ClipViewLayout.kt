package com.belderix.library.widget.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * 头像裁剪：图片可拖动、双指缩放且始终盖满中间的圆形取景框，框外蒙灰；clip() 取出取景框内的正方形
 */
class ClipViewLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.MATRIX }
    private val imageMatrix = Matrix()
    private val clipRect = RectF()
    private var bitmap: Bitmap? = null
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            imageMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val overlay = object : View(context) {
        private val paint = Paint().apply { color = 0x99000000.toInt() }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            path.reset()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            path.addCircle(clipRect.centerX(), clipRect.centerY(), clipRect.width() / 2, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = minOf(w, h) * 0.8f
        clipRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        resetMatrix()
    }

    fun setImageSrc(uri: Uri?) {
        val bytes = uri?.let { context.contentResolver.openInputStream(it)?.use { s -> s.readBytes() } } ?: return
        val size = resources.displayMetrics.widthPixels
        bitmap = decodeSampledBitmap(bytes, size, size)
        imageView.setImageBitmap(bitmap)
        resetMatrix()
    }

    /** 图片缩放到刚好盖满取景框并居中 */
    private fun resetMatrix() {
        val bmp = bitmap ?: return
        if (clipRect.isEmpty) return
        val scale = maxOf(clipRect.width() / bmp.width, clipRect.height() / bmp.height)
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(clipRect.centerX() - bmp.width * scale / 2, clipRect.centerY() - bmp.height * scale / 2)
        applyMatrix()
    }

    /** 把缩放和位移收回到图片仍盖满取景框的范围内 */
    private fun applyMatrix() {
        val bmp = bitmap ?: return
        val bounds = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
        imageMatrix.mapRect(bounds)
        if (bounds.width() < clipRect.width() || bounds.height() < clipRect.height()) {
            val grow = maxOf(clipRect.width() / bounds.width(), clipRect.height() / bounds.height())
            imageMatrix.postScale(grow, grow, clipRect.centerX(), clipRect.centerY())
            bounds.set(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
            imageMatrix.mapRect(bounds)
        }
        val dx = when {
            bounds.left > clipRect.left -> clipRect.left - bounds.left
            bounds.right < clipRect.right -> clipRect.right - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.top > clipRect.top -> clipRect.top - bounds.top
            bounds.bottom < clipRect.bottom -> clipRect.bottom - bounds.bottom
            else -> 0f
        }
        imageMatrix.postTranslate(dx, dy)
        imageView.imageMatrix = imageMatrix
        overlay.invalidate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                val index = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                imageMatrix.postTranslate(event.x - lastX, event.y - lastY)
                applyMatrix()
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }

    /** 取景框内对应的原图区域 */
    fun clip(): Bitmap? {
        val bmp = bitmap ?: return null
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val area = RectF(clipRect)
        inverse.mapRect(area)
        val left = area.left.toInt().coerceIn(0, bmp.width - 1)
        val top = area.top.toInt().coerceIn(0, bmp.height - 1)
        return Bitmap.createBitmap(bmp, left, top,
            area.width().toInt().coerceIn(1, bmp.width - left), area.height().toInt().coerceIn(1, bmp.height - top))
    }

    companion object {
        /** 按 2 的倍数降采样解码，结果不小于 reqWidth x reqHeight */
        fun decodeSampledBitmap(data: ByteArray, reqWidth: Int, reqHeight: Int): Bitmap {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(data, 0, data.size, options)
            var sample = 1
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2
            options.inJustDecodeBounds = false
            options.inSampleSize = sample
            return BitmapFactory.decodeByteArray(data, 0, data.size, options)
        }
    }
}
