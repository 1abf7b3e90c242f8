package com.belderix.petmarvel.start

import com.belderix.petmarvel.host.swipeLeft
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.host.touchLink
import com.belderix.library.ui.WebViewPreActivity
import android.widget.TextView
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.config.ServiceConfig
import com.belderix.petmarvel.MainVM
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.boot.BootPageShopActivity
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.login.country.SelectCountryActivity
import com.belderix.petmarvel.login.country.SelectCountryVM
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.mob.MobSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() = FreshProcess.start()

    @After
    fun end() = FreshProcess.end()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { RunApp.settle(1500) }

    private fun launch() = start(LaunchNewActivity::class.java)

    private fun next(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun country(code: String): CountryBean = SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == code } }

    private fun AppCompatActivity.agreement() = supportFragmentManager.findFragmentByTag("LaunchActivity") as ServiceProtocolDialog?

    private fun ServiceProtocolDialog.tap(id: Int) = requireView().findViewById<View>(id).touch().also { RunApp.settle(2000) }

    /** J01: a fresh install goes to the guide, then to the country choice, then to the agreement. */
    @Test
    fun j01_coldStartRoute() {
        launch()
        assertEquals(BootPageShopActivity::class.java.name, next())
        SpUtil.putBoolean(app, "user_boot_page", true)
        launch()
        assertEquals(SelectCountryActivity::class.java.name, next())
        ServiceConfig.saveCountry(country("US"))
        val box = launch().agreement()!!.requireView() // the agreement reads from the top down: its text, "Agree", "Disagree and exit"
        val tops = listOf(R.id.tv_start_content, R.id.tv_start_agreement, R.id.tv_start_exit).map { IntArray(2).also { at -> box.findViewById<View>(it).getLocationOnScreen(at) }[1] }
        assertEquals(tops.sorted().distinct(), tops)
    }

    /** J05 accept (init, then the phone login for China), then J02: the next launch's third-party splash answers "no ad" and the launch goes on. */
    @Test
    fun j05_acceptInitsAndLogsIn_j02_noAdLaunchGoesOn() {
        SpUtil.putBoolean(app, "user_boot_page", true)
        ServiceConfig.saveCountry(country("CN"))
        launch().agreement()!!.tap(R.id.tv_start_agreement)
        assertTrue(MobSDK.isPolicyGranted() && SpUtil.getBoolean(app, "hadStart", false))
        assertEquals("com.belderix.petmarvel.login.sms.LoginSmsActivity", next())
        launch()
        assertTrue(SPUtils.getInstance().getString("app_other_start_advertise_show").isNotEmpty())
        assertEquals(SelectCountryActivity::class.java.name, next())
    }

    /** J05: the agreement's links open its documents; declining clears the country and leaves. */
    @Test
    fun j05_declineClearsCountryAndExits() {
        SpUtil.putBoolean(app, "user_boot_page", true)
        ServiceConfig.saveCountry(country("US"))
        val launch = launch()
        val content = launch.agreement()!!.requireView().findViewById<TextView>(R.id.tv_start_content)
        for (link in listOf(R.string.AgreementPopup_text_userAgreement, R.string.AgreementPopup_text_privacyPolicy)) {
            content.touchLink(app.getString(link))
            assertEquals(WebViewPreActivity::class.java.name, next())
        }
        launch.agreement()!!.tap(R.id.tv_start_exit)
        assertNull(ServiceConfig.country)
        assertTrue(launch.isFinishing)
    }

    /** The backend's own splash ad, cached for a US user, on its page. */
    private fun ownSplashAd(): AdvertiseActivity {
        ServiceConfig.saveCountry(country("US"))
        MainVM().getAdvertiseStart(app)
        RunApp.settle(2000)
        return start(AdvertiseActivity::class.java)
    }

    /** J03: an own splash ad cached from the backend is shown; skipping it goes on to the agreement. */
    @Test
    fun j03_ownSplashAdSkip() {
        val ad = ownSplashAd()
        RunApp.settle(2000)
        val skip = ad.findViewById<TextView>(R.id.tv_finish)
        assertTrue(skip.text.startsWith(app.getString(R.string.skip, "")))
        skip.touch()
        RunApp.settle(500)
        assertTrue(ad.agreement() != null)
    }

    /** J03: skipping the splash ad while it counts down goes on once; the countdown running out later adds no second agreement. */
    @Test
    fun j03_skipDuringCountdownGoesOnOnce() {
        val ad = ownSplashAd()
        ad.findViewById<TextView>(R.id.tv_finish).touch()
        RunApp.settle(5000)
        assertEquals(1, ad.supportFragmentManager.fragments.count { it.tag == "LaunchActivity" })
    }

    /** J04: the guide's last page enters the app and marks the guide as seen. */
    @Test
    fun j04_guideSetsBootPageSeen() {
        val boot = start(BootPageShopActivity::class.java)
        repeat(2) { boot.findViewById<View>(R.id.vp_boot).swipeLeft() }
        boot.findViewById<View>(R.id.tv_go_app).touch()
        assertTrue(SpUtil.getBoolean(app, "user_boot_page", false))
        assertEquals(SelectCountryActivity::class.java.name, next())
    }

    /** J06: picking a country saves it and reopens the launch flow from the country page. */
    @Test
    fun j06_chooseCountry() {
        val list = start(SelectCountryActivity::class.java).findViewById<RecyclerView>(R.id.rv_country)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_country).touch()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isCountryActivity", false) && ServiceConfig.country != null)
        start(SelectCountryActivity::class.java).findViewById<RecyclerView>(R.id.rv_country).findViewHolderForAdapterPosition(0)!!.itemView.run { assertApart(R.id.iv_select_country); assertTrue(findViewById<View>(R.id.iv_select_country).width > 0) } // back on the page: the chosen country's name, then its tick (shown), on one row
    }
}
