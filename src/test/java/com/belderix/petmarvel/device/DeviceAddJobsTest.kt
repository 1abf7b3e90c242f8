package com.belderix.petmarvel.device

import android.content.ClipboardManager
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.box
import com.belderix.petmarvel.host.touch
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.JsonUtil
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.device.provision.ble.DeviceBleProvisionActivity
import com.belderix.petmarvel.device.provision.failed.ProvisionFailedNewActivity
import com.belderix.petmarvel.device.provision.success.ProvisionSuccessActivity
import com.belderix.petmarvel.device.reset.DeviceConnectResetActivity
import com.belderix.petmarvel.device.reset.DeviceConnectVM
import com.belderix.petmarvel.device.search.DeviceSearchActivity
import com.belderix.petmarvel.device.wifi.DeviceWifiNewActivity
import com.belderix.petmarvel.home.smart.pannel.DevicePannelLoadingActivity
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.login.iconOnRow
import com.belderix.petmarvel.start.WebViewStartActivity
import com.belderix.petmarvel.login.country.SelectCountryVM
import com.nyhx.lxblelib.BleManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import com.belderix.petmarvel.device.help.HelpVideoActivity
import android.bluetooth.BluetoothAdapter
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import com.belderix.petmarvel.device.provision.LvDeviceProvisionActivity
import com.belderix.petmarvel.device.provision.LvDeviceProvisionDecActivity
import com.belderix.petmarvel.device.search.DeviceSearchVM
import com.belderix.petmarvel.device.provision.LvDeviceProvisonVM
import com.belderix.petmarvel.device.stop.DeviceStopConnectActivity
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer

