/*
 * Shows an expired free-trial notice for cloud storage, with the trial's start and end dates
 * highlighted inside a localized message. The texts are resolved when the object is built.
 * onCreateView inflates the layout and onViewCreated fills it, so binding must be set before
 * onViewCreated reads it. Each tap on a button or the close icon first increases a per-trial
 * counter in shared preferences through saveTag, then runs the matching callback and dismisses.
 * The go-check button runs ensureCallback, while not-now and close run the optional
 * cancelCallback.
 */
package com.belderix.library.dialog

import android.annotation.SuppressLint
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
import com.belderix.library.databinding.DialogLvCloudFreeInvalidThreeBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TimeUtil

/**
 * startTime and endTime are epoch seconds held as decimal strings. They become the displayed dates
 * and are also part of the preference key that saveTag updates.
 */
class DialogLVCloudFreeInvalidThree(
    val startTime: String,
    val endTime: String,
    private val ensureCallback: () -> Unit,
    private val cancelCallback: (() -> Unit)? = null
) : BaseDialogFragment() {
    /**
     * All labels are looked up once, when the dialog object is constructed, not each time the view
     * is built.
     */
    private val freeTitle = SysUtil.getStringLocal(R.string.cloudStorageExpired_title_freeTrialExpired, "cloudStorageExpired_title_freeTrialExpired")
    private val freeTrialPackageExpiredContent = SysUtil.getStringLocal(R.string.M3Pro_live_freeTrialPackageExpiredContent, "M3Pro_live_freeTrialPackageExpiredContent")
    private val aiPetRecognition = SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_AIPetRecognition, "cloudStorageFeatures_text_AIPetRecognition")
    private val cloudStorage = SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_cloudStorage, "cloudStorageFeatures_text_cloudStorage")
    private val historicalRecordings = SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_historicalRecordings, "cloudStorageFeatures_text_historicalRecordings")
    private val dataEncryption = SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_dataEncryption, "cloudStorageFeatures_text_dataEncryption")
    private val goCheck = SysUtil.getStringLocal(R.string.videoPlay_button_goCheck, "videoPlay_button_goCheck")
    private val notNow = SysUtil.getStringLocal(R.string.cloudStorageExpired_button_notNow, "cloudStorageExpired_button_notNow")
    private lateinit var binding: DialogLvCloudFreeInvalidThreeBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the dialog adds the root view itself.
        binding = DialogLvCloudFreeInvalidThreeBinding.inflate(inflater, container, false)
        // Taps outside the dialog do not dismiss it, so it closes only through the buttons, the
        // close icon or the back key.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDialogTitle.text = freeTitle
        binding.tvAi.text = aiPetRecognition
        binding.tvCloudStorage.text = cloudStorage
        binding.tvHistoricalRecordings.text = historicalRecordings
        binding.tvDataEncryption.text = dataEncryption

        binding.tvDialogPermissionAllow.text = goCheck
        binding.tvDialogPermissionAllowNo.text = notNow

        binding.tvDialogPermissionAllow.onClick {
            saveTag(view)
            ensureCallback.invoke()
            dismiss()
        }

        // 以后再说
        binding.tvDialogPermissionAllowNo.onClick {
            saveTag(view)
            cancelCallback?.invoke()
            dismiss()
        }

        // 关闭
        binding.ivClose.onClick {
            saveTag(view)
            cancelCallback?.invoke()
            dismiss()
        }

        // A back press runs cancelCallback and dismisses. Returning false leaves the key to
        // default handling as well. Unlike the buttons, this path does not call saveTag.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cancelCallback?.invoke()
                    dismiss()
                }
                return false
            }
        })


        // Seconds are multiplied by 1000 because stampToDateS takes a millisecond stamp as a
        // string, so "1700000000" becomes "1700000000000". A non-numeric startTime or endTime
        // makes toLong throw here.
        val start = TimeUtil.stampToDateS((startTime.toLong() * 1000).toString(), "yyyy/MM/dd")
        val end = TimeUtil.stampToDateS((endTime.toLong() * 1000).toString(), "yyyy/MM/dd")

        // The content string is a format filled with start and then end. The same formatted dates
        // are then searched for in the result, so exactly those substrings get the highlight
        // colour.
        binding.tvDialogContent.text =  matcherSearchStartText(view.context.getColor(R.color.color_F6AB4A),
            String.format(freeTrialPackageExpiredContent, start, end), start, end)
    }

    // 增加已弹窗标签，记录弹窗次数
    private fun saveTag(view: View) {
        // The key joins a fixed prefix with startTime and endTime, so each trial period has its
        // own counter that starts at 0. A tap reads the stored value, for example 2, and writes 3.
        var count = SpUtil.getInt(view.context, "free_cloud_storage_dialog_key${startTime}${endTime}", 0)
        SpUtil.putInt(view.context, "free_cloud_storage_dialog_key${startTime}${endTime}", ++count)
    }

    /**
     *  @description 查找关键字 并添加颜色
     *  @param color:颜色
     *  @param text：字符
     *  @param keyWordStart：关键字
     *  @param keyWordEnd：关键字
     *  @return result：返回值
     */
    private fun matcherSearchStartText(color: Int, text: String, keyWordStart: String, keyWordEnd: String): CharSequence {
        // Marks the first occurrence of keyWordStart and the last occurrence of keyWordEnd. When
        // both dates are equal and appear twice, each copy gets one span. A keyword that is not
        // found stays uncoloured, and the other span is still applied.
        val builder = SpannableStringBuilder(text)
        val indexStart = text.indexOf(keyWordStart)
        val indexEnd = text.lastIndexOf(keyWordEnd)
        if (indexStart != -1) {
            builder.setSpan(
                ForegroundColorSpan(color),
                indexStart,
                indexStart + keyWordStart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (indexEnd != -1) {
            builder.setSpan(
                ForegroundColorSpan(color),
                indexEnd,
                indexEnd + keyWordEnd.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}
