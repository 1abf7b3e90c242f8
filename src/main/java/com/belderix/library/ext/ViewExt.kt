/*
 * Extension functions and top-level helpers for Android views: click listeners that ignore repeat
 * taps, a one-shot callback once layout gives a size, shake, greyscale, rotation and frame
 * animations, and Glide loaders that put a URL, Uri, Drawable or resource into an ImageView. Each
 * helper stands alone. The Glide loaders share one pattern: build a request from the given
 * Context, add a RoundedCorners or CircleCrop transform, optionally attach an error image, then
 * finish with into(view).
 */
package com.belderix.library.ext

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belderix.library.R
import com.belderix.library.util.SysUtil

/**
 * View的扩展方法
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The callback receives editable.toString(). If the Editable is null, Kotlin's
            // nullable toString passes the text "null".
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

// 防止重复点击：点击后在 delayTimes 毫秒内忽略后续点击
fun View.onClick(delayTimes: Long = 600L, action: (v: View) -> Unit) {
    // locked lives in this closure, so each onClick call gets its own flag, shared only by the
    // listener it installs.
    var locked = false
    setOnClickListener {
        if (!locked) {
            locked = true
            action(it)
            // The unlock is posted after action returns. For example, with the default 600 and an
            // action taking 100 ms, taps are ignored until about 700 ms after the first one.
            it.postDelayed({ locked = false }, delayTimes)
        }
    }
}

/**
 * Same repeat-tap guard for a View.OnClickListener, with a fixed 600 ms window.
 */
fun View.onClick(listener: View.OnClickListener) {
    var locked = false
    setOnClickListener {
        if (!locked) {
            locked = true
            listener.onClick(it)
            it.postDelayed({ locked = false }, 600)
        }

    }
}

// 布局测量出宽高后执行一次 func
fun View.onGlobalLayout(func: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Global layout can fire before the view has a size. Returning here keeps the listener
            // registered until both dimensions are positive.
            if (measuredHeight <= 0 || measuredWidth <= 0) {
                return
            }

            // The listener is removed before func runs, so func runs at most once, even if func
            // itself triggers another layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            func()
        }
    })
}

fun View.shake() {
    // CycleInterpolator(7) multiplies the 5 px Y offset by a sine wave repeated 7 times. Over 700
    // ms that is one swing between -5 and +5 px every 100 ms, ending back at the start position.
    val translateAnimation = TranslateAnimation(0f, 0f, 0f, 5f).apply {
        //设置动画播放时间
        duration = 700L
        //设置动画循环次数（sin 函数振动次数）
        interpolator = CycleInterpolator(7F)
    }
    startAnimation(translateAnimation)
}

// 去除颜色（灰度显示）
fun View.deaden() {
    // 1.创建颜色过滤器
    // 2.创建一个矩阵
    val matrix = ColorMatrix().apply {
        //饱和度
        setSaturation(0f)
    }
    // 3.通过矩阵创建一个画笔
    val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
    // 4.通过画笔让View以灰度显示
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

/**
 * 获取围绕自身中心旋转的属性动画
 */
fun View.getRotationAnimator(mDuration: Long? = null): ObjectAnimator {
    // Animates rotation from 0 to 360 degrees, one turn per 5000 ms by default, repeating forever.
    // It is already started when returned and runs until the caller cancels it.
    return ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
        duration = mDuration ?: 5000L
        repeatCount = ObjectAnimator.INFINITE
        start()
    }
}

fun AppCompatImageView.getFrameAnimator(
    drawableIdArray: IntArray,
    duration: Int? = null
): AnimationDrawable {
    val animationDrawable = AnimationDrawable().apply {
        for (i in drawableIdArray) {
            // Resource ids whose drawable comes back null are skipped through continue, so the
            // animation can have fewer frames than the array. Each frame shows for duration ms,
            // 1000 by default.
            addFrame(SysUtil.getDrawable(i) ?: continue, duration ?: 1000)
        }
    }
    // The AnimationDrawable is set on the view but not started; playback begins when start() is
    // called on the returned object.
    setImageDrawable(animationDrawable)
    return animationDrawable
}

