/*
 * Applies its window settings in onStart, after super.onStart shows the dialog, so subclasses that
 * don't override onStart get them each time it starts; with no dialog, the null checks skip them.
 */
package com.belderix.library.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.belderix.library.R

/**
 * 底部弹窗：铺满宽度、贴底，从下方滑入
 */
abstract class BaseDialogBottom : BaseDialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.picker_view_slide_anim)
        }
    }
}
