/*
 * Bottom sheet with description as its title; refusing or tapping outside only dismisses, with no
 * callback. It has no default arguments and no restore check, unlike the other notices.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.databinding.DialogPermissionNewBinding
import com.belderix.library.ext.onClick

/**
 * 权限或系统开关的说明弹窗，确认时回调 onConfirmListener 后关闭
 */
class DialogPermissionNew(
    private val description: String,
    private val onConfirmListener: () -> Unit
) : BaseDialogBottom() {

    private lateinit var binding: DialogPermissionNewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPermissionNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is set after the view exists, so description must be final by the time the
        // dialog shows.
        binding.tvDialogPermissionTitle.text = description
        binding.tvDialogPermissionAllow.onClick {
            onConfirmListener()
            dismiss()
        }
        // Refusing runs nothing, just as tapping outside does.
        binding.tvDialogPermissionRefuse.onClick { dismiss() }
    }

    /**
     * 还没创建 Dialog 时为 false
     */
    fun isShow(): Boolean = dialog?.isShowing ?: false
}
