/*
 * A labeled row that shows a title and a value, both set from XML attributes or at runtime through
 * the two setters.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.belderix.library.R

class TitleContentView : RelativeLayout {

    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Both attributes are optional; a missing one becomes an empty string.
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.TitleContentView
        )
        val title = ta.getString(R.styleable.TitleContentView_tcvTitle) ?: ""
        val value = ta.getString(R.styleable.TitleContentView_tcvValue) ?: ""
        ta.recycle()
        // Inflating with this as root attaches the layout directly, so no addView is needed and
        // the returned view is this one.
        val contentView = View.inflate(
            context,
            R.layout.item_title_value, this
        )
        tvTitle = contentView.findViewById(R.id.tv_title_value_key)
        tvValue = contentView.findViewById(R.id.tv_title_value_value)
        tvTitle.text = title
        tvValue.text = value
    }

    fun setTvTitle(title: String) {
        tvTitle.text = title
    }

    fun setTvValue(value: String) {
        tvValue.text = value
    }

}
