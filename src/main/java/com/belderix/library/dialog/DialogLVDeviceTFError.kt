/*
 * Shows a two-button notice with title, content and description: the right button runs
 * ensureCallback and closes, the left button only closes. Touching outside and the back key both
 * leave it open.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.databinding.DialogLvDeviceTfErrorBinding
import com.belderix.library.ext.onClick

class DialogLVDeviceTFError(
    private val title: String,
    private val content: String,
    private val contentDes: String,
    private val leftText: String? = null,
    private val rightText: String? = null,
    private val ensureCallback: () -> Unit) : BaseDialogFragment() {
    private lateinit var binding: DialogLvDeviceTfErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLvDeviceTfErrorBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)  // 点击外部不关闭Dialog
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDialogTitle.text = title
        binding.tvDialogContent.text = content
        binding.tvContentDes.text = contentDes
        // A null leftText or rightText gives that button empty text, replacing any label from the
        // layout.
        binding.tvDialogCancel.text = leftText
        binding.tvDialogOk.text = rightText

        binding.tvDialogCancel.onClick {
            dismiss()
        }

        binding.tvDialogOk.onClick {
            ensureCallback.invoke()
            dismiss()
        }

        // Returning true for back consumes it so the dialog stays; every other key returns false
        // and passes on.
        dialog?.setOnKeyListener { dialog, keyCode, event -> // 自己处理返回事件
            keyCode == KeyEvent.KEYCODE_BACK
        }

    }
}
