/*
 * Shows a home-screen ad image in a centered dialog that neither outside taps nor the back key can
 * close. The user leaves only through the close image or the bottom touch area. Both paths call
 * setRepeatedTipClose on the ad before dismissing, and only the bottom area also runs
 * ensureCallback.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.databinding.DialogHomeAdvertiseBinding
import com.belderix.library.ext.onClick

/**
 * 首页广告弹窗
 * A copy the system restores (after a rotation or process restore) has no ad or callback, so it
 * closes itself.
 */
class DialogHomeAdvertise(
    private val appRecdNewRes: AppRecdNewRes? = null,
    private val ensureCallback: () -> Unit = {}
) : BaseDialogCenter() {

    private lateinit var binding: DialogHomeAdvertiseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHomeAdvertiseBinding.inflate(inflater, container, false)
        // Taps outside the window do not close the ad, so one of the two buttons has to be used.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(view.context).load(appRecdNewRes?.pic_url).into(binding.ivTop)
        binding.ivClose.onClick {
            appRecdNewRes?.setRepeatedTipClose()
            dismiss()
        }
        binding.viewBottomTouch.onClick {
            appRecdNewRes?.setRepeatedTipClose()
            ensureCallback()
            dismiss()
        }
        // Returning true for KEYCODE_BACK consumes the key, so back never closes the dialog, while
        // other keys fall through to default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
