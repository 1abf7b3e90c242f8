/*
 * Shows a confirmation dialog with an optional title, message and two buttons, all configured from
 * constructor arguments rather than a Bundle. onCreateView inflates the view binding.
 * onViewCreated then fills in the texts, applies the styling flags and wires the buttons. onStart
 * sizes the window once the dialog is shown. Each button runs its callback before calling dismiss.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogCommonNewBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

class DialogCommonNew(private val title: String? = null,
                      private val content: String? = null,
                      private val cancelMsg: String? = null,
                      private val ensureMsg: String? = null,
                      private val needCenter:Boolean?=null,
                      private val cancelNeedGreen:Boolean?=null,
                      private val cancelNeedGreen2: Boolean? = null,
                      private val cancelNeedGreen3: Boolean? = null,
                      private val cancelCallback: (() -> Unit)? = null,
                      private val ensureCallback: () -> Unit) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be used before the view
     * is inflated.
     */
    private lateinit var binding : DialogCommonNewBinding

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val displayMetrix = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrix)
            // The width is three quarters of the display width, truncated by toInt: 1080 px gives
            // 810, and 1081 px gives 810.75, which becomes 810. The height follows the content.
            setLayout((displayMetrix.widthPixels * 0.75).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCommonNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title?.let {
            binding.tvDialogCommonTitle.text = it
        }

        // The three colour flags are checked in this order, and each one overwrites the previous,
        // so the last true flag wins. For example, cancelNeedGreen and cancelNeedGreen3 both true
        // leaves the red colour. When all are null or false, the layout's own colour stays.
        if (cancelNeedGreen==true){
            binding.tvDialogCommonCancel.setTextColor(SysUtil.getColor(R.color.green_4DB6AF))
        }

        if (cancelNeedGreen2==true){
            binding.tvDialogCommonCancel.setTextColor(SysUtil.getColor(R.color.black_9F9EA8))
        }

        if (cancelNeedGreen3==true){
            binding.tvDialogCommonCancel.setTextColor(SysUtil.getColor(R.color.theme_color_red))
        }


        // Only an explicit true centres the message; null or false keeps the layout's gravity.
        if (needCenter==true){
            binding.tvDialogCommonContent.gravity = Gravity.CENTER
        }

        // A null argument keeps whatever text the layout defines for that view.
        content?.let { binding.tvDialogCommonContent.text = it }

        cancelMsg?.let { binding.tvDialogCommonCancel.text = it }

        ensureMsg?.let { binding.tvDialogCommonEnsure.text = it }

        // cancelCallback may be null, in which case the cancel button only dismisses.
        binding.tvDialogCommonCancel.onClick {
            cancelCallback?.invoke()
            dismiss()
        }

        // ensureCallback is required, so the confirm button always runs it before dismissing.
        binding.tvDialogCommonEnsure.onClick {
            ensureCallback.invoke()
            dismiss()
        }
    }

}
