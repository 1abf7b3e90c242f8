/*
 * Holds the home screen's state: bound devices, banners and supported virtual devices, plus the
 * dialogs and navigation the screen triggers. Repository results are copied into plain mutable
 * lists, and each list's LiveData is then posted true to tell observers to re-read that list.
 * Bound devices flow from getBindDevice into deviceBindData, and initDeviceBindShowData then
 * queues a main-thread message that reorders them into deviceTypeBindData for display. A
 * five-minute timer started by startTime sets timeout, which initDeviceBindShowData reads and
 * clears, and onCleared cancels that timer.
 */
package com.belderix.petmarvel.home

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.H5Load.CallBackH5
import com.belderix.library.H5Load.H5ModuleEntranceUtil
import com.belderix.library.bean.res.panel.H5Result
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.ProductRepository
import com.belderix.library.api.repository.UpdateRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.NewProductRes
import com.belderix.library.bean.res.NewProductTitle
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.dialog.DialogFunctionHomeDevice
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runDelay
import com.belderix.library.ext.runUI
import com.belderix.library.ext.showLoading
import com.belderix.library.net.RetrofitManager
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TranslateUtil
import com.belderix.library.util.lv.PlayVideoUtils
import com.belderix.petmarvel.R
import com.belderix.petmarvel.start.WebViewStartActivity
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

open class HomeVM : ViewModel() {
    /**
     * Time of the last accepted getBindDevice call in epoch milliseconds, read and updated only by
     * isFastDoubleShake; starting at 0 means the first call always passes.
     */
    var lastClickTime = 0L
    private val shopBannerStartTime = "2023-10-25 00:00:00"
    private val shopBannerEndTime = "2024-01-01 00:00:00"
    /**
     * Replaced on every startTime call, because a cancelled java.util.Timer cannot schedule new
     * tasks and would throw IllegalStateException.
     */
    var timer2 = Timer()
    private val deviceRepository = DeviceRepository()
    private val updateRepository = UpdateRepository()
    private val productRepository = ProductRepository()
    val userRepository = UserRepository()

    /**
     * 我的设备列表
     */
    val deviceBindData = mutableListOf<DeviceBindInfoRes>()
    /**
     * Posted true after deviceBindData has been replaced, including when the server returned null
     * and the list was only cleared.
     */
    val deviceBindDataChanged = MutableLiveData<Boolean>()
    val eboDeviceBindDataChanged = MutableLiveData<Boolean>()

    /**
     * 我的设备列表
     */
    val deviceTypeBindData = mutableListOf<DeviceBindInfoRes>()
    /**
     * Posted true after deviceTypeBindData has been rebuilt into display order.
     */
    val deviceTypeBindDataChanged = MutableLiveData<Boolean>()
    val deviceIndexBindDataChanged = MutableLiveData<Int>()

    /**
     * 新品设备
     */
    val productNewData = mutableListOf<Any>()
    val productNewDataChanged = MutableLiveData<Boolean>()

    /**
     * 超时没有进行会刷新设备列表
     */
    val timeout = MutableLiveData<Boolean>()

    /**
     * Holds the banners left after sorting and filtering in getBanner.
     */
    val bannerData = mutableListOf<AppRecdNewRes>()
    val bannerResult = MutableLiveData<Boolean>()

    /**
     * 虚拟设备（支持列表中带 virtualDevice 的产品）
     */
    val supportVirtualDeviceData = mutableListOf<DeviceSupportRes>()
    val virtualDeviceDataChanged = MutableLiveData<Boolean>()
    val deviceAddFoodResult = MutableLiveData<Boolean>()

