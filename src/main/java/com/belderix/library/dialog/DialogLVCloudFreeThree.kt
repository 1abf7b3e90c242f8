/*
 * Offers a free cloud-storage trial in a dialog whose description has one key phrase coloured. The
 * texts are resolved at construction. onCreateView inflates the layout and blocks outside-tap
 * dismissal, and onViewCreated fills the views and wires the buttons. The take-it button runs
 * ensureCallback and then dismisses. The close icon only dismisses, so the caller receives no
 * callback in that case, and no tap count is stored.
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
import com.belderix.library.databinding.DialogLvCloudFreeThreeBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

class DialogLVCloudFreeThree(
    private val ensureCallback: () -> Unit
) : BaseDialogFragment() {

    /**
     * Each label is resolved once, when the dialog object is constructed, so later changes to the
     * strings are not picked up by an existing instance.
     */
    private val freeTitle = SysUtil.getStringLocal(R.string.M3Pro_live_cloudPet_freeReceive, "M3Pro_live_cloudPet_freeReceive")
    private val freeDes = SysUtil.getStringLocal(R.string.M3MaxcloudStorageGetFree_text_popupContent, "M3MaxcloudStorageGetFree_text_popupContent")
    private val freeDesKey = SysUtil.getStringLocal(R.string.M3MaxcloudStorageGetFree_text_30Days, "M3MaxcloudStorageGetFree_text_30Days")
    private val cloudStorage = SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_cloudStorage, "cloudStorageFeatures_text_cloudStorage")
    private val historicalRecordings = SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_historicalRecordings, "cloudStorageFeatures_text_historicalRecordings")
    private val dataEncryption = SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_dataEncryption, "cloudStorageFeatures_text_dataEncryption")
    private val takeIt = SysUtil.getStringLocal(R.string.cloudStorageGetFree_button_takeIt, "cloudStorageGetFree_button_takeIt")
    private val aiPetRecognition = SysUtil.getStringLocal(R.string.cloudStorageFeatures_text_AIPetRecognition, "cloudStorageFeatures_text_AIPetRecognition")
    private lateinit var binding: DialogLvCloudFreeThreeBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLvCloudFreeThreeBinding.inflate(inflater, container, false)
        // Outside taps do not close the dialog, so only the take-it button or the close icon ends
        // it.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDialogTitle.text = freeTitle
        binding.tvAi.text = aiPetRecognition
        binding.tvCloudStorage.text = cloudStorage
        binding.tvHistoricalRecordings.text = historicalRecordings
        binding.tvDataEncryption.text = dataEncryption

        binding.tvDialogPermissionAllow.text = takeIt

        // Colours the freeDesKey phrase where it appears inside freeDes. If the localized
        // description does not contain that exact phrase, the text is shown plain.
        binding.tvDialogContent.text =  matcherSearchText(view.context.getColor(R.color.color_F6AB4A), freeDes, freeDesKey)

        binding.tvDialogPermissionAllow.onClick {
            // The callback runs before dismiss, so it executes while the dialog is still attached.
            ensureCallback.invoke()
            dismiss()
        }

        // 关闭
        binding.ivClose.onClick {
            dismiss()
        }
    }

    /**
     *  @description 查找关键字 并添加颜色
     *  @param color:颜色
     *  @param text：字符
     *  @param keyWord：关键字
     *  @return result：返回值
     */
    private fun matcherSearchText(color: Int, text: String, keyWord: String): CharSequence {
        // Only the first match of keyWord is coloured, and later repeats stay plain. The span is
        // exclusive at both ends, so text inserted at its edges would not take the colour.
        val builder = SpannableStringBuilder(text)
        val index = text.indexOf(keyWord)
        if (index != -1) {
            builder.setSpan(
                ForegroundColorSpan(color),
                index,
                index + keyWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}
