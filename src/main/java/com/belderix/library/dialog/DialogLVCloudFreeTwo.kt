/*
 * Shows a dialog whose localized message has one phrase, taken from a second string resource,
 * drawn in an accent color. After inflation the content is built with that phrase colored. Confirm
 * runs ensureCallback and dismisses, and the close icon only dismisses.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogLvCloudFreeTwoBinding
import com.belderix.library.ext.onClick

/**
 * @package name：com.belderix.library.dialog
 */
class DialogLVCloudFreeTwo(private val ensureCallback: () -> Unit) : BaseDialogFragment() {
    private lateinit var binding: DialogLvCloudFreeTwoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogLvCloudFreeTwoBinding.inflate(inflater, container, false)
        // Outside taps are ignored, so the dialog ends only via confirm or the close icon.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDialogContent.text = matcherSearchText(
            view.context.getColor(R.color.color_F6AB4A),
            getString(R.string.cloudStorageGetFree_text_popupContent),
            getString(R.string.cloudStorageGetFree_text_90Days)
        )
        binding.tvDialogPermissionAllow.onClick {
            ensureCallback()
            dismiss()
        }
        binding.ivClose.onClick {
            dismiss()
        }

    }

    /**
     * Looks up only the first occurrence of keyWord; if it is absent, the text comes back with no
     * span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
     */
    private fun matcherSearchText(color: Int, text: String, keyWord: String): CharSequence {
        val mSpan: SpannableStringBuilder = SpannableStringBuilder(text)
        val index = text.indexOf(keyWord)
        if (index != -1){
            mSpan.setSpan(
                ForegroundColorSpan(color),
                index,
                index + keyWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return mSpan
    }
}
