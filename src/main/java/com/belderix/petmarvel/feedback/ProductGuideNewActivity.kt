/*
 * Shows the help-center home screen: localized labels, a horizontal list of the user's bound
 * devices, a vertical list of hot questions, and entries to feedback, feedback records, the device
 * guide and online help or contact. onCreate inflates the binding and then runs the init steps in
 * a fixed order. Adapters are built before observers are registered, because the observers only
 * call notifyDataSetChanged. The adapters receive the view model's own lists, and the view model's
 * LiveData signals tell the screen when to redraw. Every lifecycle override wraps its super call
 * with LaunchManager and PageManger trace calls.
 */
package com.belderix.petmarvel.feedback

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.ProductGuideBean
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityProductListNewBinding
import com.umeng.pagesdk.PageManger

class ProductGuideNewActivity : BaseActivity() {
    private lateinit var binding: ActivityProductListNewBinding
    /**
     * Each label is fetched once, when the activity object is constructed, by resource id plus a
     * string key; these fields are later written into the views and dialogs.
     */
    private val helpCenter =
        SysUtil.getStringLocal(R.string.helpCenter_mainPage_title, "helpCenter_mainPage_title")
    private val welcome =
        SysUtil.getStringLocal(R.string.helpCenter_mainPage_welcome, "helpCenter_mainPage_welcome")
    private val deviceGuide = SysUtil.getStringLocal(
        R.string.helpCenter_mainPage_deviceGuide,
        "helpCenter_mainPage_deviceGuide"
    )
    private val myDevice =
        SysUtil.getStringLocal(R.string.helpCenter_mainPage_myDevice, "helpCenter_mainPage_myDevice")
    private val commonQuestions = SysUtil.getStringLocal(
        R.string.helpCenter_mainPage_commonQuestions,
        "helpCenter_mainPage_commonQuestions"
    )
    private val feedback =
        SysUtil.getStringLocal(R.string.helpCenter_mainPage_feedback, "helpCenter_mainPage_feedback")
    private val contactUs =
        SysUtil.getStringLocal(R.string.helpCenter_mainPage_contactUs, "helpCenter_mainPage_contactUs")
    private val onlineHelp =
        SysUtil.getStringLocal(R.string.helpCenter_mainPage_onlineHelp, "helpCenter_mainPage_onlineHelp")

    private val copy =
        SysUtil.getStringLocal(R.string.helpCenter_contactUs_copy, "helpCenter_contactUs_copy")
    private val commonQuestions_title = SysUtil.getStringLocal(
        R.string.helpCenter_commonQuestions_title,
        "helpCenter_commonQuestions_title"
    )
    /**
     * Scoped to this activity through the viewModels delegate, so the loaded data lives as long as
     * the activity's view model store.
     */
    private val mVM by viewModels<ProductGuideNewVM>()


