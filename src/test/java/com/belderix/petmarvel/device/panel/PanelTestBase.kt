package com.belderix.petmarvel.device.panel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.LoginRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.TranslateUtil
import com.belderix.library.util.appstatus.AppStatusManager
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stub.backend.BackendServer
import wendu.dsbridge.CompletionHandler

/** Signs a fresh phone in against the backend and IoT stand-ins and routes the device pages. */
abstract class PanelTestBase {
    protected val app: Application = ApplicationProvider.getApplicationContext()
    protected lateinit var phone: String

    /** The app's route table (ARouter's generated page group) for the pages these jobs reach. */
    private val routes = mapOf(
        "/page/main/device/pannel" to "home.smart.pannel.DevicePannelLoadingActivity", "/page/device/panel" to "device.panel.DevicePanelActivity",
        "/page/device/about" to "device.about.DeviceAboutActivity", "/page/product/instruction" to "device.panel.describe.DeviceDescribeActivity",
        "/page/share/adduser" to "device.share.DeviceShareActivity", "/page/share/add" to "device.share.add.ShareAddActivity",
        "/page/share/ota" to "device.share.mine.ShareMineActivity", "/page/ota" to "device.ota.DeviceOtaActivity",
        "/page/device/manager" to "device.manager.DeviceManagerActivity", "/page/zxing" to "zxing.ZxingActivity",
        "/page/taobao/service" to "speaker.SpeakerServiceActivity", "/page/taobao/bind" to "speaker.TMallBindActivity",
        "/page/pet/addNew/type" to "pet.addnew.type.PetTypeActivity",
    )

    @Before
    fun setUpApp() {
        BackendServer.start()
        Utils.init(app)
        MMKV.initialize(app)
        TranslateUtil.init(app)
        ServiceConfig.saveCountry(JsonUtil.fromJson("""{"code":"86","domain_abbreviation":"CN","area_name":"CN"}""", CountryBean::class.java))
        ARouter.openDebug()
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup { atlas ->
            routes.forEach { (path, cls) -> atlas[path] = RouteMeta.build(RouteType.ACTIVITY, Class.forName("com.belderix.petmarvel.$cls"), path, "page", null, -1, Int.MIN_VALUE) }
        }
        AppStatusManager.getInstance().appStatus = 1 // the launch page has run
        phone = signIn()
    }

    @After
    fun tearDownApp() = ARouter.getInstance().destroy()

    protected fun signIn(p: String = "137" + (10_000_000 + (Math.random() * 89_999_999).toInt())): String = runBlocking {
        val rep = LoginRepository()
        rep.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, p))
        val res: LoginRes = rep.loginByVerCode(LoginByVerCodeReq(p, code = BackendServer.lastCode(p)!!))!!
        ServiceConfig.loginRes = res
        IoTRepLogin().loginByAli(res, object : IoTLoginCallback {
            override fun onSuccess() {}
            override fun onFailed() {}
        })
        p
    }

    /** A Mini Feeder goes on the network, gets Wi-Fi and is bound to the signed-in account in both clouds. */
    protected fun bindDevice(dn: String = "dn" + System.nanoTime()): DeviceBindInfoRes {
        IoTCloud.addProduct(PK, "1", "Mini Feeder", "feeder", "img")
        IoTCloud.putOnNetwork(PK, dn, "AA:BB:$dn")
        val d = IoTCloud.activate(PK, dn)
        var iotId: String? = null
        IoTRep().userBindByToken(PK, dn, d.token) { iotId = it.iotId }
        val devices = DeviceRepository()
        return runBlocking {
            devices.deviceBindToMx(BindDeviceReq(iotid = iotId!!, productKey = PK, device_name = dn))
            var list: List<DeviceBindInfoRes>? = null
            devices.getDeviceList { list = it }
            list!!.first { it.iotid == iotId }
        }
    }

    protected fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    protected fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    protected fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the page the last navigation asked for. */
    protected fun <T : Activity> follow(cls: Class<T>): T {
        val intent = nextStarted()
        check(intent.component!!.className == cls.name) { "started ${intent.component!!.className}" }
        return start(cls, intent)
    }

    protected fun <T : Activity> open(cls: Class<T>, device: DeviceBindInfoRes, vararg extras: Pair<String, String>): T =
        start(cls, Intent(app, cls).putExtra("deviceInfo", JsonUtil.toJson(device)).apply { extras.forEach { putExtra(it.first, it.second) } })

    protected fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** What the page's callback receives: answers and progress data, in order. */
    class Answer : CompletionHandler<Any?> {
        val values = mutableListOf<Any?>()
        override fun complete(retValue: Any?) { values += retValue }
        override fun complete() { values += null }
        override fun setProgressData(value: Any?) { values += value }
        override fun toString() = values.toString()
    }

    companion object {
        const val PK = "a12xNw26I8x"
    }
}
