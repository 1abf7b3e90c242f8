package com.belderix.petmarvel.device.panel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.appstatus.AppStatusManager
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.home.smart.pannel.DevicePannelLoadingActivity
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.login.country.SelectCountryVM
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stub.backend.BackendServer
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/** The app as it starts (its own routes), a fresh phone signed in against the backend and IoT stand-ins. */
abstract class PanelTestBase {
    /**
     * Read on each access, not stored, so it always returns the current test's application.
     */
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set by setUpApp to the first signed-in account; tests that sign in as someone else can pass
     * it back to signIn later.
     */
    protected lateinit var phone: String

    @Before
    fun setUpApp() {
        FreshProcess.start()
        // Picks the country entry whose domain abbreviation is CN from the list the view model
        // loads; first throws if there is none.
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "CN" } })
        App.instance().init()
        AppStatusManager.getInstance().appStatus = 1 // the launch page has run
        // Signs in with a newly generated number from signIn's default.
        phone = signIn()
    }

    @After
    fun tearDownApp() = FreshProcess.end()

    /**
     * The default is "137" plus eight digits: Math.random() times 89_999_999, floored, gives
     * 0..89_999_998, and adding 10_000_000 gives 10_000_000..99_999_998. For example, 0.5 gives
     * 44_999_999 + 10_000_000, so the number is 13754999999.
     */
    protected fun signIn(p: String = "137" + (10_000_000 + (Math.random() * 89_999_999).toInt())): String = runBlocking {
        val rep = LoginRepository()
        rep.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, p))
        val res = rep.loginByVerCode(LoginByVerCodeReq(p, code = BackendServer.lastCode(p)!!))!!
        // The Ali login is not awaited and both callbacks are empty, so its outcome never stops
        // signIn.
        IoTRepLogin().loginByAli(res, object : IoTLoginCallback {
            override fun onSuccess() {}
            override fun onFailed() {}
        })
        // The last expression of runBlocking, so the caller gets the signed-in number.
        p
    }

    /** A Mini Feeder goes on the network, gets Wi-Fi and is bound to the signed-in account in both clouds. */
    protected fun bindDevice(dn: String = "dn" + System.nanoTime()): DeviceBindInfoRes {
        // The product's picture URL uses the address returned by BackendServer.start() as its
        // base.
        IoTCloud.addProduct(PK, "1", "Mini Feeder", "feeder", BackendServer.start() + "/static/$PK.png")
        IoTCloud.putOnNetwork(PK, dn, "AA:BB:$dn")
        val d = IoTCloud.activate(PK, dn)
        var iotId: String? = null
        // The callback's iotId is read by the next block. If the callback has not run by then,
        // iotId!! throws.
        IoTRep().userBindByToken(PK, dn, d.token) { iotId = it.iotId }
        val devices = DeviceRepository()
        return runBlocking {
            devices.deviceBindToMx(BindDeviceReq(iotid = iotId!!, productKey = PK, device_name = dn))
            var list: List<DeviceBindInfoRes>? = null
            devices.getDeviceList { list = it }
            // Returns this device's entry from the account's list; first throws if the backend
            // does not list it.
            list!!.first { it.iotid == iotId }
        }
    }

    /** The device's panel, opened as a home card opens it: loading page, bundle download, panel. */
    protected fun panel(device: DeviceBindInfoRes = bindDevice()): Pair<DevicePanelActivity, DWebView> {
        // Opens the panel the way a home card does. The loading page is built first, and it must
        // start the panel itself, which the second follow checks.
        ARouter.getInstance().build("/page/main/device/pannel").withObject("deviceInfo", device).navigation()
        follow(DevicePannelLoadingActivity::class.java)
        val panel = follow(DevicePanelActivity::class.java)
        return panel to panel.findViewById(R.id.web_view_panel)
    }

    /**
     * Calls a handler in the page's JavaScript and blocks until the Answer holds at least one
     * value, either an answer or progress. It then returns the Answer, so later values can still
     * be read from it.
     */
    protected fun DWebView.ask(name: String, arg: Any?): Answer = Answer().also { a ->
        call(name, arg, a)
        waitFor { a.values.isNotEmpty() }
    }

    /** The panel page opens a native page (page.go) for the device. */
    protected fun <T : Activity> go(cls: Class<T>, path: String, query: Map<String, String> = emptyMap(), device: DeviceBindInfoRes = bindDevice()): T {
        // The query map becomes a nested JSON object. For example, path page/ota with query
        // version 2.0.0 is sent to page.go as one string holding both.
        panel(device).second.ask("page.go", JSONObject(mapOf("path" to path, "query" to JSONObject(query))).toString())
        return follow(cls)
    }

    /**
     * Polls check for up to 10 seconds of wall time. Each failed try advances the main looper by
     * 50 ms and sleeps 20 ms, so work on other threads can post back.
     */
    protected fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Checked only after a failed try, so a check that passes at the deadline still
            // succeeds. Past the deadline, the test fails with "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Takes the next intent off the shadow application's started-activity queue, waiting until one
     * appears, so each intent is returned once.
     */
    protected fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * setup runs the activity through create, start and resume. The default intent targets cls
     * directly.
     */
    protected fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the page the last navigation asked for. */
    protected fun <T : Activity> follow(cls: Class<T>): T {
        val intent = nextStarted()
        // On a mismatch, the failure message names the class actually started.
        check(intent.component!!.className == cls.name) { "started ${intent.component!!.className}" }
        return start(cls, intent)
    }

    protected fun Activity.tap(id: Int) = findViewById<View>(id).touch()

    /** What the page's callback receives: answers and progress data, in order. */
    class Answer : CompletionHandler<Any?> {
        // Holds every callback in arrival order. The no-argument complete() adds null, and
        // progress values are added too, so any of these ends ask's wait.
        val values = mutableListOf<Any?>()
        override fun complete(retValue: Any?) { values += retValue }
        override fun complete() { values += null }
        override fun setProgressData(value: Any?) { values += value }
        override fun toString() = values.toString()
    }

    companion object {
        /**
         * The product key under which bindDevice and the tests register their devices.
         */
        const val PK = "a12xNw26I8x"
    }
}