    /**
     * Both adapters stay null until initRV runs; the observers reach them with ?. so a signal
     * arriving earlier would be dropped.
     */
    private var adapter: ProductDeviceAdapter? = null
    private var adapterHot: ProductHotQuestionAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch trace is recorded before super.onCreate and before the page-trace begin call.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityProductListNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initRV must run before initObservable, and initData must come last, so every load result
        // finds its adapter and observer already in place.
        initView()
        initRV()
        initListener()
        initObservable()
        initData()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }


    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        // Re-queried on every resume, not only on creation; the answer comes back through redDot,
        // which toggles ivOrderDot.
        mVM.getFeedbackRedDot()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private  fun initView() {
        binding.tvTitle.text = helpCenter
        binding.tvTitleDes.text = welcome
        binding.tvDeviceGuide.text = deviceGuide
        binding.tvDeviceTitle.text = myDevice
        binding.tvDeviceHotQuestion.text = commonQuestions
        binding.tvQuestionFeedback.text = feedback

        // If getCountry returns null, tvOnline keeps its layout text. Otherwise Chinese regions
        // get the online-help label and all others get contact-us, matching the branch in the
        // llOnline click handler.
        ServiceConfig.getCountry()?.apply {
            if (isZh()) {
                binding.tvOnline.text = onlineHelp
            } else {
                binding.tvOnline.text = contactUs
            }
        }

    }

    fun initRV() {
        // Tapping a device opens the product FAQ page with a ProductGuideBean built from 0, an
        // empty string, the device name (empty if null) and its product key.
        adapter = ProductDeviceAdapter(mVM.deviceBindData) {
            ARouter.getInstance().build("/page/faq/product")
                .withObject(
                    "productGuideBean",
                    ProductGuideBean(0, "", it.name ?: "", it.product_key)
                )
                .navigation()
        }
        adapterHot = ProductHotQuestionAdapter(mVM.netDataHotQA) {
            // Builds a placeholder DeviceBindInfoRes for the petDoctorPanel product key so the
            // device panel route can be reused. The online-help click builds the same object,
            // differing only in its type string.
            val info = DeviceBindInfoRes(
                -1, "", "{type:4}", -1, "",
                ProductKeyConfig.petDoctorPanel, 0, "", -1, "", 0, -1L, 0, 0, 0, 1
            )
            // The tapped question's title and content keys ride along on the placeholder, so the
            // panel receives the selected question.
            info.hotQuestionTitleKey = it.titleKey
            info.hotQuestionContentKey = it.contentKey
            ARouter.getInstance().build("/page/main/device/pannel")
                .withObject("deviceInfo", info)
                .navigation()

        }
        // Both lists opt out of nested scrolling with their parent container.
        binding.rvMyDevice.isNestedScrollingEnabled = false
        binding.rvDeviceHotQuestion.isNestedScrollingEnabled = false
        binding.rvMyDevice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDeviceHotQuestion.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvMyDevice.adapter = adapter
        binding.rvDeviceHotQuestion.adapter = adapterHot
    }

    fun initListener() {
        binding.ivBack.onClick {
            finish()
        }
        binding.ivFeedbackRecord.onClick {
            ARouter.getInstance().build("/page/feedback/mine").navigation()
        }
        binding.llDeviceDes.onClick {
            ARouter.getInstance().build("/page/feedback/device/guide").navigation()
        }
        binding.llFeedback.onClick {
            ARouter.getInstance().build("/page/feedback").navigation()
        }
        binding.llOnline.onClick {
            ServiceConfig.getCountry()?.apply {
                if (isZh()) {
                    val info = DeviceBindInfoRes(
                        -1, "", "{type:3}", -1, "",
                        ProductKeyConfig.petDoctorPanel, 0, "", -1, "", 0, -1L, 0, 0, 0, 1
                    )
                    ARouter.getInstance().build("/page/main/device/pannel")
                        .withObject("deviceInfo", info)
                        .navigation()

                } else {

                    // Stays null until getHelpConfig has delivered, so a tap before then does
                    // nothing. The dialog shows the config's email with the contact-us and copy
                    // labels.
                    mVM.config?.apply {
                        mVM.dialogOnline(contactUs, email, copy, supportFragmentManager)
                    }
                }
            }
        }
    }


    fun initObservable() {
        // The emitted value is ignored; only the list size decides the outcome. An empty list
        // hides both the list and its title without notifying the adapter.
        mVM.deviceBindDataChanged.observe(this) {
            val size = mVM.deviceBindData.size
            if (size > 0) {
                binding.rvMyDevice.visibility = View.VISIBLE
                binding.tvDeviceTitle.visibility = View.VISIBLE
                adapter?.notifyDataSetChanged()
            } else {
                binding.rvMyDevice.visibility = View.GONE
                binding.tvDeviceTitle.visibility = View.GONE
            }
        }

        mVM.hotQuestionDataChanged.observe(this) {
            adapterHot?.notifyDataSetChanged()
        }
        // isShow is a Boolean: true shows the dot, false removes it from layout.
        mVM.redDot.observe(this) { isShow ->
            binding.ivOrderDot.visibility = if (isShow) View.VISIBLE else View.GONE

        }


    }


    /**
     * Three independent requests. Their results arrive only through the observers above and
     * through mVM.config.
     */
    fun initData() {
        mVM.getBindDevice()
        mVM.getHelpConfig()
        mVM.getHelpHotQA()
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    /**
     * Only the launch trace is recorded here, with no PageManger begin/end pair.
     */
    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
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
