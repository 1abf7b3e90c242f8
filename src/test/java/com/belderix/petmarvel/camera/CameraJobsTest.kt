package com.belderix.petmarvel.camera

import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.bean.event.M3ProVideoData
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.box
import com.belderix.petmarvel.closesAtCorner
import com.belderix.petmarvel.host.touch
import com.belderix.library.widget.calendarview.CalendarView
import com.belderix.petmarvel.camera.m3.friend.DialogM3DeviceDate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.Manifest
import android.provider.MediaStore
import android.graphics.Rect
import com.belderix.petmarvel.camera.album.AlbumPhotoActivity
import com.belderix.petmarvel.camera.album.AlbumVideoActivity
import com.belderix.petmarvel.host.HostMediaStore
import android.content.pm.ActivityInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belderix.library.widget.RingCircleView
import com.belderix.petmarvel.camera.videoback.local.StorageManagerActivity
import org.robolectric.shadows.ShadowToast
import com.belderix.petmarvel.device.panel.DevicePanelActivity
import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.aliyun.iotx.linkvisual.media.video.player.BasePlayer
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
import com.belderix.library.dialog.DialogCommonBottomNew
import com.belderix.library.dialog.DialogLVCloudFree
import com.belderix.library.dialog.DialogLVCloudFreeTwo
import com.belderix.library.dialog.DialogM3DeviceStatus
import com.belderix.library.dialog.DialogDeviceAddFoodsTwo
import com.belderix.library.util.JsonUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.MotionEvent
import android.os.SystemClock
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.content.Intent
import android.net.ConnectivityManager
import com.aliyun.iotx.linkvisual.IPCManager
import com.belderix.petmarvel.App
import com.belderix.petmarvel.R
import com.belderix.petmarvel.camera.album.AlbumActivity
import com.belderix.petmarvel.camera.m3.IPCameraM3Activity
import com.belderix.petmarvel.camera.m3.play.PlayDeviceFragment
import com.belderix.petmarvel.camera.videoback.VideoBackActivity
import com.belderix.petmarvel.camera.videoback.local.LVLocalFragment
import com.belderix.petmarvel.camera.videoback.cloud.LVCloudFragment
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.login.country.SelectCountryVM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertSame
import stub.backend.BackendServer

