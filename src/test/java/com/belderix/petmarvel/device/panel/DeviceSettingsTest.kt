package com.belderix.petmarvel.device.panel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.util.JsonUtil
import com.belderix.library.widget.TitleValueView
import com.belderix.library.widget.TitleView
import com.belderix.petmarvel.R
import com.belderix.petmarvel.device.about.DeviceAboutActivity
import com.belderix.petmarvel.device.manager.DeviceManagerActivity
import com.belderix.petmarvel.device.ota.DeviceOtaActivity
import com.belderix.petmarvel.device.share.DeviceShareActivity
import com.belderix.petmarvel.device.share.add.ShareAddActivity
import com.belderix.petmarvel.speaker.SpeakerServiceActivity
import com.belderix.petmarvel.speaker.TMallBindActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Device settings reached from the panel and the home list: sharing, firmware, speaker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceSettingsTest : PanelTestBase() {

    private fun Activity.titleRight(id: Int) = findViewById<TitleView>(id).findViewById<View>(R.id.tv_title_right).performClick()

    private fun FragmentActivity.confirm(tag: String) {
        waitFor { supportFragmentManager.findFragmentByTag(tag) != null }
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(R.id.tv_dialog_common_ensure).performClick()
    }

    private fun RecyclerView.laidOut() = apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    private fun shareAdd(account: String, iotId: String): ShareAddActivity {
        val page = start(ShareAddActivity::class.java, Intent(app, ShareAddActivity::class.java).putExtra("iots", JsonUtil.toJson(listOf(iotId))))
        page.findViewById<EditText>(R.id.et_phone_number).setText(account)
        page.titleRight(R.id.tv_title_share_add)
        return page
    }

    /** J43: the owner shares a device to another registered account. */
    @Test
    fun shareDeviceToAccount() {
        val guest = phone
        signIn()
        val page = shareAdd(guest.chunked(4).joinToString(" "), bindDevice().iotid)
        waitFor { page.isFinishing }
    }

    /** A blank account is not looked up; the page stays. */
    @Test
    fun blankAccountIsIgnored() {
        val page = shareAdd("   ", bindDevice().iotid)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertFalse(page.isFinishing)
    }

    /** J44: pick own devices to share, then go on to the account page with their ids. */
    @Test
    fun pickDevicesToShare() {
        val device = bindDevice()
        val page = start(DeviceShareActivity::class.java)
        val rv = page.findViewById<RecyclerView>(R.id.rv_mine_device)
        waitFor { rv.adapter!!.itemCount == 1 }
        page.titleRight(R.id.tv_title_device_share)
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        rv.laidOut().getChildAt(0).performClick()
        page.titleRight(R.id.tv_title_device_share)
        assertEquals(listOf(device.iotid), JsonUtil.fromJson<List<String>>(nextStarted().getStringExtra("iots")!!, List::class.java))
    }

    private fun ota(version: String): DeviceOtaActivity {
        IoTCloud.releaseFirmware(PK, "default", "2.0.0")
        val device = bindDevice()
        val extras = Intent(app, DeviceOtaActivity::class.java).putExtra("iotId", device.iotid).putExtra("productKey", PK)
            .putExtra("version", version).putExtra("currentVersion", "1.0.0").putExtra("desc", "Faster feeding")
        return start(DeviceOtaActivity::class.java, extras)
    }

    /** J45: confirming the upgrade starts it on the device and shows the five steps. */
    @Test
    fun firmwareUpdateStarts() {
        val page = ota("2.0.0")
        page.tap(R.id.btn_next)
        page.confirm("showUpdateDialog")
        val rv = page.findViewById<RecyclerView>(R.id.rv_ota_progress)
        waitFor { rv.adapter!!.itemCount == 5 }
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_next).visibility)
    }

    /** A device already on the released version shows "latest" and no upgrade button. */
    @Test
    fun latestVersionNeedsNoUpdate() {
        val page = ota("1.0.0")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_ota_new).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_cancel).visibility)
    }

    /** J48: binding the speaker account through the authorize page turns the title action to unbind. */
    @Test
    fun bindSpeakerAccount() {
        val speaker = start(SpeakerServiceActivity::class.java)
        val right = speaker.findViewById<TitleView>(R.id.tv_title_speaker).findViewById<TextView>(R.id.tv_title_right)
        right.performClick()
        val bindIntent = nextStarted()
        val bind = start(TMallBindActivity::class.java, bindIntent)
        val web = bind.findViewById<WebView>(R.id.mx_web_view)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://living.tmallauth.com/?code=AB12&state=1"))
        shadowOf(speaker).receiveResult(bindIntent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)
        waitFor { right.text == app.getString(R.string.unbind) }
    }

    /** J42: the about page shows the device's MAC address and firmware version from the IoT cloud. */
    @Test
    fun deviceInfoAndVersions() {
        val device = bindDevice("about1")
        val page = open(DeviceAboutActivity::class.java, device, "iotId" to device.iotid)
        waitFor { page.findViewById<TitleValueView>(R.id.tvv_mac).getTvValue() == "AA:BB:about1" }
        assertEquals("1.0.0", page.findViewById<TitleValueView>(R.id.tvv_wifi_version).getTvValue())
    }

    /** J47: select all devices and delete them; the IoT cloud no longer lists them for the account. */
    @Test
    fun removeSeveralDevices() {
        val ids = listOf(bindDevice().iotid, bindDevice().iotid)
        val page = start(DeviceManagerActivity::class.java)
        waitFor { page.findViewById<RecyclerView>(R.id.rv_device_manager).adapter!!.itemCount == 4 }
        page.titleRight(R.id.tv_title_device_manager)
        page.tap(R.id.cb_select_all)
        page.tap(R.id.tv_device_delete)
        page.confirm("unbindDevice")
        waitFor { ids.none { id -> var mine = false; IoTRep().getInfoByIot(id) { mine = true }; mine } }
    }
}