    /**
     * 获取我的设备列表
     */
    fun getBindDevice(isLoading: Boolean = false, isRefresh: Boolean = false) {
        // Calls less than 500 ms after the previous accepted one return here without refreshing
        // anything.
        if (!isFastDoubleShake()) return
        // Virtual devices are fetched again only on an explicit refresh or when none have been
        // loaded yet.
        if (isRefresh || supportVirtualDeviceData.isEmpty()) getVirtualDevice()
        requestNet(isLoading) {
            if (isLoading) {
                showLoading()
            }
            deviceRepository.getDeviceList {
                // The list is cleared before the null check, so a null response leaves observers
                // with an empty device list rather than stale data.
                deviceBindData.clear()
                if (it != null) {
                    LogPet.e(JsonUtil.toJson(it))
                    deviceBindData.addAll(it)
                }
                deviceBindDataChanged.postValue(true)
                if (isLoading) {
                    dismissLoading()
                }
            }
        }
    }

    fun getBanner() {
        // Without a selected country no request is made and bannerData keeps its previous
        // contents.
        val country = ServiceConfig.country ?: return
        requestNet(false) {
            val list = userRepository.getBanner2(country.domain_abbreviation)
            if (list != null) {
                // Sorts by idx first, then keeps only banners that are shown and not marked
                // repeated; for idx 3, 1, 2 where idx 2 is hidden, the result is 1, 3. A null list
                // leaves bannerData unchanged and posts nothing.
                val mutableLif = list.sortedBy { it.idx }
                bannerData.clear()
                bannerData.addAll(mutableLif.filter { it.isShow && !it.isRepeated })
                bannerResult.postValue(true)
            }
        }
    }

    /**
     * 关闭banner：记录关闭时间，repeated 天内不再显示
     */
    fun saveBannerLocalData() {
        // Marks every currently shown banner as closed, not just one.
        bannerData.forEach { it.setRepeatedTipClose() }
    }

    private fun getVirtualDevice() {
        val country = ServiceConfig.country ?: return
        IoTRep().getSupportDevice { list ->
            requestNet(false) {
                val banners = userRepository.getAppRecd2(country.domain_abbreviation) ?: emptyList()
                // Only supported products that carry a virtualDevice are kept, and each gets the
                // banner whose id matches its virtualDevice id, or null when no banner matches.
                val virtual = list.filter { it.virtualDevice != null }
                virtual.forEach { res -> res.virtualDeviceTabBanner = banners.firstOrNull { it.id == res.virtualDevice?.id } }
                supportVirtualDeviceData.clear()
                supportVirtualDeviceData.addAll(virtual)
                virtualDeviceDataChanged.postValue(true)
            }
        }
    }

    /**
     * 离线设备重新配网：进入该产品的重置引导
     */
    fun goReSettingNet(bean: DeviceBindInfoRes) {
        // Builds a DeviceFindRes from the bound device's product data, then fills in productId
        // from the lookup before opening the reset guide route.
        val res = DeviceFindRes(bean.product_key)
        res.productName = bean.product_name
        res.image = bean.icon
        IoTRep().getProductInfoByPk(bean.product_key) { productId ->
            res.productId = productId
            ARouter.getInstance().build("/page/device/new/reset")
                .withObject("deviceFindData", res).navigation()
        }
    }

    /**
     * When timeout is unset or false, the list is always reordered. After a timeout, it is
     * reordered only if no video is playing, and timeout is then reset to false so the next call
     * takes the first branch.
     */
    fun initDeviceBindShowData() {
        if (timeout.value == null || timeout.value == false) {
            // Dropping pending messages first keeps at most one reorder queued, however often this
            // is called.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessage(99)
        } else {
            if (!PlayVideoUtils.getInstance().isPlaying()) {
                mHandler.removeCallbacksAndMessages(null)
                mHandler.sendEmptyMessage(99)
            }
            timeout.postValue(false)
        }
    }

