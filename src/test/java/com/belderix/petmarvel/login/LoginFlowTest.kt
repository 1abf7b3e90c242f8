/*
 * Drives the login screens as a user would: each activity is built by Robolectric, views are
 * tapped through touch(), and both layout geometry and the activities each step starts are
 * checked. Each test begins in a fresh process with the country set to code "86", "CN" before the
 * app's init; the email test switches to "1", "US". Sent codes are read back from
 * BackendServer.lastCode, and ServiceConfig.loginRes holds the logged-in state, whose token is
 * cleared between a setup login and the flow under check. Each started intent is taken from the
 * application's queue and built into its own activity.
 */
package com.belderix.petmarvel.login

import com.belderix.petmarvel.box
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.host.touchLink
import com.belderix.petmarvel.RunApp
import com.belderix.library.ui.WebViewActivity
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.JsonUtil
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.login.account.LoginAccountActivity
import com.belderix.petmarvel.login.email.LoginEmailActivity
import com.belderix.petmarvel.login.find.LoginFindEmailPwdActivity
import com.belderix.petmarvel.login.find.LoginFindPwdActivity
import com.belderix.petmarvel.login.reset.LoginResetPwdActivity
import com.belderix.petmarvel.login.reset.PwdSettingSuccessActivity
import com.belderix.petmarvel.login.sms.LoginSmsActivity
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.req.LoginBySetPwdReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer

/** Where view [id] lies on the screen. */
internal fun Activity.onScreen(id: Int) = findViewById<android.view.View>(id).box()

/** Whether clear icon [icon] lies on [field]'s row (its middle within the field's height, right of the field's start) and above [button], where given. */
internal fun Activity.iconOnRow(field: Int, icon: Int, button: Int? = null): Boolean {
    // Runs pending layout and posted work so the positions read below are current.
    ShadowLooper.idleMainLooper()
    val (f, i) = onScreen(field) to onScreen(icon)
    // E.g. a field from top 100 to bottom 160 and an icon centred at 130 with its left past the
    // field's left passes; with a button, the icon's bottom must also be at or above the button's
    // top.
    return i.centerY() in f.top..f.bottom && i.left > f.left && (button == null || i.bottom <= onScreen(button).top)
}

/** Whether the agreement tick lies in its row just before its text (its middle within the text's height), under [button]. */
internal fun Activity.tickBesideText(button: Int): Boolean {
    ShadowLooper.idleMainLooper()
    val (row, tick, text) = Triple(onScreen(R.id.ll_agreement), onScreen(R.id.iv_agree), onScreen(R.id.tv_agreement))
    // All must hold: tick and text both inside the row, the tick ending before the text starts,
    // the tick's centre within the text's height, and the row starting at or below the button's
    // bottom.
    return row.contains(tick) && row.contains(text) && tick.right <= text.left && tick.centerY() in text.top..text.bottom && row.top >= onScreen(button).bottom
}

