package com.belderix.petmarvel.camera

import android.Manifest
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
import com.belderix.library.dialog.DialogLVCloudFree
import androidx.recyclerview.widget.RecyclerView
import android.view.View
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** Navigates the route as the code does and builds the activity it starts. */
    private fun <T : Activity> open(path: String, cls: Class<T>, device: DeviceBindInfoRes, iotId: Boolean = false): T {
        ARouter.getInstance().build(path).withObject("deviceInfo", device).apply { if (iotId) withString("iotId", device.iotid) }.navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { RunApp.settle() }
    }

    /** J49: the generic camera's live view plays. */
    @Test
    fun j49_genericCameraLiveView() {
        val a = open("/page/carmera/ipcamera", IPCameraActivity::class.java, camera("pk-ipc"), iotId = true)
        assertEquals(BasePlayer.STATE_READY, a.player!!.playState)
    }

    private fun Activity.rvCount(id: Int) = findViewById<RecyclerView>(id).adapter?.itemCount ?: -1

    /** J50: the M3 feeder-camera opens on its play tab, whose live view plays. */
    @Test
    fun j50_m3LiveView() {
        val a = open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, camera("pk-m3"), iotId = true)
        val play = a.supportFragmentManager.fragments.filterIsInstance<PlayDeviceFragment>().single()
        assertEquals(BasePlayer.STATE_READY, play.player!!.playState)
    }

    /** J52: the daily log tab lists the pet's events of the day. */
    @Test
    fun j52_dailyLog() {
        val cam = camera("pk-m3")
        BackendServer.deviceEvent(cam.iotid, "eat", 10)
        val a = open("/page/carmera/m3/ipcamera", IPCameraM3Activity::class.java, cam, iotId = true)
        a.findViewById<View>(R.id.ll_play_friend).performClick()
        RunApp.settle()
        assertEquals(1, a.rvCount(R.id.rv_video))
    }

    /** J51: cloud playback opens on the cloud tab; with no cloud plan bought (purchases answer unpaid) the free-trial prompt shows. */
    @Test
    fun j51_cloudTrialPrompt() {
        val a = open("/page/carmera/videoback", VideoBackActivity::class.java, camera("pk-ipc"), iotId = true)
        assertTrue(a.supportFragmentManager.fragments.any { it is LVCloudFragment && it.isVisible })
        assertTrue(a.supportFragmentManager.findFragmentByTag("showRemind") is DialogLVCloudFree)
    }

    /** J56: with a card in the camera, the SD tab lists the card's recordings of the day. */
    @Test
    fun j56_sdCardPlayback() {
        val cam = camera("pk-ipc")
        val now = System.currentTimeMillis() / 1000
        IPCManager.addCardRecord(cam.iotid, 1, now - 600, now - 300)
        IPCManager.getInstance().getDevice(cam.iotid).setProperties(hashMapOf<String, Any>("StorageStatus" to 1)) { _, _ -> }
        RunApp.settle(500)
        val a = open("/page/carmera/videoback", VideoBackActivity::class.java, cam, iotId = true)
        a.findViewById<View>(R.id.tv_title_sd).performClick()
        RunApp.settle()
        val local = a.supportFragmentManager.fragments.filterIsInstance<LVLocalFragment>().single().requireView()
        assertEquals(1, local.findViewById<RecyclerView>(R.id.rv_video_together).adapter!!.itemCount)
    }

    /** J57: the album opens for the camera and shows its (empty) media list. */
    @Test
    fun j57_album() {
        val a = open("/page/carmera/album", AlbumActivity::class.java, camera("pk-ipc"))
        assertEquals(0, a.rvCount(R.id.rv_photo_video))
    }
}
