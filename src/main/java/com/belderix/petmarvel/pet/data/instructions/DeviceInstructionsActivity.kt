/*
 * Shows a help screen explaining pet data and listing the devices that support it. The screen has
 * fixed description and notice texts, plus one or two titled device lists chosen by pageType (0, 1
 * or 2). onCreate inflates the binding and fills the static texts and titles. It then asks
 * CloudVipVM for the supported-device list and builds the lists when its change notification
 * fires. getSpannable highlights the category name inside each title, and the lifecycle overrides
 * only add page tracing around the superclass calls.
 */
package com.belderix.petmarvel.pet.data.instructions

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.efs.sdk.launch.LaunchManager
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityPetDataInstructionsBinding
import com.belderix.petmarvel.device.vip.CloudVipVM
import com.umeng.pagesdk.PageManger

class DeviceInstructionsActivity : BaseActivity() {
    /**
     * Selects the layout: 0 shows two titled lists, 1 and 2 show one, and -1 or any other value
     * shows no title or list and leaves both lists without adapters. initView reads it during
     * onCreate, so it must hold its final value before then.
     */
    @JvmField
    @Autowired
    var pageType: Int = -1

    /**
     * Activity-scoped view model holding deviceSupportData and the deviceSupportDataChanged
     * notification that initRV depends on.
     */
    private val mVM by viewModels<CloudVipVM>()

    private lateinit var binding: ActivityPetDataInstructionsBinding
    /**
     * These texts are resolved once, when the activity object is constructed, through
     * SysUtil.getStringLocal with a resource id and a key name.
     */
    private val description: String =
        SysUtil.getStringLocal(R.string.petCenter_dataDesc_description, "petCenter_dataDesc_description")
    private val notice: String = SysUtil.getStringLocal(R.string.petCenter_dataDesc_notice, "petCenter_dataDesc_notice")
    private val notice1: String = SysUtil.getStringLocal(R.string.petCenter_dataDesc_notice1, "petCenter_dataDesc_notice1")
    private val notice2: String = SysUtil.getStringLocal(R.string.petCenter_dataDesc_notice2, "petCenter_dataDesc_notice2")
    private val notice3: String = SysUtil.getStringLocal(R.string.petCenter_dataDesc_notice3, "petCenter_dataDesc_notice3")
    /**
     * Used as a format template: each branch of initView passes one category name to String.format
     * with it.
     */
    private val allDeviceName: String = SysUtil.getStringLocal(
        R.string.petCenter_dataDesc_supportedDevices,
        "petCenter_dataDesc_supportedDevices"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityPetDataInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
        initObservable()
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Hides both titles and both device sections first, so each branch reveals only what its
     * pageType needs and an unknown pageType keeps everything hidden.
     */
    private fun initView() {
        binding.tvDataInstructions.text = description
        binding.tvDeviceDes.text = notice
        binding.tvDeviceDes1.text = notice1
        binding.tvDeviceDes2.text = notice2
        binding.tvDeviceDes3.text = notice3

        binding.tvTitle1.visibility = View.GONE
        binding.tvTitle2.visibility = View.GONE
        binding.slPetDevice1.visibility = View.GONE
        binding.slPetDevice2.visibility = View.GONE

        when (pageType) {
            0 -> {
                val eatingGrams =
                    SysUtil.getStringLocal(R.string.petCenter_data_eatingGrams, "petCenter_data_eatingGrams")
                val eatingTimes =
                    SysUtil.getStringLocal(R.string.petCenter_data_eatingTimes, "petCenter_data_eatingTimes")

                binding.tvTitle1.visibility = View.VISIBLE
                binding.tvTitle2.visibility = View.VISIBLE
                binding.slPetDevice1.visibility = View.VISIBLE
                binding.slPetDevice2.visibility = View.VISIBLE

                // Example: if the template were "%s devices" and eatingGrams were "Grams", the
                // title becomes "Grams devices" and getSpannable colors characters 0 to 5.
                val gramsTitle = String.format(allDeviceName, eatingGrams)
                binding.tvTitle1.text = getSpannable(gramsTitle, eatingGrams, R.color.color_47A0FF)

                val timesTitle = String.format(allDeviceName, eatingTimes)
                binding.tvTitle2.text = getSpannable(timesTitle, eatingTimes, R.color.color_47A0FF)
            }

            // Single-section layout: only the first title and device section are shown.
            1 -> {
                val categoryName =
                    SysUtil.getStringLocal(R.string.petCenter_feeding_portions, "petCenter_feeding_portions")

                binding.tvTitle1.visibility = View.VISIBLE
                binding.slPetDevice1.visibility = View.VISIBLE

                val titleText = String.format(allDeviceName, categoryName)
                binding.tvTitle1.text = getSpannable(titleText, categoryName, R.color.color_47A0FF)
            }

            // Same single-section layout as type 1 with a different category name; initRV fills
            // its list from different product-key checks.
            2 -> {
                val categoryName =
                    SysUtil.getStringLocal(R.string.petCenter_home_toilet, "petCenter_home_toilet")

                binding.tvTitle1.visibility = View.VISIBLE
                binding.slPetDevice1.visibility = View.VISIBLE

                val titleText = String.format(allDeviceName, categoryName)
                binding.tvTitle1.text = getSpannable(titleText, categoryName, R.color.color_47A0FF)
            }
        }
    }

    private fun initListener() {
        binding.ivBackCustom.onClick {
            finish()
        }
    }

    /**
     * Starts the supported-device request; its result reaches the screen only through
     * deviceSupportDataChanged, which initObservable subscribes to next.
     */
    private fun initData() {
        mVM.getSupportDevice()
    }

    private fun initObservable() {
        // Each notification rebuilds the lists from scratch with new adapters and layout managers,
        // so repeated notifications replace the shown devices rather than append to them.
        mVM.deviceSupportDataChanged.observe(this, Observer {
            initRV()
        })
    }

    /**
     * Builds the lists by filtering the whole deviceSupportData with ProductKeyConfig checks. The
     * order of the addAll calls sets the on-screen order, and an entry that matches more than one
     * check appears once per match.
     */
    private fun initRV() {
        when (pageType) {
            0 -> {
                val datas1 = ArrayList<DeviceSupportRes>()
                val datas2 = ArrayList<DeviceSupportRes>()

                val dataA7 =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataA7(it.productKey)
                    }
                val dataA7Pro =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataA7Pro(it.productKey)
                    }
                val dataLight =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataLight(it.productKey)
                    }
                val dataM3Pro =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataM3Pro(it.productKey)
                    }

