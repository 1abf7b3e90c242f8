/*
 * Shows a one-button informational dialog with a required title and message, and its button only
 * dismisses it. Optional arguments change the button label, make the message text black or center
 * it; otherwise the layout's defaults stay.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belderix.library.R
import com.belderix.library.databinding.DialogHintBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

class DialogHint(
    private val title: String,
    /* desc */
    private val msg: String,
    private val ok: String? = "",
    private val msgBlack: Boolean? = false,
    private val msgCenter: Boolean? = false
) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView before onViewCreated runs.
     */
    private lateinit var binding: DialogHintBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDialogHintTitle.text = title
        binding.tvDialogHintDes.text = msg
        // A null or empty ok keeps the button text from the layout.
        if (!ok.isNullOrEmpty()) {
            binding.tvDialogHintKnow.text = ok
        }
        // msgBlack and msgCenter are nullable, so comparing with true treats null the same as
        // false.
        if (msgBlack == true) {
            binding.tvDialogHintDes.setTextColor(SysUtil.getColor(R.color.black_0D0D0D))
        }
        if (msgCenter == true) {
            binding.tvDialogHintDes.gravity = Gravity.CENTER
        }
        // No callback is offered, so closing the dialog is the button's only effect.
        binding.tvDialogHintKnow.onClick {
            dismiss()
        }
    }
}
