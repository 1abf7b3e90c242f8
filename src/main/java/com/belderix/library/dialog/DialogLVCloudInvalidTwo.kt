/*
 * Shows a dialog about an expired cloud storage period, counts in shared preferences how often it
 * was shown for one start/end pair, and colors both dates in the message. onCreateView inflates
 * the binding; onViewCreated then bumps the counter, wires the confirm, decline, close and back
 * actions, and builds the colored text through matcherSearchStartText. Confirm runs
 * ensureCallback; the other exits run the optional cancelCallback; each then dismisses.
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
import com.belderix.library.databinding.DialogLvCloudInvalidTwoBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil

//  M3产品的，云废失效，二期
class DialogLVCloudInvalidTwo(
    val startTime:String
    ,val endTime:String
    ,private val ensureCallback: () -> Unit
    ,private val cancelCallback: (() -> Unit)? = null
    ,) : BaseDialogFragment() {
    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: DialogLvCloudInvalidTwoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLvCloudInvalidTwoBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)  // 点击外部不关闭Dialog
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 记录该时间段弹窗的显示次数
        var key = SpUtil.getInt(view.context, "cloud_storage_dialog_key"+startTime+endTime, 0)
        key = key+1
        SpUtil.putInt(view.context, "cloud_storage_dialog_key"+startTime+endTime,key);
        binding.tvDialogPermissionAllow.onClick {
            ensureCallback.invoke()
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

        // Back runs cancelCallback and dismisses, yet the listener returns false, so the event is
        // not marked consumed here.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                cancelCallback?.invoke()
                dismiss()
            }
            return@setOnKeyListener false
        }

        // Both values are taken as seconds and scaled to milliseconds; a non-numeric string makes
        // toLong throw NumberFormatException.
        val startTimeStr = TimeUtil.stampToDateS((startTime.toLong()*1000).toString(),"yyyy/MM/dd")
        val endTimeStr = TimeUtil.stampToDateS((endTime.toLong()*1000).toString(),"yyyy/MM/dd")
        val message = String.format(SysUtil.getString(R.string.M3Pro_live_cloudStorageMonthlyPackageExpired), startTimeStr, endTimeStr)
        val tvTitleOrange = view.context.getColor(R.color.color_F6AB4A)

        binding.tvDialogContent.setText(matcherSearchStartText(tvTitleOrange, message, startTimeStr,endTimeStr))
    }


    /**
     * Colors the first match of keyWordStart and the last match of keyWordEnd, so equal start and
     * end dates color two copies rather than one twice; a keyword not found (-1) is left plain.
     */
    private fun matcherSearchStartText(color: Int, string: String, keyWordStart: String ,keyWordEnd: String): CharSequence {
        val builderStart: Int
        val builderEnd: Int
        val spannable = SpannableStringBuilder(string)
        val patternStart = keyWordStart
        val patternEnd = keyWordEnd
        val startStart: Int = string.indexOf(patternStart)
        val endStart: Int = string.lastIndexOf(patternEnd)
        builderStart = startStart
        builderEnd = endStart
        if (builderStart != -1) {
            spannable.setSpan(
                ForegroundColorSpan(color), builderStart,
                builderStart + patternStart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (builderEnd != -1) {
            spannable.setSpan(
                ForegroundColorSpan(color), builderEnd,
                builderEnd + patternEnd.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
