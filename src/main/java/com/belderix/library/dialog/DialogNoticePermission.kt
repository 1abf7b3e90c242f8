/*
 * Centred notice built on BaseDialogCenter: each of its two buttons runs its own callback before
 * dismissing, so the callback sees the fragment still attached. Outside taps don't close it.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.databinding.DialogNoticePermissionBinding
import com.belderix.library.ext.onClick

/**
 * 提醒打开通知权限：关闭回调 closeCallback，去开启回调 openCallback，之后都关闭弹窗
 * A copy the system restores (after a rotation or process restore) has no callbacks, so it closes
 * itself.
 */
class DialogNoticePermission(
    private val closeCallback: () -> Unit = {},
    private val openCallback: () -> Unit = {}
) : BaseDialogCenter() {

    private lateinit var binding: DialogNoticePermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null savedInstanceState marks a system re-creation; dismissing it here keeps a
        // copy without callbacks from staying on screen.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNoticePermissionBinding.inflate(inflater, container, false)
        // Set here because the dialog already exists when onCreateView runs; only the two buttons
        // close it.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.onClick {
            closeCallback()
            dismiss()
        }
        binding.tvOpen.onClick {
            openCallback()
            dismiss()
        }
    }
}
