/*
 * A labeled input row: a title plus a text field, with every change to the field reported to an
 * optional listener. The XML value attribute sets the field's hint, not its text. The listener can
 * be set or replaced at any time, because the watcher reads it each time it fires.
 */
package com.belderix.library.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.belderix.library.R

class TitleValueEditView : RelativeLayout {

    private lateinit var tvTitle: TextView
    private lateinit var etValue: TextView

    /**
     * Null means changes are ignored; it is read on every afterTextChanged.
     */
    private var editAfterListener: ((String) -> Unit)? = null

    fun setEditAfterListener(listener: ((String) -> Unit)?) {
        editAfterListener = listener
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.TitleValueEditView
        )
        val title = ta.getString(R.styleable.TitleValueEditView_tvEvTitle) ?: ""
        val value = ta.getString(R.styleable.TitleValueEditView_tvEvValue) ?: ""
        ta.recycle()
        val contentView = View.inflate(
            context,
            R.layout.item_title_value_info, this
        )
        tvTitle = contentView.findViewById(R.id.tv_title_value_key)
        etValue = contentView.findViewById(R.id.et_value)
        tvTitle.text = title
        // The tvEvValue attribute is shown as a hint, so the field starts empty.
        etValue.hint = value
        etValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The listener gets the full current text, not just the changed slice.
                editAfterListener?.invoke(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun setTvTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * Setting the text from code also fires the watcher, so a bound listener is called with this
     * value.
     */
    fun setEvValue(title: String) {
        etValue.text = title
    }


    fun setEtHint(value: String) {
        etValue.hint = value
    }

}
