/*
 * Shows a title/value row whose texts, arrow visibility and title layout come from XML attributes,
 * and lets callers change the texts and react to taps later. The constructor reads the attributes,
 * picks one of two layouts, binds the three children and wires one click handler. That handler
 * forwards to the listener stored at tap time, so a listener set after construction still takes
 * effect.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.belderix.library.R
import com.belderix.library.ext.onClick

class TitleValueNormalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView
    private lateinit var ivArrow: AppCompatImageView

    /**
     * 自定义控件中，需要交互的View的点击事件的接口
     */
    private var operateListener: (() -> Unit)? = null

    init {
        //获取设置的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleValueNormalView)
        // These locals shadow the fields of the same name, so the fields are assigned through this
        // below.
        val tvTitle = typedArray.getString(R.styleable.TitleValueNormalView_tvNvTitle)
                ?: ""
        val tvValue = typedArray.getString(R.styleable.TitleValueNormalView_tvNvValue) ?: ""
        // Both the arrow and the bold title default to true when the attribute is absent.
        val showArrow = typedArray.getBoolean(R.styleable.TitleValueNormalView_tvNvShowArrow, true)
        val tvTitleBold = typedArray.getBoolean(R.styleable.TitleValueNormalView_tvNvTitleBold, true)

        //释放typeArray
        typedArray.recycle()
        // Both layouts must provide the three ids looked up below; false selects
        // item_title_value_info1. View.inflate with this as root attaches the children and returns
        // this, so the click below covers the whole row.
        val rootView = if (tvTitleBold) View.inflate(context, R.layout.item_title_value_info, this)
        else View.inflate(context, R.layout.item_title_value_info1, this)
        this.tvTitle = rootView.findViewById(R.id.tv_title_value_key)
        this.tvValue = rootView.findViewById(R.id.tv_title_value_value)
        this.ivArrow = rootView.findViewById(R.id.iv_arrow_right)
        //给控件设置属性
        this.tvTitle.text = tvTitle
        this.tvValue.text = tvValue
        this.ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        rootView.onClick {
            operateListener?.invoke()
        }
    }

    fun setTvTitle(title: String) {
        this.tvTitle.text = title
    }

    fun setTvValue(value: String) {
        this.tvValue.text = value
    }

    /**
     * Returns the text now displayed, not the last string passed in.
     */
    fun getTvValue(): String {
        return this.tvValue.text.toString()
    }

    /**
     * 给操作按钮设置监听
     */
    fun setOperateListener(listener: (() -> Unit)?) {
        // Passing null clears the handler, and taps then do nothing.
        this.operateListener = listener
    }
}
