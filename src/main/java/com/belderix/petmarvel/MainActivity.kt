/*
 * Hosts the app's main screen: a bottom navigation bar switches between a home fragment and a
 * "mine" fragment, and a mall entry opens a separate page. onCreate builds the bar, registers an
 * IoT downstream listener, a token-invalid callback and a connectivity receiver, then asks MainVM
 * for startup data; the LiveData observers set up in initObserver turn that data into dialogs and
 * tab updates. Downstream IoT messages become EventBus events for device list refresh, bind
 * handling and OTA progress. The EventBus subscribers here handle relogin, push tokens and device
 * info. onDestroy removes the listener, receiver and token callback registered during creation.
 */
package com.belderix.petmarvel

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.aliyun.iot.aep.sdk.IoTSmart
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mob.pushsdk.MobPush
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.bean.event.AddDevice
import com.belderix.library.bean.event.DialogOTASuccessEvent
import com.belderix.library.bean.event.ForwardEvent
import com.belderix.library.bean.event.LanguageTagResult
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.event.MobToken
import com.belderix.library.bean.event.ReLoginEvent
import com.belderix.library.bean.event.RefreshMyDeviceEvent
import com.belderix.library.bean.event.RefreshMyDeviceItem
import com.belderix.library.bean.event.SyncIdentityIdEvent
import com.belderix.library.config.CacheConfig
import com.belderix.library.config.ServiceConfig
import com.belderix.library.config.SpValue
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.runDelay
import com.belderix.library.ui.BaseActivity
import com.belderix.library.util.ActivityManager
import com.belderix.library.util.BreezeHelper
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.belderix.library.util.ToastPet
import com.belderix.library.util.TranslateUtil
import com.belderix.petmarvel.databinding.ActivityMainBinding
import com.belderix.petmarvel.home.HomeFragment
import com.belderix.petmarvel.login.LoginOneKeyVM
import com.belderix.petmarvel.mine.MineFragment
import com.belderix.petmarvel.receiver.NetStatusRev
import com.belderix.petmarvel.setting.SettingVM
import com.belderix.petmarvel.shop.YouZanVM
import com.belderix.petmarvel.update.AppUpdateDialog
import com.umeng.pagesdk.PageManger
import com.youzan.androidsdk.YouzanSDK
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {
    private lateinit var binding: com.belderix.petmarvel.databinding.ActivityMainBinding
    /**
     * Each fragment is created once and then hidden or shown, so tab switches keep its state;
     * after recreation the instance is recovered from the fragment manager instead.
     */
    private var homeFragment: HomeFragment? = null
    /**
     * Last DeviceInfo received over EventBus, compared against incoming Bind notifications and
     * cleared once that device has been unbound.
     */
    private var deviceInfo: DeviceInfo? = null
    private var homeMineFragment: MineFragment? = null
    private var iMobileDownstreamListener: IMobileDownstreamListener? = null

    private val mVM by viewModels<SettingVM>()

    internal val mMainVM by viewModels<MainVM>()
    private val mYouZan by viewModels<YouZanVM>()

    private val wifiReceiver = NetStatusRev()

    /**
     * Fragment currently shown in fl_container, which switchContent hides when another tab is
     * chosen.
     */
    private var isFragment: Fragment? = null
    /**
     * backCount and lastTime drive the press-back-twice-to-exit check in onBackPressed.
     */
    private var backCount = 0
    private var lastTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null tint list makes the bar draw its menu icons in their own colors instead of
        // tinting them.
        binding.bottomNavigation.itemIconTintList = null;
        binding.bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Chinese-region users get the standard menu, and so do other regions that have a cached
        // local account or country code "1"; every other region gets the out menu. With no country
        // set, no menu is inflated.
        ServiceConfig.country?.let {
            if (it.isZh()) {
                binding.bottomNavigation.inflateMenu(R.menu.bottom_navigate_menu)
            } else {
                if (TextUtils.isEmpty(it.getAccountCatchLocal()) && it.code != "1") {
                    binding.bottomNavigation.inflateMenu(R.menu.bottom_navigate_out_menu)
                } else {
                    binding.bottomNavigation.inflateMenu(R.menu.bottom_navigate_menu)
                }
            }
        }
        // Returning true consumes long presses on these tabs, so nothing else handles them.
        binding.bottomNavigation.findViewById<View>(R.id.home_home).setOnLongClickListener { true }
        binding.bottomNavigation.findViewById<View>(R.id.home_mine).setOnLongClickListener { true }

        // registerIot and addAliTokenListener both set a token-invalid listener on the same
        // credential manager, and addAliTokenListener runs second.
        BreezeHelper.breezeRegister()
        registerIot()
        addAliTokenListener()
        initObserver()
        initFragment(savedInstanceState)
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        registerReceiver(wifiReceiver, intentFilter)

        val language = IoTSmart.getLanguage()
        LogPet.e("language:$language")
        LogPet.e("mobRId:${SpValue.mobClientId}")
        // Posted after this activity's listeners and receiver are registered, so any subscribers
        // react once the main screen exists.
        EventBus.getDefault().post(LoginFinishEvent())
        registerOppo()
        // Resets the stored add-device-success flag to an empty string on each launch of this
        // screen.
        SpUtil.putString(SysUtil.getAppContext(), "ali_add_device_success", "")
        mMainVM.getAppRecd()
        // The "Two" advertise flag is checked first, so when both flags are set only
        // goAdvertiseTwoPageBefore runs. The notice page check is independent of both.
        if (App.instance().isAdvertiseGoShopTwo) {
            mMainVM.goAdvertiseTwoPageBefore(this)
        } else if (App.instance().isAdvertiseGoShop) {
            mMainVM.goAdvertisePageBefore(this)
        }
        if (App.instance().isNoticeGoShop) {
            mMainVM.goNoticePage(this)
        }
        mMainVM.getAdvertiseStart(this)
        mMainVM.getAreaUser()
        mMainVM.getUserTranslate(this)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Returns early on restore, because the fragment manager has already re-added the saved
     * fragments and creating new ones would stack duplicates in the container.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            supportFragmentManager.fragments.forEach {
                if (it is HomeFragment) homeFragment = it
                if (it is MineFragment) homeMineFragment = it
                // Whichever saved tab fragment is not hidden becomes the current one, so the next
                // switchContent hides the right fragment.
                if ((it is HomeFragment || it is MineFragment) && !it.isHidden) isFragment = it
            }
            return
        }
        // On a fresh start only the home fragment is placed; the mine fragment is added the first
        // time its tab is selected.
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }
        isFragment = homeFragment
        homeFragment?.let {
            beginTransaction.replace(R.id.fl_container, it).commit()
        }
    }

    /**
     * Does nothing when `to` is already current. Otherwise `from` is hidden, and `to` is added on
     * its first use or shown afterwards, so neither fragment is destroyed.
     */
    private fun switchContent(from: Fragment?, to: Fragment) {
        if (isFragment != to) {
            isFragment = to
            val beginTransaction = supportFragmentManager.beginTransaction()
            if (!to.isAdded) {
                if (from != null) {
                    beginTransaction.hide(from).add(R.id.fl_container, to).commit()
                }
            } else {
                if (from != null) {
                    beginTransaction.hide(from).show(to).commit()
                }
            }
        }
    }

    /**
     * Reminders, device data cleanup, shop info and the advertisement are all requested again each
     * time the screen returns to the foreground.
     */
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        mMainVM.getPetRemind()
        mMainVM.deviceDataDelete()
        mYouZan.getMinInfo()
        mMainVM.getAdvertise(this, supportFragmentManager)
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    private fun initObserver() {
        mMainVM.apply {
            // A true value makes MainVM show the reminder dialog; false is ignored.
            remindDataChanged.observe(this@MainActivity) {
                if (it) {
                    mMainVM.showRemind(supportFragmentManager)
                }
            }
            upgradeInfoRes.observe(this@MainActivity) {
                // The update dialog appears only when the fetched upgrade info reports a version
                // newer than the installed one.
                if (!it.isLatestVersion()) {
                    AppUpdateDialog(it).show(supportFragmentManager, "AppUpdateDialog")
                }
            }

            tabDataResult.observe(this@MainActivity) { result ->
                result?.let {
                    mMainVM.initBottomNavigationView(
                        this@MainActivity,
                        binding.bottomNavigation,
                        1,
                        it
                    )
                }
            }

            advertiseDataResult.observe(this@MainActivity) { advertiseResp ->
                advertiseResp?.let {
                    // homeAdvertise receives a callback that opens the advertised page for the
                    // same response when it fires.
                    mMainVM.homeAdvertise(supportFragmentManager, it) {
                        mMainVM.goAdvertisePage(it, this@MainActivity)
                    }
                }

            }
        }
    }


    /**
     * The listener removes itself after its first call, so an expired token triggers reLogin only
     * once.
     */
    private fun addAliTokenListener() {
        IoTCredentialManageImpl.getInstance(SysUtil.getAppContext())
            .setIotTokenInvalidListener {
                LogPet.e("ali token 失效")
                reLogin(ReLoginEvent(true))
                IoTCredentialManageImpl.getInstance(SysUtil.getAppContext())
                    .setIotTokenInvalidListener(null)
            }
    }


    /**
     * Sticky delivery means an event posted before this activity registered is still received. It
     * is removed only after dealLoginRes runs inside requestNet, so a later subscriber no longer
     * sees it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun syncIdentityId(event: SyncIdentityIdEvent) {
        requestNet(false) {
            IoTRepLogin().dealLoginRes()
            EventBus.getDefault().removeStickyEvent(event)
        }

    }

    /**
     * Unregisters from EventBus first so that no further events reach this activity while the
     * token and country are cleared and every activity is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reLogin(reLoginEvent: ReLoginEvent) {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        ServiceConfig.clearToken()
        val country = ServiceConfig.country
        // Both branches clear the country, close all activities and start one-key login
        // verification; the otherLogin flag and country do not change the result.
        if (reLoginEvent.otherLogin == true && country != null) {
            ServiceConfig.clearCountry()
            ActivityManager.removeAll()
            LoginOneKeyVM().initUMVerify(this)
        } else {
            ServiceConfig.clearCountry()
            ActivityManager.removeAll()
            LoginOneKeyVM().initUMVerify(this)
        }
        // Also logs the user out of the Youzan shop SDK.
        YouzanSDK.userLogout(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mobToken(mobToken: MobToken) {
        val token = mobToken.token
        Log.d("=======huaweiToken", "token received")
        // Hands the token received over EventBus to MobPush as the device token.
        MobPush.setDeviceTokenByUser(token)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun languageTagClean(languageTagClean: LanguageTagResult) {
        TranslateUtil.getInstance().cleanLanguageTag(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deviceInfo(deviceInfo: DeviceInfo) {
        // Cached for the Bind check in onCommand.
        this.deviceInfo = deviceInfo
    }

    /**
     * The pair holds the first status message of a pair for one iotId; the next status message for
     * that iotId is compared with it and clears it.
     */
    private var refreshItemDevice: RefreshMyDeviceItem? = null
    private var refreshItemIotId: String? = null

    private fun registerIot() {
        iMobileDownstreamListener = object : IMobileDownstreamListener {
            override fun onCommand(topic: String?, data: String?) {
                LogPet.d("接收到Topic = $topic, data=$data")
                try {
                    val dataObject = JSON.parseObject(data)
                    // Bind and unbind notifications carry their details under "value"; every other
                    // topic must carry a non-empty top-level iotId or is dropped.
                    if ("/_thing/event/notify" == topic) {
                        LogPet.d("Unbind device--")
                        val operation = dataObject.getJSONObject("value").getString("operation")
                        LogPet.d("operation--$operation")

                        if (TextUtils.equals(operation, "Unbind")) {
                            EventBus.getDefault().post(RefreshMyDeviceEvent())
                        }
                        // When a Bind names the device held in deviceInfo, it is unbound from the
                        // account, and the device list is refreshed after the unbind callback.
                        if (TextUtils.equals(operation, "Bind")) {
                            val deviceName = dataObject.getJSONObject("value").getString("deviceName")
                            val productKey = dataObject.getJSONObject("value").getString("productKey")
                            val iotId = dataObject.getJSONObject("value").getString("iotId")

                            deviceInfo?.let {
                                if (it.productKey == productKey
                                    && it.deviceName == deviceName
                                ) {

                                    val rep = IoTRep()
                                    rep.unbindAccountAndDev(iotId) {
                                        deviceInfo = null
                                        EventBus.getDefault().post(RefreshMyDeviceEvent())
                                    }
                                }
                            }
                        }
                    } else {

                        val iotId = dataObject.getString("iotId")
                        if (TextUtils.isEmpty(iotId)) {
                            return
                        }
                        // "/thing/events" is accepted but not handled
                        if ("/ota/device/forward" == topic) {
                            // OTA progress is forwarded only while the user has confirmed an
                            // update; the success dialog event is posted after a delay and then
                            // the confirmation flag is reset.
                            if (!CacheConfig.isConfirmUpdate) {
                                return
                            }
                            data?.let {
                                val event = JsonUtil.fromJson(it, ForwardEvent::class.java)
                                EventBus.getDefault().post(event)
                                if (event.isSuccess) {
                                    runDelay {
                                        EventBus.getDefault().post(DialogOTASuccessEvent())
                                        CacheConfig.isConfirmUpdate = false
                                    }
                                }
                            }
                        } else if ("/thing/status" == topic) {

                            val statusObject = dataObject.getJSONObject("status")
                            var status = statusObject.getIntValue("value")
                            val time = statusObject.getLong("time")

                            // For example, status 1 at time 100 for device A is stored and posted.
                            // Then status 0 at time 90 for A arrives; since 90 < 100 the older
                            // message is superseded, so status 1 is posted with time 90 and the
                            // stored item is cleared. A message for another iotId in between
                            // replaces the stored item.
                            if (refreshItemDevice != null && refreshItemIotId == iotId) {
                                if (time < (refreshItemDevice?.time ?: 0L)) {
                                    status = refreshItemDevice?.status ?: 0
                                }
                                refreshItemDevice = null
                            } else {
                                refreshItemDevice = RefreshMyDeviceItem(iotId, status, time)
                                refreshItemIotId = iotId
                            }
                            EventBus.getDefault().post(
                                RefreshMyDeviceItem(iotId, status, time)
                            )
                        } else if ("/thing/properties" == topic) {
                            // A property report only posts AddDevice; its payload is not read.
                            EventBus.getDefault().post(AddDevice())
                        }
                    }
                } catch (e: Exception) {
                    // JSON that fails to parse or lacks an expected field lands here and is
                    // logged, so one bad message does not stop later ones.
                    e.printStackTrace()
                    LogPet.e("topic parse error:$e")
                }
            }

            // Limits delivery to these five topics; "/thing/events" passes this filter, but
            // onCommand takes no action for it after the iotId check.
            override fun shouldHandle(topic: String?): Boolean {
                return "/thing/properties" == topic  //属性上报相关Topic
                        || "/thing/status" == topic  //设备上下线相关Topic
                        || "/thing/events" == topic  //事件上报相关Topic
                        || "/ota/device/forward" == topic //OTA升级相关Topic
                        || "/_thing/event/notify" == topic //设备绑定事件Topic
            }
        }
        // 注册监听
        MobileChannel.getInstance().registerDownstreamListener(true, iMobileDownstreamListener)

        try {
            val credentialManage = IoTCredentialManageImpl.getInstance(SysUtil.getAppContext())
            // Wrapped in try so an exception from the credential manager does not stop onCreate.
            credentialManage.setIotTokenInvalidListener { mVM.logout(this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Undoes the Breeze, downstream listener, receiver and token-listener registrations made
     * during creation, before calling super.
     */
    override fun onDestroy() {
        BreezeHelper.breezeUnRegister()
        iMobileDownstreamListener?.let {
            MobileChannel.getInstance().unRegisterDownstreamListener(it)
        }
        unregisterReceiver(wifiReceiver)
        IoTCredentialManageImpl.getInstance(SysUtil.getAppContext()).setIotTokenInvalidListener(null)
        super.onDestroy()
    }

    /**
     * Example: a first press at t=0 shows the exit toast; a press at t=1500 ms is within 2000 ms
     * and finishes normally; a press at t=2500 ms only resets the count, so the press after it
     * shows the toast again.
     */
    override fun onBackPressed() {
        if (backCount == 0) {
            backCount++
            lastTime = System.currentTimeMillis()
            ToastPet.showShort(SysUtil.getString(R.string.homePage_toast_exitApp))
        } else {
            if (System.currentTimeMillis() - lastTime <= 2000) {
                super.onBackPressed()
            } else {
                backCount = 0
            }
        }
    }


    private fun registerOppo() {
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


    /**
     * The return value tells the bar whether to mark the tapped item as selected.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home_home -> {
                    if (homeFragment == null) {
                        homeFragment = HomeFragment()
                    }
                    // tabSelectBack is called on every tap, including a tap on the tab that is
                    // already showing, before switchContent.
                    homeFragment?.tabSelectBack()
                    switchContent(isFragment, homeFragment!!)
                    mMainVM.getAdvertise(this, supportFragmentManager)
                    true
                }
                // The mall tab opens either the shop page with a URL (Chinese region) or the goods
                // web page, and returns false, so the bar keeps its previous tab selected.
                R.id.home_mall -> {
                    ServiceConfig.country?.let {
                        if (it.isZh()) {
                            ARouter.getInstance()
                                .build("/page/main/shop")
                                .withString(
                                    "url",
                                    "https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID"
                                )
                                .navigation()
                        } else {
                            ARouter.getInstance()
                                .build(
                                    "/page/web/goods",
                                ).navigation()
                        }
                    }
                    false
                }
                R.id.home_mine -> {
                    if (homeMineFragment == null) {
                        homeMineFragment = MineFragment()
                    }
                    homeMineFragment?.tabSelectBack()
                    // Creates the mine fragment on first selection; switchContent adds it to the
                    // container then and only shows it on later selections.
                    switchContent(isFragment, homeMineFragment!!)
                    true
                }
                else -> false
            }
        }

}
