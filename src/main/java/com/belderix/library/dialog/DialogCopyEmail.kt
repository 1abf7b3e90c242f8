/*
 * Bottom dialog that shows a title and a text with a single action button, which hands that same
 * text to the callback and closes. The constructor parameter named context holds the displayed
 * string, not an Android context.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.databinding.DialogCopyEmailBinding
import com.belderix.library.ext.onClick

class DialogCopyEmail(
    private val title: String,
    private val context: String,
    private val ensureMsg: String,
    private val callback: (String) -> Unit
) : BaseDialogBottom() {

    private lateinit var binding: DialogCopyEmailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCopyEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDialogPermissionTitle.text = title
        binding.tvContent.text = context
        binding.tvCopy.text = ensureMsg

        // The callback gets exactly the string shown in tvContent.
        binding.llCopy.onClick {
            callback(context)
            dismiss()
        }
    }

    /**
     * False both when no dialog has been created yet and when it is hidden.
     */
    fun isShow() = this.dialog?.isShowing ?: false
}
