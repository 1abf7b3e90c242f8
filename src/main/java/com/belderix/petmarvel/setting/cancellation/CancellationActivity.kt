/*
 * Shows the account cancellation screen and hands its actions to CancellationVM. On creation it
 * requests the cancellation document through the view model. The ensure button opens the view
 * model's confirmation dialog, the give-up button closes the screen, and the agreement text opens
 * the agreement page. Each lifecycle callback reports to the LaunchManager and PageManger tracing
 * calls around its super call.
 */
package com.belderix.petmarvel.setting.cancellation

import android.os.Bundle
import androidx.activity.viewModels
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.databinding.ActivityCancellationAccountBinding
import com.umeng.pagesdk.PageManger

class CancellationActivity : BaseActivity() {
    private lateinit var binding:ActivityCancellationAccountBinding
    private val mVM: CancellationVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the recorded span includes the base activity's
        // own setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding =  ActivityCancellationAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The document request is made on every onCreate, including re-creation after a
        // configuration change.
        mVM.getDocCancellation()
        binding.btnEnsure.onClick {
          mVM.showCancellationDialog(supportFragmentManager)
        }
        binding.btnGiveUp.onClick {
           finish()
        }
        // The ensure button is enabled only while the agreement box is checked, and unchecking it
        // disables the button again.
        binding.cbAgreeCancellation.setOnCheckedChangeListener { _, isChecked ->
            binding.btnEnsure.isEnabled = isChecked
        }
        binding.tvCancellationAgreement.onClick {
          mVM.navigateToAgreement()
        }
        // Closes the span opened before super.onCreate, so the view setup above falls inside it.
        PageManger.onTracePageEnd(this, "onCreate", true)
    }
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // The launch trace passes false here, unlike the other lifecycle hooks, which pass true.
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
      LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
