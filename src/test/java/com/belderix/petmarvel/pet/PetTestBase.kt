/*
 * Gives Robolectric tests of the pet screens a signed-in account and helpers that drive the UI.
 * Before each test, signIn starts FreshProcess, saves the US country and initialises App. It then
 * requests a login code for a random phone number, reads the code back from BackendServer, logs
 * in, and passes the result to the IoT login; end closes FreshProcess after each test. Data
 * helpers (addPet, largePhoto, bindDevice) call repositories directly under runBlocking, while
 * screen helpers open activities and poll with waitFor, which lets the main looper run between
 * checks.
 */
package com.belderix.petmarvel.pet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.OssRepository
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.bean.res.PetRes
import com.belderix.library.config.ServiceConfig
import com.belderix.petmarvel.App
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.home.HomeFragment
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.login.country.SelectCountryVM
import com.bumptech.glide.request.Request
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** Starts the app as it joins itself (its own App and route table), signs a fresh phone in against the backend stand-in. */
abstract class PetTestBase {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val pets by lazy { PetRepository() }

    @Before
    fun signIn() {
        FreshProcess.start()
        // Reads data only after getCountryData has run; first throws NoSuchElementException if no
        // entry's domain_abbreviation is US.
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "US" } })
        App.instance().init()
        // The phone is 139 plus a number from 10,000,000 to 99,999,998. For example, a random
        // value of 0.5 gives 44,999,999 after truncation, plus 10,000,000, so 13954999999; each
        // test most likely gets an account of its own.
        val phone = "139" + (10_000_000 + (Math.random() * 89_999_999).toInt())
        runBlocking {
            // The code is requested first so that BackendServer.lastCode has one for this phone,
            // and !! fails the test if login returns null.
            LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            val res = LoginRepository().loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))!!
            // Both callbacks are empty, so an IoT login failure does not stop the test here.
            IoTRepLogin().loginByAli(res, object : IoTLoginCallback { override fun onSuccess() {}; override fun onFailed() {} })
        }
    }

    @After
    fun end() = FreshProcess.end()

    /**
     * Sends fixed profile values, then looks the pet up by nickname in the list; first throws if
     * none matches, and with duplicate names it returns the first.
     */
    protected fun addPet(name: String, type: Int = 1, avatar: String? = null): PetRes = runBlocking {
        pets.addPet(PetAddReq(nickname = name, pet_type = type, avatar = avatar, variety = "Shorthair", date = 1_600_000_000, gender = 1, sterilization = 1, weight = 4000, is_active = 2, body_type = 3, breed = 1))
        pets.petList()!!.list.first { it.nickname == name }
    }

    /** A large photo (3000 x 3000) uploaded to the backend stand-in; gives its address. */
    protected fun largePhoto(): String = runBlocking {
        // Overwrites any earlier large.png in the cache folder with a 3000 x 3000 RGB image and
        // uploads it; !! fails the test if the upload returns null.
        val file = File(app.cacheDir, "large.png").also { ImageIO.write(BufferedImage(3000, 3000, BufferedImage.TYPE_INT_RGB), "png", it) }
        OssRepository().uploadImage(file.path)!!.file_url
    }

    /** The photo Glide loads into this view has loaded (not the default or error head). */
    protected fun ImageView.photoLoaded() = (getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true

    /** Binds a new feeder to the account; gives its IoT id. */
    protected fun bindDevice(): String = "iot-" + (100_000..999_999).random().also {
        // The same six-digit number from random() goes into iotid and device_name, and the
        // returned string is built from it, so the id matches the bound device.
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = "iot-$it", productKey = "pk-feeder", device_name = "dn-$it")) }
    }

    /** The main screen switched to its Pets tab: the pet centre. */
    protected lateinit var main: ActivityController<MainActivity>

    protected fun petCentre(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        RunApp.settle(1000)
        // This local shadows the main property and holds the activity, not its controller.
        val main = main.get()
        val home = main.supportFragmentManager.findFragmentById(R.id.fl_container) as HomeFragment
        // Selects the tab at index 1; !! fails if the layout has fewer than two tabs.
        home.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        var centre: View? = null
        // Polls until the home fragment's child manager holds a PetNewFragment whose view exists,
        // capturing that view in centre.
        waitFor { home.childFragmentManager.fragments.filterIsInstance<PetNewFragment>().firstOrNull()?.view?.also { centre = it } != null }
        return centre!!
    }

    /**
     * Polls check for up to 10,000 ms, sleeping 20 ms and then idling the main looper by 20 ms
     * between checks. The inner check call is the standard one, because the parameter takes no
     * arguments; after the deadline it throws IllegalStateException "timed out".
     */
    protected fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * setup drives the activity through create, start, resume and visible, using an explicit
     * intent for cls unless one is given.
     */
    protected fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the page the last navigation asked for (other starts before it are passed over). */
    protected fun <T : Activity> follow(cls: Class<T>): T {
        var intent: Intent? = null
        // Each poll pops one started intent and drops it unless its component is cls, so the wait
        // ends on the first matching start after earlier ones are discarded.
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name }?.also { intent = it } != null }
        return start(cls, intent!!)
    }

    protected fun Activity.tap(id: Int) = findViewById<View>(id).touch()

    protected fun View.tap(id: Int) = findViewById<View>(id).touch()

    /** Taps row [pos] (or the view [id] in it) as the list lays it out. */
    protected fun RecyclerView.tapRow(pos: Int, id: Int = View.NO_ID) {
        // Waits until the adapter has more than pos items, then scrolls and idles so the row gets
        // a view holder; !! fails if none is bound.
        waitFor { (adapter?.itemCount ?: 0) > pos }
        scrollToPosition(pos)
        ShadowLooper.idleMainLooper()
        val row = findViewHolderForAdapterPosition(pos)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).touch()
    }

    /**
     * Waits for the tag to appear; the cast throws if the fragment under it is not a
     * DialogFragment.
     */
    protected fun FragmentActivity.dialog(tag: String): View {
        waitFor { supportFragmentManager.findFragmentByTag(tag) != null }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }
}
