/*
 * Shows a dialog with a caller-supplied title, two choice rows and a cancel row. Tapping a choice
 * passes 0 or 1 to the callback and then closes the dialog, while cancel only closes it.
 * onCreateView creates the binding and onViewCreated fills it, so this order is required.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belderix.library.databinding.DialogRemindDateChangeBinding
import com.belderix.library.ext.onClick

class DialogRemindDateChange(
    private val title: String,
    private val content1: String,
    private val content2: String,
    private val cancel: String,
    private val callback: (type: Int) -> Unit
) : BaseDialogBottom() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: DialogRemindDateChangeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRemindDateChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTitle.text = title
            tvDateContent1.text = content1
            tvDateContent2.text = content2
            tvDateCancel.text = cancel

            tvDateContent1.onClick {
                // The label selects the dialog's constructor callback over any binding member with
                // that name; the first row reports 0 and the second reports 1.
                this@DialogRemindDateChange.callback(0)
                dismiss()
            }
            tvDateContent2.onClick {
                this@DialogRemindDateChange.callback(1)
                dismiss()
            }
            tvDateCancel.onClick {
                dismiss()
            }
        }
    }


}
