/*
 * Shows a two-button confirmation dialog built on BaseDialogFragment. onCreateView inflates the
 * layout binding, and onViewCreated then applies the optional style flags, fills in any given
 * texts and wires both buttons, so the binding must exist before any styling runs. Each button
 * runs its callback first and dismisses the dialog after it.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogCommonBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

/**
 * Confirmation dialog configured entirely by constructor arguments; a null text argument keeps
 * whatever text the layout already shows. A copy the system restores (after a rotation or
 * process restore) has neither, so it closes itself.
 */
class DialogCommon(
    private val title: String? = null,
    private val content: String? = null,
    private val cancelMsg: String? = null,
    private val ensureMsg: String? = null,
    private val needCenter: Boolean? = null,
    private val cancelNeedGreen:Boolean?=null,
    private val cancelNeedGreen2:Boolean?=null,
    private val cancelNeedGreen3:Boolean?=null,
    private val cancelNeedGreenNew4:Boolean?=null,
    private val ensureNeedGreenNew:Boolean?=null,
    private val titleNeedGreenNew:Boolean?=null,
    private val cancelCallback: (() -> Unit)? = null,
    private val ensureCallback: () -> Unit = {}
) : BaseDialogFragment() {

    // Assigned in onCreateView; reading it before that call throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: DialogCommonBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let { binding.tvDialogCommonTitle.text = it }
        // The cancel-color flags are checked in order and each one overwrites the color set before
        // it, so when several are true the last one wins: cancelNeedGreen and cancelNeedGreen3
        // both true leave the theme_color_red color. A false or null flag changes nothing.
        if(cancelNeedGreen==true){
            binding.tvDialogCommonCancel.setTextColor(SysUtil.getColor(R.color.green_4DB6AF))
        }
        if(cancelNeedGreen2==true){
            binding.tvDialogCommonCancel.setTextColor(SysUtil.getColor(R.color.black_9F9EA8))
        }
        if(cancelNeedGreen3==true){
            binding.tvDialogCommonCancel.setTextColor(SysUtil.getColor(R.color.theme_color_red))
        }
        // When true, this flag also enlarges the cancel text to 16 sp, and its black color
        // overrides any earlier cancel flag.
        if(cancelNeedGreenNew4==true){
            binding.tvDialogCommonCancel.setTextColor(SysUtil.getColor(R.color.black))
            binding.tvDialogCommonCancel.textSize=16f
        }
        if(ensureNeedGreenNew==true){
            binding.tvDialogCommonEnsure.setTextColor(SysUtil.getColor(R.color.color_E60012))
            binding.tvDialogCommonEnsure.textSize=16f
        }
        if(titleNeedGreenNew==true){
            binding.tvDialogCommonTitle.setTextColor(SysUtil.getColor(R.color.black))
            binding.tvDialogCommonTitle.textSize=16f
        }
        // Only true centers the content; false and null both keep the layout's own gravity.
        if(needCenter==true){
            binding.tvDialogCommonContent.gravity = Gravity.CENTER
        }
        // Texts are set after the styling, and setting text leaves the color and size already
        // applied in place.
        content?.let { binding.tvDialogCommonContent.text = it }
        cancelMsg?.let { binding.tvDialogCommonCancel.text = it }
        ensureMsg?.let { binding.tvDialogCommonEnsure.text = it }

        // With no cancelCallback, the cancel button still closes the dialog.
        binding.tvDialogCommonCancel.onClick {
            cancelCallback?.invoke()
            dismiss()
        }
        // ensureCallback defaults to an empty lambda, so without one the ensure button only
        // dismisses.
        binding.tvDialogCommonEnsure.onClick {
            ensureCallback.invoke()
            dismiss()
        }
    }
}
