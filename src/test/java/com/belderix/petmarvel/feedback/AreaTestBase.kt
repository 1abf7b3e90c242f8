/*
 * Each feedback test gets a fresh app process, with a country saved (US unless a subclass passes
 * another), the app initialised and an account signed in. The process is torn down after each
 * test. Pages are reached from the main screen, and navigation is read from the shadow
 * application's started-activity queue: next takes the next intent, checks its class and builds
 * it. waitFor polls a check while idling the main looper. The row helpers scroll a list, then wait
 * until the wanted row has a view holder.
 */
package com.belderix.petmarvel.feedback

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.petmarvel.App
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.login.country.SelectCountryVM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer

/** The app as it joins itself (App.init, its own routes), signed in through its login code. */
abstract class AreaTestBase(private val country: String = "US") {
    protected val app get() = RuntimeEnvironment.getApplication()
    /**
     * "1390000" plus four random digits; for example, 4821 gives 13900004821. It is chosen when
     * the test instance is built, before startApp signs it in.
     */
    protected val phone = "1390000" + (1000..9999).random()

    @Before
    fun startApp() {
        FreshProcess.start()
        // Takes the first entry whose domain abbreviation matches country; first throws if there
        // is none.
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == country } })
        App.instance().init()
        signIn(phone)
    }

    @After
    fun endApp() = FreshProcess.end()

    protected fun signIn(account: String) = runBlocking {
        LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, account))
        // The !! applies to the login result only; lastCode is passed as it is.
        val res = LoginRepository().loginByVerCode(LoginByVerCodeReq(account, code = BackendServer.lastCode(account)))!!
        IoTRepLogin().loginByAli(res, object : IoTLoginCallback { override fun onSuccess() {}; override fun onFailed() {} })
        // Returns the login result, not the account number.
        res
    }

    protected fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { RunApp.settle(1000) }

    protected fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the main looper's pending work without a timed step. The sleep gives other
            // threads time to post their results.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The activity the code started last, built as the system would. */
    protected fun <T : Activity> next(cls: Class<T>): T {
        var intent: android.content.Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        // Fails with the expected and the actual class name when another page was started.
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    protected fun Activity.click(id: Int) = findViewById<View>(id).touch()

    /**
     * Returns 0 while the list or its adapter is missing, so a wait on a count also works before
     * the list is set up.
     */
    protected fun Activity.rows(id: Int) = findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    /** Row index of a list, as the list laid it out. */
    protected fun Activity.row(id: Int, index: Int) = findViewById<RecyclerView>(id).row(index)

    protected fun RecyclerView.row(index: Int): View {
        // Scrolls first, because a view holder exists only for a row the list has laid out.
        scrollToPosition(index)
        // Waits until the list has bound a holder for this adapter position.
        waitFor { findViewHolderForAdapterPosition(index) != null }
        return findViewHolderForAdapterPosition(index)!!.itemView
    }
}
