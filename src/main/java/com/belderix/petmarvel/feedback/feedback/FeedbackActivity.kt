/*
 * Runs the feedback form screen: it inflates the layout, forwards each user edit or pick to
 * FeedbackVM and redraws from the view model's LiveData. Every input change first stores the value
 * in the view model and then calls checkSubmit, whose canSubmit result enables or disables the
 * commit button. Any emission of submitResult closes the screen. The lifecycle overrides wrap
 * their super calls in page and launch tracing calls.
 */
package com.belderix.petmarvel.feedback.feedback

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.dialog.DateDialog
import com.belderix.library.ext.afterTextChanged
import com.belderix.library.ext.onClick
import com.belderix.library.ext.toDateYMDHM
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityFeedbackBinding
import com.umeng.pagesdk.PageManger

class FeedbackActivity : BaseActivity() {

    /**
     * Set from the "isAboutUs" intent extra by the generated syringe, and false when that extra is
     * absent; onCreate passes it to mVM.showType.
     */
    @Autowired
    @JvmField
    var isAboutUs: Boolean = false

    private val mVM: FeedbackVM by viewModels()
    private lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setImmersionColor(R.color.white)

        binding.photoUploadView.bindActivity(this)

        initView()
        initObserver()

        // Loads the supported devices up front; tapping the device field retries the load while
        // the list is still empty.
        mVM.getSupportDevice()
        mVM.showType(isAboutUs)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initObserver() {
        // The clock is divided by 1000 because toDateYMDHM takes seconds, so 1700000000123 ms
        // becomes 1700000000. This text stays until selectDate emits.
        binding.tvTimeHappenValue.text = (System.currentTimeMillis() / 1000).toDateYMDHM()

        mVM.selectDeviceInfoRes.observe(this){
            // A null selection shows the prompt string instead of a device name.
            binding.tvChooseDevice.text = if (it == null) getString(R.string.aboutUs_button_selectProblemDevice) else it.nameImpl()
            mVM.checkSubmit()
        }

        mVM.selectType.observe(this){
            binding.tvQuestionKindsValue.text = it
            mVM.checkSubmit()
        }

        mVM.selectDate.observe(this){
            binding.tvTimeHappenValue.text = it
            mVM.checkSubmit()
        }

        // etContent also gets a second listener in initView, which updates the word counter.
        binding.etContent.afterTextChanged {
            mVM.setContent(it)
            mVM.checkSubmit()
        }

        binding.etLinkWayValue.afterTextChanged {
            mVM.setPhone(it)
            mVM.checkSubmit()
        }

        // The emitted value is ignored; any emission finishes the activity.
        mVM.submitResult.observe(this){
            finish()
        }

        mVM.canSubmit.observe(this){
            binding.btnCommit.isEnabled = it
        }
    }

    private fun initView() {
        binding.btnCommit.onClick {
            mVM.submitFaq(binding.photoUploadView.getData())
        }

        binding.etContent.afterTextChanged {
            // Shows only the length against 300, so 12 characters display "12/300"; this listener
            // does not cap the input.
            binding.tvWordsCount.text = "${it.length}/300"
        }

        binding.tvChooseDevice.onClick {
            if (mVM.supportDevice.isNotEmpty()) {
                mVM.showDevice(supportFragmentManager ,mVM.supportDevice)
            } else {
                mVM.getSupportDevice()
            }
        }

        binding.tvQuestionKindsValue.onClick {
            mVM.showType(supportFragmentManager)
        }

        // If no time has been picked, htime is null and the dialog gets null; the picked value
        // goes to mVM.showDateDialog.
        binding.tvTimeHappenValue.onClick {
            // htime is kept in seconds, the dialog expects milliseconds
            DateDialog{mVM.showDateDialog(it)}.showYMDHM(this, true, mVM.reqCommit.htime?.times(1000))
        }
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

    /**
     * Tracing begins before super and ends after it; this is the only override here that passes
     * false to LaunchManager.
     */
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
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
