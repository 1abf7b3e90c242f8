/*
 * Shows a bottom dialog with a device code appended to a localized label, plus two buttons. One
 * button copies the code to the clipboard and closes the dialog, and the other just closes it.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogDeviceLockBinding
import com.belderix.library.ext.clipToClipboard
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

class DialogDeviceLock(private var dnName:String="") : BaseDialogBottom() {

    private lateinit var binding: DialogDeviceLockBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeviceLockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The code is appended directly after the label, so any spacing or punctuation must
            // come from the string resource.
            tvDialogDeviceLockContentDes.text =  SysUtil.getStringLocal(R.string.LocationLock_text_DeviceDNCode,"LocationLock_text_DeviceDNCode") +dnName
            tvDialogPermissionAllow.text =  SysUtil.getStringLocal(R.string.LocationLock_button_CopyDNCode,"LocationLock_button_CopyDNCode")

            tvDialogPermissionRefuse.onClick { dismiss() }
            tvDialogPermissionAllow.onClick {
                // Only the raw dnName is copied, not the label text shown before it.
                dnName.clipToClipboard()
                dismiss() }

        }

    }



}
