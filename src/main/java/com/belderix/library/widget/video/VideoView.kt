/*
 * Measures to the full size its parent offers, whatever the video's aspect ratio.
 */
package com.belderix.library.widget.video

import android.content.Context
import android.util.AttributeSet

/**
 * 铺满给定区域的 VideoView（系统 VideoView 会按视频比例缩小自身）
 */
class VideoView(context: Context, attrs: AttributeSet?) : android.widget.VideoView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a default of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }
}
