package com.belderix.petmarvel.device.panel

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.util.JsonUtil
import com.belderix.library.widget.TitleValueView
import com.belderix.library.widget.TitleView
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.login.iconOnRow
import com.belderix.petmarvel.device.about.DeviceAboutActivity
import com.belderix.petmarvel.device.manager.DeviceManagerActivity
import com.belderix.petmarvel.device.ota.DeviceOtaActivity
import com.belderix.petmarvel.device.panel.describe.DeviceDescribeActivity
import com.belderix.petmarvel.device.share.DeviceShareActivity
import com.belderix.petmarvel.device.share.add.ShareAddActivity
import com.belderix.petmarvel.device.share.mine.ShareMineActivity
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.speaker.SpeakerServiceActivity
import com.belderix.petmarvel.speaker.TMallBindActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Device settings reached from the panel and the home list: sharing, firmware, speaker. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest : PanelTestBase() {

    private fun Activity.titleRight(id: Int) = findViewById<TitleView>(id).findViewById<View>(R.id.tv_title_right).touch()

    private fun FragmentActivity.confirm(tag: String) {
        waitFor { supportFragmentManager.findFragmentByTag(tag) != null }
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(R.id.tv_dialog_common_ensure).touch()
    }

    private fun RecyclerView.row(i: Int): View { scrollToPosition(i); ShadowLooper.idleMainLooper(); return findViewHolderForAdapterPosition(i)!!.itemView }

    private fun shareAdd(account: String, iotId: String): ShareAddActivity {
        ARouter.getInstance().build("/page/share/add").withInt("type", 0).withString("iots", JsonUtil.toJson(listOf(iotId))).navigation()
        val page = follow(ShareAddActivity::class.java)
        page.findViewById<EditText>(R.id.et_phone_number).setText(account)
        page.titleRight(R.id.tv_title_share_add)
        return page
    }

    /** J43: the owner shares a device to another registered account; an account not registered gets the hint dialog. */
    @Test
    fun shareDeviceToAccount() {
        val guest = phone
        signIn()
        val iotId = bindDevice().iotid
        val unknown = shareAdd("13600000000", iotId)
        waitFor { unknown.supportFragmentManager.findFragmentByTag("unRegisterAccount") != null }
        val hint = (unknown.supportFragmentManager.findFragmentByTag("unRegisterAccount") as DialogFragment).requireView()
        val (title, message, gotIt) = listOf(R.id.tv_dialog_hint_title, R.id.tv_dialog_hint_des, R.id.tv_dialog_hint_know).map { hint.findViewById<TextView>(it) }
        assertEquals(unknown.getString(R.string.sharePrompt_text_accountNotRegistered), message.text.toString())
        assertTrue(title.bottom <= message.top && message.bottom <= gotIt.top)
        gotIt.touch()
        waitFor { unknown.supportFragmentManager.findFragmentByTag("unRegisterAccount") == null }
        val page = shareAdd(guest.chunked(4).joinToString(" "), iotId)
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
        val page = go(DeviceShareActivity::class.java, "page/share/adduser", device = device)
        val rv = page.findViewById<RecyclerView>(R.id.rv_mine_device)
        waitFor { rv.adapter!!.itemCount == 1 }
        assertEquals(listOf(R.string.deviceManage_text_myDevice, R.string.deviceManage_text_receivedSharedDevice).map(app::getString),
            listOf(R.id.tv_share_mine, R.id.tv_share_device).map { page.findViewById<TextView>(it).text.toString() })
        // "我的设备"排在前（页面打开的那个）且选中；点另一个即切换
        val (mine, shared) = listOf(R.id.tv_share_mine, R.id.tv_share_device).map { page.findViewById<TextView>(it) }
        assertTrue(mine.top < shared.top || mine.top == shared.top && mine.left < shared.left)
        page.window.decorView.assertApart(R.id.tv_share_device) // the two tabs apart
        val dark = page.getColor(R.color.black_333)
        assertEquals(listOf(dark, page.getColor(R.color.black_80333333)), listOf(mine.currentTextColor, shared.currentTextColor))
        shared.touch()
        waitFor { rv.adapter!!.itemCount == 0 }
        assertEquals(dark, shared.currentTextColor)
        mine.touch()
        waitFor { rv.adapter!!.itemCount == 1 }
        page.titleRight(R.id.tv_title_device_share)
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        rv.row(0).touch()
        page.titleRight(R.id.tv_title_device_share)
        assertEquals(listOf(device.iotid), JsonUtil.fromJson<List<String>>(nextStarted().getStringExtra("iots")!!, List::class.java))
    }

    private fun ota(version: String): DeviceOtaActivity {
        val device = bindDevice()
        IoTCloud.releaseFirmware(PK, "default", "2.0.0")
        val query = mapOf("iotId" to device.iotid, "productKey" to PK, "version" to version, "currentVersion" to "1.0.0", "desc" to "Faster feeding")
        return go(DeviceOtaActivity::class.java, "page/ota", query, device)
    }

    /** J45: the confirmed upgrade runs on the device; its steps reach the page through the main screen, which tells of the success until the user closes it. */
    @Test
    fun firmwareUpdateRunsToEnd() {
        IoTCloud.otaStepMillis = 200
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = ota("2.0.0")
        val top = { id: Int -> ShadowLooper.idleMainLooper(); IntArray(2).also { page.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        assertTrue(top(R.id.tv_update_detail_content) < top(R.id.rv_ota_progress) && top(R.id.rv_ota_progress) < top(R.id.btn_cancel)) // the update's words over the progress and Cancel
        assertEquals(app.getString(R.string.ota_update_hint), page.findViewById<TextView>(R.id.tv_update_detail).text.toString()) // under their heading
        assertEquals("Mini Feeder", page.findViewById<TextView>(R.id.tv_product_name).text.toString()) // the supported product's name and picture
        waitFor { page.findViewById<android.widget.ImageView>(R.id.iv_product_img).drawable != null }
        page.tap(R.id.btn_next)
        page.confirm("showUpdateDialog")
        waitFor { page.findViewById<RecyclerView>(R.id.rv_ota_progress).adapter!!.itemCount == 5 }
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_next).visibility)
        waitFor { page.isFinishing }
        val steps = page.findViewById<RecyclerView>(R.id.rv_ota_progress).also { ShadowLooper.idleMainLooper() } // each step's icon beside its words, all five in sight
        assertTrue(steps.childCount == 5 && (0 until 5).all { steps.getChildAt(it).findViewById<View>(R.id.tv_ota_progress).getGlobalVisibleRect(android.graphics.Rect()) })
        waitFor { main.supportFragmentManager.findFragmentByTag("otaSuccess") != null }
        val notice = main.supportFragmentManager.findFragmentByTag("otaSuccess") as DialogFragment
        notice.requireView().findViewById<View>(R.id.tv_dialog_hint_know).touch()
        assertTrue(!notice.isAdded) // the notice closes
    }

    /** A device already on the released version shows "latest" and no upgrade or cancel button. */
    @Test
    fun latestVersionNeedsNoUpdate() {
        val page = ota("1.0.0")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_ota_new).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_cancel).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.btn_next).visibility)
    }

    /** J48: the speaker page plays its help video and ends with its hint; binding the account through the authorize page turns the title action to unbind. */
    @Test
    fun bindSpeakerAccount() {
        IoTCloud.addProduct(PK, "1", "Mini Feeder", "feeder", "img") // a product the speaker works with
        val speaker = go(SpeakerServiceActivity::class.java, "page/taobao/service")
        val list = speaker.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount > 2 }
        list.row(1).assertApart(R.id.tv_device_name) // the product's picture beside its name, on one row
        assertEquals(app.getString(R.string.speaker_hint_voiceControl), ((list.row(list.adapter!!.itemCount - 1) as ViewGroup).getChildAt(0) as TextView).text.toString())
        list.row(0).findViewById<View>(R.id.iv_play).run { touch(); assertFalse(isShown) }
        val right = speaker.findViewById<TitleView>(R.id.tv_title_speaker).findViewById<TextView>(R.id.tv_title_right)
        right.touch()
        val bindIntent = nextStarted()
        val bind = start(TMallBindActivity::class.java, bindIntent)
        val web = bind.findViewById<WebView>(R.id.mx_web_view)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://living.tmallauth.com/?code=AB12&state=1"))
        shadowOf(speaker).receiveResult(bindIntent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)
        waitFor { right.text == app.getString(R.string.unbind) }
    }

    /** J48: once the user leaves the speaker page, the app's pictures loaded with the application context still load. */
    @Test
    fun speakerPageLeavesPicturesLoading() {
        panel().second.ask("page.go", JSONObject(mapOf("path" to "page/taobao/service", "query" to JSONObject())).toString())
        val page = Robolectric.buildActivity(SpeakerServiceActivity::class.java, nextStarted()).setup()
        page.get().findViewById<View>(R.id.iv_back).touch()
        assertTrue(page.get().isFinishing)
        page.pause().stop().destroy()
        assertFalse(Glide.with(app).isPaused)
    }

    /** J42: the about page shows the device's MAC address and firmware version from the IoT cloud. */
    @Test
    fun deviceInfoAndVersions() {
        val device = bindDevice("about1")
        go(DeviceDescribeActivity::class.java, "page/product/instruction", mapOf("iotId" to device.iotid), device).tap(R.id.tv_device_about)
        val page = follow(DeviceAboutActivity::class.java)
        waitFor { page.findViewById<TitleValueView>(R.id.tvv_mac).getTvValue() == "AA:BB:about1" }
        page.findViewById<View>(R.id.tvv_mac).assertApart(R.id.tv_device_value) // the MAC label, then its value, on one row
        assertEquals("1.0.0", page.findViewById<TitleValueView>(R.id.tvv_wifi_version).getTvValue())
    }

    /** J47: select all devices and delete them; the IoT cloud no longer lists them for the account. */
    @Test
    fun removeSeveralDevices() {
        val devices = listOf(bindDevice(), bindDevice())
        val ids = devices.map { it.iotid }
        val page = go(DeviceManagerActivity::class.java, "page/device/manager", device = devices[0])
        waitFor { page.findViewById<RecyclerView>(R.id.rv_device_manager).adapter!!.itemCount == 4 }
        assertTrue(page.iconOnRow(R.id.iv_device_manager, R.id.tv_device_name) && page.iconOnRow(R.id.iv_device_manager, R.id.tv_device_status)) // name and status beside the picture
        page.titleRight(R.id.tv_title_device_manager)
        assertEquals(app.getString(R.string.deviceManage_text_selectAll), page.findViewById<TextView>(R.id.tv_select_all).text.toString())
        page.window.decorView.assertApart(R.id.tv_device_delete) // "Select all" apart from "Delete device"
        page.tap(R.id.cb_select_all)
        page.tap(R.id.tv_device_delete)
        page.confirm("unbindDevice")
        waitFor { ids.none { id -> var mine = false; IoTRep().getInfoByIot(id) { mine = true }; mine } }
    }

    /** J46: the instruction page opens the product's electronic manual from the backend's documents. */
    @Test
    fun readManual() {
        val device = bindDevice()
        val page = go(DeviceDescribeActivity::class.java, "page/product/instruction", mapOf("iotId" to device.iotid), device)
        assertEquals(app.getString(R.string.helpCenter_mainPage_deviceGuide), page.findViewById<TitleView>(R.id.tv_title_device_des).findViewById<TextView>(R.id.tv_title_common).text.toString())
        var url: String? = null
        waitFor { page.tap(R.id.tv_device_des_electron); url = shadowOf(app).nextStartedActivity?.getStringExtra("url"); url != null }
        assertTrue(url!!, url!!.endsWith("/web/$PK"))
    }

    /** J42: a device on the network shows, in the IP row, the address its router leased it. */
    @Test
    fun deviceAddressOnTheNetwork() {
        val dn = "dn" + System.nanoTime()
        IoTCloud.addProduct(PK, "1", "Mini Feeder", "feeder", "img")
        IoTCloud.putOnNetwork(PK, dn, "AA:BB:$dn", "192.168.7.20")
        val device = bindDevice(dn)
        go(DeviceDescribeActivity::class.java, "page/product/instruction", mapOf("iotId" to device.iotid), device).findViewById<View>(R.id.tv_device_about).touch()
        val page = follow(DeviceAboutActivity::class.java)
        waitFor { page.findViewById<TitleValueView>(R.id.tvv_ip).getTvValue() == "192.168.7.20" }
    }

    /** J44: a tap on an own device opens its sharees; a left swipe shows cancel sharing, which removes the sharee from the IoT cloud. */
    @Test
    fun removeSharee() {
        val guest = phone
        val owner = signIn()
        val device = bindDevice()
        val add = shareAdd(guest, device.iotid)
        waitFor { add.isFinishing }
        signIn(guest)
        IoTRep().run { getShareNoticeList(1) { confirmShare(listOf(it.data.single().recordId), 1) {} } }
        signIn(owner)
        val share = go(DeviceShareActivity::class.java, "page/share/adduser", device = device)
        waitFor { share.findViewById<RecyclerView>(R.id.rv_mine_device).adapter!!.itemCount == 1 }
        share.findViewById<RecyclerView>(R.id.rv_mine_device).row(0).touch()
        val page = follow(ShareMineActivity::class.java)
        val rv = page.findViewById<RecyclerView>(R.id.rv_share_mine)
        waitFor { rv.adapter!!.itemCount == 1 }
        val row = rv.row(0)
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f).forEach { (a, x) ->
            MotionEvent.obtain(t, SystemClock.uptimeMillis(), a, x * rv.width / 360, y, 0).also { rv.dispatchTouchEvent(it) }.recycle()
        }
        row.findViewById<View>(R.id.scrollable).touch()
        page.confirm("deleteShareUser")
        waitFor { var left = -1; IoTRep().listBindByDev(1, device.iotid) { left = it.data.size }; left == 0 }
    }
}
