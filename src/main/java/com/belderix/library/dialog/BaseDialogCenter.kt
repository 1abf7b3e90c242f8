/*
 * Sizes and centres the window in onStart, after super.onStart shows it; when there is no dialog,
 * nothing changes.
 */
package com.belderix.library.dialog

import android.view.Gravity
import android.view.ViewGroup

/**
 * 居中弹窗：宽度铺满（边距由布局给出），高度随内容
 */
abstract class BaseDialogCenter : BaseDialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }
}
