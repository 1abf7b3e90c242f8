/*
 * Builds the M3 Pro device-offline notice: a localized title, a message joined from six localized
 * lines, and a back-home button. Taps outside the dialog don't close it. The close icon and the
 * back-home button both end by dismissing. isShow reports whether the dialog is on screen, and is
 * false before the dialog exists.
 */
package com.belderix.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.R
import com.belderix.library.databinding.DialogM3DeviceStatusBinding
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil

/**
 * 设备离线提示：只有“返回首页”回调 ensureCallback，关闭图标只关闭弹窗
 * A copy the system restores (after a rotation or process restore) has no callback, so it closes
 * itself.
 */
class DialogM3DeviceStatus(
    private val ensureCallback: () -> Unit = {},
) : BaseDialogFragment() {

    private lateinit var binding: DialogM3DeviceStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the system recreates the fragment, which is how
        // a restored copy is told apart from a fresh show; it is dismissed before any view is
        // built.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogM3DeviceStatusBinding.inflate(inflater, container, false)
        // Outside taps no longer close it; the back key can still cancel, since cancelable is left
        // unchanged.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each string comes from SysUtil.getStringLocal with both its resource id and its key
        // name.
        binding.tvDialogTitle.text = SysUtil.getStringLocal(R.string.M3Pro_live_deviceOffline, "M3Pro_live_deviceOffline")
        // The M3 Pro offline notice's message: its lead line and the five checks, one a line
        binding.tvDialogContent.text = listOf(
            R.string.M3Pro_live_check to "M3Pro_live_check", R.string.M3Pro_live_checkContent1 to "M3Pro_live_checkContent1",
            R.string.M3Pro_live_checkContent2 to "M3Pro_live_checkContent2", R.string.M3Pro_live_checkContent3 to "M3Pro_live_checkContent3",
            R.string.M3Pro_live_checkContent4 to "M3Pro_live_checkContent4", R.string.M3Pro_live_checkContent5 to "M3Pro_live_checkContent5"
        ).joinToString("\n") { (id, key) -> SysUtil.getStringLocal(id, key) }
        binding.tvBackHome.text = SysUtil.getStringLocal(R.string.M3Pro_live_backToHomepage, "M3Pro_live_backToHomepage")
        // The close icon only dismisses, so the caller is not told about it.
        binding.ivClose.onClick { dismiss() }
        binding.tvBackHome.onClick {
            // The callback runs before dismiss, while the fragment is still attached.
            ensureCallback()
            dismiss()
        }
    }

    // False before onCreateDialog has run or once the dialog is no longer showing.
    fun isShow(): Boolean = dialog?.isShowing ?: false
}