fun loadImageToCorner(
    context: Context,
    view: ImageView,
    url: String?,
    roundRadius: Int? = 0
) {
    // A null or empty URL returns without touching the view, so its previous image stays.
    if (url.isNullOrEmpty()) {
        return
    }

    var transform: RequestOptions? = null
    // A null, zero or negative radius leaves the image untransformed. A radius of 8 gives
    // RoundedCorners(8).
    if (roundRadius != null && roundRadius > 0) {
        transform = RequestOptions.bitmapTransform(RoundedCorners(roundRadius))
    }

    val request = Glide.with(context).load(url)
    if (transform != null) {
        request.apply(transform)
    }

    request.into(view)
}

fun loadImageWithError(
    context: Context,
    errorId: Int? = null,
    view: ImageView,
    url: String?,
    roundRadius: Int? = 0
) {
    // A null or empty string, or one with no dot, shows the errorId resource directly instead of
    // requesting the URL.
    if (url.isNullOrEmpty() || !url.contains(".")) {
        Glide.with(context).load(errorId).into(view)
        return
    }

    var transform: RequestOptions? = null
    if (roundRadius != null && roundRadius > 0) {
        transform = RequestOptions.bitmapTransform(RoundedCorners(roundRadius))
    }

    val request = Glide.with(context).load(url)
    if (transform != null) {
        request.apply(transform)
    }

    // The error image is attached only when errorId is supplied.
    if (errorId != null) {
        request.error(errorId)
    }

    request.into(view)
}

fun loadImageToCorner(
    context: Context,
    view: ImageView,
    drawable: Drawable?,
    roundRadius: Int? = 0
) {
    // A null drawable returns early and leaves the view unchanged.
    if (drawable == null) {
        return
    }

    var transform: RequestOptions? = null
    if (roundRadius != null && roundRadius > 0) {
        transform = RequestOptions.bitmapTransform(RoundedCorners(roundRadius))
    }

    val request = Glide.with(context).load(drawable)
    if (transform != null) {
        request.apply(transform)
    }

    request.into(view)
}

fun loadImageToCorner(
    context: Context,
    view: ImageView,
    sourceId: Int? = null,
    roundRadius: Int? = 0
) {
    var transform: RequestOptions? = null
    if (roundRadius != null && roundRadius > 0) {
        transform = RequestOptions.bitmapTransform(RoundedCorners(roundRadius))
    }

    val request = Glide.with(context).load(sourceId)
    if (transform != null) {
        request.apply(transform)
    }
    // Unlike the other corner loaders, sourceId is passed to Glide even when null. Any failure
    // shows the library's shape_corner2_stroke_green drawable.
    request.error(R.drawable.shape_corner2_stroke_green).into(view)
}

/**
 * 显示头像使用
 * 显示成圆形图片，支持缓存
 */
fun loadImageToCircle(context: Context, view: ImageView, url: String?, errorId: Int? = null) {
    // A null or empty URL loads the default head icon directly. That same icon is also the error
    // image when errorId is null.
    var request: RequestBuilder<Drawable> = if (url.isNullOrEmpty()) {
        Glide.with(context).load(R.mipmap.icon_head_default)
    } else {
        Glide.with(context).load(url)
    }
    request = request.error(errorId ?: R.mipmap.icon_head_default)
    request.apply(RequestOptions.bitmapTransform(CircleCrop())).into(view)
}

fun loadImageToCorner(context: Context, view: ImageView, uri: Uri?, roundRadius: Int? = 0) {
    // A null Uri returns early and leaves the view's current image in place.
    if (uri == null) {
        return
    }

    var transform: RequestOptions? = null
    if (roundRadius != null && roundRadius > 0) {
        transform = RequestOptions.bitmapTransform(RoundedCorners(roundRadius))
    }

    val request = Glide.with(context).load(uri)
    if (transform != null) {
        request.apply(transform)
    }

    request.into(view)
}
