/*
 * Shows a modal notice that the device is offline, with a heading, a lead line, five check items
 * and a button back to the homepage. Strings are resolved into fields when the object is
 * constructed and are bound in onViewCreated, after onCreateView has inflated the binding. Only
 * the homepage button runs ensureCallback; the close icon and the back key just dismiss. isShow
 * lets the caller ask whether the dialog window is currently visible.
 */
package com.belderix.library.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogM3proDeviceStatusBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

class DialogM3ProDeviceStatus(
    private val ensureCallback: () -> Unit,
) : BaseDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated depends on that call order, because the property is
     * lateinit.
     */
    private lateinit var binding: DialogM3proDeviceStatusBinding

    /**
     * 本地语言
     */
    private val deviceOffline =SysUtil.getStringLocal(R.string.M3Pro_live_deviceOffline,"M3Pro_live_deviceOffline")
    private val check =SysUtil.getStringLocal(R.string.M3Pro_live_check,"M3Pro_live_check")
    private val checkContent1 =SysUtil.getStringLocal(R.string.M3Pro_live_checkContent1,"M3Pro_live_checkContent1")
    private val checkContent2 =SysUtil.getStringLocal(R.string.M3Pro_live_checkContent2,"M3Pro_live_checkContent2")
    private val checkContent3 =SysUtil.getStringLocal(R.string.M3Pro_live_checkContent3,"M3Pro_live_checkContent3")
    private val checkContent4 =SysUtil.getStringLocal(R.string.M3Pro_live_checkContent4,"M3Pro_live_checkContent4")
    private val checkContent5 =SysUtil.getStringLocal(R.string.M3Pro_live_checkContent5,"M3Pro_live_checkContent5")
    private val backToHomepage =SysUtil.getStringLocal(R.string.M3Pro_live_backToHomepage,"M3Pro_live_backToHomepage")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogM3proDeviceStatusBinding.inflate(inflater, container, false)

        // Outside taps are ignored, so close, homepage and back are the only ways out.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.run {
            tvDialogTitle.text =deviceOffline
            tvDialogContent.text =check
            tvContent1.text =checkContent1
            tvContent2.text =checkContent2
            tvContent3.text =checkContent3
            tvContent4.text =checkContent4
            tvContent5.text =checkContent5
            tvBackHome.text =backToHomepage
        }
        // Closing here does not run ensureCallback.
        binding.ivClose.onClick {
            dismiss()
        }

        binding.tvBackHome.onClick {
            ensureCallback()
            dismiss()
        }

        // Back dismisses without running ensureCallback. Returning false leaves the event
        // unconsumed.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                }
                return false
            }
        })
    }

    /**
     * Returns false when no Dialog exists, as well as when one exists but is not showing.
     */
    fun isShow(): Boolean {
        return dialog?.isShowing ?: false
    }
}
