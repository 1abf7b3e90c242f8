/*
 * Shows a two-button dialog fragment whose labels are resolved once when it is constructed. The
 * view binding is inflated in onCreateView and then filled in onViewCreated, and that order is
 * required because the binding is lateinit. Each button runs its own callback and then dismisses
 * the dialog.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogWifiConnectionBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

class DialogWifiConnection(private val cancelCallback: () -> Unit, private val ensureCallback: () -> Unit) :
    BaseDialogFragment() {

    /**
     * Assigned only in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogWifiConnectionBinding

    private val popUp: String = SysUtil.getStringLocal(R.string.addDevice_5G_popUp, "addDevice_5G_popUp")
    /**
     * The cancel button gets this "continue" text and the ensure button gets the "switch" text, so
     * cancelCallback answers the continue choice.
     */
    private val continueConnection: String = SysUtil.getStringLocal(R.string.addDevice_5G_popUp_continue, "addDevice_5G_popUp_continue")
    private val switchConnection: String = SysUtil.getStringLocal(R.string.addDevice_5G_popUp_switch, "addDevice_5G_popUp_switch")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWifiConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvConnect.text = popUp
        binding.tvDialogCommonCancel.text = continueConnection
        binding.tvDialogCommonEnsure.text = switchConnection

        // The callback runs before dismiss(), so it still sees the dialog attached.
        binding.tvDialogCommonCancel.onClick {
            cancelCallback.invoke()
            dismiss()
        }
        binding.tvDialogCommonEnsure.onClick {
            ensureCallback.invoke()
            dismiss()
        }
    }

}
