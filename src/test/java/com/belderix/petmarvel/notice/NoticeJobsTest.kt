package com.belderix.petmarvel.notice

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.FaqCommitReq
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.feedback.AreaTestBase
import com.belderix.petmarvel.home.smart.pannel.DevicePannelLoadingActivity
import com.belderix.petmarvel.feedback.mine.MineFeedbackActivity
import com.belderix.petmarvel.notice.push.NoticePushFragment
import com.belderix.petmarvel.notice.setting.DoNotDisturbActivity
import com.belderix.petmarvel.notice.setting.NoticeSelectWeekActivity
import com.belderix.petmarvel.notice.setting.NoticeSettingNewActivity
import com.belderix.petmarvel.notice.setting.device.NoticeSelectDeviceActivity
import com.belderix.petmarvel.setting.SettingActivity
import com.belderix.petmarvel.receiver.FCMRev
import com.belderix.petmarvel.receiver.MobOutActivity
import com.belderix.library.config.ServiceConfig
import com.google.firebase.messaging.RemoteMessage
import com.mob.pushsdk.MobPush
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer
import com.belderix.petmarvel.host.touch
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper

/** The message centre and notification settings (J81-J86), against the backend and IoT stand-ins. */
@RunWith(RobolectricTestRunner::class)
class NoticeJobsTest : AreaTestBase() {
    private val users by lazy { UserRepository() }

    /** Home -> message icon: the message centre. */
    private fun centre(): NoticeNewActivity {
        main().click(R.id.iv_device_message)
        return next(NoticeNewActivity::class.java).also { RunApp.settle(500) }
    }

    private fun View.screenY() = IntArray(2).also { getLocationOnScreen(it) }[1]
    private fun View.screenX() = IntArray(2).also { getLocationOnScreen(it) }[0]

    private fun redDot(centre: NoticeNewActivity, tab: Int) =
        centre.findViewById<TabLayout>(R.id.tab_layout_notice).getTabAt(tab)!!.customView!!.findViewById<View>(R.id.iv_red_point).isShown

    /** J81 open the message centre, J83 read an announcement (a feedback reply): unread until read. */
    @Test
    fun j81_j83_announcementInMessageCentre() {
        val faq = QuestionRepository()
        runBlocking { faq.commitFaq(FaqCommitReq("1", "a12xNw26I8x", "It jams", 1, phone)) }
        BackendServer.staffReply(runBlocking { faq.feedbackList(1)!!.list.first().feedback_id }, "Clean the outlet")
        val centre = centre()
        assertEquals(3, centre.findViewById<TabLayout>(R.id.tab_layout_notice).tabCount)
        val list = centre.findViewById<View>(R.id.refresh_view_device) // no device messages: the hint lies where the list is
        val empty = (list.parent as View).findViewById<View>(R.id.tv_empty).also { e -> waitFor { e.isShown } }
        assertTrue(empty.screenY() > list.screenY() && empty.screenY() + empty.height < list.screenY() + list.height)
        assertTrue(redDot(centre, 2))
        centre.findViewById<TabLayout>(R.id.tab_layout_notice).getTabAt(2)!!.view.touch()
        waitFor { centre.rows(R.id.rv_announced) == 2 }
        assertEquals(0, runBlocking { users.pushRecordUnreadNew()!!.notice })
        centre.row(R.id.rv_announced, 0).run { assertTrue(findViewById<View>(R.id.tv_time_day).screenY() < findViewById<View>(R.id.sl_context).screenY()) } // the day heads its notices
        centre.row(R.id.rv_announced, 0).findViewById<View>(R.id.sl_context).touch() // the reply opens the user's feedback
        next(MineFeedbackActivity::class.java)
    }

    /** Another account binds a feeder and shares it with [phone], who is signed in again; gives the device's iotId. */
    private fun deviceSharedWithMe(): String {
        val me = signIn(phone).identityid
        signIn("1370000" + (1000..9999).random())
        IoTCloud.addProduct("pk1", "1001", "Pet-Feeder-F1", "feeder", "img")
        IoTCloud.putOnNetwork("pk1", "share-$phone", "AA:$phone")
        val d = IoTCloud.activate("pk1", "share-$phone")
        val iot = IoTRep()
        var iotId = ""
        iot.userBindByToken(d.productKey, d.deviceName, d.token) { iotId = it.iotId }
        iot.shareDevicesAndScenes(listOf(iotId), phone, null, null, me) {}
        signIn(phone)
        return iotId
    }

