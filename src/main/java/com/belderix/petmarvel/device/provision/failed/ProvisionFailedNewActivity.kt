/*
 * Shows the screen after device network provisioning fails, with up to four numbered hint steps, a
 * feedback route, a retry route to the device support page and a localized help page. onCreate
 * inflates the binding, then runs initView, initObservable and initData in that order, so the
 * observer is registered before the view model posts. It then calls stopProvision on a new
 * IoTRepProvision. initData uses deviceFindData's product key: with isErrorCode set, error-code
 * hints from ProductKeyConfig fill the steps directly; otherwise ProvisionFailedVM loads reset
 * descriptions and the observer copies them into the steps.
 */
package com.belderix.petmarvel.device.provision.failed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.api.iot.IoTRepProvision
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.I18Util
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityDeviceProvisionFailedNewBinding
import com.belderix.petmarvel.start.WebViewStartActivity
import com.umeng.pagesdk.PageManger

class ProvisionFailedNewActivity : BaseActivity() {

    /**
     * Scoped to this activity through viewModels(), so loaded descriptions survive configuration
     * changes.
     */
    private val mVM: ProvisionFailedVM by viewModels()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDeviceProvisionFailedNewBinding

    // Filled in by ProvisionFailedNewActivity$$ARouter$$Autowired
    @JvmField
    var deviceFindData: DeviceFindRes? = null

    /**
     * Stays -1 without an errorCode extra; setErrorCodeConnect shows the llErrorDes block only for
     * codes 1 to 5.
     */
    @JvmField
    var errorCode: Int = -1

    /**
     * Chooses in initData between error-code hints and product reset descriptions.
     */
    @JvmField
    var isErrorCode: Boolean = false

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        // Each PageManger begin call is paired with an end call after super, so the traced span
        // covers the framework work.
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        // iv_back may be absent from the layout, hence the safe call; any exception from the
        // lookup is only printed.
        try {
            findViewById<AppCompatImageView>(R.id.iv_back)?.onClick {
                // Goes through the override below, so this button also opens the device support
                // page.
                onBackPressed()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        setImmersionColor(R.color.white)
        binding = ActivityDeviceProvisionFailedNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initObservable()
        initData()
        //默认-终止配网
        IoTRepProvision().stopProvision()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    private fun initView() {
        binding.tvTitleFail.setRightTextListener {
            //去反馈
            ARouter.getInstance().build("/page/feedback").navigation()
        }

        binding.tvAgain.onClick {
            ARouter.getInstance().build("/page/device/new/support").navigation()
        }

        binding.tvSee.onClick {
            // A null language becomes an empty string, which matches neither check and yields
            // "en"; matching ignores case and "cn" is tested first, so "zh_TW" gives "zh-tw".
            val language = I18Util.getCurrentLanguageAndCity(this@ProvisionFailedNewActivity) ?: ""
            val langName = if (language.contains("cn", true)) {
                "zh-cn"
            } else if (language.contains("tw", true)) {
                "zh-tw"
            } else {
                "en"
            }
            val intent = Intent(this@ProvisionFailedNewActivity, WebViewStartActivity::class.java)
            intent.putExtra(
                "url",
                "https://static.vendor.example/help/NetworkConfigurationHelp.html?lang=" + langName
            )
            startActivity(intent)
        }
    }

    private fun initObservable() {
        // Only a true value fills the steps; expects at least two descriptions, entry 0 filling
        // steps one and two and entry 1 steps three and four.
        mVM.deviceSupportDesFinish.observe(this) {
            if (it == true) {
                binding.tvOneStep.text = mVM.deviceSupportDes[0].connectText
                binding.tvTwoStep.text = mVM.deviceSupportDes[0].connectTextDes

                binding.tvThreeStep.text = mVM.deviceSupportDes[1].connectText
                binding.tvFourStep.text = mVM.deviceSupportDes[1].connectTextDes
            }
        }
    }

    private fun initData() {
        // Nothing loads when deviceFindData or its productKey is null, leaving the step views as
        // inflated.
        this.deviceFindData?.let {
            it.productKey?.let { pk ->
                if (isErrorCode) {
                    setErrorCodeConnect()
                } else {
                    mVM.getPkDeviceDes(pk, this)
                }
            }
        }
    }

    private fun setErrorCodeConnect() {
        // keys.first() below needs the map to hold at least one entry; its value is the list of
        // hint lines.
        val hashMap = ProductKeyConfig.customizeBleErrorCodeResult(errorCode, this)
        // Codes 1 through 5 show the first key as an error description above the steps; any other
        // code, including the default -1, hides that block and uses only the list.
        if (errorCode in 1..5) {
            binding.llErrorDes.visibility = View.VISIBLE
            val key = hashMap.keys.first()
            binding.tvErrorDes.text = key
            hashMap[key]?.let { setErrorDataList(it) }
        } else {
            binding.llErrorDes.visibility = View.GONE
            val key = hashMap.keys.first()
            val list = hashMap[key]
            list?.let { setErrorDataList(it) }
        }
    }

    /**
     * List size picks how many step rows get text; unused rows become INVISIBLE, not GONE, so they
     * keep their space. A three-item list fills steps one to three and hides row four; any other
     * size, such as 0 or 5, matches no branch and leaves every row untouched.
     */
    private fun setErrorDataList(list: ArrayList<String>) {
        when (list.size) {
            1 -> {
                binding.tvOneStep.text = list[0]
                binding.llTwoStep.visibility = View.INVISIBLE
                binding.llThreeStep.visibility = View.INVISIBLE
                binding.llFourStep.visibility = View.INVISIBLE
            }
            2 -> {
                binding.tvOneStep.text = list[0]
                binding.tvTwoStep.text = list[1]
                binding.llThreeStep.visibility = View.INVISIBLE
                binding.llFourStep.visibility = View.INVISIBLE
            }
            3 -> {
                binding.tvOneStep.text = list[0]
                binding.tvTwoStep.text = list[1]
                binding.tvThreeStep.text = list[2]
                binding.llFourStep.visibility = View.INVISIBLE
            }
            4 -> {
                binding.tvOneStep.text = list[0]
                binding.tvTwoStep.text = list[1]
                binding.tvThreeStep.text = list[2]
                binding.tvFourStep.text = list[3]
            }
        }
    }


    override fun onBackPressed() {
        // iv_back and back presses reaching this method open the support page, then the activity
        // finishes.
        ARouter.getInstance().build("/page/device/new/support").navigation()
        super.onBackPressed()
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
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }
}
