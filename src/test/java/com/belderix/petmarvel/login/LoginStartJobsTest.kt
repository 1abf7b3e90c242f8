package com.belderix.petmarvel.login

import com.belderix.petmarvel.host.touch
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.aliyun.iot.aep.sdk.login.ILogoutCallback
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.event.LoginFinishEvent
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.petmarvel.App
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.login.country.SelectCountryActivity
import com.belderix.petmarvel.login.country.SelectCountryVM
import com.belderix.petmarvel.login.email.code.LoginEmailCodeActivity
import com.belderix.petmarvel.login.reset.LoginResetPwdActivity
import com.belderix.petmarvel.start.LaunchNewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/** Log-in jobs from the launch: J08 email + code, J13 auto-login, J14 the Lenovo screen, J15 sent back to login. */
@RunWith(RobolectricTestRunner::class)
class LoginStartJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = FreshProcess.start()

    @After
    fun end() = FreshProcess.end()

    /** A returning user (guide seen, agreement accepted) whose saved country is [code]. */
    private fun returning(code: String) {
        SpUtil.putBoolean(app, "user_boot_page", true)
        SpUtil.putBoolean(app, "hadStart", true)
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == code } })
        App.instance().init()
    }

    private fun launch() = Robolectric.buildActivity(LaunchNewActivity::class.java).setup()

    private fun signIn(phone: String) = runBlocking {
        LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
        val res = LoginRepository().loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))!!
        IoTRepLogin().loginByAli(res, object : IoTLoginCallback { override fun onSuccess() {}; override fun onFailed() {} })
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) { check(System.currentTimeMillis() < end) { "timed out" }; RunApp.settle(100) }
    }

    /** The next activity of class [cls] that the code starts (earlier ones are passed over). */
    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<android.view.View>(id).touch()

    /** J08: outside China the launch leads to the email + code log-in; a new email's first log-in goes on to setting a password. */
    @Test
    fun j08_emailCodeLogin() {
        returning("US")
        launch()
        val page = open(LoginEmailCodeActivity::class.java)
        val email = "dog@example.com"
        for ((field, icon) in listOf(R.id.et_phone to R.id.iv_delete, R.id.et_ver to R.id.iv_delete_ver)) {
            page.findViewById<EditText>(field).run { requestFocus(); setText("1") }
            assertTrue(page.iconOnRow(field, icon, R.id.btn_login))
            page.tap(icon)
            assertEquals("", page.findViewById<EditText>(field).text.toString())
        }
        assertTrue(page.iconOnRow(R.id.et_ver, R.id.tv_send_ver, R.id.btn_login) && page.tickBesideText(R.id.btn_login))
        page.type(R.id.et_phone, email)
        page.tap(R.id.tv_send_ver)
        waitFor { BackendServer.lastCode(email) != null }
        page.type(R.id.et_ver, BackendServer.lastCode(email))
        page.tap(R.id.iv_agree)
        page.tap(R.id.btn_login)
        assertTrue(started(LoginResetPwdActivity::class.java).getBooleanExtra("isOneLogin", false))
        assertEquals(email, ServiceConfig.loginRes!!.phone)
    }

    /** J13: a saved token opens the main screen at launch, with the IoT session still open and after it has ended. */
    @Test
    fun j13_autoLoginWithSavedToken() {
        returning("CN")
        signIn("13800000131")
        launch()
        started(MainActivity::class.java)
        LoginBusiness.logout(object : ILogoutCallback { override fun onLogoutSuccess() {}; override fun onLogoutFailed(p0: Int, p1: String?) {} })
        launch()
        started(MainActivity::class.java)
        assertTrue(LoginBusiness.isLogin())
    }

    /** J14: the Lenovo variant's screen (only that package variant routes there; no code calls its log-in) opens by its route and closes when a log-in finishes. */
    @Test
    fun j14_lenovoLoginScreen() {
        returning("CN")
        ARouter.getInstance().build("/page/login/lenovo").navigation()
        val page = open(LenovoLoginActivity::class.java)
        EventBus.getDefault().post(LoginFinishEvent())
        assertTrue(page.isFinishing)
    }

    /** J15: when the server no longer knows the token, the main screen drops the sign-in and the country and starts over at the country choice. */
    @Test
    fun j15_invalidTokenSendsBackToLogin() {
        returning("US")
        signIn("13800000151")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        RunApp.settle(1000)
        runBlocking { UserRepository().logOut() }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<android.view.View>(R.id.home_mine).touch()
        started(SelectCountryActivity::class.java)
        assertTrue(ServiceConfig.loginRes?.token.isNullOrEmpty())
        assertNull(ServiceConfig.country)
    }
}
