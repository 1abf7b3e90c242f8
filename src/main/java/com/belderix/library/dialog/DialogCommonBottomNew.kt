/*
 * Shows a two-button prompt built on BaseDialogBottom. onViewCreated fills one of two content
 * layouts and labels and colors the buttons. The allow button goes to callback, while the refuse
 * button and the back key go to cancelCallback, and every path then dismisses. isShow lets callers
 * check whether the dialog is on screen.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogCommonBottomNewBinding
import com.belderix.library.ext.onClick

class DialogCommonBottomNew(
    private val title: String,
    private val leftText: String? = null,
    private val rightText: String? = null,
    private val content: String,
    private var rightBgColor:Int?=null,
    private val isShowTitle:Boolean=true,
    private val backgroundColorID: Int = R.drawable.shape_corner25_47a0ff,
    private val cancelCallback: (() -> Unit)? = null,
    private val callback: () -> Unit,
) : BaseDialogBottom() {

    private lateinit var binding: DialogCommonBottomNewBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommonBottomNewBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When isShowTitle is false, the title is never shown and content moves to the second text
        // view, which is then the only content view left visible.
        if (isShowTitle){
            binding.tvDialogCommonTitle.visibility=View.VISIBLE
            binding.tvDialogPermissionContent.visibility=View.VISIBLE
            binding.tvDialogPermissionContent2.visibility=View.GONE
            binding.tvDialogCommonTitle.text = title
            binding.tvDialogPermissionContent.text = content
        }else{
            binding.tvDialogCommonTitle.visibility=View.GONE
            binding.tvDialogPermissionContent.visibility=View.GONE
            binding.tvDialogPermissionContent2.visibility=View.VISIBLE
            binding.tvDialogPermissionContent2.text = content
        }

        leftText?.let { binding.tvDialogPermissionRefuse.text = it }
        rightText?.let { binding.tvDialogPermissionAllow.text = it }
        // backgroundColorID is applied first and a non-null rightBgColor then replaces it, so
        // passing rightBgColor makes backgroundColorID irrelevant.
        binding.tvDialogPermissionAllow.setBackgroundResource(backgroundColorID)
        rightBgColor?.let { binding.tvDialogPermissionAllow.setBackgroundResource(it) }
        binding.tvDialogPermissionAllow.onClick {
            callback.invoke()
            dismiss()
        }
        binding.tvDialogPermissionRefuse.onClick {
            cancelCallback?.invoke()
            dismiss()
        }
        // Only the ACTION_UP event acts, so one back press, which delivers both a down and an up
        // event, triggers cancelCallback once. Returning false leaves the event unconsumed for the
        // dialog's own handling.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                cancelCallback?.invoke()
                dismiss()
            }
            false
        }
    }

    /**
     * False when no dialog exists.
     */
    fun isShow(): Boolean{
        return dialog?.isShowing?:false
    }
}
