/*
 * Robolectric tests of changing the password and deleting the account, each verified by an SMS
 * code read from BackendServer. setUp starts FreshProcess, saves a CN country parsed from JSON,
 * initialises App, and registers the test on the default EventBus so onReLogin can record a
 * ReLoginEvent; tearDown unregisters before ending FreshProcess. Each test signs in a fixed phone
 * number, opens AccountManagerActivity, and builds every following activity from the intent popped
 * by nextStarted. Robolectric records starts rather than launching them. sendAndEnterCode checks
 * the code page's layout, clears a typed digit, asks for a fresh code and submits it.
 */
package com.belderix.petmarvel.setting

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.event.ReLoginEvent
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.JsonUtil
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.login.iconOnRow
import com.belderix.petmarvel.login.onScreen
import com.belderix.petmarvel.login.reset.LoginResetPwdActivity
import com.belderix.petmarvel.login.reset.ver.LoginVerActivity
import com.belderix.petmarvel.setting.cancellation.CancellationActivity
import com.belderix.petmarvel.setting.cancellation.CancellationVerActivity
import com.belderix.petmarvel.setting.manager.AccountManagerActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer

/** J93 change password by code, J94 delete the account (agreement ticked first), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Used to read strings and, through its shadow, the started intents.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Set only by onReLogin; JUnit creates a new instance per test, so it starts false each time.
     */
    private var reLogin = false

    @Before
    fun setUp() {
        FreshProcess.start()
        ServiceConfig.saveCountry(JsonUtil.fromJson("""{"code":"86","domain_abbreviation":"CN","area_name":"CN"}""", CountryBean::class.java))
        App.instance().init()
        // Register throws if the class has no @Subscribe method; here onReLogin receives every
        // ReLoginEvent posted during the test.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Removes this instance from the default EventBus before FreshProcess.end, so later posts
        // cannot reach a finished test.
        EventBus.getDefault().unregister(this)
        FreshProcess.end()
    }

    /**
     * With no threadMode, EventBus runs this on the posting thread, so reLogin is already true
     * when the post returns.
     */
    @Subscribe
    fun onReLogin(event: ReLoginEvent) {
        reLogin = true
    }

    private fun signIn(phone: String) = runBlocking {
        val rep = LoginRepository()
        rep.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
        // !! fails at once if BackendServer holds no code for this phone.
        val res = rep.loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)!!))!!
        // Both outcomes are ignored, so an IoT login failure does not fail the test here.
        IoTRepLogin().loginByAli(res, object : IoTLoginCallback {
            override fun onSuccess() {}
            override fun onFailed() {}
        })
    }

    /**
     * Same 10,000 ms limit, but it idles the main looper fully before each 20 ms sleep; the
     * standard check throws "timed out" after the deadline.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Pops the next started intent of any class, so an unexpected start is returned and fails the
     * following build or assertion.
     */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun sendAndEnterCode(page: android.app.Activity, phone: String) {
        // Holds the first code so the resend can be detected; if the resend yields the same value,
        // waitFor times out.
        val sent = BackendServer.lastCode(phone)
        assertEquals(app.getString(R.string.verifyPhoneCN_title_verifyIdentity), page.findViewById<android.widget.TextView>(R.id.tv_login_sms).text.toString())
        // The title's bottom must not pass the hint's top within the parent, and the hint must sit
        // above the field in screen coordinates via onScreen.
        assertTrue(page.findViewById<android.view.View>(R.id.tv_login_sms).bottom <= page.findViewById<android.view.View>(R.id.tv_ver_hint).top)
        assertTrue(page.onScreen(R.id.tv_ver_hint).bottom <= page.onScreen(R.id.et_ver).top)
        assertEquals(app.getString(R.string.registerLoginCN_hint_code), page.findViewById<EditText>(R.id.et_ver).hint?.toString())
        // With one digit typed, iconOnRow is checked for the delete icon; once the field is empty,
        // it is checked for the send-code view.
        page.findViewById<EditText>(R.id.et_ver).setText("1")
        assertTrue(page.iconOnRow(R.id.et_ver, R.id.iv_delete_ver, R.id.btn_next))
        page.findViewById<android.view.View>(R.id.iv_delete_ver).touch()
        assertEquals("", page.findViewById<EditText>(R.id.et_ver).text.toString())
        assertTrue(page.iconOnRow(R.id.et_ver, R.id.tv_send_ver, R.id.btn_next))
        page.findViewById<android.view.View>(R.id.tv_send_ver).touch()
        // Waits for lastCode to change after tapping send, then enters the newest code and
        // submits.
        waitFor { BackendServer.lastCode(phone) != sent }
        page.findViewById<EditText>(R.id.et_ver).setText(BackendServer.lastCode(phone))
        page.findViewById<android.view.View>(R.id.btn_next).touch()
    }

    @Test
    fun changePasswordVerifiesByCode() {
        signIn("13800000081")
        val manager = Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get()
        waitFor { manager.findViewById<android.widget.TextView>(R.id.tv_phone).text.isNotEmpty() }
        // The masked number keeps the first three and last four digits, so 13800000081 shows as
        // 138****0081.
        assertEquals("138****0081", manager.findViewById<android.widget.TextView>(R.id.tv_phone).text.toString())
        manager.findViewById<android.view.View>(R.id.sl_login_password).touch()
        // Built from the intent the manager started, so its extras reach the verification page.
        val ver = Robolectric.buildActivity(LoginVerActivity::class.java, nextStarted()).setup().get()
        sendAndEnterCode(ver, "13800000081")
        // After the code is accepted, the next start must be the reset page, carrying the phone
        // under phoneNumber.
        val reset = nextStarted()
        assertEquals(LoginResetPwdActivity::class.java.name, reset.component!!.className)
        assertEquals("13800000081", reset.getStringExtra("phoneNumber"))
    }

    @Test
    fun deleteAccountAfterCode() {
        signIn("13800000082")
        Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get().findViewById<android.view.View>(R.id.tv_delete_account).touch()
        val agree = Robolectric.buildActivity(CancellationActivity::class.java, nextStarted()).setup().get()
        // The confirm button stays disabled until the agreement box is ticked.
        assertFalse(agree.findViewById<android.view.View>(R.id.btn_ensure).isEnabled)
        assertTrue(agree.findViewById<android.view.View>(R.id.tv_step3_hint).bottom <= agree.findViewById<android.view.View>(R.id.cb_agree_cancellation).top)
        agree.findViewById<android.view.View>(R.id.cb_agree_cancellation).touch()
        agree.findViewById<android.view.View>(R.id.btn_ensure).touch()
        (agree.supportFragmentManager.findFragmentByTag("showCancellationDialog") as DialogFragment).requireView().findViewById<android.view.View>(R.id.tv_dialog_common_ensure).touch()
        // Confirming the showCancellationDialog dialog must start the code page.
        val page = Robolectric.buildActivity(CancellationVerActivity::class.java, nextStarted()).setup().get()
        sendAndEnterCode(page, "13800000082")
        // Passes once a ReLoginEvent is posted after the code is submitted.
        waitFor { reLogin }
    }
}