                // The first list takes the A7, A7Pro and Light groups; the second takes the same
                // three groups followed by M3Pro.
                datas1.addAll(dataA7)
                datas1.addAll(dataA7Pro)
                datas1.addAll(dataLight)

                datas2.addAll(dataA7)
                datas2.addAll(dataA7Pro)
                datas2.addAll(dataLight)
                datas2.addAll(dataM3Pro)

                val deviceInstructionsAdapter1 = DeviceInstructionsAdapter(datas1)
                val deviceInstructionsAdapter2 = DeviceInstructionsAdapter(datas2)

                binding.rvDeviceList1.adapter = deviceInstructionsAdapter1
                binding.rvDeviceList2.adapter = deviceInstructionsAdapter2

                // A RecyclerView lays out nothing until it has both an adapter and a layout
                // manager, so both are set on each list.
                binding.rvDeviceList1.layoutManager = LinearLayoutManager(this)
                binding.rvDeviceList2.layoutManager = LinearLayoutManager(this)
            }
            // 喂食数据
            1 -> {
                // Six product-key checks feed one list, in the order they are appended below.
                val datas1 = ArrayList<DeviceSupportRes>()

                val dataA7 =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataA7(it.productKey)
                    }
                val dataA7Pro =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataA7Pro(it.productKey)
                    }
                val dataM3 =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataM3(it.productKey)
                    }
                val dataM3Pro =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataM3Pro(it.productKey)
                    }
                val dataLightSE =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataLightSE(it.productKey)
                    }
                val dataMiniSE =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataMini(it.productKey)
                    }

                datas1.addAll(dataA7)
                datas1.addAll(dataA7Pro)
                datas1.addAll(dataM3)
                datas1.addAll(dataM3Pro)
                datas1.addAll(dataLightSE)
                datas1.addAll(dataMiniSE)

                val deviceInstructionsAdapter1 = DeviceInstructionsAdapter(datas1)

                binding.rvDeviceList1.adapter = deviceInstructionsAdapter1

                binding.rvDeviceList1.layoutManager = LinearLayoutManager(this)
            }
            2 -> {
                // The list shows MF entries first, then C1 entries.
                val datas1 = ArrayList<DeviceSupportRes>()

                val dataMF =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataHomeMF(it.productKey)
                    }
                val dataC1 =
                    mVM.deviceSupportData.filter {
                        ProductKeyConfig.getProductKeyDeviceDataHomeC1(it.productKey)
                    }

                datas1.addAll(dataMF)
                datas1.addAll(dataC1)

                val deviceInstructionsAdapter1 = DeviceInstructionsAdapter(datas1)

                binding.rvDeviceList1.adapter = deviceInstructionsAdapter1

                binding.rvDeviceList1.layoutManager = LinearLayoutManager(this)
            }
        }
    }

    /**
     * Copies contentInfo and colors only the first occurrence of key with the given color
     * resource. When key is absent, indexOf returns -1 and the text comes back unstyled.
     */
    fun getSpannable(
        contentInfo: String,
        key: String,
        @ColorRes colorResId: Int
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(contentInfo)
            val curIndex = contentInfo.indexOf(key)
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would take the color,
            // while text inserted at its start would not.
            if (curIndex != -1) setSpan(
                ForegroundColorSpan(SysUtil.getColor(colorResId)),
                curIndex,
                curIndex + key.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * The tracing overrides call begin before super and end after it, so the traced interval
     * covers the superclass work.
     */
    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    /**
     * onRestart and onStop only record a launch trace before calling super.
     */
    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        // The launch trace for resume runs after the page trace ends and passes false, where the
        // other stages pass true.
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