/** The camera screens (J49-J57), reached by their routes with a camera bound in the backend and IoT cloud stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        FreshProcess.start()
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "US" } })
        App.instance().init()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
        val phone = "1370000" + (1000..9999).random()
        runBlocking {
            LoginRepository().getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            val res = LoginRepository().loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))!!
            IoTRepLogin().loginByAli(res, object : IoTLoginCallback { override fun onSuccess() {}; override fun onFailed() {} })
        }
    }

    @After
    fun end() = FreshProcess.end()

    /** A camera of product pk, on the network, activated, bound to the account in the IoT cloud and the backend. */
    private fun camera(pk: String): DeviceBindInfoRes {
        val dn = "cam-" + (1000..9999).random()
        IoTCloud.addProduct(pk, pk, "Camera", "IPC", "")
        IoTCloud.putOnNetwork(pk, dn, "00:11:22:33:44:55")
        IoTCloud.activate(pk, dn)
        var iotId: String? = null
        IoTRep().userBind(pk, dn) { iotId = it.iotId }
        await { iotId != null }
        var list: List<DeviceBindInfoRes>? = null
        runBlocking {
            DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = iotId!!, productKey = pk, device_name = dn))
            DeviceRepository().getDeviceList { list = it }
        }
        return list!!.first { it.iotid == iotId }
    }

    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) { check(System.currentTimeMillis() < end) { "timed out" }; RunApp.settle(100) }
    }

    private var opened: ActivityController<out Activity>? = null

    /** Navigates the route as the code does and builds the activity it starts. */
    private fun <T : Activity> open(path: String, cls: Class<T>, device: DeviceBindInfoRes, iotId: Boolean = false): T {
        ARouter.getInstance().build(path).withObject("deviceInfo", device).apply { if (iotId) withString("iotId", device.iotid) }.navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).also { opened = it }.setup().get().also { RunApp.settle() }
    }

    /** The user turns the phone as the screen asked (landscape): the screen handles it itself, staying the same activity. */
    private fun turn(a: Activity) {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        opened!!.configurationChange()
        RunApp.settle()
        assertSame(a, opened!!.get())
    }

    /** Taps the view as the user does and builds the activity the tap starts. */
    private fun <T : Activity> Activity.clickTo(id: Int, cls: Class<T>): T {
        findViewById<View>(id).touch()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).also { opened = it }.setup().get().also { RunApp.settle() }
    }

    /** J49: the generic camera's live view plays; holding "hold to talk" talks; camera control opens the panel; turned to landscape, its picture fills the screen and its Record and Photo buttons record and snap, and its back arrow returns to portrait. */
    @Test
    fun j49_genericCameraLiveView() {
        val a = open("/page/carmera/ipcamera", IPCameraActivity::class.java, camera("pk-ipc"), iotId = true)
        assertEquals(BasePlayer.STATE_READY, a.player!!.playState)
        assertEquals(listOf("Live view", "Hold to talk"), listOf(R.id.tv_title_common, R.id.speek_tv).map { a.findViewById<TextView>(it).text.toString() }) // the bar's title; the talk status before a talk
        assertEquals(listOf(1, 1), listOf(R.string.smartCamera_button_muted, R.string.videoPlay_text_standardQuality).map { a.window.decorView.timesShown(it) }) // portrait: the sound and quality toggles once each
        val over = a.window.decorView.bufferingBarOverPicture()
        a.findViewById<View>(R.id.gaoqing_button).touch() // high quality restarts the stream: meanwhile "Loading video..." over the picture
        RunApp.settle()
        assertEquals(true, over())
        a.findViewById<View>(R.id.ll_speek_touch).touch(holdMillis = 500)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.smartCamera_toast_startingIntercom)))
        a.findViewById<View>(R.id.pet_status).touch()
        assertEquals(DevicePanelActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf(1, 1), listOf(R.string.smartCamera_button_photo, R.string.smartCamera_button_record).map { a.window.decorView.timesShown(it) }) // portrait: Photo and Record once each
        a.findViewById<View>(R.id.exo_zoom_tbtn).touch()
        turn(a)
        a.window.decorView.assertPictureFills(false) // full screen: the picture fills the panel, on screen
        assertEquals(listOf<String>(), a.window.decorView.notOverPicture(R.id.vo_turn, R.id.gaoqing_button, R.id.exo_add_food2)) // sound, quality and feed over the picture
        a.findViewById<CompoundButton>(R.id.vo_turn).run { val was = isChecked; touch(); assertEquals(!was, isChecked) }
        a.findViewById<View>(R.id.speaker_btn_video).touch() // the landscape copies over the picture
        assertTrue(a.isStartRecording)
        assertEquals(listOf<String>(), a.window.decorView.notOverPicture(R.id.player_stream_loading_time_ll)) // the record clock over the picture, clear of the back arrow
        assertFalse(Rect.intersects(a.findViewById<View>(R.id.ip_return).box(), a.findViewById<View>(R.id.player_stream_loading_time_ll).box()))
        a.findViewById<View>(R.id.speaker_btn_photo).touch()
        RunApp.settle(1000)
        assertEquals(app.getString(R.string.smartCamera_toast_screenshotSavedToAlbum), ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.ip_return).touch()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        loseNetwork() // the live view tells the user the network is gone
        assertEquals(listOf<String>(), a.window.decorView.notOverPicture(R.id.wifi_error_layout)) // shown over the picture
    }

    /** Full screen: the picture fills its panel and lies on the screen; [whole]: the panel fills the window. */
    private fun View.assertPictureFills(whole: Boolean = true) = findViewById<View>(R.id.player_textureview).box().let {
        assertEquals(findViewById<View>(R.id.video_panel_rl).box(), it)
        assertTrue(it.toShortString(), !it.isEmpty && Rect(0, 0, rootView.width, rootView.height).contains(it))
        if (whole) assertEquals(Rect(0, 0, rootView.width, rootView.height), it)
    }

    /** The phone loses its network: no network left, and the system tells the app so. */
    private fun loseNetwork() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).apply { clearAllNetworks(); setActiveNetworkInfo(null) }
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        RunApp.settle()
    }

    private fun View.shows(id: Int) = findViewById<View>(id).shows()

    /** Watches the live page: whether the buffering bar, as laid out while shown, lies within the live picture and says "Loading video..." (null: never shown). */
    private fun View.bufferingBarOverPicture(barId: Int = R.id.video_buffering_bar): () -> Boolean? {
        var over: Boolean? = null
        viewTreeObserver.addOnGlobalLayoutListener { findViewById<View>(barId).takeIf { it.isShown }?.let { bar ->
            over = findViewById<View>(R.id.player_textureview).box().contains(bar.box()) && ArrayList<View>().apply { bar.findViewsWithText(this, context.getString(R.string.cloudStorage_text_loadingVideo), View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } } }
        return { over }
    }

    /** The views' tops on the screen lie from the top down in the order given (heading, its text, its buttons). */
    private fun View.readsDown(vararg ids: Int) = ids.map { IntArray(2).also { at -> findViewById<View>(it).getLocationOnScreen(at) }[1] }.let { assertEquals(it.sorted().distinct(), it) }

    private fun Activity.rvCount(id: Int) = findViewById<RecyclerView>(id).adapter?.itemCount ?: -1

    /** J50: the M3 feeder-camera opens on its play tab, whose live view plays; an offline notice closes; its back arrow leaves it. */
    @Test
    fun j50_m3LiveView() {
        val a = open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, camera("pk-m3"), iotId = true)
        val play = a.supportFragmentManager.fragments.filterIsInstance<PlayDeviceFragment>().single()
        assertEquals(BasePlayer.STATE_READY, play.player!!.playState)
        val v = play.requireView() // its setting rows open the device panel on their pages; with no pet yet, both plan rows open the pet list
        val over = v.bufferingBarOverPicture()
        v.findViewById<View>(R.id.gaoqing_button).touch() // high quality restarts the stream: meanwhile "Loading video..." over the picture
        RunApp.settle()
        assertEquals(true, over())
        assertFalse(v.findViewById<View>(R.id.tv_video_time).isShown) // the recording time waits hidden until a recording
        assertEquals(listOf<String>(), listOf(R.id.cat_litter_inventory, R.id.tv_device_camera_des2, R.id.tv_device_status_des, R.id.tv_device_status_des2, R.id.tv_my_pet, R.id.tv_today_foods_des).filter { v.findViewById<TextView>(it).run { isShown && text.isBlank() } }.map(app.resources::getResourceEntryName)) // no shown row is blank
        val pages = listOf(R.id.ll_privacy_mode, R.id.ll_voice_set, R.id.ll_day_night_mode, R.id.ll_device_plan2, R.id.ll_device_no_plan).map {
            v.findViewById<View>(it).touch()
            JsonUtil.fromJson(shadowOf(app).nextStartedActivity.getStringExtra("deviceInfo"), DeviceBindInfoRes::class.java)!!.path
        }
        assertEquals(listOf("privacyMode", "voiceSet", "dayNightMode", "petList", "petList"), pages)
        EventBus.getDefault().post(M3ProVideoData("""{"feedPlanData":[{"hour":"8","minute":"30","success":0,"errortitle":"Not dispensed"}]}""")) // the panel reports today's plan: a meal that failed
        RunApp.settle()
        v.findViewById<RecyclerView>(R.id.rv_foods_plan).getChildAt(0).assertApart(R.id.iv_foods_status_icon, R.id.tv_food_status, R.id.iv_error_arrow) // its time, icon, word and arrow on one row
        v.findViewById<View>(R.id.exo_add_food2).touch() // the landscape feed button opens its portion dialog
        assertTrue(a.supportFragmentManager.findFragmentByTag("ipc") is DialogDeviceAddFoodsTwo)
        EventBus.getDefault().post(M3ProVideoData("""{"Status":0,"PrivacyMode":1,"PowerMode":1,"BatteryState":1}""")) // the panel reports the camera offline (its notice closes on its close icon), private, on a low battery
        RunApp.settle()
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogM3DeviceStatus).requireView().readsDown(R.id.tv_dialog_title, R.id.tv_dialog_content, R.id.tv_back_home) // "Device offline" over its text and button
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogM3DeviceStatus).requireView().closesAtCorner()
        assertTrue((a.supportFragmentManager.findFragmentByTag("showRemind") as DialogM3DeviceStatus).requireView().findViewById<TextView>(R.id.tv_dialog_content).text.endsWith(app.getString(R.string.M3Pro_live_checkContent5))) // the M3 Pro's checks, to the last
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogM3DeviceStatus).requireView().findViewById<View>(R.id.iv_close).touch()
        assertTrue(a.supportFragmentManager.findFragmentByTag("showRemind") == null)
        assertEquals(listOf<String>(), listOf(R.id.ll_device_offline, R.id.ll_privacy_open, R.id.ll_battery_supply, R.id.ll_battery_un_enough).filterNot { v.findViewById<View>(it).shows() }.map(app.resources::getResourceEntryName)) // their rows tell it
        v.assertApart(R.id.chronometer_privacy) // "Privacy mode is on" apart from its time
        EventBus.getDefault().post(M3ProVideoData("""{"Status":1,"cloudVideoVIP":{"type":4,"day":20},"otaData":{"show":1,"currentVersion":"1.0","version":"1.1"}}""")) // back online, the panel offers new firmware
        RunApp.settle()
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogCommonBottomNew).requireView().run {
            assertEquals("Firmware update available", findViewById<TextView>(R.id.tv_dialog_common_title).text.toString())
            findViewById<View>(R.id.tv_dialog_permission_refuse).touch() // "Not now"
        }
        loseNetwork() // the network-error word over the picture
        assertTrue(v.shows(R.id.wifi_error_layout) && v.findViewById<View>(R.id.player_textureview).box().contains(v.findViewById<View>(R.id.wifi_error_layout).box()))
        a.findViewById<View>(R.id.iv_back).touch() // opened in portrait: one touch of the back arrow leaves
        assertTrue(a.isFinishing)
    }

    /** J50: on the M3 live view the user talks, takes a photo, records a clip, feeds, reads the feed-plan notice, turns to landscape and back. */
    @Test
    fun j50_m3LiveControls() {
        val a = open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, camera("pk-m3"), iotId = true)
        val v = a.supportFragmentManager.fragments.filterIsInstance<PlayDeviceFragment>().single().requireView()
        assertEquals(listOf(1, 1, 1), listOf(R.string.smartCamera_button_talk, R.string.smartCamera_button_photo, R.string.smartCamera_button_muted).map { v.timesShown(it) }) // portrait: Talk, Photo and the sound toggle once each
        v.findViewById<View>(R.id.ll_speek_touch).touch()
        assertTrue(v.findViewById<View>(R.id.fl_speek_touch).isSelected)
        assertTrue(v.findViewById<View>(R.id.ll_voice_status).shows()) // the call's status row tells it
        v.findViewById<View>(R.id.speaker_btn_photo).touch()
        v.findViewById<View>(R.id.speaker_btn_video).touch()
        assertTrue(v.findViewById<View>(R.id.speaker_btn_video).isSelected)
        RunApp.settle(1000)
        v.findViewById<View>(R.id.speaker_btn_video).touch()
        assertEquals(app.getString(R.string.smartCamera_toast_videoSavedToAlbum), ShadowToast.getTextOfLatestToast())
        assertFalse(v.findViewById<View>(R.id.speaker_btn_video).isSelected) // the clip saved, Record is off again
        v.findViewById<View>(R.id.ll_go_food).touch()
        RunApp.settle(500)
        (a.supportFragmentManager.findFragmentByTag("ipc") as DialogFragment).requireView().readsDown(R.id.wheel_view, R.id.tv_add_foods) // the portions over the button that feeds them
        (a.supportFragmentManager.findFragmentByTag("ipc") as DialogFragment).requireView().findViewById<View>(R.id.tv_add_foods).touch()
        assertEquals(app.getString(R.string.M3Pro_live_dispensingFood), v.findViewById<TextView>(R.id.tv_add_foods_status).text.toString())
        assertTrue(v.findViewById<View>(R.id.ll_add_foods_status).shows())
        v.findViewById<View>(R.id.tv_today_foods).touch() // the feed-plan notice, given no button word, closes on its button
        val hint = (a.supportFragmentManager.findFragmentByTag("shareFailedMsg") as DialogFragment).requireView() // it tells the portions are approximate
        assertEquals(listOf("Food portions", "The portions shown are approximate amounts of food."), listOf(R.id.tv_dialog_hint_title, R.id.tv_dialog_hint_des).map { hint.findViewById<TextView>(it).text.toString() })
        (a.supportFragmentManager.findFragmentByTag("shareFailedMsg") as DialogFragment).requireView().findViewById<View>(R.id.tv_dialog_hint_know).touch()
        assertTrue(a.supportFragmentManager.findFragmentByTag("shareFailedMsg") == null)
        v.findViewById<View>(R.id.exo_zoom_tbtn).touch()
        turn(a)
        v.assertPictureFills(false) // full screen: the picture fills the panel, on screen
        assertTrue(v.shows(R.id.speaker_btn_landspace)) // the landscape Talk
        assertEquals(listOf<String>(), v.notOverPicture(R.id.vo_turn, R.id.gaoqing_button, R.id.exo_add_food2, R.id.speaker_btn_photo, R.id.speaker_btn_video)) // sound, quality, feed, Photo and Record over the picture
        v.findViewById<CompoundButton>(R.id.vo_turn).run { val was = isChecked; touch(); assertEquals(!was, isChecked) }
        v.findViewById<View>(R.id.ip_return).touch()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
    }

    /** J50: the M3 screen recreated by the system (e.g. its process reclaimed) still switches to its log tab and back. */
    @Test
    fun j50_m3TabsAfterRecreation() {
        open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, camera("pk-m3"), iotId = true)
        val a = (opened!!.recreate().get() as IPCameraM3Activity).also { RunApp.settle() }
        a.findViewById<View>(R.id.ll_play_friend).touch()
        RunApp.settle()
        a.findViewById<View>(R.id.ll_play).touch()
        assertTrue(a.supportFragmentManager.fragments.filterIsInstance<PlayDeviceFragment>().single().isVisible)
    }

    /** J50: the M3 screen recreated while its offline notice shows keeps no empty copy; "Back to home" on the notice still works. */
    @Test
    fun j50_m3OfflineNoticeAcrossRecreation() {
        open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, camera("pk-m3"), iotId = true)
        EventBus.getDefault().post(M3ProVideoData("""{"Status":0}""")) // the panel reports the camera offline
        RunApp.settle()
        val a = opened!!.recreate().get().also { RunApp.settle() } as IPCameraM3Activity
        EventBus.getDefault().post(M3ProVideoData("""{"Status":0}"""))
        RunApp.settle()
        val notices = a.supportFragmentManager.fragments.filterIsInstance<DialogM3DeviceStatus>()
        assertEquals(1, notices.size)
        notices.single().requireView().findViewById<View>(R.id.tv_back_home).touch()
        RunApp.settle()
        assertTrue(a.isFinishing)
    }

    /** J52: the daily log tab lists the pet's events of the day (inside the cloud plan a meal offers download and play); its calendar marks the days with a log. */
    @Test
    fun j52_dailyLog() {
        val cam = camera("pk-m3")
        BackendServer.deviceEvent(cam.iotid, "eat", 10)
        val a = open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, cam, iotId = true)
        a.findViewById<View>(R.id.ll_play_friend).touch()
        RunApp.settle()
        assertEquals(1, a.rvCount(R.id.rv_video))
        val free = a.findViewById<RecyclerView>(R.id.rv_video).getChildAt(0) // no cloud plan yet: the row says so, and offers no clip to play
        assertTrue(free.findViewById<View>(R.id.ll_no_vip).run { isShown && height > 0 })
        assertTrue(!free.findViewById<View>(R.id.iv_img_pause).isShown)
        free.assertApart(R.id.iv_foods_status_icon, R.id.tv_status_des) // the event's time, icon and words on one row
        a.findViewById<View>(R.id.ll_play).touch() // the plan reaches the log through the live tab
        EventBus.getDefault().post(M3ProVideoData("""{"cloudVideoVIP":{"type":4,"day":20,"setMealTime":[{"startTime":"0","endTime":"99999999999999"}]}}"""))
        RunApp.settle()
        a.findViewById<View>(R.id.ll_play_friend).touch()
        RunApp.settle()
        val row = a.findViewById<RecyclerView>(R.id.rv_video).getChildAt(0) // inside the cloud plan, the meal has download and play buttons; the IoT cloud holds no clip of it
        row.findViewById<View>(R.id.iv_vip_down).touch()
        RunApp.settle(500)
        assertEquals(app.getString(R.string.M3Pro_moment_downloadFailed), ShadowToast.getTextOfLatestToast())
        row.findViewById<View>(R.id.iv_img_pause).touch()
        RunApp.settle(500)
        assertEquals(app.getString(R.string.M3Pro_moment_playFail), ShadowToast.getTextOfLatestToast())
        a.findViewById<RecyclerView>(R.id.rv_flow).findViewHolderForAdapterPosition(1)!!.itemView.touch() // "Feeding" holds no meal: the empty note shows
        RunApp.settle()
        assertTrue(a.findViewById<View>(R.id.ll_video_empty).run { isShown && height > 0 })
        a.findViewById<View>(R.id.iv_choose_time).touch()
        RunApp.settle()
        val calendar = a.supportFragmentManager.fragments.filterIsInstance<DialogM3DeviceDate>().single().requireView().findViewById<CalendarView>(R.id.calendar_view)
        assertEquals(1, (CalendarView::class.java.getDeclaredField("schemes").apply { isAccessible = true }.get(calendar) as Map<*, *>).size)
    }

    /** J51: cloud playback opens on the cloud tab; with no cloud plan bought (purchases answer unpaid) the free-trial prompt shows.
     *  Past it, the player's controls answer with nothing to play: sound, download, photo, play, full screen and back. */
    @Test
    fun j51_cloudTrialPrompt() {
        val a = open("/page/carmera/videoback", VideoBackActivity::class.java, camera("pk-ipc"), iotId = true)
        assertTrue(a.supportFragmentManager.fragments.any { it is LVCloudFragment && it.isVisible })
        a.window.decorView.assertApart(R.id.tv_title_sd) // the cloud and SD-card tabs apart
        assertTrue(a.supportFragmentManager.findFragmentByTag("showRemind") is DialogLVCloudFree)
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogLVCloudFree).requireView().readsDown(R.id.tv_dialog_title, R.id.tv_dialog_content, R.id.tv_dialog_permission_allow) // "Free cloud storage" over its text and "Claim now"
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogLVCloudFree).requireView().findViewById<View>(R.id.tv_dialog_permission_allow).touch()
        RunApp.settle()
        val cloud = a.supportFragmentManager.fragments.filterIsInstance<LVCloudFragment>().single()
        val v = cloud.requireView()
        assertEquals(listOf(1, 1), listOf(R.string.smartCamera_button_photo, R.string.smartCamera_button_sound).map { v.timesShown(it) }) // each control once in portrait
        v.findViewById<View>(R.id.btn_voice).touch()
        assertEquals(1f, cloud.player!!.volume)
        v.findViewById<View>(R.id.ll_video).touch()
        assertEquals(app.getString(R.string.smartCamera_toast_noVideos), ShadowToast.getTextOfLatestToast())
        v.findViewById<View>(R.id.ll_photo).touch()
        RunApp.settle(1000)
        assertEquals(app.getString(R.string.smartCamera_toast_screenshotSaveToAlbumFailed), ShadowToast.getTextOfLatestToast())
        val tries = cloud.retryCount
        v.findViewById<View>(R.id.iv_play_status).touch() // not playing: asks for the clip again
        RunApp.settle(1000)
        assertEquals(tries + 1, cloud.retryCount)
        v.findViewById<View>(R.id.btn_zoom).touch()
        turn(a)
        v.assertPictureFills()
        v.findViewById<View>(R.id.btn_video).touch() // full screen: its own download and photo buttons
        assertEquals(app.getString(R.string.smartCamera_toast_noVideos), ShadowToast.getTextOfLatestToast())
        v.findViewById<View>(R.id.btn_photo).touch()
        v.findViewById<View>(R.id.btn_back).touch()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
    }

    /** J55: cloud playback stays behind the cloud plan: taking the free plan is refused (no trial is granted), so the prompt stays and nothing is listed. */
    @Test
    fun j55_cloudPlaybackNeedsPlan() {
        val live = open("/page/carmera/ipcamera", IPCameraActivity::class.java, camera("pk-ipc"), iotId = true)
        val first = live.clickTo(R.id.relook_video, VideoBackActivity::class.java)
        (first.supportFragmentManager.findFragmentByTag("showRemind") as DialogLVCloudFree).requireView().findViewById<View>(R.id.tv_dialog_permission_allow).touch()
        RunApp.settle()
        first.finish()
        val second = live.clickTo(R.id.relook_video, VideoBackActivity::class.java)
        assertTrue(second.supportFragmentManager.findFragmentByTag("showRemind") is DialogLVCloudFree)
        val cloud = second.supportFragmentManager.fragments.filterIsInstance<LVCloudFragment>().single()
        assertEquals(0, cloud.requireView().findViewById<RecyclerView>(R.id.rv_video_together).adapter?.itemCount ?: 0)
        val v = cloud.requireView()
        assertTrue(v.shows(R.id.cl_no_open_cloud)) // the "get cloud storage" notice
        v.findViewById<View>(R.id.tv_open_cloud).touch()
        assertEquals(DevicePanelActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        v.findViewById<View>(R.id.btn_zoom).touch()
        turn(second)
        loseNetwork() // full screen: the network-error word over the picture
        assertTrue(v.shows(R.id.ll_video_net_error) && v.findViewById<View>(R.id.player_textureview).box().contains(v.findViewById<View>(R.id.ll_video_net_error).box()))
    }

    /** J56: a card the camera cannot use yet is formatted from the SD tab; the storage screen then shows it empty. */
    @Test
    fun j56_formatCardAndStorage() {
        val cam = camera("pk-ipc")
        IPCManager.addCardRecord(cam.iotid, 1, 100, 200)
        IPCManager.getInstance().getDevice(cam.iotid).setProperties(hashMapOf<String, Any>("StorageStatus" to 81, "StorageTotalCapacity" to 100, "StorageRemainCapacity" to 25)) { _, _ -> }
        RunApp.settle(500)
        val live = open("/page/carmera/ipcamera", IPCameraActivity::class.java, cam, iotId = true)
        val back = live.clickTo(R.id.relook_video, VideoBackActivity::class.java)
        back.findViewById<View>(R.id.tv_title_sd).touch()
        RunApp.settle()
        (back.supportFragmentManager.findFragmentByTag("deviceTFNoFormat") as DialogFragment).requireView().readsDown(R.id.tv_dialog_title, R.id.tv_dialog_content, R.id.tv_content_des, R.id.tv_dialog_ok) // "not initialized" over its text and Format
        (back.supportFragmentManager.findFragmentByTag("deviceTFNoFormat") as DialogFragment).requireView().findViewById<View>(R.id.tv_dialog_ok).touch()
        RunApp.settle()
        val local = back.supportFragmentManager.fragments.filterIsInstance<LVLocalFragment>().single().requireView()
        assertEquals(View.VISIBLE, local.findViewById<View>(R.id.rv_time).visibility)
        val ring = back.clickTo(R.id.iv_image_right, StorageManagerActivity::class.java).findViewById<RingCircleView>(R.id.rc_view)
        assertEquals(0, RingCircleView::class.java.getDeclaredField("progress").apply { isAccessible = true }.get(ring))
    }

    /** J56: with a card in the camera, the SD tab lists the card's recordings of the day; the one touched plays;
     *  its controls record, snap, sound, pause, and go full screen and back. */
    @Test
    fun j56_sdCardPlayback() {
        val cam = camera("pk-ipc")
        val now = System.currentTimeMillis() / 1000
        IPCManager.addCardRecord(cam.iotid, 1, now - 600, now - 300)
        IPCManager.addCardRecord(cam.iotid, 1, now - 250, now - 100)
        IPCManager.getInstance().getDevice(cam.iotid).setProperties(hashMapOf<String, Any>("StorageStatus" to 1)) { _, _ -> }
        RunApp.settle(500)
        val a = open("/page/carmera/videoback", VideoBackActivity::class.java, cam, iotId = true)
        a.findViewById<View>(R.id.tv_title_sd).touch()
        RunApp.settle()
        val frag = a.supportFragmentManager.fragments.filterIsInstance<LVLocalFragment>().single()
        frag.requireView().findViewById<RecyclerView>(R.id.rv_time).run { assertTrue((0 until childCount).count { getChildAt(it).box().let { t -> t.left >= box().left && t.right <= box().right } } >= 2) } // the card's days side by side: two or more whole on the date strip
        val rows = frag.requireView().findViewById<RecyclerView>(R.id.rv_video_together)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.touch()
        RunApp.settle()
        assertEquals(150_000L, frag.player!!.duration) // the player took the second recording
        val v = frag.requireView()
        v.findViewById<View>(R.id.iv_play_status).touch() // the clip has stopped (its first seek runs past its end): play it again
        RunApp.settle(1000)
        assertEquals(BasePlayer.STATE_READY, frag.player!!.playState)
        assertEquals(listOf(1, 1, 1), listOf(R.string.smartCamera_button_photo, R.string.smartCamera_button_record, R.string.smartCamera_button_sound).map { v.timesShown(it) }) // each control once in portrait
        assertFalse(v.shows(R.id.player_stream_loading_time_tv)) // the clip clock waits for a recording
        v.findViewById<View>(R.id.ll_video).touch()
        assertTrue(frag.isStartRecording)
        v.findViewById<View>(R.id.ll_photo).touch()
        RunApp.settle(1000)
        assertEquals(app.getString(R.string.smartCamera_toast_screenshotSavedToAlbum), ShadowToast.getTextOfLatestToast())
        assertTrue(v.shows(R.id.player_stream_loading_time_tv))
        v.findViewById<View>(R.id.btn_voice).touch()
        assertEquals(1f, frag.player!!.volume)
        v.findViewById<View>(R.id.btn_zoom).touch()
        turn(a)
        assertTrue(v.shows(R.id.player_stream_loading_time_tv)) // full screen, the play time keeps its size
        assertFalse(listOf(R.id.btn_back, R.id.player_stream_loading_time_tv).map { id -> Rect().also { v.findViewById<View>(id).getGlobalVisibleRect(it) } }.let { Rect.intersects(it[0], it[1]) }) // the clock clears the back button
        v.assertPictureFills()
        val over = v.bufferingBarOverPicture(R.id.ll_video_buffering_bar)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // the phone's network changes: the clip is fetched again, "Loading video..." over the full-screen picture
        RunApp.settle()
        assertEquals(true, over())
        v.findViewById<View>(R.id.btn_back).touch()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
    }

    /** J57: a photo and a clip taken on the live view show in its album; the user views each and deletes it. */
    @Test
    fun j57_album() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val live = open("/page/carmera/ipcamera", IPCameraActivity::class.java, camera("pk-ipc"), iotId = true)
        listOf(R.id.ll_photo, R.id.ll_video, R.id.ll_video).forEach { live.findViewById<View>(it).touch(); RunApp.settle(1000) } // the portrait Photo and Record rows
        val album = live.clickTo(R.id.album_ipcamera, AlbumActivity::class.java)
        album.findViewById<View>(R.id.tv_title_right).touch() // manage: the select-all and delete bar shows; cancel hides it
        album.findViewById<View>(R.id.tv_chose_all).touch()
        assertTrue(album.findViewById<View>(R.id.tv_delete_data).isSelected)
        RunApp.settle(700)
        album.findViewById<View>(R.id.tv_title_right).touch()
        assertFalse(album.findViewById<View>(R.id.tv_chose_all).isShown)
        val day = { album.findViewById<RecyclerView>(R.id.rv_photo_video).getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_date) }
        assertEquals(2, day()!!.adapter!!.itemCount)
        val viewed = (1..2).map {
            day()!!.findViewHolderForAdapterPosition(0)!!.itemView.touch()
            val intent = shadowOf(app).nextStartedActivity
            val viewer = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            assertEquals(app.getString(R.string.A7Album_title_album), viewer.findViewById<TextView>(R.id.tv_title_common).text.toString())
            viewer.findViewById<View>(if (viewer is AlbumPhotoActivity) R.id.iv_photo_delete else R.id.iv_video_delete).touch()
            HostMediaStore.confirmDelete(viewer)
            RunApp.settle()
            viewer.javaClass
        }
        assertEquals(setOf(AlbumPhotoActivity::class.java, AlbumVideoActivity::class.java), viewed.toSet())
        assertEquals(0, album.rvCount(R.id.rv_photo_video))
    }

    /** J52: food the device dispensed keeps its own type in the daily log (not a pet's visit). */
    @Test
    fun j52_dispensedFoodKeepsItsType() {
        val cam = camera("pk-m3")
        BackendServer.deviceEvent(cam.iotid, "out", 2, System.currentTimeMillis() / 1000, 2)
        val a = open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, cam, iotId = true)
        a.findViewById<View>(R.id.ll_play_friend).touch()
        RunApp.settle()
        val row = a.findViewById<RecyclerView>(R.id.rv_video).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(String.format(app.getString(R.string.M3Pro_moment_deviceAddMeal), "2"), row.findViewById<TextView>(R.id.tv_status_des).text.toString())
    }

    class Fed { val portions = mutableListOf<Int>(); @Subscribe fun on(e: FeedDevice) { portions += e.num } }

    /** J49: the portion picked in the generic camera's feed dialog ("1" is the first) goes on to the device. */
    @Test
    fun j49_feedFromGenericCamera() {
        val fed = Fed().also { EventBus.getDefault().register(it) }
        val a = open("/page/carmera/ipcamera", IPCameraActivity::class.java, camera("pk-ipc"), iotId = true)
        a.findViewById<View>(R.id.exo_add_food).touch()
        (a.supportFragmentManager.findFragmentByTag("ipc") as DialogFragment).requireView().readsDown(R.id.wheel_view, R.id.tv_add_foods) // the portions over the button that feeds them
        (a.supportFragmentManager.findFragmentByTag("ipc") as DialogFragment).requireView().findViewById<View>(R.id.tv_add_foods).touch()
        assertEquals(listOf(0), fed.portions)
    }

    /** J49: without the microphone permission, holding "hold to talk" with a moving finger asks for it in one dialog, not one per move. */
    @Test
    fun j49_talkWithoutMicAsksOnce() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val a = open("/page/carmera/ipcamera", IPCameraActivity::class.java, camera("pk-ipc"), iotId = true)
        (a.supportFragmentManager.findFragmentByTag("showRECORD_AUDIODialog") as DialogFragment).requireView().findViewById<View>(R.id.tv_dialog_permission_refuse).touch() // the user declines the microphone
        val talk = a.findViewById<View>(R.id.ll_speek_touch)
        val at = IntArray(2).also { talk.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { n, action -> // down, two small moves a frame apart, up
            MotionEvent.obtain(t, t + n * 16L, action, at[0] + talk.width / 2f + n, at[1] + talk.height / 2f, 0).also { talk.rootView.dispatchTouchEvent(it) }.recycle()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        assertEquals(1, a.supportFragmentManager.fragments.count { it.tag == "showRemind" })
    }

    /** J49: the camera screen recreated by the system while it asks for the microphone asks once again, in words. */
    @Test
    fun j49_micAskAcrossRecreation() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        open("/page/carmera/ipcamera", IPCameraActivity::class.java, camera("pk-ipc"), iotId = true)
        val a = opened!!.recreate().get().also { RunApp.settle() } as IPCameraActivity
        val asks = a.supportFragmentManager.fragments.filter { it.tag == "showRECORD_AUDIODialog" }
        assertEquals(listOf(app.getString(R.string.microphonePermission_text_description)), asks.map { it.requireView().findViewById<TextView>(R.id.tv_dialog_permission_title).text.toString() })
    }

    /** J50: a photo the camera refuses (it was removed from the account elsewhere) tells the user the connection failed. */
    @Test
    fun j50_m3PhotoRefused() {
        val cam = camera("pk-m3")
        val a = open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, cam, iotId = true)
        IoTRep().unbindAccountAndDev(cam.iotid) { }
        RunApp.settle(500)
        a.supportFragmentManager.fragments.filterIsInstance<PlayDeviceFragment>().single().requireView().findViewById<View>(R.id.speaker_btn_photo).touch()
        RunApp.settle(1000)
        assertEquals(app.getString(R.string.Hangar_password_repair_deviceTips_connectionFailed), ShadowToast.getTextOfLatestToast())
    }

    /** J51: the M3 screen asks the camera's cloud state: a new camera's unused free plan is kept for the free-cloud offer,
     *  which its cloud row opens (trial not taken) and its close icon closes. */
    @Test
    fun j51_m3LearnsCloudState() {
        val a = open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, camera("pk-m3"), iotId = true)
        assertTrue(a.isFreeCloud())
        EventBus.getDefault().post(M3ProVideoData("""{"Status":1,"cloudVideoVIP":{"type":1,"day":90}}""")) // the panel: trial not taken yet
        RunApp.settle()
        a.findViewById<View>(R.id.ll_cloud_info).touch()
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogLVCloudFreeTwo).requireView().readsDown(R.id.tv_dialog_title, R.id.tv_dialog_content, R.id.tv_dialog_permission_allow) // heading over its text and button
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogLVCloudFreeTwo).requireView().closesAtCorner()
        (a.supportFragmentManager.findFragmentByTag("showRemind") as DialogLVCloudFreeTwo).requireView().findViewById<View>(R.id.iv_close).touch()
        RunApp.settle()
        assertTrue(a.supportFragmentManager.findFragmentByTag("showRemind") == null)
    }
}

/** The controls of [ids] not shown over the live [picture]. */
internal fun View.notOverPicture(vararg ids: Int, picture: Int = R.id.player_textureview) = ids.filterNot { findViewById<View>(it).shows() && findViewById<View>(picture).box().contains(findViewById<View>(it).box()) }.map(resources::getResourceEntryName)

/** A state row the user reads: shown, with a size. */
internal fun View.shows() = isShown && width > 0 && height > 0

/** How many shown views read exactly [word]. */
internal fun View.timesShown(word: Int) = ArrayList<View>().apply { findViewsWithText(this, context.getString(word), View.FIND_VIEWS_WITH_TEXT) }.count { it.shows() && (it as? TextView)?.text.toString() == context.getString(word) }

