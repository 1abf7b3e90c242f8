/*
 * Shows a device list with each device's cloud VIP status, plus a banner carousel. The ViewModel
 * owns the lists; the activity observes its LiveData and starts the three loads at the end of
 * onCreate. Tapping a device routes to the device panel with a DeviceBindInfoRes built from the
 * list item.
 */
package com.belderix.petmarvel.device.vip

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.ext.onClick
import com.belderix.library.ui.BaseActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.databinding.ActivityCloudVipBinding
import com.belderix.petmarvel.home.smart.adapter.ImageAdapter

/**
 * 云增值：设备列表（是否开通云VIP）与横幅
 */
class CloudVipActivity : BaseActivity() {

    private val mVM: CloudVipVM by viewModels()
    private lateinit var binding: ActivityCloudVipBinding
    private val PAYMENT_PATH = "payment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setImmersionColor(R.color.white)
        binding.ivBack.onClick { finish() }
        // 点击设备：打开该设备面板的云存储购买页
        val adapter = CloudVipAdapter(mVM.deviceCloudVipResultData) {
            // Only iotid, product_key and name come from the tapped item; path is set to
            // PAYMENT_PATH and carried with the object to /page/device/panel.
            val info = DeviceBindInfoRes(-1, "", it.iotid, -1, "", it.product_key, 0, "", -1, it.name, 0, -1, 0, 0, 1, 1)
            info.path = PAYMENT_PATH
            ARouter.getInstance().build("/page/device/panel").withObject("deviceInfo", info).navigation()
        }
        binding.rvDevice.layoutManager = LinearLayoutManager(this)
        binding.rvDevice.adapter = adapter
        // true shows the list, false swaps in the empty view; the adapter reads
        // deviceCloudVipResultData directly, so it only needs a redraw.
        mVM.deviceCloudVipResult.observe(this) {
            binding.rvDevice.visibility = if (it) View.VISIBLE else View.GONE
            binding.flEmpty.visibility = if (it) View.GONE else View.VISIBLE
            adapter.notifyDataSetChanged()
        }
        mVM.deviceSupportDataChanged.observe(this) { adapter.notifyDataSetChanged() }
        mVM.cloudVipBannerResult.observe(this) {
            binding.clBanner.visibility = if (mVM.cloudVipBannerResultData.isEmpty()) View.GONE else View.VISIBLE
            // A new ImageAdapter is built on every banner emission; the banner container hides
            // when the data list is empty.
            val bannerAdapter = ImageAdapter(mVM.cloudVipBannerResultData, false)
            bannerAdapter.setOnBannerListener { data, _ -> mVM.goBannerPage(data, this) }
            binding.banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter)
        }
        mVM.getSupportDevice()
        mVM.deviceList()
        mVM.getBanner()
    }
}
