/*
 * Changes the platform dialog in onCreateDialog, before the fragment sets its view as content,
 * which is when requestWindowFeature must run or it throws; a subclass creating its own dialog
 * without super gets neither setting.
 */
package com.belderix.library.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * 弹窗基类：无标题栏、窗口背景透明，由布局自己的底色和圆角决定外观
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
}
