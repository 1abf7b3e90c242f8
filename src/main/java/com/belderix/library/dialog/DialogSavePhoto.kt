/*
 * Offers a save row and a cancel row. Save runs the caller's no-argument callback and then
 * dismisses the dialog, while cancel only dismisses it.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belderix.library.databinding.DialogSavePhotoBinding
import com.belderix.library.ext.onClick

class DialogSavePhoto(private val callback: () -> Unit) : BaseDialogBottom() {
    /**
     * Inflated in onCreateView, so it exists by the time onViewCreated attaches the click
     * handlers.
     */
    private lateinit var binding: DialogSavePhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSavePhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvSave.onClick {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            callback()
            dismiss()
        }

        binding.tvCancel.onClick {
            dismiss()
        }
    }

}
