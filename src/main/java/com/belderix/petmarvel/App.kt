/*
 * Application class that applies the stored app language to its base context and sets up the app's
 * libraries. onCreate records the singleton, pre-initialises UMConfigure and runs init only when
 * the hadStart preference is true. init then sets up the IoT platform and its push helper,
 * ARouter, MobPush, crash handling, global refresh-layout defaults, CrashReport, UMConfigure,
 * YouzanSDK, service URLs, Bluetooth and MMKV, in that order.
 */
package com.belderix.petmarvel

import android.content.Context
import android.content.res.Configuration

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.alink.linksdk.tmp.TmpSdk
import com.aliyun.iot.aep.sdk.IoTSmart
import com.aliyun.iot.aep.sdk.framework.AApplication
import com.aliyun.iot.aep.sdk.framework.config.AConfigure
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.efs.sdk.launch.LaunchManager
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.CrashHandler
import com.belderix.library.util.I18Util
import com.belderix.library.util.LanguageUtil
import com.belderix.library.util.SysUtil
import com.belderix.library.util.TranslateUtil
import com.belderix.petmarvel.receiver.MobPushChildRev
import com.nyhx.lxblelib.BleManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.youzan.androidsdk.InitConfig
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdkx5.YouZanSDKX5Adapter

import kotlin.properties.Delegates

class App : AApplication() {

    var isAdvertiseGoShop = false

    var isAdvertiseGoShopTwo = false

    var isNoticeGoShop = false

    var isLaunchAdStatus = true




    companion object {
        /**
         * Delegates.notNull makes instance() throw IllegalStateException if read before onCreate
         * assigns it.
         */
        private var instance: App by Delegates.notNull()
        fun instance() = instance


    }


    override fun attachBaseContext(base: Context) {
        LaunchManager.onTraceApp(this, "app_attachBaseContext", true)
        // LanguageUtil wraps the base context before the framework stores it; the onTraceApp calls
        // with true and then false bracket this work under one trace name.
        super.attachBaseContext(LanguageUtil.attachBaseContext(base))
        LaunchManager.onTraceApp(this, "app_attachBaseContext", false)
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The returned context is ignored here, unlike in attachBaseContext where it becomes the
        // base context.
        LanguageUtil.attachBaseContext(this)
    }

    override fun onCreate() {
        LaunchManager.onTraceApp(this, "app_onCreate", true)
        super.onCreate()
        instance = this
        UMConfigure.setLogEnabled(true)
        // 预初始化U-APM
        UMConfigure.preInit(applicationContext, "YOUR_UMENG_APP_KEY", "tencent")
        // 已同意过协议（hadStart）的再次启动，在这里初始化；首次启动在同意协议后初始化
        if (SpUtil.getBoolean(this, "hadStart", false)) init()

        LaunchManager.onTraceApp(this, "app_onCreate", false)
    }


    private fun initBugly() {
        try {
            // Failures are caught and printed, so a CrashReport setup error does not stop the rest
            // of init.
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initUM() {
        UMConfigure.init(
            applicationContext,
            "YOUR_UMENG_APP_KEY",
            "tencent",
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun initYZ() {
        YouzanSDK.isDebug(true)
        YouzanSDK.init(
            this,
            InitConfig.builder()
                .clientId("YOUR_YOUZAN_CLIENT_ID") // 在有赞开发者平台上创建的应用所属的 client-id，唯一标识一个有赞云应用
                .appkey("YOUR_YOUZAN_APP_KEY") // 在有赞开发者平台上创建的应用所属的 app-key，有用于对 API 请求进行签名的密钥
                .adapter(YouZanSDKX5Adapter())
                .build()
        )

    }

    /**
     * Called from onCreate only when hadStart is set; being public it can also be called from
     * elsewhere. ServiceConfig.initUrl runs only when ServiceConfig.country is non-null.
     */
    fun init() {
        //init app
        initIoTSmart()
        //init ARouter

        initARoute()

        //init mob sdk

        initMob()

        initCrash()

        //init SmartRefreshView
        initSmartRefreshView()
        initBugly()
        initUM()

        initYZ()
        ServiceConfig.country?.let { ServiceConfig.initUrl(it) }
        //初始化蓝牙
        initBle()

        //init MMKV
        initMMKV()




    }
    private fun initCrash() {
        // If CrashHandler.instance is null, crash handler setup is skipped without error.
        CrashHandler.instance?.init(this)
    }
    private fun initMob() {
        MobSDK.init(this)
        // The receiver is registered right after MobSDK.init; submitPolicyGrantResult(true, null)
        // then reports the policy as granted with no callback.
        MobPush.addPushReceiver(MobPushChildRev())
        MobSDK.submitPolicyGrantResult(true, null);
    }
    private fun initARoute() {
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        // openLog and openDebug are called before ARouter.init so they apply to it.
        ARouter.init(this);
    }
    private fun initIoTSmart() {
        // Builds the config from region, environment, app key and push-channel settings; it and
        // the product scope are set before IoTSmart.init consumes them.
        val config = IoTSmart.InitConfig()
            .setRegionType(0)
            .setProductEnv("production") // 正式环境
            .setDebug(true)
        val appKeyConfig: IoTSmart.AppKeyConfig = IoTSmart.AppKeyConfig()

        appKeyConfig.appKey = "YOUR_IOT_APP_KEY"
        appKeyConfig.appSecret = "YOUR_IOT_APP_SECRET"
        config.setAppKeyConfig(appKeyConfig)

        val pushConfig: IoTSmart.PushConfig = IoTSmart.PushConfig()
        pushConfig.fcmApplicationId = "YOUR_FCM_APPLICATION_ID"
        pushConfig.fcmSendId = "YOUR_FCM_SENDER_ID"
        pushConfig.xiaomiAppId = "YOUR_XIAOMI_APP_ID"
        pushConfig.xiaomiAppkey = "YOUR_XIAOMI_APP_KEY"
        pushConfig.oppoAppKey = "YOUR_OPPO_APP_KEY"
        pushConfig.oppoAppSecret = "YOUR_OPPO_APP_SECRET"
        config.setPushConfig(pushConfig)

        IoTSmart.setProductScope("product_scope_published")

        //初始化平台

        IoTSmart.init(this, config)

        // AConfigure and the push helper are set up only after IoTSmart.init, and the language
        // comes from the app context via I18Util.
        AConfigure.getInstance().init(this)

        //初始化推送
        PushManagerHelper.getInstance().init(this)

        //设置语言
        IoTSmart.setLanguage(I18Util.getCurrentLanguageAndCity(SysUtil.getAppContext()))

        //禁用本地搜索设备
        TmpSdk.setTmpAbilityConfigMap(
            "KEY_ENABLE_LOCAL_SEARCH_GET_IP_ADDRESS", "false"
        )


    }
    private fun initSmartRefreshView() {
        // Both creators are stored globally, so refresh layouts built afterwards get a
        // ClassicsHeader with transparent and black primary colors and a ClassicsFooter with
        // drawables sized 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(
                R.color.transparent,
                R.color.black
            )//全局设置主题颜色
            ClassicsHeader(context)
        }

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }
    private fun initBle() {
        // Reconnect settings 3 and 5000 ms, a 10000 ms connect timeout and a 5000 ms operation
        // timeout are set before init.
        BleManager.getInstance().setReConnectCount(3, 5 * 1000L)
                .setConnectOverTime(10 * 1000L).setOperateTimeout(5000)
                .init(this)
    }
    private fun initMMKV() {
        // init MMKV
        MMKV.initialize(this)

        TranslateUtil.init(this)
    }
}
