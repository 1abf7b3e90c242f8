/*
 * Shows an editable text dialog built from a view binding. Non-null constructor strings replace
 * the layout's title, content, hint and button labels, and a non-null maxLength caps the input
 * length. onCreateView creates the binding, and onViewCreated then fills in the views and wires
 * the buttons. On confirm or cancel, the field's current text goes to the matching callback before
 * the dialog is dismissed.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belderix.library.databinding.DialogEditBinding
import com.belderix.library.ext.onClick

class DialogEdit(
    private val title: String? = null,             // 标题
    private val hint: String? = null,
    private val content: String? = null,           // 内容
    private val cancelTxt: String? = null,         // 取消按钮文案
    private val ensureTxt: String? = null,         // 确认按钮文案
    private val maxLength: Int? = null,
    private val cancelCallback: ((String) -> Unit)? = null,      // 取消按钮事件回调
    private val ensureCallback: (String) -> Unit   // 确认按钮事件回调
) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated, so every
     * access below finds it set.
     */
    private lateinit var binding: DialogEditBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let { binding.tvDialogCommonTitle.text = it }
        content?.let { binding.etDialogCommonContent.setText(it) }
        hint?.let { binding.etDialogCommonContent.hint = it }
        cancelTxt?.let { binding.tvDialogCommonCancel.text = it }
        ensureTxt?.let { binding.tvDialogCommonEnsure.text = it }
        binding.tvDialogCommonCancel.onClick {
            dismiss()
        }
        binding.tvDialogCommonEnsure.onClick {
            // The text is read at click time, so the callback gets what the user typed rather than
            // the initial content.
            ensureCallback.invoke(binding.etDialogCommonContent.text.toString())
            dismiss()
        }
        binding.tvDialogCommonCancel.onClick {
            cancelCallback?.invoke(binding.etDialogCommonContent.text.toString())
            dismiss()
        }
        // Assigning filters replaces any the field already had; with maxLength 10, typing stops at
        // 10 characters.
        maxLength?.let {
            binding.etDialogCommonContent.filters = arrayOf(InputFilter.LengthFilter(it))
        }
    }
}
