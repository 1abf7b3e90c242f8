package com.belderix.petmarvel.home

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.aliyun.iotx.linkvisual.IPCManager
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
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.lv.PlayVideoUtils
import com.belderix.library.widget.pickerview.wheelview.view.WheelView
import com.belderix.petmarvel.App
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.device.DeviceListActivity
import com.belderix.petmarvel.device.panel.DevicePanelActivity
import com.belderix.petmarvel.home.smart.SmartNewFragment
import com.belderix.petmarvel.home.smart.pannel.DevicePannelLoadingActivity
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.host.longTouch
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.login.country.SelectCountryVM
import com.belderix.petmarvel.start.WebViewStartActivity
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import com.belderix.petmarvel.device.reset.DeviceConnectResetActivity
import stub.backend.BackendServer

/** The home device list (J22-J26), signed in through the app's login code against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        FreshProcess.start()
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "US" } })
        App.instance().init()
        val phone = "1360000" + (1000..9999).random()
        runBlocking {
            LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            val res = LoginRepository().loginByVerCode(LoginByVerCodeReq(phone, code = stub.backend.BackendServer.lastCode(phone)))!!
            IoTRepLogin().loginByAli(res, object : IoTLoginCallback { override fun onSuccess() {}; override fun onFailed() {} })
        }
    }

    @After
    fun end() = FreshProcess.end()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** A device goes on the network and is bound to the account in the IoT cloud and on the server. */
    private fun bind(pk: String, name: String): String {
        val dn = "dn" + System.nanoTime()
        IoTCloud.addProduct(pk, "p-$pk", name, "feeder", "img")
        IoTCloud.putOnNetwork(pk, dn, "AA:$dn")
        var iotId: String? = null
        IoTRep().userBindByToken(pk, dn, IoTCloud.activate(pk, dn).token) { iotId = it.iotId }
        waitFor { iotId != null }
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = iotId, productKey = pk, device_name = dn)) }
        return iotId!!
    }

    private fun home(): SmartNewFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { RunApp.settle() }
        val home = main.supportFragmentManager.findFragmentById(R.id.fl_container) as HomeFragment
        while (shadowOf(app).nextStartedActivity != null) Unit
        return home.childFragmentManager.fragments.filterIsInstance<SmartNewFragment>().single()
    }

    /** The first card of the device grid, as the grid laid it out. */
    private fun SmartNewFragment.card(): View {
        val grid = requireView().findViewById<RecyclerView>(R.id.rv_bind_device)
        waitFor { grid.adapter!!.itemCount > 0 }
        grid.scrollToPosition(0)
        ShadowLooper.idleMainLooper()
        return grid.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** J22: the home banner from the server opens its page in the app's web view. */
    @Test
    fun j22_bannerOpensItsPage() {
        val banner = home().requireView().findViewById<Banner<*, *>>(R.id.banner)
        waitFor { banner.itemCount > 0 }
        ShadowLooper.idleMainLooper()
        val picture = (banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).findViewById<ImageView>(R.id.iv_image)
        waitFor { picture.drawable != null }
        picture.touch() // the banner's picture itself
        val page = nextStarted()
        assertEquals(WebViewStartActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("/web/Promo"))
    }

    /** J23: tapping a device card loads its panel bundle, then opens the device's panel. */
    @Test
    fun j23_cardOpensDevicePanel() {
        bind("a12xNw26I8x", "Mini Feeder")
        home().card().findViewById<View>(R.id.sl_root).touch()
        val loading = nextStarted()
        assertEquals(DevicePannelLoadingActivity::class.java.name, loading.component!!.className)
        val page = Robolectric.buildActivity(DevicePannelLoadingActivity::class.java, loading).setup().get()
        assertEquals(app.getString(R.string.loading_msg), page.findViewById<TextView>(R.id.tv_title_common).text.toString()) // the loading page names itself
        assertEquals(DevicePanelActivity::class.java.name, nextStarted().component!!.className)
    }

    /** J23: the loading page, left before its panel is ready and then returned to, still opens the panel. */
    @Test
    fun j23_panelOpensAfterReturnToLoadingPage() {
        bind("a12xNw26I8x", "Mini Feeder")
        home().card().findViewById<View>(R.id.sl_root).touch()
        val page = Robolectric.buildActivity(DevicePannelLoadingActivity::class.java, nextStarted()).setup().pause().stop()
        Thread.sleep(1000)
        page.restart().start().resume()
        assertEquals(DevicePanelActivity::class.java.name, nextStarted().component!!.className)
    }

    /** J24: a camera card's quick feed asks the device for the portions (nothing when closed without a choice); its feed plan button opens the panel there. */
    @Test
    fun j24_quickFeedAndFeedPlan() {
        val iotId = bind("a1JcrFhvUUR", "M3 Camera Feeder")
        val smart = home()
        val card = smart.card()
        card.findViewById<View>(R.id.iv_quick).touch() // the shortcut row opens
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        val props = { var p: Any? = null; IPCManager.getInstance().getDevice(iotId).getProperties { _, data -> p = data }; waitFor { p != null }; p.toString() }
        val feed = { card.findViewById<View>(R.id.ll_two).touch(); ShadowLooper.idleMainLooper(); smart.parentFragmentManager.findFragmentByTag("addFoods") as DialogFragment }
        feed().requireDialog().onBackPressed() // closed without a choice
        RunApp.settle(500)
        assertTrue(props(), !props().contains("ManualFeed") && ShadowToast.getTextOfLatestToast() != "加餐中")
        val dialog = feed() // a slow drag up the wheel whose finger lifts above the dialog keeps it open, on more portions
        val wheel = dialog.requireView().findViewById<WheelView>(R.id.wheel_view)
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to at[1] + wheel.height / 2f, MotionEvent.ACTION_MOVE to at[1] / 2f, MotionEvent.ACTION_MOVE to -wheel.height.toFloat(), MotionEvent.ACTION_UP to -wheel.height.toFloat()).forEachIndexed { n, (action, y) ->
            MotionEvent.obtain(t, t + n * 500L, action, at[0] + wheel.width / 2f, y, 0).also { wheel.rootView.dispatchTouchEvent(it) }.recycle()
        }
        ShadowLooper.idleMainLooper()
        assertTrue("dialog closed or wheel not turned", dialog.dialog?.isShowing == true && wheel.currentItem > 0)
        val feedNow = dialog.requireView().findViewById<View>(R.id.tv_add_foods)
        assertTrue(IntArray(2).also { wheel.getLocationOnScreen(it) }[1] < IntArray(2).also { feedNow.getLocationOnScreen(it) }[1]) // the wheel, then its button
        feedNow.touch()
        waitFor { ShadowToast.getTextOfLatestToast() == "加餐中" }
        assertTrue(props(), props().contains("ManualFeed") && props().contains("\"value\":${wheel.currentItem + 1}}"))
        card.findViewById<View>(R.id.ll_three).touch()
        val plan = nextStarted()
        assertEquals(DevicePannelLoadingActivity::class.java.name, plan.component!!.className)
        assertEquals("feedPlan", JsonUtil.fromJson(plan.getStringExtra("deviceInfo"), DeviceBindInfoRes::class.java)!!.path)
    }

    /** J26: a long press deletes the device from the account and the list; the add menu leads to adding a device. */
    @Test
    fun j26_longPressDeleteThenAddMenu() {
        bind("a12xNw26I8x", "Mini Feeder")
        val smart = home()
        smart.card().findViewById<View>(R.id.sl_root).longTouch()
        ShadowLooper.idleMainLooper()
        val menu = smart.parentFragmentManager.findFragmentByTag("showLongClickDialog") as DialogFragment
        menu.requireView().findViewById<View>(R.id.tv_func_delete).touch()
        RunApp.settle(500)
        (smart.parentFragmentManager.findFragmentByTag("showRemind") as DialogFragment).requireView().findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        waitFor { smart.mVM.deviceTypeBindData.isEmpty() }
        assertTrue(runBlocking { var list: List<DeviceBindInfoRes>? = null; DeviceRepository().getDeviceList { list = it }; list!!.isEmpty() })
        val home = smart.requireParentFragment()
        home.requireView().findViewById<View>(R.id.iv_add_device).touch()
        RunApp.settle(500)
        (home.childFragmentManager.findFragmentByTag("AddDeviceOrPetDialog") as DialogFragment).requireView().findViewById<View>(R.id.tv_add_device).touch()
        assertEquals(DeviceListActivity::class.java.name, nextStarted().component!!.className)
    }

    /** J26: a long press opens the card's menu only, not the device as a tap does. */
    @Test
    fun j26_longPressOpensOnlyMenu() {
        bind("a12xNw26I8x", "Mini Feeder")
        val smart = home()
        smart.card().findViewById<View>(R.id.sl_root).longTouch()
        RunApp.settle(500)
        assertTrue(smart.parentFragmentManager.findFragmentByTag("showLongClickDialog") is DialogFragment)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The laid-out card of the device with this IoT id in the home grid. */
    private fun SmartNewFragment.cardOf(iotId: String): View {
        val grid = requireView().findViewById<RecyclerView>(R.id.rv_bind_device)
        waitFor { mVM.deviceTypeBindData.any { it.iotid == iotId } }
        val at = mVM.deviceTypeBindData.indexOfFirst { it.iotid == iotId }
        grid.scrollToPosition(at)
        ShadowLooper.idleMainLooper()
        return grid.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** J21: a device taken off the network shows offline with its re-provision link, which opens the reset guide; an online camera offers its preview. */
    @Test
    fun j21_offlineCardAndCameraPreview() {
        val feeder = bind("a12xNw26I8x", "Mini Feeder")
        val cam = bind("a1JcrFhvUUR", "M3 Camera Feeder")
        IoTCloud.takeOffNetwork("a12xNw26I8x", IoTCloud.deviceName(feeder))
        val smart = home()
        smart.cardOf(cam).findViewById<View>(R.id.iv_play_pause).touch()
        RunApp.settle(2000)
        assertTrue(PlayVideoUtils.getInstance().isPlaying && smart.cardOf(cam).findViewById<View>(R.id.iv_mute).isShown)
        smart.cardOf(cam).findViewById<View>(R.id.iv_mute).touch()
        RunApp.settle(1000)
        assertFalse(PlayVideoUtils.getInstance().isMute)
        smart.cardOf(cam).findViewById<View>(R.id.iv_mute).touch()
        RunApp.settle(1000)
        assertTrue(PlayVideoUtils.getInstance().isMute)
        smart.cardOf(feeder).findViewById<View>(R.id.tv_device_resetting).touch()
        assertEquals(DeviceConnectResetActivity::class.java.name, nextStarted().component!!.className)
    }

    /** J21: on the pet tab the phone turns (the home screen is made anew, its device list not in front), then the user leaves: the closing home screen does not crash. */
    @Test
    fun j21_homeTurnedOnPetTabCloses() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { RunApp.settle() }
        first.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissNow() } // the home ad closed
        val home = first.get().supportFragmentManager.findFragmentById(R.id.fl_container) as HomeFragment
        home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.touch()
        RunApp.settle()
        first.recreate().also { RunApp.settle() }.pause().stop().destroy()
    }

    /** J22: a virtual product shows its card, whose ad opens as the operator set it (here in the browser). */
    @Test
    fun j22_virtualProductAdOpensBrowser() {
        val url = BackendServer.start() + "/web/Promo"
        IoTCloud.addVirtualProduct("pk-virtual", "p-virtual", "Pet-M3 Pro-Feeder", "feeder", "img", "virtual-M3P", BackendServer.addBanner(3, 4, url, "M3 Pro"))
        val smart = home()
        val list = smart.requireView().findViewById<RecyclerView>(R.id.rv_device_false)
        waitFor { smart.mVM.supportVirtualDeviceData.any { it.productKey == "pk-virtual" } }
        val at = smart.mVM.supportVirtualDeviceData.indexOfFirst { it.productKey == "pk-virtual" }
        list.scrollToPosition(at)
        ShadowLooper.idleMainLooper()
        val card = list.findViewHolderForAdapterPosition(at)!!.itemView
        assertEquals("Status: Online", card.findViewById<TextView>(R.id.tv_device_value2).text.toString())
        val ad = card.findViewById<ImageView>(R.id.iv_device_ad)
        waitFor { ad.drawable != null && !ad.isLayoutRequested }
        assertTrue(ad.width == (ad.parent as View).width && ad.height in 1 until ad.rootView.height / 4) // the ad is a strip across the card, over its words
        ad.touch()
        val page = nextStarted()
        assertEquals(Intent.ACTION_VIEW to url, page.action to page.dataString)
    }

    /** J25: a device added through the app's bind request in one region is locked when the account signs in from another; tapping it says why. */
    @Test
    fun j25_deviceLockedInAnotherRegion() {
        val pk = "a12xNw26I8x"
        val dn = "dn" + System.nanoTime()
        IoTCloud.addProduct(pk, "p-$pk", "Mini Feeder", "feeder", "img")
        IoTCloud.putOnNetwork(pk, dn, "AA:$dn")
        var iotId: String? = null
        IoTRep().userBindByToken(pk, dn, IoTCloud.activate(pk, dn).token) { iotId = it.iotId }
        waitFor { iotId != null }
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(homeid = "all", iotid = iotId, productKey = pk)) }
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "CN" } })
        val phone = ServiceConfig.loginRes!!.phone!!
        runBlocking {
            LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            LoginRepository().loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))
        }
        val smart = home()
        val card = smart.cardOf(iotId!!)
        assertTrue(card.findViewById<View>(R.id.iv_device_lock).isShown)
        card.findViewById<View>(R.id.sl_root).touch()
        waitFor { smart.parentFragmentManager.findFragmentByTag("deviceLock") != null }
        val lock = (smart.parentFragmentManager.findFragmentByTag("deviceLock") as DialogFragment).requireView()
        val top = { id: Int -> IntArray(2).also { lock.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        assertTrue(top(R.id.tv_dialog_device_lock_title) < top(R.id.tv_dialog_device_lock_content)) // heading over its text
        lock.findViewById<View>(R.id.tv_dialog_permission_refuse).touch()
    }
}
