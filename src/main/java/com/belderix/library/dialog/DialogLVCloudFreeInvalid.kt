/*
 * Shows a notice that the free cloud storage trial has expired, with confirm and cancel buttons
 * that both dismiss the dialog, and confirm runs ensureCallback first. Each time the view is
 * created, a shared-preferences counter is incremented. The content text is filled from a format
 * resource with the two dates as yyyy/MM/dd only when both times are non-empty and both convert to
 * non-empty local strings. Otherwise the layout text stays.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.R
import com.belderix.library.databinding.DialogLvCloudFreeInvalidBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.library.util.TimeUtil

/**
 * 云存储免费失效弹窗
 */
class DialogLVCloudFreeInvalid(
    val startTime: String,
    val endTime: String,
    private val ensureCallback: () -> Unit
) : BaseDialogFragment() {

    private lateinit var binding: DialogLvCloudFreeInvalidBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLvCloudFreeInvalidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the stored count with a default of 0 and writes back one more, so the first
        // showing stores 1 and every later view creation adds another.
        val dialogShowCount = 1 + SpUtil.getInt(view.context, "free_cloud_storage_dialog_key",0)
        SpUtil.putInt(view.context, "free_cloud_storage_dialog_key",dialogShowCount)

        binding.tvDialogPermissionAllow.onClick {
            ensureCallback()
            dismiss()
        }
        binding.tvDialogPermissionAllowNo.onClick {
            dismiss()
        }
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            val startTimeStr = TimeUtcUtil.utc2LocalTime(startTime)
            val endTimeStr = TimeUtcUtil.utc2LocalTime(endTime)
            if(!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)){
                // Each date goes from a local time string to a timestamp through dateToStamp, then
                // back to a string in yyyy/MM/dd.
                binding.tvDialogContent.text =  String.format(
                    SysUtil.getString(R.string.cloudStorageExpired_text_freeTrialPopupContent),
                    TimeUtil.stampToDateS(TimeUtil.dateToStamp(startTimeStr),"yyyy/MM/dd"),
                    TimeUtil.stampToDateS(TimeUtil.dateToStamp(endTimeStr),"yyyy/MM/dd"))
            }
        }
    }
}
