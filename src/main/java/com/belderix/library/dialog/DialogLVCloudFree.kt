/*
 * Shows a free cloud storage offer in a dialog fragment that ignores outside taps. The keyword in
 * its content text is tinted with color_5ECACB. Tapping the allow button runs ensureCallback and
 * then dismisses the dialog.
 */
package com.belderix.library.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.bean.event.CloseVideoBackActivity
import com.belderix.library.databinding.DialogLvCloudFreeBinding
import com.belderix.library.ext.onClick
import org.greenrobot.eventbus.EventBus

/**
 * 云存储免费弹窗
 */
class DialogLVCloudFree(
    private val ensureCallback: () -> Unit
) : BaseDialogFragment() {

    private lateinit var binding: DialogLvCloudFreeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLvCloudFreeBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDialogContent.text = matcherSearchText(
            view.context.getColor(R.color.color_5ECACB),
            getString(R.string.cloudStorageGetFree_text_popupContent),
            getString(R.string.cloudStorageGetFree_text_90Days)
        )

        binding.tvDialogPermissionAllow.onClick {
            ensureCallback()
            dismiss()
        }

        // On back the listener posts CloseVideoBackActivity and then returns false, so the key is
        // not consumed and default back handling still runs after the event is sent.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                EventBus.getDefault().post(CloseVideoBackActivity())
            }
            false
        }
    }

    /**
     * Colors only the first match of keyWord, found by indexOf, and returns the text uncolored
     * when keyWord is absent. For example, with string "Get 90 days free" and keyWord "90 days",
     * indexStart is 4 and the span covers 4 to 11. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge from taking the color.
     */
    @SuppressLint("NewApi", "UseRequireInsteadOfGet")
    private fun matcherSearchText(color: Int, string: String, keyWord: String): CharSequence {
        val builder = SpannableStringBuilder(string)

        val indexStart = string.indexOf(keyWord)
        if (indexStart != -1) {
            //设置颜色
            builder.setSpan(
                ForegroundColorSpan(color),
                indexStart,
                indexStart + keyWord.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}