    /** J82: a device another account shares is accepted from the device messages, and stays there marked accepted; an own device's message opens its panel. */
    @Test
    fun j82_acceptSharedDevice() {
        val iot = IoTRep()
        val iotId = deviceSharedWithMe()
        val centre = centre()
        waitFor { centre.rows(R.id.rv_device) > 0 }
        centre.row(R.id.rv_device, 0).findViewById<View>(R.id.tv_device_status).touch()
        val main = next(MainActivity::class.java)
        waitFor { main.rows(R.id.rv_bind_device) == 1 } // on the home grid, marked shared
        assertTrue(main.row(R.id.rv_bind_device, 0).findViewById<View>(R.id.iv_device_share).isShown)
        var status = 0
        iot.getShareNoticeList(1) { status = it.data.single().status }
        assertEquals(0, status)
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = "iot-$phone", productKey = "pk-feeder", device_name = "dn-$phone")) }
        val list = centre().findViewById<RecyclerView>(R.id.rv_device)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        assertEquals(app.getString(R.string.notification_hint_accepted), list.row(1).findViewById<TextView>(R.id.tv_device_status).text.toString())
        list.row(0).findViewById<View>(R.id.sl_context).touch()
        waitFor { shadowOf(app).nextStartedActivity?.component?.className == DevicePannelLoadingActivity::class.java.name }
    }

    /** J84: push records, selected all and deleted (no screen of the app hosts this page: it is put in the centre). */
    @Test
    fun j84_pushRecordsDeleted() {
        val centre = centre()
        val page = NoticePushFragment()
        centre.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor { centre.rows(R.id.rv_share_together) == 1 }
        page.requireView().findViewById<View>(R.id.iv_share_edit).touch()
        val (cb, name) = listOf(R.id.cb_select, R.id.tv_share_name).map { centre.row(R.id.rv_share_together, 0).findViewById<View>(it) }
        waitFor { cb.isShown && cb.screenX() + cb.width < name.screenX() && name.screenY() < cb.screenY() + cb.height } // the tick beside its record's title
        page.requireView().findViewById<View>(R.id.cb_select_all).touch()
        page.requireView().findViewById<View>(R.id.tv_delete).touch()
        RunApp.settle(300)
        centre.supportFragmentManager.findFragmentByTag("deletePushRecords")!!.requireView().findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        waitFor { runBlocking { users.getPushData(1)!!.list.isEmpty() } && centre.rows(R.id.rv_share_together) == 0 }
    }

    /** J85: Mine -> settings -> notifications: while the app's notifications are off the rows take no touch; on, member notices are switched off by a touch on their switch. */
    @Test
    fun j85_memberNoticesOff() {
        val main = main()
        main.click(R.id.home_mine)
        RunApp.settle(300)
        main.click(R.id.ll_setting)
        val settings = next(SettingActivity::class.java)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false) // system notifications off: the prompt shows and leads to them
        settings.click(R.id.ll_message)
        val page = next(NoticeSettingNewActivity::class.java)
        RunApp.settle(500)
        assertTrue(page.findViewById<View>(R.id.ll_notice_setting).run { isShown && height > 0 })
        val title = page.findViewById<View>(R.id.tv_title_notice_setting).findViewById<TextView>(R.id.tv_title) // the title in the title bar
        assertEquals(page.getString(R.string.noticeSetting_title_settings), title.text.toString())
        assertTrue(title.isShown && page.findViewById<View>(R.id.tv_notice_push_open).run { isShown && screenY() + height <= page.findViewById<View>(R.id.switch_notice_device).screenY() })
        page.findViewById<View>(R.id.tv_notice_start).touch()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        val switch = page.findViewById<View>(R.id.switch_notice_vip)
        page.findViewById<View>(R.id.tv_notice_vip).touch(atX = switch.x + switch.width / 2f)
        RunApp.settle(1000)
        assertEquals(7, runBlocking { users.getNotificationPermission() }) // notifications off: the overlay takes the touch
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true) // turned on in the system settings
        settings.click(R.id.ll_message)
        val on = next(NoticeSettingNewActivity::class.java)
        RunApp.settle(500)
        on.findViewById<View>(R.id.tv_notice_vip).touch(atX = switch.x + switch.width / 2f)
        waitFor { runBlocking { users.getNotificationPermission() } == 5 }
    }

    /** J86: do-not-disturb for one device (nothing in the app opens this page; it is started directly). */
    @Test
    fun j86_doNotDisturbOneDevice() {
        val devices = DeviceRepository()
        runBlocking { devices.deviceBindToMx(BindDeviceReq(iotid = "iot-$phone", productKey = "pk-feeder", device_name = "dn-$phone")) }
        val dnd = Robolectric.buildActivity(DoNotDisturbActivity::class.java).setup().get()
        val top = listOf(R.id.tv_date_start_des, R.id.date_picker_start, R.id.tv_date_end_des, R.id.tv_date_end_tomorrow, R.id.date_picker_end, R.id.tv_nv_open_notice, R.id.tv_nv_repeat).map { dnd.findViewById<View>(it).screenY() }
        assertEquals(top.sorted(), top) // each label above its own picker, Start first, then the rows
        listOf(R.id.tv_date_start, R.id.tv_date_end).forEach { assertEquals(dnd.getString(R.string.reminders_edit_selectTime), dnd.findViewById<TextView>(it).text.toString()) }
        dnd.click(R.id.tv_nv_open_notice)
        val select = next(NoticeSelectDeviceActivity::class.java)
        waitFor { select.rows(R.id.rv_device) == 1 }
        val bar = listOf(R.id.iv_back, R.id.tv_title_common, R.id.tv_title_right).map { select.findViewById<View>(R.id.tv_title_select_device).findViewById<View>(it) }
        assertTrue(bar.all { v -> bar.all { v.screenY() + v.height / 2 in it.screenY()..it.screenY() + it.height } }) // one title bar: back arrow, title and Save share a row
        assertTrue(bar.zipWithNext().all { (l, r) -> l.screenX() + l.width <= r.screenX() }) // from left to right
        val heading = select.findViewById<View>(R.id.tv_not_disturb)
        assertTrue(heading.isShown && heading.screenY() + heading.height <= select.findViewById<View>(R.id.tv_all_device).screenY())
        select.click(R.id.tv_device)
        val label = select.findViewById<View>(R.id.tv_device) // its tick beside it, above the list
        assertTrue(select.findViewById<View>(R.id.iv_device_part).run { isShown && screenY() < label.screenY() + label.height && label.screenY() < screenY() + height })
        assertTrue(label.screenY() + label.height <= select.findViewById<View>(R.id.rv_device).screenY())
        select.row(R.id.rv_device, 0).apply { assertApart(R.id.tv_device_name, R.id.iv_check) }.touch() // picture, name, tick on one row
        select.findViewById<View>(R.id.tv_title_select_device).findViewById<View>(R.id.tv_title_right).touch()
        waitFor { select.isFinishing }
        var disturb = -1
        runBlocking { devices.getDeviceList { disturb = it!!.single().is_disturb } }
        assertEquals(1, disturb)
        dnd.click(R.id.tv_nv_repeat)
        val week = next(NoticeSelectWeekActivity::class.java)
        week.row(R.id.rv_week, 0).assertApart(R.id.tv_week) // each day's tick beside it
    }

    /** J86: do-not-disturb saved for all listed devices leaves a device shared with the account as it was. */
    @Test
    fun j86_allDevicesLeaveSharedOneAlone() {
        val iot = IoTRep()
        val shared = deviceSharedWithMe()
        iot.getShareNoticeList(1) { iot.confirmShare(listOf(it.data.single().recordId), 1) {} }
        val devices = DeviceRepository()
        runBlocking { devices.deviceBindToMx(BindDeviceReq(iotid = "iot-$phone", productKey = "pk-feeder", device_name = "dn-$phone")) }
        val select = Robolectric.buildActivity(NoticeSelectDeviceActivity::class.java).setup().get()
        waitFor { select.rows(R.id.rv_device) == 1 } // the own device only
        select.findViewById<View>(R.id.tv_title_select_device).findViewById<View>(R.id.tv_title_right).touch()
        waitFor { select.isFinishing }
        var disturb = emptyMap<String, Int>()
        runBlocking { devices.getDeviceList { disturb = it!!.associate { dev -> dev.iotid to dev.is_disturb } } }
        assertEquals(mapOf("iot-$phone" to 1, shared to 0), disturb)
    }

    /** J87: a tapped message push opens the centre; a login elsewhere signs out; an FCM message becomes a notification. */
    @Test
    fun j87_handlePushes() {
        val main = main()
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        MobPush.sendNotifyMessage("New notice", "You have a new message", "mlink://com.belderix.petmarvel", mapOf("action" to "999"))
        waitFor { notices.allNotifications.isNotEmpty() }
        notices.allNotifications.single().contentIntent.send()
        next(MobOutActivity::class.java)
        next(NoticeNewActivity::class.java)
        MobPush.sendCustomMessage("OtherLogin")
        waitFor { main.isFinishing }
        assertNull(ServiceConfig.loginRes)
        val fcm = Robolectric.buildService(FCMRev::class.java).create().get()
        fcm.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "Feeder"); putString("gcm.n.body", "Food is low") }))
        val posted = notices.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Feeder" }
        assertEquals("Food is low", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    /** J83: a member notice the operator sent opens as it was set (here in the browser). */
    @Test
    fun j83_memberNoticeOpensByAction() {
        val url = BackendServer.start() + "/web/Promo"
        BackendServer.announce(1, "Members' day", "Offers for members", 4, url)
        val centre = centre()
        centre.findViewById<TabLayout>(R.id.tab_layout_notice).getTabAt(1)!!.view.touch()
        val list = centre.findViewById<RecyclerView>(R.id.rv_vip)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sl_context).touch()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to url, page.action to page.dataString)
    }
}
