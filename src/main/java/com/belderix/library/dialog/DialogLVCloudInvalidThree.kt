/*
 * Shows a modal notice that a cloud-storage package has expired. It lists feature labels and the
 * package's validity period, with both dates highlighted. Text is resolved into fields when the
 * object is constructed and is bound into the layout in onViewCreated. The content line is built
 * by formatting the two timestamps as dates and passing them to matcherSearchStartText for
 * colouring. Each button press first adds one to a per-period counter through saveTag, then runs
 * the caller's callback and dismisses.
 */
package com.belderix.library.dialog

import android.content.DialogInterface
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
import com.belderix.library.databinding.DialogLvCloudInvalidThreeBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil

/**
 * startTime and endTime are timestamps in seconds held as strings; they are both displayed and
 * joined into the preference key, so a separate counter is kept for each distinct period.
 * cancelCallback may be null, in which case the cancel-style exits only dismiss.
 */
class DialogLVCloudInvalidThree(
    val startTime: String,
    val endTime: String,
    private val ensureCallback: () -> Unit,
    private val cancelCallback:(() -> Unit)? = null
) : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws, because the property is lateinit.
     */
    private lateinit var binding: DialogLvCloudInvalidThreeBinding

    /**
     * 本地语言
     */
    private val freeTitle =
        SysUtil.getStringLocal(R.string.cloudStorageExpired_title_packageExpired, "cloudStorageExpired_title_packageExpired")
    /**
     * Template that must take two string arguments, the start date and then the end date, as
     * passed in onViewCreated.
     */
    private val cloudStorageMonthlyPackageExpired =
        SysUtil.getStringLocal(R.string.cloudStorageExpired_text_packagePopupContent,"cloudStorageExpired_text_packagePopupContent")
    private val aiPetRecognition =
        SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_AIPetRecognition,"cloudStorageFeatures_text_AIPetRecognition")
    private val cloudStorage =
        SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_cloudStorage,"cloudStorageFeatures_text_cloudStorage")
    private val historicalRecordings =
        SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_historicalRecordings,"cloudStorageFeatures_text_historicalRecordings")
    private val dataEncryption =
        SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_dataEncryption,"cloudStorageFeatures_text_dataEncryption")
    private val goCheck=
        SysUtil.getStringLocal(R.string.videoPlay_button_goCheck,"videoPlay_button_goCheck")
    private val notNow=
        SysUtil.getStringLocal(R.string.cloudStorageExpired_button_notNow,"cloudStorageExpired_button_notNow")



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLvCloudInvalidThreeBinding.inflate(inflater, container, false)

        // Taps outside cannot close the dialog, so it ends only through its buttons or the back
        // key.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.run {
            tvDialogTitle.text = freeTitle
            tvAi.text = aiPetRecognition
            tvCloudStorage.text = cloudStorage
            tvHistoricalRecordings.text = historicalRecordings
            tvDataEncryption.text = dataEncryption
            tvDialogPermissionAllow.text = goCheck
            tvDialogPermissionAllowNo.text = notNow

            // All three exits call saveTag before dismissing; only this one runs ensureCallback.
            tvDialogPermissionAllow.onClick {
                saveTag(view)
                ensureCallback()
                dismiss()
            }
            tvDialogPermissionAllowNo.onClick {
                saveTag(view)
                cancelCallback?.invoke()
                dismiss()
            }
            ivClose.onClick {
                saveTag(view)
                cancelCallback?.invoke()
                dismiss()
            }

        }

        // Back runs cancelCallback and dismisses but skips saveTag, so the counter is not
        // incremented. Returning false leaves the key event unconsumed.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cancelCallback?.invoke()
                    dismiss()
                }
                return false
            }
        })

        // Seconds are multiplied by 1000 to get milliseconds, e.g. "60" becomes "60000"; a
        // non-numeric string makes toLong throw NumberFormatException.
        val start = TimeUtil.stampToDateS((startTime.toLong()*1000).toString(), "yyyy/MM/dd")
        val end = TimeUtil.stampToDateS((endTime.toLong() *1000).toString(), "yyyy/MM/dd")
        val format = String.format(cloudStorageMonthlyPackageExpired, start, end)
        // The same start and end strings that were inserted into the template are searched for, so
        // the colour lands on the inserted dates unless the template already contains an identical
        // string earlier.
        binding.tvDialogContent.text = matcherSearchStartText(view.context.getColor(R.color.color_F6AB4A),format,start,end)

    }

    private fun saveTag(view: View) {
        // The key is the prefix followed by startTime and endTime, e.g. start "10" and end "20"
        // give cloud_storage_dialog_key1020. A missing entry reads as 0, so the first press stores
        // 1.
        val intOld = SpUtil.getInt(view.context, "cloud_storage_dialog_key${startTime}$endTime", 0)
        SpUtil.putInt(view.context, "cloud_storage_dialog_key${startTime}$endTime", intOld + 1)
    }

    /**
     * Colours the first occurrence of keyWordStart and the last occurrence of keyWordEnd. When
     * both dates format to the same string, e.g. both "X" in "X - X", the spans cover index 0 and
     * index 4 rather than the same text twice. A keyword that is not found (index -1) is skipped.
     * SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncoloured.
     */
    private fun matcherSearchStartText(color: Int, text: String, keyWordStart: String, keyWordEnd: String): CharSequence {
        val builder = SpannableStringBuilder(text)
        var startIndex = text.indexOf(keyWordStart)
        var endIndex = text.lastIndexOf(keyWordEnd)

        if (startIndex != -1) {
            builder.setSpan(
                ForegroundColorSpan(color),
                startIndex, startIndex + keyWordStart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (endIndex != -1) {
            builder.setSpan(
                ForegroundColorSpan(color),
                endIndex, endIndex + keyWordEnd.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        return builder
    }

}