    // 收到消息99时重新整理设备列表
    private val mHandler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 99) {
            deviceBindData()
            return@Handler false
        }
        true
    }

    /**
     * Rebuilds deviceTypeBindData with device types 4 and 10 first, then all others, each group
     * newest active_time first. For A(type 4, t=5), B(type 1, t=9) and C(type 10, t=7), the order
     * is C, A, B.
     */
    private fun deviceBindData() {
        deviceTypeBindData.clear()
        val mutableDate = deviceBindData.filter {
            it.device_type == 4 || it.device_type == 10
        }
        if (mutableDate.isNotEmpty()) {
            deviceTypeBindData.addAll(mutableDate.sortedByDescending { it.active_time })
            // Video player status is reset only when at least one type 4 or 10 device is present.
            PlayVideoUtils.getInstance().resetStatus()
        }
        val mutableDate1 = deviceBindData.filter {
            it.device_type != 4 && it.device_type != 10
        }
        if (mutableDate1.isNotEmpty()) {
            deviceTypeBindData.addAll(mutableDate1.sortedByDescending { it.active_time })
        }
        deviceTypeBindDataChanged.postValue(true)
    }

    /**
     * 加载设备H5面板，通过callback回传加载状态
     */
    fun getH5Panel(
        bean: DeviceBindInfoRes,
        parentFragmentManager: FragmentManager,
        callback: (Int) -> Unit
    ) {
        // Reports progress through callback codes: 1 before loading, 2 after, 0 on success (posted
        // to the UI thread), 3 on error. A result that is not successful only shows its message as
        // a toast and calls the callback with nothing.
        requestNet {
            H5ModuleEntranceUtil.entranceH5(
                RetrofitManager.getRetrofit(),
                bean.product_key,
                object : CallBackH5 {
                    override fun onBefore() {
                        callback(1)
                    }

                    override fun onAfter() {
                        callback(2)
                    }

                    override fun onResponse(result: H5Result) {
                        if (result.isSuccess) {
                            runUI {
                                callback(0)
                            }
                        } else {
                            ToastUtils.showShort(result.message)
                        }
                    }

                    override fun onError() {
                        callback(3)
                    }
                })
        }
    }

    /**
     * 获取H5面板翻译并缓存到本地
     */
    fun getUserTranslate(context: Context, pk: String, callback: () -> Unit) {
        val locale = TranslateUtil.getInstance().getCurrentLanguage(context)
        val localTranslate = TranslateUtil.getInstance().getH5LocalTranslate(context, pk)
        // Sends the cached translation's version, or "0" when nothing is cached, so the server can
        // decide whether newer text is needed.
        val version = localTranslate?.version ?: "0"
        // The callback runs on both the error path and the success path, so the caller continues
        // whether or not the translation was fetched.
        requestNet(false, {
            callback()
        }) {
            val result = userRepository.getUserTranslate(version, locale, pk)
            if (result != null) {
                // A result with an empty language is not cached, and the existing local
                // translation is kept.
                if (!TextUtils.isEmpty(result.language)){
                    TranslateUtil.getInstance().setH5LocalTranslate(result, locale, pk)
                }
            }
            callback()
        }
    }

    /**
     * 新品列表
     */
    fun getNewProduct() {
        productNewData.add(NewProductTitle(SysUtil.getString(R.string.homePage_text_newProducts)))
        productNewData.addAll(
            listOf(
                NewProductRes(
                    "test",
                    "", 1, "1", "1", ""
                )
            )
        )
        productNewDataChanged.postValue(true)
    }

    /**
     * 长按设备弹出框 分享，删除
     */
    fun showLongClickDialog(parentFragmentManager: FragmentManager, bean: DeviceBindInfoRes) {
        // The chosen action is matched by comparing the label text with the localized strings, so
        // these labels must stay the same strings the dialog shows.
        DialogFunctionHomeDevice(!bean.isShareDevice()) { _, funcStr ->
            if (funcStr == SysUtil.getString(R.string.deviceShareDeletePopup_button_share)) {//分享
                // Sharing opens the share page with type 0 and a JSON array holding just this
                // device's iotid.
                ARouter.getInstance()
                    .build("/page/share/add")
                    .withInt("type", 0)
                    .withString("iots", JsonUtil.toJson(listOf(bean.iotid)))
                    .navigation()
            } else if (funcStr == SysUtil.getString(R.string.deviceShareDeletePopup_button_delete)) {//删除
                showDeleteDevice(parentFragmentManager, bean)
            }
        }.show(parentFragmentManager, "showLongClickDialog")
    }

    private fun showDeleteDevice(parentFragmentManager: FragmentManager, bean: DeviceBindInfoRes) {

        DialogCommon(
            SysUtil.getString(R.string.deviceManage_text_deleteDevice),
            SysUtil.getString(R.string.deleteDevicePopup_text_deletePrompt),
            ensureCallback = {
                val iotRep = IoTRep()
                iotRep.unbindAccountAndDev(bean.iotid) {
                    // After unbinding, only an event is posted, and deviceBindData is not changed
                    // here. The list refreshes only if a subscriber to RefreshMyDeviceEvent
                    // reloads it.
                    EventBus.getDefault().post(RefreshMyDeviceEvent())
                }
            }).show(parentFragmentManager, "showRemind")
    }

    fun startTime() {
        // Any earlier countdown is cancelled first, so only one five-minute timeout is pending at
        // a time.
        cancelTime()
        timer2 = Timer()
        timer2.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, which is why postValue is used instead of
                // setValue. The delay of 300000 ms equals 5 minutes.
                timeout.postValue(true)
            }
        }, 300000)
    }

    fun cancelTime() {
        timer2.cancel()
    }

    fun getUserInfo() {
    }

    /**
     * Returns true when a call may proceed. For lastClickTime 10000, a call at 10300 gives a
     * difference of 300 and is rejected without updating lastClickTime, while a call at 10600
     * gives 600, is accepted, and stores 10600. A difference of 0 is also accepted.
     */
    private fun isFastDoubleShake(): Boolean {
        LogPet.e("isFastDoubleShake--->")
        val currentTime = System.currentTimeMillis()
        val diffTime = currentTime - lastClickTime
        // 用户点击间隔小于500，就为快速双击
        return if (diffTime in 1..499) {
            false
        } else {
            lastClickTime = currentTime
            true
        }
    }

    fun goBannerPage(bannerRes: AppRecdNewRes, context: Context) {
        when (bannerRes.action) {
            1 -> {// 1 WebView打开 2 商城页 3 原生路由 4 浏览器打开
                val intent = Intent(context, WebViewStartActivity::class.java)
                intent.putExtra("url", bannerRes.click_url)
                context.startActivity(intent)
            }

            2 -> {
                ARouter.getInstance().build("/page/main/shop")
                    .withString("url", bannerRes.click_url).navigation()
            }

            3 -> {
                ARouter.getInstance().build(bannerRes.click_url).navigation()
            }

            // Opens the URL in an external browsable app. ActivityNotFoundException is caught, so
            // when no app can handle the URL nothing opens and the app does not crash.
            4 -> {
                val intent = Uri.parse(bannerRes.click_url)
                val i = Intent(Intent.ACTION_VIEW, intent)
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                try {
                    context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            else -> {
                val intent = Intent(context, WebViewStartActivity::class.java)
                intent.putExtra("url", bannerRes.click_url)
                context.startActivity(intent)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timeout countdown so its task does not post after the ViewModel is gone.
        cancelTime()
    }

    /**
     * 检查设备是否锁定，结果延时2秒后回调
     */
    fun deviceCheckLock(iotid: String, dn: String, callback: (Boolean) -> Unit) {
        showLoading()
        // A failed request reports false right away, without the two-second delay used on success.
        requestNet(errorCallback = {
            callback(false)
            dismissLoading()
        }) {
            val lock = deviceRepository.deviceCheckLock(iotid, dn)
            runDelay(2) {
                dismissLoading()
                // A null lock result counts as unlocked, because only an explicit true passes true
                // to the callback.
                callback(lock == true)
            }
        }
    }
}
