package com.belderix.petmarvel.feedback

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.FaqCommitReq
import com.belderix.library.bean.res.HQData
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.box
import com.belderix.petmarvel.feedback.detail.FeedbackDetailActivity
import com.belderix.petmarvel.feedback.feedback.FeedbackActivity
import com.belderix.petmarvel.feedback.feedback.FeedbackConAty
import com.belderix.petmarvel.feedback.mine.MineFeedbackActivity
import com.belderix.petmarvel.feedback.product.ProductQuestionActivity
import com.belderix.petmarvel.feedback.product.ProductVideoActivity
import com.belderix.petmarvel.feedback.question.HotQuestionActivity
import com.belderix.petmarvel.feedback.question.QuestionNormalActivity
import com.belderix.petmarvel.login.iconOnRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import java.io.File
import com.belderix.petmarvel.host.pullUp
import com.belderix.petmarvel.host.touch

/** Help and feedback (J74-J80), from the Mine tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest : AreaTestBase() {
    private val faq by lazy { QuestionRepository() }

    private fun View.screenY() = IntArray(2).also { getLocationOnScreen(it) }[1]
    private fun View.screenX() = IntArray(2).also { getLocationOnScreen(it) }[0]
    private fun feeder() = IoTCloud.addProduct("a12xNw26I8x", "1", "Mini Feeder", "feeder", BackendServer.start() + "/static/a12xNw26I8x.png")
    private fun View.pictured() = findViewById<android.widget.ImageView>(R.id.iv_product).drawable != null

    /** Back arrow, title and action on one bar at the top, the title centred between them. */
    private fun Activity.barOnTop(title: Int) {
        window.decorView.assertApart(title, R.id.iv_feedback_record)
        val mid = listOf(R.id.iv_back, title, R.id.iv_feedback_record).map { findViewById<View>(it).run { screenY() + height / 2 } }
        assertTrue(mid.max() - mid.min() <= 1 && mid[1] < window.decorView.height / 10)
        assertEquals(window.decorView.width / 2, findViewById<View>(title).run { screenX() + width / 2 })
    }

    /** Mine tab -> help: the product list. */
    private fun help(): ProductGuideActivity {
        val main = main()
        main.click(R.id.home_mine)
        RunApp.settle(300)
        main.click(R.id.ll_help)
        return next(ProductGuideActivity::class.java).also { page -> waitFor { page.rows(R.id.rv_feedback) == 4 } }
    }

    /** J74 browse the FAQ by product, J76 read that product's FAQ. */
    @Test
    fun j74_j76_productFaqFromHelp() {
        BackendServer.addFaqVideo("a12xNw26I8x", "Setting up the Mini Feeder", ByteArray(64))
        feeder()
        val guide = help()
        waitFor { guide.row(R.id.rv_feedback, 0).pictured() } // the product's picture
        assertTrue(guide.iconOnRow(R.id.iv_product, R.id.tv_support_device)) // the product's name beside its picture, on one row
        val top = listOf(R.id.title_product_list, R.id.tv_title_feed, R.id.rv_feedback, R.id.btn_feedback).map { guide.findViewById<View>(it).screenY() }
        assertEquals(top.sorted(), top) // title bar, the "Products" heading above its list, Feedback last
        guide.row(R.id.rv_feedback, 0).touch()
        val page = next(ProductQuestionActivity::class.java)
        // 使用说明标题、视频、问答标题、问答
        waitFor { page.rows(R.id.rv_desc) > 2 }
        // The video row's play button starts the video and hides itself
        val video = page.row(R.id.rv_desc, 1)
        val (play, cover) = listOf(R.id.iv_play, R.id.iv_video).map { android.graphics.Rect().also { r -> video.findViewById<View>(it).getGlobalVisibleRect(r) } }
        assertTrue(cover.contains(play)) // the play icon lies over the cover
        video.findViewById<View>(R.id.iv_play).touch()
        assertTrue(video.findViewById<VideoView>(R.id.vv_video).isPlaying)
        assertFalse(video.findViewById<View>(R.id.iv_play).isShown)
        // A question opens its answer under the FAQ title bar: the question, its answer, then Feedback
        page.row(R.id.rv_desc, 3).findViewById<View>(R.id.tv_question).touch()
        val answer = next(QuestionNormalActivity::class.java)
        assertEquals(app.getString(R.string.deviceGuide_text_faq), answer.findViewById<TextView>(R.id.tv_title_common).text.toString())
        val a = listOf(R.id.tv_title_web, R.id.tv_title, R.id.tv_content, R.id.btn_feedback).map { answer.findViewById<View>(it).screenY() }
        assertEquals(a.sorted(), a)
    }

    /** J75: the newer help centre lists the hot questions and the bound devices; no route or caller starts it. */
    @Test
    fun j75_newHelpCentre() {
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = "iot-$phone", productKey = "pk-feeder", device_name = "dn-$phone")) }
        runBlocking { DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = "iot2-$phone", productKey = "pk-feeder", device_name = "dn2-$phone")) }
        feeder()
        val page = Robolectric.buildActivity(ProductGuideNewActivity::class.java).setup().get()
        waitFor { page.rows(R.id.rv_device_hot_question) == 8 && page.rows(R.id.rv_my_device) == 2 }
        RunApp.settle(300) // the strip laid out
        page.findViewById<RecyclerView>(R.id.rv_my_device).run { assertTrue((0 until childCount).count { getChildAt(it).box().let { t -> t.left >= box().left && t.right <= box().right } } >= 2) } // the two bound devices side by side
        page.barOnTop(R.id.tv_title)
        // Heading and greeting first, then the entries; each list below its own heading
        val top = listOf(R.id.tv_title, R.id.tv_title_des, R.id.ll_device_des, R.id.tv_device_title, R.id.rv_my_device, R.id.tv_device_hot_question, R.id.rv_device_hot_question).map { page.findViewById<View>(it).screenY() }
        assertEquals(top.sorted(), top)
        val row = page.row(R.id.rv_device_hot_question, 0) // the rank stands before its question, in the same row
        val (index, question) = listOf(R.id.tv_title_index, R.id.tv_title).map { row.findViewById<View>(it) }
        assertTrue(index.screenX() + index.width <= question.screenX() && index.screenY() < question.screenY() + question.height && question.screenY() < index.screenY() + index.height)
        // 联系我们：复制邮箱
        waitFor { ViewModelProvider(page)[ProductGuideNewVM::class.java].config != null }
        page.click(R.id.ll_online)
        val dialog = page.supportFragmentManager.findFragmentByTag("dialogOnline") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tv_copy).touch()
        assertEquals("support@petmarvel.local", app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text)
        assertEquals(app.getString(R.string.aboutUs_toast_copySuccess), ShadowToast.getTextOfLatestToast())
        assertTrue(page.supportFragmentManager.findFragmentByTag("dialogOnline") == null)
        page.click(R.id.ll_feedback)
        next(FeedbackActivity::class.java)
        // the device guide: its bar, each product with its picture
        page.click(R.id.ll_device_des)
        val guide = next(com.belderix.petmarvel.feedback.guide.ProductGuideNewActivity::class.java).apply { barOnTop(R.id.tv_title) }
        waitFor { guide.row(R.id.rv_feedback, 0).pictured() }
        assertTrue(guide.iconOnRow(R.id.iv_product, R.id.tv_support_device)) // the product's name beside its picture, on one row
    }

    /** J77: feedback with a photo from the album, sent from the help page. */
    @Test
    fun j77_sendFeedbackWithPhoto() {
        IoTCloud.addProduct("pk1", "1001", "Pet-Feeder-F1", "feeder", "img")
        help().click(R.id.btn_feedback)
        val form = next(FeedbackActivity::class.java)
        assertEquals(form.getString(R.string.helpCenter_mainPage_feedback), form.findViewById<TextView>(R.id.tv_title_common).text.toString())
        val y = listOf(R.id.tv_question_kinds, R.id.tv_question_kinds_value, R.id.tv_link_way, R.id.et_link_way_value, R.id.btn_commit).map { form.findViewById<View>(it).screenY() }
        assertEquals(y.sorted(), y) // each heading above its field, Submit last
        form.run { assertEquals(listOf("0/300", getString(R.string.smartCamera_button_photo), getString(R.string.feedbackDetail_text_questionDes)), listOf(findViewById<TextView>(R.id.tv_words_count).text, findViewById<TextView>(R.id.tv_photo_title).text, findViewById<EditText>(R.id.et_content).hint).map { "$it" }) } // start count, photo title, hint
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        form.row(R.id.rv_photo, 0).findViewById<View>(R.id.iv_photo_select).touch()
        val pick = shadowOf(form).nextStartedActivityForResult
        val photo = File(app.cacheDir, "jam.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor { form.rows(R.id.rv_photo) == 2 }
        form.click(R.id.tv_question_kinds_value)
        RunApp.settle(300)
        val kinds = form.supportFragmentManager.findFragmentByTag("showType")!!.requireView()
        kinds.findViewById<RecyclerView>(R.id.rv_select).row(0).touch()
        val device = form.findViewById<TextView>(R.id.tv_choose_device).apply { touch() }
        RunApp.settle(300)
        val devices = form.supportFragmentManager.findFragmentByTag("showDevice")!!.requireView()
        val order = listOf(R.id.tv_title, R.id.rv_device, R.id.tv_complete).map { devices.findViewById<View>(it).screenY() }
        assertEquals(order.sorted(), order) // heading, devices, Done
        devices.findViewById<RecyclerView>(R.id.rv_device).row(0).assertApart(R.id.tv_support_device, R.id.tv_product_model, R.id.cb_delete_photo) // picture, name, model, tick on one row
        devices.findViewById<RecyclerView>(R.id.rv_device).row(0).touch()
        devices.findViewById<View>(R.id.tv_complete).touch()
        waitFor { device.text != form.getString(R.string.aboutUs_button_selectProblemDevice) }
        form.findViewById<EditText>(R.id.et_content).setText("It jams")
        form.findViewById<EditText>(R.id.et_link_way_value).setText(phone)
        RunApp.settle(300)
        form.click(R.id.btn_commit)
        waitFor { form.isFinishing }
        val thread = runBlocking { faq.feedbackList(1)!!.list.single() }
        val sent = runBlocking { faq.feedbackDetail(thread.feedback_id, 1)!!.list.single() }
        assertEquals("It jams", sent.content)
        assertTrue(sent.path!!.single().startsWith(BackendServer.start() + "/files/"))
    }

    /** J77: the form recreated (turned, or its process restored) while the device picker is open comes back, and a device is still picked. */
    @Test
    fun j77_devicePickerAcrossRecreation() {
        IoTCloud.addProduct("pk1", "1001", "Pet-Feeder-F1", "feeder", "img")
        help().click(R.id.btn_feedback)
        val first = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        first.get().findViewById<View>(R.id.tv_choose_device).touch()
        RunApp.settle(300)
        val form = first.recreate().get().also { RunApp.settle(300) }
        assertEquals(null, form.supportFragmentManager.findFragmentByTag("showDevice")) // the picker closed with its old form
        val device = form.findViewById<TextView>(R.id.tv_choose_device).apply { touch() }
        RunApp.settle(300)
        val devices = form.supportFragmentManager.findFragmentByTag("showDevice")!!.requireView()
        devices.findViewById<RecyclerView>(R.id.rv_device).row(0).touch()
        devices.findViewById<View>(R.id.tv_complete).touch()
        waitFor { device.text != form.getString(R.string.aboutUs_button_selectProblemDevice) }
    }

    private fun openThread(): FeedbackDetailActivity {
        help().findViewById<View>(R.id.title_product_list).findViewById<View>(R.id.tv_title_right).touch()
        val mine = next(MineFeedbackActivity::class.java)
        waitFor { mine.rows(R.id.rv_feedback_mine) == 1 }
        mine.row(R.id.rv_feedback_mine, 0).touch()
        return next(FeedbackDetailActivity::class.java).also { d -> waitFor { d.rows(R.id.rv_feedback_detail) > 0 } }
    }

    private fun answeredThread(): FeedbackDetailActivity {
        runBlocking { faq.commitFaq(FaqCommitReq("1", "a12xNw26I8x", "It jams", 1, phone)) }
        BackendServer.staffReply(runBlocking { faq.feedbackList(1)!!.list.first().feedback_id }, "Clean the outlet")
        return openThread()
    }

    /** J78: pulled up at the end of its first 20 threads, the list loads the next page. */
    @Test
    fun j78_pullUpLoadsNextPage() {
        runBlocking { repeat(21) { faq.commitFaq(FaqCommitReq("1", "a12xNw26I8x", "It jams $it", 1, phone)) } }
        help().findViewById<View>(R.id.title_product_list).findViewById<View>(R.id.tv_title_right).touch()
        val mine = next(MineFeedbackActivity::class.java)
        waitFor { mine.rows(R.id.rv_feedback_mine) == 20 }
        mine.row(R.id.rv_feedback_mine, 19)
        mine.findViewById<View>(R.id.rv_feedback_mine).pullUp()
        waitFor { mine.rows(R.id.rv_feedback_mine) == 21 }
    }

    /** J79: the texts a row shows, in view order. */
    private fun View.shown(): List<String> = when { !isShown -> listOf(); this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shown() }; this is TextView -> listOf(text.toString()); else -> listOf() }

    /** J79: a user's message row: its text once, no service copy, heading and labels worded, stacked in a column, photos with no add tile. */
    private fun FeedbackDetailActivity.userRow(index: Int, text: String): View = row(R.id.rv_feedback_detail, index).also { row ->
        RunApp.settle(300)
        assertEquals(1, row.shown().count { it == text })
        assertFalse(row.shown().contains(getString(R.string.feedbackDetail_text_serviceReply)))
        assertTrue(row.shown().containsAll(listOf(R.string.feedbackDetail_text_questionDes, R.string.deviceAbout_text_name, R.string.feedback_text_questionKinds, R.string.feedback_text_linkWay, R.string.feedback_text_timeHappen).map(::getString)))
        val y = listOf(R.id.tv_question_des_title, R.id.tv_question_content, R.id.tcv_error_device, R.id.tcv_kinds, R.id.tcv_link_way, R.id.tcv_cur_time, R.id.photo_view).map { row.findViewById<View>(it).screenY() }
        assertTrue(y.zipWithNext().all { (a, b) -> a < b })
        assertEquals(0, row.findViewById<RecyclerView>(R.id.rv_photo).adapter!!.itemCount)
    }

    /** J79: a thread the staff answered is marked solved. */
    @Test
    fun j79_answeredThreadMarkedSolved() {
        val detail = answeredThread()
        detail.userRow(0, "It jams")
        val staff = detail.row(R.id.rv_feedback_detail, 1)
        assertEquals(listOf(detail.getString(R.string.feedbackDetail_text_serviceReply), "Clean the outlet"), staff.shown()) // the reply under its heading, no user rows
        assertTrue(staff.findViewById<View>(R.id.tv_service_title).screenY() < staff.findViewById<View>(R.id.tv_service_content).screenY())
        val solve = detail.findViewById<View>(R.id.tv_had_resolve)
        assertTrue(solve.isShown)
        solve.touch()
        waitFor { runBlocking { faq.feedbackList(1)!!.list.first().status } == 2 && !solve.isShown }
    }

    /** J79: the user replies to an answered thread, which waits for the staff again. */
    @Test
    fun j79_replyToAnsweredThread() {
        val detail = answeredThread()
        assertEquals("Continue feedback (Not resolved)", detail.findViewById<TextView>(R.id.tv_re_feedback).text.toString())
        detail.click(R.id.ll_continue)
        val reply = next(FeedbackConAty::class.java)
        reply.findViewById<EditText>(R.id.et_content).setText("Still jams")
        reply.click(R.id.btn_commit)
        waitFor { reply.isFinishing }
        assertEquals(0, runBlocking { faq.feedbackList(1)!!.list.first().status })
        waitFor { detail.rows(R.id.rv_feedback_detail) == 3 }
        detail.userRow(2, "Still jams")
    }

    /** J79: an unanswered thread can be withdrawn. */
    @Test
    fun j79_unansweredThreadWithdrawn() {
        runBlocking { faq.commitFaq(FaqCommitReq("1", "a12xNw26I8x", "It jams", 1, phone)) }
        val detail = openThread()
        assertFalse(detail.findViewById<View>(R.id.tv_had_resolve).isShown)
        val row = detail.userRow(0, "It jams") // no service copy: the not-answered word under the message
        assertEquals(detail.getString(R.string.myFeedback_text_pending), row.shown().last())
        assertTrue(row.findViewById<View>(R.id.tv_not_answer).screenY() > row.findViewById<View>(R.id.tcv_cur_time).screenY())
        detail.click(R.id.tv_title_right)
        waitFor { detail.isFinishing }
        assertTrue(runBlocking { faq.feedbackList(1)!!.list.isEmpty() })
        help().findViewById<View>(R.id.title_product_list).findViewById<View>(R.id.tv_title_right).touch() // J78 with no feedback: New feedback where the list is
        val mine = next(MineFeedbackActivity::class.java)
        val list = mine.findViewById<View>(R.id.refresh_view)
        val empty = mine.findViewById<View>(R.id.ll_empty).also { e -> waitFor { e.isShown } }
        assertTrue(empty.screenY() > list.screenY() && empty.screenY() + empty.height < list.screenY() + list.height)
    }

    /** J80: the hot-question and product-video pages (no caller starts them) show what they are given. */
    @Test
    fun j80_hotQuestionAndVideoPages() {
        val hot = Robolectric.buildActivity(HotQuestionActivity::class.java,
            Intent(app, HotQuestionActivity::class.java).putExtra("hotData", com.belderix.library.util.JsonUtil.toJson(HQData("Why offline?", "Use 2.4 GHz Wi-Fi.", "", "")))).setup().get()
        assertEquals("Use 2.4 GHz Wi-Fi.", hot.findViewById<TextView>(R.id.tv_content).text.toString())
        val hotTop = listOf(R.id.tv_question_title, R.id.tv_title, R.id.tv_content).map { hot.findViewById<View>(it).screenY() }
        assertEquals(hotTop.sorted(), hotTop) // FAQ title, the question, then its answer
        hot.barOnTop(R.id.tv_question_title)
        val video = Robolectric.buildActivity(ProductVideoActivity::class.java,
            Intent(app, ProductVideoActivity::class.java).putExtra("url", BackendServer.start() + "/files/none.mp4")).setup().get()
        val player = video.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.player_view).player!!
        assertTrue(player.playWhenReady)
        video.click(R.id.btn_play)
        assertFalse(player.playWhenReady)
    }

    /** Home -> Mine tab. */
    private fun mine() = main().also { it.findViewById<View>(R.id.home_mine).touch(); RunApp.settle(300) }

    /** J74: Mine's help entry shows the red dot while a staff reply is unread, and none without one. */
    @Test
    fun redDotOnUnreadReply() {
        assertFalse(mine().findViewById<View>(R.id.iv_feedback_dot).isShown)
        runBlocking { faq.commitFaq(FaqCommitReq("1", "a12xNw26I8x", "It jams", 1, phone)) }
        BackendServer.staffReply(runBlocking { faq.feedbackList(1)!!.list.first().feedback_id }, "Clean the outlet")
        val main = mine()
        waitFor { main.findViewById<View>(R.id.iv_feedback_dot).run { isShown && width > 0 } } // a dot the user sees
        Robolectric.buildActivity(ProductGuideNewActivity::class.java).setup().get().also { p -> waitFor { p.findViewById<View>(R.id.iv_order_dot).run { isShown && width > 0 } } } // and on the new help centre's feedback entry
    }
}
