package com.belderix.library.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.youth.banner.indicator.BaseIndicator

/**
 * 用两张 Drawable（可为 shape）画轮播指示点：选中的一张，其余为普通的一张
 */
class CustomDrawableIndicator(context: Context?, @DrawableRes normalResId: Int, @DrawableRes selectedResId: Int) :
    BaseIndicator(context) {
    private val normal: Drawable = ContextCompat.getDrawable(getContext(), normalResId)!!
    private val selected: Drawable = ContextCompat.getDrawable(getContext(), selectedResId)!!
    private val dp = resources.displayMetrics.density

    private fun width(d: Drawable) = if (d.intrinsicWidth > 0) d.intrinsicWidth else (6 * dp).toInt()
    private fun height(d: Drawable) = if (d.intrinsicHeight > 0) d.intrinsicHeight else (6 * dp).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        if (count <= 1) return
        val space = config.indicatorSpace
        setMeasuredDimension(width(selected) + (count - 1) * (width(normal) + space), maxOf(height(normal), height(selected)))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return
        var left = 0
        for (i in 0 until count) {
            val d = if (i == config.currentPosition) selected else normal
            val top = (measuredHeight - height(d)) / 2
            d.setBounds(left, top, left + width(d), top + height(d))
            d.draw(canvas)
            left += width(d) + config.indicatorSpace
        }
    }
}
