/*
 * Shows a dialog tied to orderId, bumping a per-order display counter in preferences, and fills in
 * the validity period when it can. onViewCreated wires confirm to ensureCallback and the other
 * button to a plain dismiss. It then converts the UTC start and end strings to local time and
 * reformats them as yyyy/MM/dd.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.R
import com.belderix.library.databinding.DialogLvCloudInvalidBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtcUtil
import com.belderix.library.util.TimeUtil

/**
 * @package name：com.belderix.library.dialog
 */
class DialogLVCloudInvalid(
    val startTime: String, val endTime: String, val orderId: String, private val ensureCallback: () -> Unit
) : BaseDialogFragment() {
    private lateinit var binding: DialogLvCloudInvalidBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogLvCloudInvalidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Count how often this dialog has been shown for the given order
        SpUtil.putInt(view.context, "cloud_storage_dialog_key" + orderId, SpUtil.getInt(view.context, "cloud_storage_dialog_key" + orderId, 0) + 1)
        // Only confirm triggers ensureCallback; declining just closes the dialog with no callback.
        binding.tvDialogPermissionAllow.onClick {
            ensureCallback()
            dismiss()
        }
        binding.tvDialogPermissionAllowNo.onClick {
            dismiss()
        }
        // The message is set only when both inputs and both converted local times are non-empty;
        // otherwise the content keeps what the layout provides.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            val startDate = TimeUtcUtil.utc2LocalTime(startTime)
            val endDate = TimeUtcUtil.utc2LocalTime(endTime)
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                // Each local time is turned into a timestamp by dateToStamp, then formatted as
                // yyyy/MM/dd, passing start then end as the message's format arguments.
                binding.tvDialogContent.text = String.format(
                    SysUtil.getString(R.string.cloudStorageExpired_text_packagePopupContent),
                    TimeUtil.stampToDateS(TimeUtil.dateToStamp(startDate), "yyyy/MM/dd"),
                    TimeUtil.stampToDateS(TimeUtil.dateToStamp(endDate), "yyyy/MM/dd")
                )
            }
        }
    }

}