/** Adding a device (J27-J35), signed in through the app's login code against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DeviceAddJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val water = "a1wxys6VIWf"
    private val lightSe = "a13LndwnISc"

    @Before
    fun signIn() {
        FreshProcess.start()
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "US" } })
        App.instance().init()
        login("US")
    }

    private fun login(country: String) {
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == country } })
        val phone = "1370000" + (1000..9999).random()
        runBlocking {
            LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            val res = LoginRepository().loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))!!
            IoTRepLogin().loginByAli(res, object : IoTLoginCallback { override fun onSuccess() {}; override fun onFailed() {} })
        }
    }

    @After
    fun end() = FreshProcess.end()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Navigates to a route as the app's callers do and builds the page that gets started. */
    private fun <T : Activity> open(path: String, cls: Class<T>, find: DeviceFindRes? = null): T {
        ARouter.getInstance().build(path).apply { find?.let { withObject("deviceFindData", it) } }.navigation()
        return follow(cls)
    }

    private fun <T : Activity> follow(cls: Class<T>): T {
        val intent = nextStarted()
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The views' tops on the screen, to be read from the top of the page down in the order given. */
    private fun Activity.tops(vararg ids: Int): List<Int> {
        ShadowLooper.idleMainLooper()
        return ids.map { IntArray(2).also { at -> findViewById<View>(it).getLocationOnScreen(at) }[1] }
    }
    private fun assertTopDown(tops: List<Int>) = assertEquals(tops.sorted().distinct(), tops)
    /** In this list row the texts [ids] stand right of the picture [pic] and level with it: picture and words read on one row. */
    private fun View.assertBeside(pic: Int, vararg ids: Int) = findViewById<View>(pic).box().let { p ->
        assertEquals(listOf<String>(), ids.filterNot { findViewById<View>(it).box().run { left > p.right && top < p.bottom && bottom > p.top } }.map(resources::getResourceEntryName))
    }
    /** The page's title bar reads [title] (the add-device pages: "Add device"). */
    private fun Activity.assertTitle(title: Int = R.string.homePage_text_addDevice) = assertEquals(app.getString(title), findViewById<TextView>(R.id.tv_title_common).run { if (isShown) text.toString() else "" })

    /** The user has allowed location, Bluetooth and nearby devices, and both are on: the page searches the network. */
    private fun allowFinding() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.NEARBY_WIFI_DEVICES)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7; longitude = -74.0 })
        }
    }

    private fun found(intent: Intent) = JsonUtil.fromJson(intent.getStringExtra("deviceFindData"), DeviceFindRes::class.java)

    private fun bleDevice(dn: String, errorId: Int): DeviceFindRes {
        IoTCloud.addProduct(lightSe, "p-se", "Night Light SE", "light", "img")
        val mac = "AA:BB:CC:00:00:" + dn.takeLast(2)
        IoTCloud.putOnNetwork(lightSe, dn, mac)
        BleManager.addSimulatedDevice(mac, lightSe, dn, IoTCloud.activate(lightSe, dn).token, errorId)
        return DeviceFindRes(lightSe, mac = mac).apply { productName = "Night Light SE"; ssid = "HomeNet"; password = "secret12" }
    }

    /** J27: the supported products come from the IoT cloud and show in the product grid. */
    @Test
    fun j27_productListShowsSupportedProducts() {
        val pic = BackendServer.start() + "/static/water.png"
        IoTCloud.addProduct(water, "p-water", "Water Fountain", "water", pic)
        IoTCloud.addProduct(ProductKeyConfig.productKeyCamera, "p-cam", "Camera", "camera", pic)
        allowFinding()
        val page = open("/page/device/new/support", DeviceListActivity::class.java)
        IoTCloud.putOnNetwork(water, "dn-w-27", "AA:BB:CC:00:00:27")
        waitFor { page.findViewById<RecyclerView>(R.id.rv_device_list_only).childCount == 1 }
        assertTrue(page.findViewById<RecyclerView>(R.id.rv_device_list_only).getChildAt(0).findViewById<View>(R.id.fl_video_tag).run { isShown && height > 0 }) // the camera carries its video tag
        val mine = { ViewModelProvider(page)[DeviceVM::class.java].deviceFindData.indexOfFirst { it.mac == "AA:BB:CC:00:00:27" } }
        for (item in listOf({ page.findViewById<RecyclerView>(R.id.rv_device_list_only).getChildAt(0) }, { page.findViewById<RecyclerView>(R.id.rl_search_result).findViewHolderForAdapterPosition(mine())?.itemView })) {
            waitFor { item()?.findViewById<ImageView>(R.id.iv_support_device)?.run { drawable != null && !isLayoutRequested } == true }
            assertTrue(item()!!.findViewById<View>(R.id.iv_support_device).height in 1 until page.window.decorView.height / 4 && item()!!.findViewById<View>(R.id.tv_support_device).run { isShown && width > 0 }) // the tile's and the found row's pictures stay small, their names shown
        }
        page.findViewById<RecyclerView>(R.id.rl_search_result).findViewHolderForAdapterPosition(mine())!!.itemView.assertBeside(R.id.iv_support_device, R.id.tv_support_device, R.id.tv_support_device_mac) // the found row: name over MAC beside the picture
        page.window.decorView.assertApart(R.id.iv_arrow_right) // the found count's arrow shows after it
        val grid = page.findViewById<RecyclerView>(R.id.rv_device_list)
        waitFor { grid.adapter!!.itemCount > 0 }
        grid.measure(0, 0); grid.layout(0, 0, 1000, 5000)
        val names = (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_support_device).text }
        assertTrue(names.contains("Water Fountain"))
    }

    /** J29: each reset step is ticked in turn; then Next leads to the device search. */
    @Test
    fun j29_resetGuideStepsThenSearch() {
        val page = open("/page/device/new/reset", DeviceConnectResetActivity::class.java, DeviceFindRes(water))
        waitFor { ViewModelProvider(page)[DeviceConnectVM::class.java].guideUrl.value != null } // the guide image loads in this test
        assertTopDown(page.tops(R.id.tv_reset_title, R.id.iv_guide, R.id.rv_device_des, R.id.tv_next)) // heading over the guide, the steps and Next
        page.assertTitle()
        page.findViewById<TextView>(R.id.tv_next).touch() // nothing ticked yet: Next stays put
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val steps = page.findViewById<RecyclerView>(R.id.rv_device_des)
        steps.findViewHolderForAdapterPosition(0)!!.itemView.run { assertBeside(R.id.iv_support_device, R.id.tv_support_device_content, R.id.iv_select); assertEquals(width, findViewById<View>(R.id.iv_select).right) } // each step: picture, its words, its tick at the row's end, on one row
        repeat(3) {
            steps.scrollToPosition(it)
            ShadowLooper.idleMainLooper()
            steps.findViewHolderForAdapterPosition(it)!!.itemView.touch()
        }
        assertEquals(3, steps.adapter!!.itemCount)
        page.findViewById<TextView>(R.id.tv_next).touch()
        assertEquals(DeviceSearchActivity::class.java.name, nextStarted().component!!.className)
        // The camera's guide on a Chinese phone offers the help video: it shows, and its control plays the clip the guide sends
        RuntimeEnvironment.setQualifiers("+zh-rCN")
        open("/page/device/new/reset", DeviceConnectResetActivity::class.java, DeviceFindRes(ProductKeyConfig.productKeyCamera)).findViewById<View>(R.id.tv_video_help).touch()
        val help = follow(HelpVideoActivity::class.java)
        assertEquals(app.getString(R.string.helpVideo_title_videoGuide), help.findViewById<TextView>(R.id.tv_title_common).text.toString())
        val video = help.findViewById<VideoView>(R.id.paly_video)
        assertTrue(video.height > 0)
        val play = (help.findViewById<ViewGroup>(R.id.player_parent).run { getChildAt(childCount - 1) } as ViewGroup).getChildAt(0)
        play.touch() // it started on opening: the first touch pauses it
        assertFalse(video.isPlaying)
        play.touch()
        assertTrue(video.isPlaying)
        assertEquals("https://media.example/help/setup-video.mp4", shadowOf(video).videoPath)
    }

    /** J31: the Wi-Fi entered goes on, with the device, to BLE provisioning. */
    @Test
    fun j31_wifiEnteredGoesToProvisioning() {
        val page = open("/page/device/new/wifi", DeviceWifiNewActivity::class.java, DeviceFindRes(water)).apply { assertTitle() }
        assertTopDown(page.tops(R.id.tv_title, R.id.tv_title_des, R.id.et_wifi_name, R.id.tv_wifi_pwd_des, R.id.et_wifi_pwd, R.id.tv_next)) // heading, its text, the fields (Password over its own), Next
        page.findViewById<View>(R.id.tv_title_wifi).findViewById<View>(R.id.iv_image_right).touch()
        assertEquals(WebViewStartActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(page.iconOnRow(R.id.et_wifi_name, R.id.iv_wifi_change, R.id.tv_next) && page.iconOnRow(R.id.et_wifi_pwd, R.id.iv_wifi_pwd_show, R.id.tv_next))
        page.findViewById<View>(R.id.iv_wifi_pwd_show).touch() // the password starts shown: touched, it hides
        assertTrue(page.findViewById<EditText>(R.id.et_wifi_pwd).transformationMethod is android.text.method.PasswordTransformationMethod)
        page.findViewById<EditText>(R.id.et_wifi_name).setText("HomeNet")
        page.findViewById<EditText>(R.id.et_wifi_pwd).setText("secret12")
        ShadowLooper.idleMainLooper()
        page.findViewById<TextView>(R.id.tv_next).touch()
        val next = nextStarted()
        assertEquals(DeviceBleProvisionActivity::class.java.name, next.component!!.className)
        assertEquals("HomeNet" to "secret12", found(next).run { ssid to password })
    }

    /** J32: a BLE device is provisioned and bound; the success page follows with its cloud id. */
    @Test
    fun j32_bleProvisioningBindsDevice() {
        val page = open("/page/device/new/provision", DeviceBleProvisionActivity::class.java, bleDevice("dn-se-01", 0)).apply { assertTitle() }
        assertTopDown(page.tops(R.id.tv_title, R.id.tv_title_des, R.id.progress_connect_device, R.id.tv_device_progress_des)) // heading and its text over the progress
        val next = nextStarted()
        assertEquals(ProvisionSuccessActivity::class.java.name, next.component!!.className)
        var bound: List<String>? = null
        runBlocking { DeviceRepository().getDeviceList { bound = it?.map { d -> d.iotid } } }
        assertTrue(bound!!.contains(found(next).iotId))
    }

    /** J34: the new device is named, and its panel opens. */
    @Test
    fun j34_nameNewDeviceThenPanel() {
        val pic = BackendServer.start() + "/static/water.png" // the product has a picture, served by the backend
        IoTCloud.addProduct(water, "p-water", "Water Fountain", "water", pic)
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = "iot-new", productKey = water, device_name = "dn-new")) }
        val find = DeviceFindRes(water).apply { productName = "Water Fountain"; iotId = "iot-new"; dn = "dn-new"; image = pic }
        val page = open("/page/device/provisionSuccess", ProvisionSuccessActivity::class.java, find).apply { assertTitle() }
        waitFor { page.findViewById<ImageView>(R.id.iv_product).run { drawable != null && !isLayoutRequested } }
        assertTrue(listOf(R.id.et_context_name, R.id.tv_provision_success).all { page.findViewById<View>(it).run { width > 0 && height > 0 } }) // beside the picture, the name field and its button keep their size
        assertEquals("Water Fountain", page.findViewById<EditText>(R.id.et_context_name).text.toString())
        assertTopDown(page.tops(R.id.tv_title, R.id.ll_edittext_name, R.id.tv_provision_success)) // title line over the name and its button
        val row = page.findViewById<View>(R.id.ll_edittext_name)
        row.touch(atX = row.width - 1f) // the name row, beside the field, puts the cursor at the name's end
        assertTrue(page.findViewById<EditText>(R.id.et_context_name).run { hasFocus() && selectionStart == text.length })
        page.findViewById<EditText>(R.id.et_context_name).setText("Kitchen")
        page.findViewById<TextView>(R.id.tv_provision_success).touch()
        assertEquals(DevicePannelLoadingActivity::class.java.name, nextStarted().component!!.className)
        var names: List<String?>? = null
        runBlocking { DeviceRepository().getDeviceList { names = it?.map { d -> d.name } } }
        assertEquals(listOf("Kitchen"), names)
        val unnamed = open("/page/device/provisionSuccess", ProvisionSuccessActivity::class.java, DeviceFindRes(water).apply { iotId = "iot-new"; dn = "dn-new" }) // found without its product's name
        unnamed.findViewById<EditText>(R.id.et_context_name).setText("Hall")
        unnamed.findViewById<TextView>(R.id.tv_provision_success).touch()
        assertEquals(DevicePannelLoadingActivity::class.java.name, nextStarted().component!!.className)
    }

    /** J35: a device that refuses provisioning leads to the failure page, which explains and offers a retry. */
    @Test
    fun j35_failedProvisioningExplainsAndRetries() {
        open("/page/device/new/provision", DeviceBleProvisionActivity::class.java, bleDevice("dn-se-02", 2))
        val page = follow(ProvisionFailedNewActivity::class.java).apply { assertTitle() }
        assertEquals(app.getString(R.string.searchFailed_text_specialHint), page.findViewById<TextView>(R.id.tv_device_des).text.toString()) // the hint between Try again and View help
        val code = page.errorCode
        assertEquals(ProductKeyConfig.customizeBleErrorCodeResult(code, page).keys.first(), page.findViewById<TextView>(R.id.tv_error_des).text.toString())
        assertTrue(page.findViewById<View>(R.id.ll_error_des).run { isShown && height > 0 }) // the description row holds it
        assertTopDown(page.tops(R.id.tv_title, R.id.tv_error, R.id.ll_error_des, R.id.ll_one_step, R.id.tv_again)) // heading, its text, steps, Try again
        val steps = ProductKeyConfig.customizeBleErrorCodeResult(code, page).values.first()
        assertEquals(steps.size, listOf(R.id.tv_one_step, R.id.tv_two_step, R.id.tv_three_step, R.id.tv_four_step).count { page.findViewById<View>(it).isShown }) // only its steps show
        page.findViewById<TextView>(R.id.tv_again).touch()
        assertEquals(DeviceListActivity::class.java.name, nextStarted().component!!.className)
        // The IoT SDK's failure carries no code (DeviceBleProvisionActivity's SDK path): no empty description row
        val sdk = open("/page/device/new/provisionFailedNew", ProvisionFailedNewActivity::class.java, DeviceFindRes(water))
        assertFalse(sdk.findViewById<View>(R.id.ll_error_des).isShown)
    }

    /** J28: a found device first registered in another region is refused here; its stop page shows its DN, which the user copies. */
    @Test
    fun j28_deviceFromOtherRegionIsStopped() {
        IoTCloud.addProduct(water, "p-water", "Water Fountain", "water", "img")
        login("CN")
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = "iot-cn", productKey = water, device_name = "AABBCC000010")) }
        login("US")
        allowFinding()
        val page = open("/page/device/new/support", DeviceListActivity::class.java)
        IoTCloud.putOnNetwork(water, "dn-w-10", "AA:BB:CC:00:00:10")
        val found = page.findViewById<RecyclerView>(R.id.rl_search_result)
        waitFor { ViewModelProvider(page)[DeviceVM::class.java].deviceFindData.any { it.mac == "AA:BB:CC:00:00:10" } }
        val mine = ViewModelProvider(page)[DeviceVM::class.java].deviceFindData.indexOfFirst { it.mac == "AA:BB:CC:00:00:10" }
        found.scrollToPosition(mine)
        ShadowLooper.idleMainLooper()
        found.findViewHolderForAdapterPosition(mine)!!.itemView.touch()
        val stop = follow(DeviceStopConnectActivity::class.java).apply { assertTitle() }
        assertTrue(stop.findViewById<TextView>(R.id.tv_dn_sum).text.endsWith("AABBCC000010"))
        assertTopDown(stop.tops(R.id.tv_title, R.id.tv_des, R.id.tv_dn_sum, R.id.tv_copy_dn)) // heading, its text, the DN, then its copy button
        stop.findViewById<TextView>(R.id.tv_copy_dn).touch()
        assertEquals("AABBCC000010", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    /** J30: the reset Mini Feeder is found on the network (its page shows its hint); picking it leads to the Wi-Fi page. */
    @Test
    fun j30_searchFindsResetDevice() {
        val mini = "a12xNw26I8x"
        IoTCloud.addProduct(mini, "p-mini", "Mini Feeder", "feeder", "img")
        val page = open("/page/device/new/search", DeviceSearchActivity::class.java, DeviceFindRes(mini).apply { productId = "p-mini"; productName = "Mini Feeder" }).apply { assertTitle() }
        assertEquals(listOf(R.string.supportDeviceNew_text_findDevice, R.string.deviceBleProvision_text_titleDes).map(app::getString), listOf(R.id.tv_search_title, R.id.tv_progress_des).map { page.findViewById<TextView>(it).text.toString() }) // while searching
        IoTCloud.putOnNetwork(mini, "dn-m-20", "AA:BB:CC:00:00:20")
        val found = page.findViewById<RecyclerView>(R.id.rv_device_des)
        val vm = ViewModelProvider(page)[DeviceSearchVM::class.java]
        waitFor { vm.deviceFindData.any { it.mac == "AA:BB:CC:00:00:20" } }
        page.window.decorView.assertApart(R.id.tv_device_find_num) // the product's name apart from the count found
        val mine = vm.deviceFindData.indexOfFirst { it.mac == "AA:BB:CC:00:00:20" }
        found.scrollToPosition(mine)
        ShadowLooper.idleMainLooper()
        found.findViewHolderForAdapterPosition(mine)!!.itemView.assertBeside(R.id.iv_support_device, R.id.tv_support_device, R.id.tv_support_device_mac) // the found row: name over MAC beside the picture
        found.findViewHolderForAdapterPosition(mine)!!.itemView.touch()
        val next = nextStarted()
        assertEquals(DeviceWifiNewActivity::class.java.name, next.component!!.className)
        assertEquals("AA:BB:CC:00:00:20", found(next).mac)
    }

    /** J33: the camera reads the QR code, joins the Wi-Fi and answers on the LAN; it is bound and named next. */
    @Test
    fun j33_cameraProvisionedByQr() {
        val cam = ProductKeyConfig.productKeyCamera
        IoTCloud.addProduct(cam, "p-cam", "Camera", "camera", "img")
        IoTCloud.putOnNetwork(cam, "dn-cam-01", "AA:BB:CC:00:01:01")
        val reset = open("/page/device/new/reset", DeviceConnectResetActivity::class.java, DeviceFindRes(cam))
        waitFor { reset.findViewById<android.widget.ImageView>(R.id.iv_guide).drawable != null } // the guide image beside the steps
        val steps = reset.findViewById<RecyclerView>(R.id.rv_device_des)
        for (i in 0 until ProductKeyConfig.getPkDeviceResetConnect(cam, reset, false).size) { ShadowLooper.idleMainLooper(); steps.findViewHolderForAdapterPosition(i)!!.itemView.touch() }
        reset.findViewById<TextView>(R.id.tv_next).touch()
        assertEquals(DeviceWifiNewActivity::class.java.name, nextStarted().component!!.className)
        val page = open("/page/lvdevice/provision", LvDeviceProvisionActivity::class.java,
            DeviceFindRes(cam).apply { productName = "Camera"; ssid = "HomeNet"; password = "secret12" })
        waitFor { page.findViewById<android.widget.ImageView>(R.id.qr_image).drawable != null }
        page.assertTitle()
        assertTopDown(page.tops(R.id.qr_title, R.id.qr_image, R.id.qr_text)) // heading over the code and its caption
        page.findViewById<View>(R.id.tv_title_lv_device_p).findViewById<View>(R.id.iv_image_right).touch() // the help page names itself in its title bar
        assertEquals(app.getString(R.string.my_title_help), follow(LvDeviceProvisionDecActivity::class.java).findViewById<TextView>(R.id.tv_title_common).text.toString())
        IoTCloud.activate(cam, "dn-cam-01")
        val code = ViewModelProvider(page)[LvDeviceProvisonVM::class.java].timeStamp
        val reply = ("<XML_ANJVISION><MESSAGE_HEADER Msg_type=\"SYSTEM_SEARCHIPC_MESSAGE\" Msg_code=\"3\" Msg_flag=\"0\"/><MESSAGE_BODY>" +
            "<IPC_SERIALNUMBER P2PID=\"$cam@dn-cam-01\" P2PNETCFGCODE=\"$code\"/></MESSAGE_BODY></XML_ANJVISION>").toByteArray()
        DatagramSocket().use { it.send(DatagramPacket(reply, reply.size, InetAddress.getLoopbackAddress(), 3001)) }
        val next = nextStarted()
        assertEquals(ProvisionSuccessActivity::class.java.name, next.component!!.className)
        var bound: List<String>? = null
        runBlocking { DeviceRepository().getDeviceList { bound = it?.map { d -> d.iotid } } }
        assertEquals(listOf(found(next).iotId), bound)
    }

    /** J33: a camera that answers on the LAN but never reaches the cloud is not bound; the page says so and offers a retry. */
    @Test
    fun j33_cameraNotOnCloudFails() {
        val cam = ProductKeyConfig.productKeyCamera
        IoTCloud.addProduct(cam, "p-cam", "Camera", "camera", "img")
        IoTCloud.putOnNetwork(cam, "dn-cam-02", "AA:BB:CC:00:01:02")
        val page = open("/page/lvdevice/provision", LvDeviceProvisionActivity::class.java,
            DeviceFindRes(cam).apply { productName = "Camera"; ssid = "HomeNet"; password = "secret12" })
        waitFor { page.findViewById<android.widget.ImageView>(R.id.qr_image).drawable != null }
        val code = ViewModelProvider(page)[LvDeviceProvisonVM::class.java].timeStamp
        val reply = ("<XML_ANJVISION><MESSAGE_HEADER Msg_type=\"SYSTEM_SEARCHIPC_MESSAGE\" Msg_code=\"3\" Msg_flag=\"0\"/><MESSAGE_BODY>" +
            "<IPC_SERIALNUMBER P2PID=\"$cam@dn-cam-02\" P2PNETCFGCODE=\"$code\"/></MESSAGE_BODY></XML_ANJVISION>").toByteArray()
        DatagramSocket().use { it.send(DatagramPacket(reply, reply.size, InetAddress.getLoopbackAddress(), 3001)) }
        waitFor { page.findViewById<View>(R.id.ll_fail).isShown }
        assertTrue(page.findViewById<View>(R.id.ll_fail).height > 0)
        page.findViewById<View>(R.id.tv_again).touch()
        assertEquals(DeviceListActivity::class.java.name, nextStarted().component!!.className)
    }

    /** J33: a LAN answer without a body is passed over; the camera's own answer still binds it. */
    @Test
    fun j33_bodilessAnswerPassedOver() {
        val cam = ProductKeyConfig.productKeyCamera
        IoTCloud.addProduct(cam, "p-cam", "Camera", "camera", "img")
        IoTCloud.putOnNetwork(cam, "dn-cam-03", "AA:BB:CC:00:01:03")
        IoTCloud.activate(cam, "dn-cam-03")
        val page = open("/page/lvdevice/provision", LvDeviceProvisionActivity::class.java,
            DeviceFindRes(cam).apply { productName = "Camera"; ssid = "HomeNet"; password = "secret12" })
        waitFor { page.findViewById<android.widget.ImageView>(R.id.qr_image).drawable != null }
        val code = ViewModelProvider(page)[LvDeviceProvisonVM::class.java].timeStamp
        for (reply in listOf("<XML_ANJVISION><MESSAGE_HEADER Msg_type=\"SYSTEM_SEARCHIPC_MESSAGE\" Msg_code=\"1\" Msg_flag=\"0\"/></XML_ANJVISION>",
            "<XML_ANJVISION><MESSAGE_HEADER Msg_type=\"SYSTEM_SEARCHIPC_MESSAGE\" Msg_code=\"3\" Msg_flag=\"0\"/><MESSAGE_BODY>" +
                "<IPC_SERIALNUMBER P2PID=\"$cam@dn-cam-03\" P2PNETCFGCODE=\"$code\"/></MESSAGE_BODY></XML_ANJVISION>").map { it.toByteArray() }) {
            DatagramSocket().use { it.send(DatagramPacket(reply, reply.size, InetAddress.getLoopbackAddress(), 3001)) }
            RunApp.settle(500)
        }
        assertEquals(ProvisionSuccessActivity::class.java.name, nextStarted().component!!.className)
    }

    /** J34: the new device starts without the records it had before. */
    @Test
    fun j34_newDeviceStartsWithoutEarlierData() {
        IoTCloud.addProduct(water, "p-water", "Water Fountain", "water", "img")
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = "iot-old", productKey = water, device_name = "dn-old")) }
        BackendServer.deviceEvent("iot-old", "eat", 10)
        open("/page/device/provisionSuccess", ProvisionSuccessActivity::class.java, DeviceFindRes(water).apply { productName = "Water Fountain"; iotId = "iot-old"; dn = "dn-old" })
        waitFor { runBlocking { DeviceRepository().checkDailyLog("iot-old") }!!.isEmpty() }
    }
}
