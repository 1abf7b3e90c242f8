/*
 * Builds a title bar with a title, an alternative title, a back icon, left and right text buttons
 * and a right image, configured from XML attributes. The constructor reads every attribute before
 * recycling the TypedArray. It then inflates view_title into this view, binds the children and
 * applies colour, image, texts, click handlers and visibility. Clicks go through two stored
 * callbacks that are read at tap time, so listeners may be set after construction. The right text
 * and the right image share one callback.
 */
package com.belderix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.belderix.library.R
import com.belderix.library.ext.onClick

class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var tvTitle: TextView
    private lateinit var tvTitle1: TextView
    private lateinit var ivBack: AppCompatImageView
    private lateinit var tvRight: TextView
    private lateinit var tvLeft: TextView
    private lateinit var ivRight: AppCompatImageView
    private lateinit var viewRoot: RelativeLayout

    /**
     * 自定义控件中，需要交互的View的点击事件的接口
     */
    private var rightCallback: (() -> Unit)? = null
    private var leftCallback: (() -> Unit)? = null

    init {
        //获取设置的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        val title = typedArray.getString(R.styleable.TitleView_tvTitle)
                ?: ""
        val tvRightText = typedArray.getString(R.styleable.TitleView_tvRight) ?: ""
        // Falls back to the theme_color resource when the attribute is absent.
        val tvRightTextColor = typedArray.getColor(R.styleable.TitleView_tvRightColor, resources.getColor(R.color.theme_color))
        val leftText = typedArray.getString(R.styleable.TitleView_tvLeft)
        val hasRightColor = typedArray.hasValue(R.styleable.TitleView_tvRightColor)
        val showRight = typedArray.getBoolean(R.styleable.TitleView_showRight, false)
        val showLeft = typedArray.getBoolean(R.styleable.TitleView_showLeft, false)
        val showRightIv = typedArray.getBoolean(R.styleable.TitleView_showRightIv, false)
        // -1 marks a missing image attribute, and it is checked before the image is set.
        val rightIv = typedArray.getResourceId(R.styleable.TitleView_ivRightSrc, -1)

        //释放typeArray
        typedArray.recycle()
        val rootView = View.inflate(context, R.layout.view_title, this)
        this.tvTitle = rootView.findViewById(R.id.tv_title_common)
        this.tvTitle1 = rootView.findViewById(R.id.tv_title_common1)
        this.ivBack = rootView.findViewById(R.id.iv_back)
        this.tvRight = rootView.findViewById(R.id.tv_title_right)
        this.tvLeft = rootView.findViewById(R.id.tv_title_left)
        this.ivRight = rootView.findViewById(R.id.iv_image_right)
        this.viewRoot = rootView.findViewById(R.id.rl_root)

        //给控件设置属性
        if (hasRightColor || tvRightTextColor != -1) {
            this.tvRight.setTextColor(tvRightTextColor)
        }
        if (rightIv != -1) {
            this.ivRight.setImageResource(rightIv)
        }
        this.tvTitle.text = title
        this.tvRight.text = tvRightText
        // With no tvLeft attribute, the left text keeps whatever text the layout defines.
        if (leftText != null) {
            this.tvLeft.text = leftText
        }
        this.tvRight.onClick {
            rightCallback?.invoke()
        }
        this.tvLeft.onClick {
            leftCallback?.invoke()
        }
        ivRight.onClick {
            rightCallback?.invoke()
        }
        // The right text, left text and right image are hidden unless their show attribute is
        // true; the back icon's visibility is left to the layout.
        tvRight.visibility = if (showRight) View.VISIBLE else View.GONE
        tvLeft.visibility = if (showLeft) View.VISIBLE else View.GONE
        ivRight.visibility = if (showRightIv) View.VISIBLE else View.GONE
    }

    fun setTvTitle(title: String) {
        this.tvTitle.text = title
    }

    /**
     * Swaps the shown title to tvTitle1. Afterwards tvTitle stays GONE, so setTvTitle changes only
     * hidden text, since nothing in this class shows tvTitle again.
     */
    fun setTvTitle1(title: String) {
        this.tvTitle.visibility = View.GONE
        this.tvTitle1.visibility = View.VISIBLE
        this.tvTitle1.text = title
    }

    fun setTvRight(rightTxt: String) {
        tvRight.text = rightTxt
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE and
     * applies it unchanged.
     */
    fun setLeftTextVisibility(show: Int) {
        tvLeft.visibility = show
    }

    fun setRightTextVisibility(show: Int) {
        tvRight.visibility = show
    }

    fun setLeftIconVisibility(show: Int) {
        ivBack.visibility = show
    }

    fun setTvTitleColor(color: Int) {
        tvTitle.setTextColor(color)
    }

    /**
     * Colours the inner rl_root view, not this layout itself.
     */
    fun setTitleViewBackground(@ColorInt color: Int) {
        viewRoot.setBackgroundColor(color)
    }

    fun setTvRightShow(show: Boolean) {
        tvRight.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTvRightColor(color: Int) {
        tvRight.setTextColor(color)
    }

    fun setIvRightShow(show: Boolean) {
        ivRight.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setIvRightSrc(resId: Int) {
        ivRight.setImageResource(resId)
    }

    fun setIvLeftSrc(resId: Int) {
        ivBack.setImageResource(resId)
    }

    fun setTvLeft(leftTxt: String) {
        tvLeft.text = leftTxt
    }

    /**
     * 给右边文字按钮设置监听
     */
    fun setRightTextListener(callback: () -> Unit) {
        this.rightCallback = callback
    }

    /**
     * 给左边文字按钮设置监听
     */
    fun setLeftTextListener(callback: () -> Unit) {
        this.leftCallback = callback
    }

    /**
     * 给右边图片设置监听
     */
    fun setRightIvListener(callback: () -> Unit) {
        // Writes the same callback as setRightTextListener.
        this.rightCallback = callback
    }
}
