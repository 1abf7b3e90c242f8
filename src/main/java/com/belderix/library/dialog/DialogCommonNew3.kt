/*
 * Shows a confirm/cancel dialog whose message and two button labels, colours and typeface styles
 * can each be overridden by optional constructor arguments, while a null argument keeps whatever
 * the layout defines. onCreateView inflates the binding, onViewCreated applies the overrides and
 * wires both buttons, and onStart later sizes the window. Each button runs its callback first and
 * then dismisses the dialog.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.databinding.DialogCommonNew3Binding
import com.belderix.library.ext.onClick

class DialogCommonNew3(
    private val content: String? = null,
    private val cancelMsg: String? = null,
    private val ensureMsg: String? = null,
    private val cancelColor: Int? = null,
    private val cancelStyle: Int? = null,
    private val ensureColor: Int? = null,
    private val ensureStyle: Int? = null,
    private val contentColor: Int? = null,
    private val contentStyle: Int? = null,
    private val needCenter: Boolean? = null,
    private val cancelCallback: (() -> Unit)? = null,
    private val ensureCallback: () -> Unit,
) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: DialogCommonNew3Binding

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Width is three quarters of the display width, e.g. a 1080 px wide screen gives 810
            // px, and the height follows the content.
            val dialogWindowWidth = (metrics.widthPixels * 0.75).toInt()
            window.setLayout(dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommonNew3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelColor?.let { binding.tvDialogCommonCancel.setTextColor(it) }
        // Passing a null typeface with a style constant such as Typeface.BOLD applies that style
        // to the default typeface.
        cancelStyle?.let { binding.tvDialogCommonCancel.setTypeface(null, it) }

        ensureColor?.let { binding.tvDialogCommonEnsure.setTextColor(it) }
        ensureStyle?.let { binding.tvDialogCommonEnsure.setTypeface(null, it) }

        contentColor?.let { binding.tvDialogCommonContent.setTextColor(it) }
        contentStyle?.let { binding.tvDialogCommonContent.setTypeface(null, it) }

        // A null or false value leaves the gravity set by the layout.
        if (needCenter == true) binding.tvDialogCommonContent.gravity = Gravity.CENTER

        content?.let { binding.tvDialogCommonContent.text = it }

        cancelMsg?.let { binding.tvDialogCommonCancel.text = it }
        ensureMsg?.let { binding.tvDialogCommonEnsure.text = it }

        // The cancel callback is optional, but the dialog closes on this button either way, after
        // the callback has run.
        binding.tvDialogCommonCancel.onClick {
            cancelCallback?.invoke()
            dismiss()
        }
        binding.tvDialogCommonEnsure.onClick {
            ensureCallback()
            dismiss()
        }
    }

}
