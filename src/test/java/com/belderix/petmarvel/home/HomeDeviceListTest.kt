/*
 * Robolectric tests of HomeVM's bound-device list against a local backend stub. Before each test
 * the stub starts, a random phone number signs in with the code the stub recorded, and the login
 * result goes into ServiceConfig so that later repository calls run as that user. Devices are
 * bound through DeviceRepository. Then the view model's LiveData is read through await, which
 * pumps the main looper until a value appears.
 */
package com.belderix.petmarvel.home

import android.app.Application
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDeviceListTest {
    private val devices by lazy { DeviceRepository() }

    @Before
    fun signIn() {
        BackendServer.start()
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
        val login = LoginRepository()
        // The suffix gives numbers such as 13900004521, so each test most likely signs in as a
        // different account.
        val phone = "1390000" + (1000..9999).random()
        runBlocking {
            login.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            ServiceConfig.loginRes = login.loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))
        }
    }

    /**
     * Returns the first non-null result of read. It gives up after 200 rounds, each moving the
     * main looper on 50 ms and then sleeping 20 ms.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun bind(iotid: String, pk: String) = runBlocking {
        devices.deviceBindToMx(BindDeviceReq(iotid = iotid, productKey = pk, device_name = "dn-$iotid"))
    }

    /** J21: the bound devices come back from the server and show newest first. */
    @Test
    fun myDevicesAreListedNewestFirst() {
        bind("iot-a", "pk-feeder")
        // Keeps the two bind times more than a second apart, so the newest-first order checked
        // below does not rest on a tie.
        Thread.sleep(1100)
        bind("iot-b", "pk-water")
        val vm = HomeVM()
        vm.getBindDevice(isRefresh = true)
        await { vm.deviceBindDataChanged.value }
        // Runs only after the raw list has arrived, since it builds deviceTypeBindData from that
        // list.
        vm.initDeviceBindShowData()
        await { vm.deviceTypeBindDataChanged.value }
        assertEquals(listOf("iot-b", "iot-a"), vm.deviceTypeBindData.map { it.iotid })
    }

    /** J25: a device bound in the user's own region is not locked, so the panel may open. */
    @Test
    fun ownRegionDeviceIsNotLocked() {
        bind("iot-c", "pk-feeder")
        var locked: Boolean? = null
        HomeVM().deviceCheckLock("iot-c", "dn-iot-c") { locked = it }
        assertFalse(await { locked })
    }

    /** Refresh requests closer than 500 ms are dropped. */
    @Test
    fun secondRefreshWithinHalfSecondIsDropped() {
        val vm = HomeVM()
        vm.getBindDevice()
        await { vm.deviceBindDataChanged.value }
        // Cleared so that any later response would show up as a non-null value.
        vm.deviceBindDataChanged.value = null
        // Puts the last refresh 100 ms back, inside the 500 ms window, so the next call should be
        // dropped.
        vm.lastClickTime = System.currentTimeMillis() - 100
        vm.getBindDevice()
        // Gives a request that was not dropped time to post its result before the check.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(null, vm.deviceBindDataChanged.value)
    }
}
