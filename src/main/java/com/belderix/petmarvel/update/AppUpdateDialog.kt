/*
 * Shows an update prompt for the UpgradeInfoRes passed in, with version and remark text, an update
 * button and a close button. The binding is created in onCreateView and used in onViewCreated.
 * onStart then sizes the window to full width and content height, clears its background and blocks
 * dismissal by outside taps. A forced upgrade hides the close button, and the update button hands
 * off to AppUpgradeHelper with the host activity.
 */
package com.belderix.petmarvel.update

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belderix.library.bean.res.UpgradeInfoRes
import com.belderix.library.dialog.BaseDialogFragment
import com.belderix.library.ext.onClick
import com.belderix.library.util.update.AppUpgradeHelper
import com.belderix.petmarvel.databinding.DialogAppUpdateBinding

class AppUpdateDialog(private val updateBean: UpgradeInfoRes) : BaseDialogFragment() {

    private lateinit var binding: DialogAppUpdateBinding

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(-1, -2)
            it.setBackgroundDrawable(ColorDrawable(0))
            it.setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAppUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.onClick {
            dismiss()
        }
        binding.btnUpdateNow.onClick {
            AppUpgradeHelper.getInstance().preUpdate(requireActivity())
        }
        binding.tvVersion.text = updateBean.version
        binding.tvVersionDes.text = updateBean.remark
        // With the close button gone and outside taps disabled, a forced update leaves no button
        // in this dialog that dismisses it.
        binding.ivClose.visibility = if (updateBean.isForce()) View.GONE else View.VISIBLE
    }
}
