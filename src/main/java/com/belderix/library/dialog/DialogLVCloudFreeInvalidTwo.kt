/*
 * Shows a dialog about a period given as start and end timestamps in seconds, and counts in
 * preferences how often it has been shown for that period. onViewCreated bumps the counter and
 * wires the confirm and cancel paths. It also formats both timestamps as yyyy/MM/dd and colors
 * those dates inside the localized message. Confirm runs ensureCallback. The second button, the
 * close icon and the back key run the optional cancelCallback, and every path then dismisses.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.R
import com.belderix.library.databinding.DialogLvCloudFreeInvalidTwoBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil

/**
 * @package name：com.belderix.library.dialog
 */
class DialogLVCloudFreeInvalidTwo(
    val startTime: String,
    val endTime: String,
    private val ensureCallback: () -> Unit,
    private val cancelCallback: (() -> Unit)? = null
) : BaseDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, so it is usable only once the view has
     * been created.
     */
    private lateinit var binding: DialogLvCloudFreeInvalidTwoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLvCloudFreeInvalidTwoBinding.inflate(inflater, container, false)
        // Outside taps don't close the dialog, so it ends only through the buttons, the close icon
        // or back, each of which calls dismiss itself.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Count how often this dialog has been shown for the given period
        SpUtil.putInt(
            view.context,
            "free_cloud_storage_dialog_key" + startTime + endTime,
            SpUtil.getInt(
                view.context,
                "free_cloud_storage_dialog_key" + startTime + endTime,
                0
            ) + 1
        )
        binding.tvDialogPermissionAllow.onClick {
            ensureCallback()
            dismiss()
        }
        binding.tvDialogPermissionAllowNo.onClick {
            cancelCallback?.invoke()
            dismiss()
        }
        binding.ivClose.onClick {
            cancelCallback?.invoke()
            dismiss()
        }
        // Back goes through cancelCallback; returning false leaves the key event unconsumed, so
        // the dialog's own back handling still runs.
        this.dialog?.setOnKeyListener { dialog, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    cancelCallback?.invoke()
                    dismiss()
                }
            }
            false
        }
        // Inputs are seconds, scaled to milliseconds before formatting, e.g. "1700000000" becomes
        // "1700000000000"; non-numeric text makes toLong throw NumberFormatException.
        val startDate = TimeUtil.stampToDateS((startTime.toLong() * 1000).toString(), "yyyy/MM/dd")
        val endDate = TimeUtil.stampToDateS((endTime.toLong() * 1000).toString(), "yyyy/MM/dd")
        val content = String.format(
            SysUtil.getString(R.string.M3Pro_live_freeTrialPackageExpiredContent), startDate, endDate
        )
        binding.tvDialogContent.text =
            matcherSearchStartText(view.context.getColor(R.color.color_F6AB4A), content, startDate, endDate)


    }

    /**
     * Colors the first occurrence of the start date and the last occurrence of the end date, so
     * when both format to the same text, both copies are colored; a date not found stays plain.
     */
    private fun matcherSearchStartText(
        color: Int, text: String, keyWordStart: String, keyWordEnd: String
    ): CharSequence {
        val mSpan: SpannableStringBuilder = SpannableStringBuilder(text)
        var index = text.indexOf(keyWordStart)
        if (index != -1) {
            mSpan.setSpan(
                ForegroundColorSpan(color),
                index,
                index + keyWordStart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        index = text.lastIndexOf(keyWordEnd)
        if (index != -1) {
            mSpan.setSpan(
                ForegroundColorSpan(color),
                index,
                index + keyWordEnd.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return mSpan
    }
}
