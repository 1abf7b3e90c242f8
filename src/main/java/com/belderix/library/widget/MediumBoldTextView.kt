/*
 * A text view that switches its own paint to fill and stroke, so every glyph it draws gets a thin
 * outline.
 */
package com.belderix.library.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 中粗字体：字形描一圈细边，介于常规与粗体之间
 */
class MediumBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        // 0.35 dp in pixels, so density 2 gives 0.7 px.
        paint.strokeWidth = resources.displayMetrics.density * 0.35f
    }
}
