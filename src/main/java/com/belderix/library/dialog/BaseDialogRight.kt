/*
 * Sets size and gravity in onStart once the dialog is shown; Gravity.END means the left edge under
 * a right-to-left layout direction.
 */
package com.belderix.library.dialog

import android.view.Gravity
import android.view.ViewGroup

/**
 * 右侧弹窗：贴右、铺满高度，宽度随内容
 */
abstract class BaseDialogRight : BaseDialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.END)
        }
    }
}
