/*
 * Shows a status message with either a success or an error icon, chosen by isSuccess, which
 * defaults to success. It has no buttons or key handling here and is not closed by touching
 * outside.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.databinding.DialogLvDeviceTfErrorStatusBinding

class DialogLVDeviceTFErrorStatus(private val isSuccess: Boolean = true,
                                  private val content: String) : BaseDialogFragment() {
    private lateinit var binding: DialogLvDeviceTfErrorStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLvDeviceTfErrorStatusBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)  // 点击外部不关闭Dialog
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both icons are hidden first so exactly one is visible, whatever the layout sets.
        binding.ivLoadingError.visibility = View.GONE
        binding.ivLoadingSuccess.visibility = View.GONE
        if(isSuccess){
            binding.ivLoadingSuccess.visibility = View.VISIBLE
        }else{
            binding.ivLoadingError.visibility = View.VISIBLE
        }
        binding.tvLoadingDes.text = content
    }
}
