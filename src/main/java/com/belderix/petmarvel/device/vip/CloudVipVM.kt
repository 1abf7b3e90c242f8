/*
 * Backs a cloud VIP screen by loading three things: the user's device list, the banner list for
 * the current country and the supported-device list. Each fetch fills a plain list and then posts
 * a Boolean LiveData, so observers re-read that list when the flag fires. goBannerPage turns a
 * tapped banner's action code into a destination: an in-app web view, the shop route, an ARouter
 * path or the external browser. The lists change only inside the fetch callbacks, so they should
 * be read after the matching flag.
 */
package com.belderix.petmarvel.device.vip

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.bean.res.DeviceCloudVip
import com.belderix.library.config.CacheConfig
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import com.belderix.petmarvel.start.WebViewStartActivity

class CloudVipVM : ViewModel() {

    private val rep = DeviceRepository()
    private val userRep = UserRepository()
    /**
     * Filled by deviceList; observers read it after deviceCloudVipResult fires.
     */
    val deviceCloudVipResultData by lazy {
        ArrayList<DeviceCloudVip>()
    }
    /**
     * Posts true when the device request returned at least one device, and false when it returned
     * null or an empty list.
     */
    val deviceCloudVipResult by lazy {
        MutableLiveData<Boolean>()
    }
    val cloudVipBannerResultData by lazy {
        ArrayList<AppRecdNewRes>()
    }
    val cloudVipBannerResult by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Replaced as a whole on each non-null getSupportDevice callback, after which
     * deviceSupportDataChanged posts true; a null result keeps the previous contents and posts
     * nothing.
     */
    val deviceSupportData: MutableList<DeviceSupportRes> = mutableListOf()

    val deviceSupportDataChanged by lazy { MutableLiveData<Boolean>() }

    fun getSupportDevice() {
        CacheConfig.supportDeviceList.clear()
        IoTRep().getSupportDevice {
            it?.apply {
                deviceSupportData.clear()
                deviceSupportData.addAll(it)
                deviceSupportDataChanged.postValue(true)
            }
        }
    }

    fun deviceList() {
        requestNet(false) {
            val list = rep.deviceList()
            if (list != null && list.isNotEmpty()) {
                deviceCloudVipResultData.addAll(list)
                deviceCloudVipResult.postValue(true)
            } else {
                deviceCloudVipResult.postValue(false)
            }
        }
    }

    fun getBanner() {
        // With no country set, nothing is requested and no flag is posted.
        ServiceConfig.country?.apply {
            requestNet(false) {
                val list = userRep.getCloudVipBanner(domain_abbreviation)
                // A null response keeps the previous banners and posts nothing.
                if (list != null) {
                    // Sorting happens before filtering, so the shown banners keep idx order: idx
                    // 3, 1 and 2 with idx 2 hidden gives [1, 3].
                    val sortedAscending = list.sortedWith(compareBy { it.idx })
                    cloudVipBannerResultData.clear()
                    cloudVipBannerResultData.addAll(sortedAscending.filter { it.isShow })
                    cloudVipBannerResult.postValue(true)
                }
            }

        }
    }

    fun goBannerPage(bannerRes: AppRecdNewRes, context: Context) {
        // Any action code not matched below, such as 0, opens the same in-app web view as action
        // 1.
        when (bannerRes.action) {
            // in-app web page
            1 -> {
                val mIntent = Intent(context, WebViewStartActivity::class.java).apply {
                    putExtra("url", bannerRes.click_url)
                }
                context.startActivity(mIntent)
            }
            // shop page
            2 -> {
                ARouter.getInstance().build("/page/main/shop")
                    .withString("url", bannerRes.click_url)
                    .navigation()
            }
            // internal route
            3 -> {
                // Here click_url is used directly as the route path, not passed as a url extra.
                ARouter.getInstance().build(bannerRes.click_url).navigation()
            }
            // external browser
            4 -> {
                val uri = Uri.parse(bannerRes.click_url)
                val mIntent = Intent(Intent.ACTION_VIEW, uri)
                mIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                // If no activity can handle the link, such as when no browser is installed, the
                // exception is caught and the tap does nothing.
                try {
                    context.startActivity(mIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val mIntent = Intent(context, WebViewStartActivity::class.java).apply {
                    putExtra("url", bannerRes.click_url)
                }
                context.startActivity(mIntent)
            }
        }
    }

}