/** Log-in jobs J07, J09-J12 through the login screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Must come first: it resets the statics and starts the backend before the app's init
        // reads them.
        FreshProcess.start()
        // The country is saved before init so the app starts with one already chosen.
        ServiceConfig.saveCountry(country("86", "CN"))
        App.instance().init()
    }

    @After
    fun tearDown() = FreshProcess.end()

    /**
     * Builds the bean from JSON so the same field names the app parses are used.
     */
    private fun country(code: String, abbr: String) =
        JsonUtil.fromJson("""{"code":"$code","domain_abbreviation":"$abbr","area_name":"$abbr"}""", CountryBean::class.java)

    private fun waitFor(check: () -> Boolean) {
        // Polls for up to ten seconds of wall time, running main-looper tasks between checks so
        // results of background network work can land.
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Fails with "timed out" once the deadline passes while the condition is still false.
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Sets the text directly, with no touches or key events.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Taps go through touch(), so a hidden, disabled, unlabelled or off-screen view fails the
     * test.
     */
    private fun Activity.tap(id: Int) = findViewById<android.view.View>(id).touch()

    /** Typing into [field] (focused) shows its clear icon [icon] on the field's row above [button]; touching it empties the field. */
    private fun Activity.clears(field: Int, icon: Int, button: Int) {
        // The field is focused first because the clear icon is checked on a focused field with
        // text; "1" is any non-empty text.
        findViewById<EditText>(field).run { requestFocus(); setText("1") }
        assertTrue(iconOnRow(field, icon, button))
        tap(icon)
        assertEquals("", findViewById<EditText>(field).text.toString())
    }

    /** Show-password icon [eye] lies on [field]'s row above [button]; touching it flips [field] between masked and shown: whether it now shows. */
    private fun Activity.eyeShows(field: Int, eye: Int, button: Int): Boolean {
        // Masked means a password transformation is set; a null or other method counts as shown.
        val masked = { findViewById<EditText>(field).transformationMethod is PasswordTransformationMethod }
        assertTrue(iconOnRow(field, eye, button))
        val was = masked()
        tap(eye)
        // One tap must flip the state either way; the result is the state after the tap, so a
        // field that started masked returns true.
        assertNotEquals(was, masked())
        return !masked()
    }

    /** [heading] reads [words] and lies above [field]; the title bar reads [title] where given. */
    private fun Activity.heads(heading: Int, words: Int, field: Int, title: Int? = null) {
        title?.let { assertEquals(app.getString(it), findViewById<TextView>(R.id.tv_title_common).text.toString()) }
        // Checked only when a title is given.
        title?.let { assertFalse(findViewById<android.view.View>(R.id.tv_title_common1).isShown) } // no empty second title line
        assertEquals(app.getString(words), findViewById<TextView>(heading).text.toString())
        assertTrue(onScreen(heading).bottom <= onScreen(field).top)
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent from the queue, so each call consumes one; also()
        // captures it because waitFor's lambda returns only a Boolean.
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** J07 + J11: first SMS log-in of a new phone leads to setting a password, then to the main page. */
    private fun smsLoginAndSetPassword(phone: String, pwd: String) {
        val sms = start(LoginSmsActivity::class.java)
        // The clear checks run before typing and leave both fields empty.
        sms.clears(R.id.et_phone, R.id.iv_delete, R.id.btn_login)
        sms.clears(R.id.et_ver, R.id.iv_delete_ver, R.id.btn_login)
        assertTrue(sms.iconOnRow(R.id.et_ver, R.id.tv_send_ver, R.id.btn_login) && sms.tickBesideText(R.id.btn_login))
        sms.run { assertTrue(onScreen(R.id.iv_logo).bottom <= onScreen(R.id.tv_country).top && onScreen(R.id.line_ver).top in onScreen(R.id.et_ver).bottom..onScreen(R.id.btn_login).top) }
        sms.type(R.id.et_phone, phone)
        sms.tap(R.id.tv_send_ver)
        // Sending is asynchronous, so this waits until the backend has recorded a code for this
        // phone.
        waitFor { BackendServer.lastCode(phone) != null }
        sms.type(R.id.et_ver, BackendServer.lastCode(phone))
        sms.tap(R.id.iv_agree)
        sms.tap(R.id.btn_login)
        // A first code login of this phone must lead to the password page, marked by the
        // isOneLogin extra.
        val reset = nextStarted()
        assertEquals(LoginResetPwdActivity::class.java.name, reset.component!!.className)
        assertTrue(reset.getBooleanExtra("isOneLogin", false))
        assertEquals(phone, ServiceConfig.loginRes!!.phone)
        // Built from the captured intent so the page receives that extra.
        val pwdPage = start(LoginResetPwdActivity::class.java, reset)
        pwdPage.heads(R.id.tv_find_password, R.string.setPassword_title_setPassword, R.id.tv_reset_hint, R.string.setPassword_title_setPassword) // the bar reads its title, its back arrow hidden
        pwdPage.clears(R.id.et_phone, R.id.iv_delete, R.id.btn_save_password)
        pwdPage.clears(R.id.et_ver, R.id.iv_delete_ver, R.id.btn_save_password)
        // eyeShows reports the state after its tap; false means the tap masked the field, so it
        // began shown.
        assertFalse(pwdPage.eyeShows(R.id.et_ver, R.id.iv_wifi_pwd_show2, R.id.btn_save_password)) // both start shown
        assertFalse(pwdPage.eyeShows(R.id.et_phone, R.id.iv_wifi_pwd_show1, R.id.btn_save_password))
        pwdPage.type(R.id.et_phone, pwd)
        pwdPage.type(R.id.et_ver, pwd)
        pwdPage.tap(R.id.btn_save_password)
        assertEquals(PwdSettingSuccessActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun smsLoginThenPasswordLogin() {
        smsLoginAndSetPassword("13800000071", "abc12345")
        // Clearing the token starts the next screen logged out, while the account made above, now
        // with a password, remains at the backend.
        ServiceConfig.clearToken()
        // J10: phone + password, reached from the SMS page
        val sms = start(LoginSmsActivity::class.java)
        sms.tap(R.id.tv_login_account)
        val account = start(LoginAccountActivity::class.java, nextStarted())
        account.clears(R.id.et_phone, R.id.iv_delete_phone, R.id.btn_login)
        assertTrue(account.eyeShows(R.id.et_password, R.id.iv_wifi_pwd_show, R.id.btn_login) && account.tickBesideText(R.id.btn_login))
        account.type(R.id.et_phone, "13800000071")
        account.type(R.id.et_password, "abc12345")
        account.tap(R.id.iv_agree)
        account.tap(R.id.btn_login)
        // A successful login finishes both the password page and the SMS page it was opened from.
        waitFor { account.isFinishing && sms.isFinishing }
        assertEquals("13800000071", ServiceConfig.loginRes!!.phone)
    }

    @Test
    fun forgotPasswordResetsByCode() {
        smsLoginAndSetPassword("13800000072", "abc12345")
        ServiceConfig.clearToken()
        // J12: forgot password from the phone + password page
        val account = start(LoginAccountActivity::class.java)
        account.tap(R.id.tv_forget_password)
        val find = start(LoginFindPwdActivity::class.java, nextStarted())
        find.heads(R.id.tv_find_password, R.string.passwordLoginCN_link_forgetPassword, R.id.et_phone, R.string.resetPassword_title_resetPassword)
        find.clears(R.id.et_phone, R.id.iv_delete, R.id.btn_next)
        find.clears(R.id.et_ver, R.id.iv_delete_ver, R.id.btn_next)
        assertTrue(find.iconOnRow(R.id.et_ver, R.id.tv_send_ver, R.id.btn_next))
        find.type(R.id.et_phone, "13800000072")
        find.tap(R.id.tv_send_ver)
        waitFor { BackendServer.lastCode("13800000072") != null }
        find.type(R.id.et_ver, BackendServer.lastCode("13800000072"))
        find.tap(R.id.btn_next)
        // Built from the intent the next button started.
        val reset = start(LoginResetPwdActivity::class.java, nextStarted())
        reset.heads(R.id.tv_find_password, R.string.resetPassword_title_resetPassword, R.id.tv_reset_hint)
        // The password-rule hint must sit above the new-password field.
        reset.heads(R.id.tv_reset_hint, R.string.registerLogin_toast_passwordRule, R.id.et_phone)
        reset.type(R.id.et_phone, "new12345")
        reset.type(R.id.et_ver, "new12345")
        reset.tap(R.id.btn_save_password)
        val done = start(PwdSettingSuccessActivity::class.java, nextStarted())
        done.heads(R.id.tv_success, R.string.setPassword_text_success, R.id.btn_save_password, R.string.setPassword_title_setPassword)
        assertNotNull(ServiceConfig.loginRes)
    }

    @Test
    fun emailPasswordLogin() {
        // J09: an email account (made by code log-in, password set) logs in with its password
        ServiceConfig.saveCountry(country("1", "US"))
        val email = "cat@example.com"
        // Creates the account through the repository with no screens: request a code, log in with
        // it, then set a password; loginRes is stored before setPwd is called.
        runBlocking {
            val rep = LoginRepository()
            rep.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, email = email))
            ServiceConfig.loginRes = rep.loginByVerCode(LoginByVerCodeReq(email, code = BackendServer.lastCode(email)!!))
            rep.setPwd(LoginBySetPwdReq("abc12345"))
        }
        ServiceConfig.clearToken()
        val page = start(LoginEmailActivity::class.java)
        // The forgot-password page is opened and checked, then the test goes back to the email
        // page, which is still held here.
        page.tap(R.id.tv_forget_password) // J12 by email: its account and code fields clear
        val find = start(LoginFindEmailPwdActivity::class.java, nextStarted())
        find.heads(R.id.tv_find_password, R.string.passwordLoginCN_link_forgetPassword, R.id.et_phone, R.string.resetPassword_title_resetPassword)
        find.clears(R.id.et_phone, R.id.iv_delete, R.id.btn_next)
        find.clears(R.id.et_ver, R.id.iv_delete_ver, R.id.btn_next)
        assertTrue(find.iconOnRow(R.id.et_ver, R.id.tv_send_ver, R.id.btn_next))
        page.clears(R.id.et_email, R.id.iv_delete_email, R.id.btn_login)
        assertTrue(page.eyeShows(R.id.et_password, R.id.iv_pwd_show, R.id.btn_login) && page.tickBesideText(R.id.btn_login))
        page.type(R.id.et_email, email)
        page.type(R.id.et_password, "abc12345")
        page.tap(R.id.iv_agree)
        page.tap(R.id.btn_login)
        // Login success is seen as the email page finishing.
        waitFor { page.isFinishing }
        assertNotNull(ServiceConfig.loginRes!!.token)
    }

    /** Log-in needs a valid phone and the agreement, whose links open their documents. */
    @Test
    fun loginNeedsAgreementAndValidPhone() {
        val sms = start(LoginSmsActivity::class.java)
        // The agreement text must be laid out before touchLink reads its line positions.
        RunApp.settle(1000)
        for (link in listOf(R.string.registerLoginCN_link_userAgreement, R.string.registerLoginCN_link_privacyPolicy)) {
            // Each link is tapped at the middle of its words and must open the web page.
            sms.findViewById<android.widget.TextView>(R.id.tv_agreement).touchLink(app.getString(link))
            assertEquals(WebViewActivity::class.java.name, nextStarted().component!!.className)
        }
        // "12" is too short for a phone number: the toast appears instead of a request, so no code
        // is recorded.
        sms.type(R.id.et_phone, "12")
        sms.tap(R.id.tv_send_ver)
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.registerLogin_toast_checkPhoneNum), ShadowToast.getTextOfLatestToast())
        assertNull(BackendServer.lastCode("12"))
        // A code is filled in so the login refusal can only come from the unticked agreement.
        sms.type(R.id.et_ver, "1234")
        sms.tap(R.id.btn_login)
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.registerLogin_toast_agreeFirst), ShadowToast.getTextOfLatestToast())
    }
}
