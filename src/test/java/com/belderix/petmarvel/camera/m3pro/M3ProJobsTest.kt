package com.belderix.petmarvel.camera.m3pro

import android.content.Intent
import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.bean.event.M3ProVideoData
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.dialog.DialogDeviceM3ProAddFoodsTwo
import com.belderix.library.dialog.DialogLVCloudFreeThree
import com.belderix.library.dialog.DialogM3ProDeviceStatus
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.box
import com.belderix.petmarvel.assertCentred
import com.belderix.petmarvel.camera.m3pro.play.M3ProPlayDeviceFragment
import com.belderix.petmarvel.camera.notOverPicture
import com.belderix.petmarvel.camera.timesShown
import android.content.pm.ActivityInfo
import com.belderix.petmarvel.closesAtCorner
import org.robolectric.android.controller.ActivityController
import com.belderix.library.util.JsonUtil
import com.belderix.petmarvel.App
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.device.vip.CloudVipActivity
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.login.country.SelectCountryVM
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZCameraInfo
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.belderix.petmarvel.device.panel.DevicePanelActivity
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer

/** The M3 Pro camera (J53, J54) on the Ezviz stand-in, and the cloud VIP device list (J58). */
@RunWith(RobolectricTestRunner::class)
class M3ProJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        FreshProcess.start()
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "US" } })
        App.instance().init()
        val phone = "1390000" + (1000..9999).random()
        runBlocking {
            LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            val res = LoginRepository().loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))!!
            IoTRepLogin().loginByAli(res, object : IoTLoginCallback { override fun onSuccess() {}; override fun onFailed() {} })
        }
    }

    @After
    fun end() = FreshProcess.end()

    /** An M3 Pro bound to the account in the IoT cloud and the backend, online in the Ezviz cloud under its iotId. */
    private fun camera(ezStatus: Int? = 1): DeviceBindInfoRes {
        val pk = "pk-m3pro"
        val dn = "m3p-" + (1000..9999).random()
        IoTCloud.addProduct(pk, pk, "M3 Pro", "IPC", "")
        IoTCloud.putOnNetwork(pk, dn, "00:11:22:33:44:66")
        IoTCloud.activate(pk, dn)
        var iotId: String? = null
        IoTRep().userBind(pk, dn) { iotId = it.iotId }
        val end = System.currentTimeMillis() + 10_000
        while (iotId == null) { check(System.currentTimeMillis() < end); RunApp.settle(100) }
        ezStatus?.let { EZOpenSDK.registerDevice(iotId, it) }
        var list: List<DeviceBindInfoRes>? = null
        runBlocking {
            DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = iotId!!, productKey = pk, device_name = dn))
            DeviceRepository().getDeviceList { list = it }
        }
        return list!!.first { it.iotid == iotId }
    }

    /** No route or caller starts the M3 Pro screen; it is started as its manifest entry allows, with the extras its fragments read. */
    private fun m3Pro(cam: DeviceBindInfoRes): IPCameraM3ProNewActivity {
        val intent = Intent(app, IPCameraM3ProNewActivity::class.java).putExtra("deviceInfo", JsonUtil.toJson(cam)).putExtra("iotId", cam.iotid)
        return Robolectric.buildActivity(IPCameraM3ProNewActivity::class.java, intent).also { opened = it }.setup().get().also { RunApp.settle() }
    }

    private var opened: ActivityController<IPCameraM3ProNewActivity>? = null

    /** The user turns the phone to landscape as the screen asked; the screen handles the turn itself. */
    private fun turn() {
        RuntimeEnvironment.setQualifiers("+land")
        opened!!.configurationChange()
        RunApp.settle()
    }

    private fun View.rvCount(id: Int) = findViewById<RecyclerView>(id).adapter!!.itemCount

    /** The views' tops on the screen lie from the top down in the order given (heading, its text, its buttons). */
    private fun View.readsDown(vararg ids: Int) = ids.map { IntArray(2).also { at -> findViewById<View>(it).getLocationOnScreen(at) }[1] }.let { assertEquals(it.sorted().distinct(), it) }

    /** J53: the Ezviz live view plays, high quality sets the camera's video level, and the panel's device data shows the vlogs and offers the new firmware. */
    @Test
    fun j53_m3ProLiveViewVideoLevelAndVlogs() {
        val cam = camera()
        val a = m3Pro(cam)
        assertEquals(View.GONE, a.findViewById<View>(R.id.video_buffering_bar).visibility)
        assertEquals(listOf<String>(), listOf(R.id.wifi_error_layout, R.id.tv_video_time, R.id.tv_pet_foods_notice).filter { a.findViewById<View>(it).isShown }.map(app.resources::getResourceEntryName)) // rows of states not reached wait hidden
        assertEquals(app.getString(R.string.videoPlayback_text_networkError), (a.findViewById<ViewGroup>(R.id.wifi_error_layout).getChildAt(0) as TextView).text) // the network-error row holds its word
        assertEquals(app.getString(R.string.DeviceCardWfmini_text_normal_20230908), a.findViewById<TextView>(R.id.tv_device_status_des).text.toString()) // no fault yet: the status reads "Normal"
        listOf(R.string.videoPlayback_text_networkError, R.string.cloudStorage_text_loadingVideo).forEach { word -> // online and playing, the page reads neither "Network error" nor "Loading video…"
            assertEquals(listOf<View>(), ArrayList<View>().apply { a.window.decorView.findViewsWithText(this, app.getString(word), View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown })
        }
        assertEquals(app.getString(R.string.cloudStorage_text_loadingVideo), (a.findViewById<ViewGroup>(R.id.video_buffering_bar).getChildAt(1) as TextView).text) // the buffering bar says what it waits for
        var over: Boolean? = null // the buffering bar as laid out while the stream restarts: over the picture
        a.window.decorView.viewTreeObserver.addOnGlobalLayoutListener { a.findViewById<View>(R.id.video_buffering_bar).takeIf { it.isShown }?.let { over = a.findViewById<View>(R.id.video_panel_rl).box().contains(it.box()) } }
        assertEquals(listOf(1, 1), listOf(R.string.smartCamera_button_photo, R.string.smartCamera_button_muted).map { a.window.decorView.timesShown(it) }) // portrait: Photo and the sound toggle once each
        a.findViewById<CompoundButton>(R.id.gaoqing_button).touch()
        RunApp.settle()
        assertEquals(true, over)
        assertEquals(EZCameraInfo.VideoLevel.HIGH, EZOpenSDK.getInstance().getDeviceInfo(cam.iotid).cameraInfoList[0].videoLevel)
        assertFalse(a.findViewById<View>(R.id.ll_device_offline).isShown)
        EventBus.getDefault().post(M3ProVideoData("""{"Status":0,"BatteryState":1}""")) // the panel reports it offline with a low battery: the notice closes on its close icon
        RunApp.settle()
        (a.supportFragmentManager.findFragmentByTag("dialogDeviceStatus") as DialogM3ProDeviceStatus).requireView().readsDown(R.id.tv_dialog_title, R.id.tv_dialog_content, R.id.tv_content_1, R.id.tv_content_5, R.id.tv_back_home) // "Device offline" over its steps and button
        (a.supportFragmentManager.findFragmentByTag("dialogDeviceStatus") as DialogM3ProDeviceStatus).requireView().closesAtCorner()
        (a.supportFragmentManager.findFragmentByTag("dialogDeviceStatus") as DialogM3ProDeviceStatus).requireView().findViewById<View>(R.id.iv_close).touch()
        assertTrue(a.supportFragmentManager.findFragmentByTag("dialogDeviceStatus") == null)
        mapOf(R.id.ll_device_offline to R.string.M3Pro_live_deviceOfflinePlzreconnct, R.id.ll_battery_un_enough to R.string.M3Pro_live_lowBattery).forEach { (id, word) -> // both state rows show their words
            val row = a.findViewById<ViewGroup>(id)
            assertTrue(row.isShown && row.height > 0)
            assertEquals(app.getString(word), (row.getChildAt(0) as TextView).text)
        }
        a.window.decorView.assertApart(R.id.tv_device_electricity_des) // "Low battery" apart from its text
        EventBus.getDefault().post(M3ProVideoData("""{"Status":1,"cloudVideoVIP":{"type":1,"day":90}}""")) // the free cloud plan not taken yet: the cloud row offers it
        RunApp.settle()
        a.findViewById<View>(R.id.ll_cloud_info).touch()
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogLVCloudFreeThree).requireView().run { readsDown(R.id.tv_dialog_title, R.id.tv_dialog_content, R.id.tv_ai, R.id.tv_dialog_permission_allow); closesAtCorner(); findViewById<View>(R.id.iv_close).touch() } // heading over its text, the features and "Claim now"
        EventBus.getDefault().post(M3ProVideoData("""{"Status":1,"cloudVideoVIP":{"type":4,"day":20},"otaData":{"show":1,"currentVersion":"1.0","version":"1.1"},
            "vlogList":{"isVip":1,"list":[{"id":7,"date":"2026-12-16","status":2},{"id":8,"date":"2026-12-15","status":1}]}}"""))
        RunApp.settle()
        assertEquals(2, a.window.decorView.rvCount(R.id.rv_vlog_list))
        a.findViewById<RecyclerView>(R.id.rv_vlog_list).run { assertTrue((0 until childCount).count { getChildAt(it).box().let { t -> t.left >= box().left && t.right <= box().right } } >= 2) } // the two vlogs side by side
        assertTrue(a.supportFragmentManager.findFragmentByTag("dialogDeviceOTA") is DialogCommonBottomNew)
        val vlogs = a.findViewById<RecyclerView>(R.id.rv_vlog_list).apply { scrollToPosition(1); RunApp.settle() }
        vlogs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.sl_pet_doctor).touch() // a vlog being made opens the vlog page
        assertEquals(DevicePanelActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val v = a.supportFragmentManager.fragments.filterIsInstance<M3ProPlayDeviceFragment>().single().requireView()
        listOf(R.id.ll_device_plan2, R.id.ll_device_no_plan).forEach { // with no pet yet, both plan rows open the pet list
            v.findViewById<View>(it).touch()
            assertEquals("petList", JsonUtil.fromJson(shadowOf(app).nextStartedActivity.getStringExtra("deviceInfo"), DeviceBindInfoRes::class.java)!!.path)
        }
        EventBus.getDefault().post(M3ProVideoData("""{"feedPlanData":[{"hour":"8","minute":"30","success":0,"errortitle":"Not dispensed"}]}""")) // the panel reports today's plan: a meal that failed
        RunApp.settle()
        v.findViewById<RecyclerView>(R.id.rv_foods_plan).getChildAt(0).assertApart(R.id.iv_foods_status_icon, R.id.tv_food_status) // its time, icon and (underlined) word on one row
        v.findViewById<View>(R.id.tv_today_foods).touch() // "Dispensed today" tells the portions are approximate
        val hint = (a.supportFragmentManager.findFragmentByTag("shareFailedMsg") as DialogFragment).requireView()
        assertEquals(listOf("Food portions", "The portions shown are approximate amounts of food."), listOf(R.id.tv_dialog_hint_title, R.id.tv_dialog_hint_des).map { hint.findViewById<TextView>(it).text.toString() })
        hint.findViewById<View>(R.id.tv_dialog_hint_know).touch()
        v.findViewById<View>(R.id.ll_play).touch() // a tap on the live picture hides its controls
        assertEquals(View.GONE, v.findViewById<View>(R.id.layout_contoller).visibility)
        RunApp.settle(700); v.findViewById<View>(R.id.ll_play).touch() // a second tap, a moment later, brings them back
        v.findViewById<View>(R.id.exo_add_food2).touch() // the landscape feed button opens its portion dialog
        assertTrue(a.supportFragmentManager.findFragmentByTag("ipc") is DialogDeviceM3ProAddFoodsTwo)
        (a.supportFragmentManager.findFragmentByTag("ipc") as DialogFragment).requireView().readsDown(R.id.tv_title, R.id.wheel_view, R.id.tv_add_foods) // "Portions" over the wheel and "Add meal now"
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        listOf(R.id.speaker_btn_photo, R.id.speaker_btn_video, R.id.ll_speek_touch, R.id.ll_go_food).forEach { a.findViewById<View>(it).touch(); RunApp.settle() }
        assertEquals(app.getString(R.string.smartCamera_button_photo), a.findViewById<CompoundButton>(R.id.speaker_btn_photo).text)
        assertTrue(a.findViewById<View>(R.id.speaker_btn_video).isSelected && a.findViewById<View>(R.id.iv_speek_touch_end).isShown)
        assertTrue(a.supportFragmentManager.findFragmentByTag("ipc") != null)
        v.findViewById<View>(R.id.exo_zoom_tbtn).touch() // full screen turns to landscape; its back arrow turns back
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        turn()
        assertEquals(listOf<String>(), v.notOverPicture(R.id.speaker_btn_landspace, R.id.speaker_btn_photo, R.id.speaker_btn_video, R.id.vo_turn, R.id.gaoqing_button, R.id.ip_return, R.id.fl_video_bg, picture = R.id.video_panel_rl)) // the landscape Talk, Photo, Record, sound, quality, back arrow and record clock over the picture
        v.findViewById<CompoundButton>(R.id.vo_turn).run { val was = isChecked; touch(); assertEquals(!was, isChecked) }
        v.findViewById<View>(R.id.ip_return).touch()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        assertFalse(v.findViewById<View>(R.id.speaker_btn_video).isSelected) // leaving full screen saved the clip: Record is off again
        (a.supportFragmentManager.findFragmentByTag("dialogDeviceOTA") as DialogCommonBottomNew).requireView().findViewById<View>(R.id.tv_dialog_permission_allow).touch()
        assertTrue(a.isFinishing) // the firmware dialog's "Go now" leaves the screen with one back press
    }

    /** The quality switch works only while the live view plays: an offline camera refuses it with a notice. */
    @Test
    fun offlineM3ProRefusesHighQuality() {
        val hq = m3Pro(camera(ezStatus = 0)).findViewById<CompoundButton>(R.id.gaoqing_button)
        hq.touch()
        assertFalse(hq.isChecked)
        assertEquals(app.getString(R.string.m3pro_status_unavailable), ShadowToast.getTextOfLatestToast())
    }

    /** The offline notice closes by itself once the camera reports it is back online. */
    @Test
    fun m3ProOfflineNoticeClosesWhenBackOnline() {
        val a = m3Pro(camera())
        EventBus.getDefault().post(M3ProVideoData("""{"Status":0}"""))
        RunApp.settle()
        assertTrue(a.supportFragmentManager.findFragmentByTag("dialogDeviceStatus") is DialogM3ProDeviceStatus)
        EventBus.getDefault().post(M3ProVideoData("""{"Status":1}"""))
        RunApp.settle()
        assertTrue(a.supportFragmentManager.findFragmentByTag("dialogDeviceStatus") == null)
    }

    /** An M3 Pro the Ezviz cloud does not know yet: the user leaves the screen and comes back to it. */
    @Test
    fun m3ProWithoutEzvizInfoReturnsToScreen() {
        val a = m3Pro(camera(ezStatus = null))
        opened!!.pause().stop().start().resume()
        RunApp.settle()
        assertFalse(a.isFinishing)
    }

    /** J54: the "moment" tab lists the pet's events of the day; inside the cloud plan a meal's clip plays on the panel. */
    @Test
    fun j54_m3ProDailyLog() {
        val cam = camera()
        val ate = System.currentTimeMillis() / 1000 - 120
        BackendServer.deviceEvent(cam.iotid, "eat", 10, ate, 5, ate + 90) // the pet ate for a minute and a half
        val a = m3Pro(cam)
        a.findViewById<View>(R.id.ll_play_friend).touch()
        RunApp.settle()
        assertEquals(1, a.window.decorView.rvCount(R.id.rv_video))
        val free = a.findViewById<RecyclerView>(R.id.rv_video).getChildAt(0) // no cloud plan yet: the row says so, and offers no clip to play
        assertTrue(free.findViewById<View>(R.id.ll_no_vip).run { isShown && height > 0 })
        assertFalse(free.findViewById<View>(R.id.iv_img_pause).isShown)
        free.assertApart(R.id.iv_foods_status_icon, R.id.tv_status_des, R.id.ll_num) // the event's time, icon, words and count on one row
        a.findViewById<View>(R.id.ll_bottom).findViewById<View>(R.id.ll_play).touch() // the plan reaches the log through the live tab
        EventBus.getDefault().post(M3ProVideoData("""{"cloudVideoVIP":{"type":4,"day":20,"setMealTime":[{"startTime":"0","endTime":"99999999999999"}]}}"""))
        RunApp.settle()
        a.findViewById<View>(R.id.ll_play_friend).touch()
        RunApp.settle()
        val row = a.findViewById<RecyclerView>(R.id.rv_video).getChildAt(0) // inside the cloud plan, the meal's clip has its download and play buttons
        row.findViewById<View>(R.id.iv_vip_down).touch()
        row.findViewById<View>(R.id.iv_img_pause).touch()
        assertEquals("ezuiPlay/$ate/${ate + 90}", JsonUtil.fromJson(shadowOf(app).nextStartedActivity.getStringExtra("deviceInfo"), DeviceBindInfoRes::class.java)!!.path) // the clip runs from the meal's start to its end
        a.findViewById<RecyclerView>(R.id.rv_flow).findViewHolderForAdapterPosition(1)!!.itemView.touch() // "Feeding" holds no meal: the empty note shows
        RunApp.settle()
        assertTrue(a.findViewById<View>(R.id.ll_video_empty).run { isShown && height > 0 })
    }

    /** J58: Mine -> cloud VIP lists the account's camera, not activated (purchases answer unpaid). */
    @Test
    fun j58_cloudVipDeviceList() {
        val cam = camera()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { RunApp.settle() }
        main.findViewById<View>(R.id.home_mine).touch()
        RunApp.settle()
        main.findViewById<View>(R.id.ll_cloud_vip).touch()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CloudVipActivity::class.java.name, intent.component!!.className)
        val vip = Robolectric.buildActivity(CloudVipActivity::class.java, intent).setup().get().also { RunApp.settle() }
        val rv = vip.findViewById<RecyclerView>(R.id.rv_device)
        (vip.findViewById<ViewGroup>(R.id.tv_title).getChildAt(1) as TextView).assertCentred()
        assertEquals(listOf(R.string.deviceManage_text_myDevice, R.string.cloudVip_text_supportedDevicesOnly).map(app::getString), listOf(R.id.tv_device_list_title, R.id.tv_empty_bottom).map { vip.findViewById<TextView>(it).text.toString() })
        assertTrue(vip.findViewById<View>(R.id.tv_device_list_title).bottom <= rv.top) // the list's title above it
        val picture = (vip.findViewById<Banner<*, *>>(R.id.banner).viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).findViewById<ImageView>(R.id.iv_image)
        assertTrue(picture.drawable != null && picture.height > 0) // the banner's picture fills its place
        assertEquals(1, rv.adapter!!.itemCount)
        val item = rv.getChildAt(0)
        assertEquals(cam.name, item.findViewById<TextView>(R.id.tv_device_title).text)
        assertEquals(app.getString(R.string.petVision_text_petVisionNotActivated), item.findViewById<TextView>(R.id.tv_vip_des).text)
        val status = item.findViewById<ImageView>(R.id.iv_vip_status) // the status icon sits small at the row's end, beside the name
        assertTrue(status.drawable != null && status.height in 1 until rv.height / 4 && item.findViewById<View>(R.id.tv_device_title).width > 0)
        item.findViewById<View>(R.id.sl_root).touch() // a row opens the camera's cloud plan page
        assertEquals(DevicePanelActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
