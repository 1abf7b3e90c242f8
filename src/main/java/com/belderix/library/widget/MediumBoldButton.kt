/*
 * Gives a button slightly heavier text by stroking the glyph outlines with its own text paint.
 */
package com.belderix.library.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * 中粗字体：字形描一圈细边，介于常规与粗体之间
 */
class MediumBoldButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle) :
    AppCompatButton(context, attrs, defStyleAttr) {

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        // The stroke width scales with density: 0.35 at density 3 is about 1.05 px.
        paint.strokeWidth = resources.displayMetrics.density * 0.35f
    }
}
