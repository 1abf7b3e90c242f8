/*
 * Shows a device-info row with a bold title, a value, an optional operate button and a red point,
 * configured from XML attributes. The constructor reads the attributes, inflates item_device_info1
 * into this view and binds the four children. Only the operate button gets a click handler, which
 * forwards to the listener stored at tap time. The texts, the red point and the listener can be
 * changed afterwards through the setters.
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

class TitleValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var tvTitle: MediumBoldTextView
    private lateinit var tvValue: TextView
    private lateinit var tvOperate: TextView
    private lateinit var ivRedPoint: AppCompatImageView

    /**
     * 自定义控件中，需要交互的View的点击事件的接口
     */
    private var operateListener: (() -> Unit)? = null

    init {
        //获取设置的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleValueView)
        val tvTitle = typedArray.getString(R.styleable.TitleValueView_tvvTitle)
                ?: ""
        val tvValue = typedArray.getString(R.styleable.TitleValueView_tvvValue) ?: ""
        // The operate button stays hidden unless this attribute is true.
        val showOperate = typedArray.getBoolean(R.styleable.TitleValueView_tvvOperate, false)

        //释放typeArray
        typedArray.recycle()
        val rootView = View.inflate(context, R.layout.item_device_info1, this)
        this.tvTitle = rootView.findViewById(R.id.tv_title)
        this.tvValue = rootView.findViewById(R.id.tv_device_value)
        this.tvOperate = rootView.findViewById(R.id.tv_device_operate)
        // The red point keeps the visibility the layout gives it until setPointVisibility is
        // called.
        this.ivRedPoint = rootView.findViewById(R.id.iv_point)
        //给控件设置属性
        this.tvTitle.text = tvTitle
        this.tvValue.text = tvValue
        this.tvOperate.visibility = if (showOperate) View.VISIBLE else View.GONE
        // Taps on the rest of the row are not forwarded; only this button reaches operateListener.
        this.tvOperate.onClick {
            operateListener?.invoke()
        }
    }

    fun setTvTitle(title: String) {
        this.tvTitle.text = title
    }

    /**
     * Unlike the title setter, this one accepts null and passes it straight to the TextView.
     */
    fun setTvValue(value: String?) {
        this.tvValue.text = value
    }

    fun getTvValue(): String {
        return this.tvValue.text.toString()
    }

    /**
     * 给操作按钮设置监听
     */
    fun setOperateListener(listener: (() -> Unit)?) {
        this.operateListener = listener
    }

    fun setPointVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so hiding the point also frees its space in the layout.
        this.ivRedPoint.visibility = if (show) View.VISIBLE else View.GONE
    }
}
