package com.belderix.petmarvel

import android.app.DownloadManager
import android.view.View
import com.belderix.library.util.SysUtil
import com.belderix.petmarvel.host.touch
import java.net.URL
import android.app.NotificationManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.req.AddHealthReq
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.ForceUnbind
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogCommon
import com.belderix.library.dialog.DialogHomeAdvertise
import com.belderix.library.dialog.DialogNoticePermission
import com.belderix.petmarvel.home.HomeFragment
import com.belderix.petmarvel.home.HomeVM
import com.belderix.petmarvel.mine.MineFragment
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.start.WebViewStartActivity
import com.belderix.petmarvel.login.country.SelectCountryVM
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.time.LocalDate

/** The main screen (J16-J19), signed in through the app's login code against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        FreshProcess.start()
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "US" } })
        App.instance().init()
        val phone = "1380000" + (1000..9999).random()
        runBlocking {
            LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            val res = LoginRepository().loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))!!
            IoTRepLogin().loginByAli(res, object : IoTLoginCallback { override fun onSuccess() {}; override fun onFailed() {} })
        }
    }

    @After
    fun end() = FreshProcess.end()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { RunApp.settle() }

    private fun MainActivity.dialog() = supportFragmentManager.findFragmentByTag("showRemind") as DialogFragment?

    /** J16: the main screen opens on the home tab, which holds the device and pet tabs. */
    @Test
    fun j16_homeTabWithDeviceAndPetTabs() {
        val home = main().supportFragmentManager.findFragmentById(R.id.fl_container) as HomeFragment
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_layout)
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text }
        assertEquals(listOf(app.getString(R.string.homepage_title_device), app.getString(R.string.homepage_title_pet)), names)
    }

    /** J16: recreated by the system (e.g. its process reclaimed), the main screen still switches to the mine tab. */
    @Test
    fun j16_tabsSwitchAfterRecreation() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { RunApp.settle() }
        first.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() } // the home ad closed
        val main = first.recreate().get().also { RunApp.settle() }
        main.findViewById<View>(R.id.home_mine).touch()
        RunApp.settle(300)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().isVisible)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().isHidden)
    }

    /** J17: with notifications off the nudge shows (and leads to the settings); with them on, the home ad, whose strip opens it. */
    @Test
    fun j17_notificationNudgeThenHomeAd() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val nudge = main().dialog() as DialogNoticePermission
        assertTrue(nudge.requireView().background != null) // its words on a panel, not on the dimmed screen
        val y = { id: Int -> IntArray(2).also { nudge.requireView().findViewById<View>(id).getLocationOnScreen(it) }[1] }
        assertTrue(y(R.id.tv_title) < y(R.id.tv_open)) // the prompt over its "Turn on"
        nudge.requireView().findViewById<TextView>(R.id.tv_open).touch()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        val ad = main().dialog() as DialogHomeAdvertise
        assertTrue(ad.requireView().background != null)
        ad.requireView().findViewById<android.view.View>(R.id.view_bottom_touch).touch()
        assertEquals(WebViewStartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Momo, with a deworming reminder due today. */
    private fun petWithDueReminder() = PetRepository().also { pets ->
        runBlocking {
            pets.addPet(PetAddReq(nickname = "Momo", pet_type = 1, variety = "Ragdoll", date = 1_600_000_000, gender = 1, sterilization = 0))
            pets.remindMatterAddReq(AddHealthReq(pets.petList()!!.list.first().pet_id, 1, "Deworming", LocalDate.now().toString()))
        }
    }

    /** J18: a due health reminder is asked about; answering "completed" settles it. */
    @Test
    fun j18_petHealthReminder() {
        val pets = petWithDueReminder()
        val prompt = main().supportFragmentManager.fragments.filterIsInstance<DialogCommon>().single().requireView()
        assertTrue(prompt.findViewById<TextView>(R.id.tv_dialog_common_content).text.contains("Momo"))
        prompt.findViewById<TextView>(R.id.tv_dialog_common_ensure).touch()
        RunApp.settle()
        assertTrue(runBlocking { pets.remindRemind()!!.list.isEmpty() })
    }

    /** J18: the main screen recreated by the system while the reminder prompt shows asks again, and the answer settles it. */
    @Test
    fun j18_petHealthReminderAfterRecreation() {
        val pets = petWithDueReminder()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { RunApp.settle() }
        val main = first.recreate().get().also { RunApp.settle() }
        val prompts = main.supportFragmentManager.fragments.filterIsInstance<DialogCommon>().map { it.requireView() }
        assertTrue(prompts.isNotEmpty() && prompts.all { it.findViewById<TextView>(R.id.tv_dialog_common_content).text.contains("Momo") }) // no blank copy
        prompts.last().findViewById<TextView>(R.id.tv_dialog_common_ensure).touch()
        RunApp.settle()
        assertTrue(runBlocking { pets.remindRemind()!!.list.isEmpty() })
    }

    /** J19: a device unbound elsewhere is announced on the IoT channel, and the home list drops it. */
    @Test
    fun j19_liveUnbindEventRefreshesList() {
        val devices = DeviceRepository()
        runBlocking { devices.deviceBindToMx(BindDeviceReq(iotid = "iot-1", productKey = "pk-feeder", device_name = "dn-1")) }
        val main = main()
        val home = ViewModelProvider(main)[HomeVM::class.java]
        assertEquals(listOf("iot-1"), home.deviceBindData.map { it.iotid })
        runBlocking { devices.forceUnbind(ForceUnbind(iotid = "iot-1")) }
        MobileChannel.getInstance().publish(ServiceConfig.loginRes!!.identityid!!, "/_thing/event/notify", """{"value":{"operation":"Unbind"}}""")
        RunApp.settle()
        assertTrue(home.deviceBindData.isEmpty())
    }

    /** J20: a released version is offered on the main screen (forced: no close); "Update now" downloads its APK, served by the backend. */
    @Test
    fun j20_appUpdateOffered() {
        BackendServer.releaseApp("1.1.0", "Faster feeding", true)
        val dialog = main().supportFragmentManager.findFragmentByTag("AppUpdateDialog")!!.requireView()
        BackendServer.releaseApp(SysUtil.getAppVersion(), "", false) // later starts are up to date again
        assertFalse(dialog.findViewById<View>(R.id.iv_close).isShown)
        assertEquals("1.1.0" to "Faster feeding", dialog.findViewById<TextView>(R.id.tv_version).text.toString() to dialog.findViewById<TextView>(R.id.tv_version_des).text.toString())
        dialog.findViewById<View>(R.id.btn_update_now).touch()
        val url = app.getSystemService(DownloadManager::class.java).query(DownloadManager.Query()).run { moveToFirst(); getString(getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) }
        assertTrue(URL(url).readBytes().isNotEmpty())
    }
}
