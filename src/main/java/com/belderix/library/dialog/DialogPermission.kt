/*
 * Bottom sheet showing description as its title. Unlike the other notices it leaves outside taps
 * enabled, so tapping outside closes it without running onOkClick.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.databinding.DialogPermissionBinding
import com.belderix.library.ext.onClick

/**
 * 申请系统权限前的说明弹窗：允许时先回调 onOkClick（由调用方发起系统申请）再关闭，拒绝只关闭
 * A copy the system restores (after a rotation or process restore) has no description or callback,
 * so it closes itself.
 */
class DialogPermission(
    private val description: String = "",
    private val onOkClick: () -> Unit = {}
) : BaseDialogBottom() {

    private lateinit var binding: DialogPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a system-recreated instance has saved state; closing it here means the empty
        // default description is never shown.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty description leaves the title blank.
        binding.tvDialogPermissionTitle.text = description
        binding.tvDialogPermissionAllow.onClick {
            onOkClick()
            dismiss()
        }
        // Refusing runs no callback, so the caller cannot tell it from an outside tap.
        binding.tvDialogPermissionRefuse.onClick { dismiss() }
    }
}
