/*
 * Full-screen agreement dialog that hands the user's choice back to its host through two
 * constructor lambdas. Its content text comes from ServiceProtocolVM scoped to the hosting
 * activity, so the dialog shares that view model with the activity. The exit button clears the
 * stored country before calling the disagree lambda. The agree button shows a progress bar and
 * then calls the agree lambda.
 */
package com.belderix.petmarvel.start

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.BaseDialogFragment
import com.belderix.library.ext.onClick
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.DialogAgreeProtolServiceBinding

class ServiceProtocolDialog(
        private val disAgreeClickListener: () -> Unit,
        private val agreeClickListener: () -> Unit
) : BaseDialogFragment() {

    private val mVM: ServiceProtocolVM by activityViewModels()
    private lateinit var binding: DialogAgreeProtolServiceBinding
    override fun onStart() {
        super.onStart()
        // The window is configured in onStart because the dialog's window exists by then; it fills
        // the screen over a transparent background, and outside taps do not dismiss it.
        dialog?.window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogAgreeProtolServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAgreement()
    }

    private fun initAgreement() {
        // The country is cleared before the callback runs; in LaunchActivity that callback
        // finishes the activity.
        binding.tvStartExit.onClick {
            ServiceConfig.clearCountry()
            disAgreeClickListener()
        }
        binding.tvStartAgreement.onClick {
            // Nothing here hides the progress bar again; the host is expected to move on after
            // agreeing.
            binding.progressBar.visibility = View.VISIBLE
            agreeClickListener()
        }
        binding.tvStartContent.text = mVM.getSpannablePre(requireContext(), R.string.AgreementPopup_text_content, R.color.color_47A0FF)
        // LinkMovementMethod lets clickable spans in the text respond to taps, and the transparent
        // highlight color suppresses the tap highlight.
        binding.tvStartContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvStartContent.highlightColor = SysUtil.getColor(android.R.color.transparent)
    }
}
