/*
 * Shows a title and a message in a dialog fragment with one button that closes it, and the button
 * text takes its color from the given color resource.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogHintNewBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

/**
 * 提示框（和Hint不同的并不是可以设置button颜色）
 */
class DialogHintNew(
    private val title: String,
    private val msg: String,
    private val ok: String = "",
    private val colorId: Int = R.color.color_47A0FF,
) : BaseDialogFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so it is set before the views are
     * filled in.
     */
    private lateinit var binding: DialogHintNewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHintNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDialogHintTitle.text = title
        binding.tvDialogHintDes.text = msg
        // An empty ok, which is the default, keeps the button label that the layout already has.
        if (ok.isNotEmpty()) {
            binding.tvDialogHintKnow.text = ok
        }
        binding.tvDialogHintKnow.setTextColor(SysUtil.getColor(colorId))
        binding.tvDialogHintKnow.onClick {
            dismiss()
        }
    }
}
