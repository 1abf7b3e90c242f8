package com.belderix.petmarvel.device.panel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderix.library.bean.event.FeedDevice
import com.belderix.library.util.TranslateUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.camera.ClipImageActivity
import com.belderix.petmarvel.camera.KitCameraActivity
import com.belderix.petmarvel.device.share.mine.ShareMineActivity
import com.belderix.petmarvel.host.touch
import com.belderix.petmarvel.pet.addnew.variety.PetVarietyActivity
import com.belderix.petmarvel.zxing.ZxingActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The device's web panel: Robolectric runs no JavaScript, so each test calls the bridges as the page does. */
@RunWith(RobolectricTestRunner::class)
class DevicePanelTest : PanelTestBase() {

    /** J36: the downloaded bundle opens for the device; the page sets a property and reads it back; its video goes full screen in landscape. */
    @Test
    fun panelOpensBundleAndControlsDevice() {
        val (panel, web) = panel()
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("file://") && url.contains("index.html?iotId="))
        assertEquals(JSONObject("""{"isSuccess":true}""").toString(), web.ask("device.setProperties", """{"feedNum":2}""").values[0].toString())
        assertEquals(2, (web.ask("device.getProperties", null).values[0] as JSONObject).getJSONObject("feedNum").getInt("value"))
        val product = web.ask("request.fetchOwnServer", """{"url":"/app/v1/product/link","method":"GET"}""").values[0] as JSONObject
        assertEquals(0, product.getInt("code"))
        TranslateUtil.getInstance().h5TranslateRes = null // no translation loaded: the page's language is still answered
        assertEquals("{}", web.ask("page.onlineLanguage", null).values[0].toString())
        shadowOf(web).webChromeClient.onShowCustomView(View(panel)) {} // the page's video: one touch of its full-screen button
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, panel.requestedOrientation)
    }

    /** J36: feeding from the camera page reaches the panel's subscribed page. */
    @Test
    fun cameraFeedIsRelayedToPage() {
        val (_, web) = panel()
        val events = Answer()
        web.call("device.subscribe", null, events)
        EventBus.getDefault().post(FeedDevice(3, false))
        assertEquals("feedDeviceNum", (events.values.single() as JSONObject).getString("event"))
    }

    /** J37: the page opens a native page with the device (its sharees). */
    @Test
    fun pageGoOpensNativePage() {
        val (_, web) = panel()
        web.ask("page.go", """{"path":"page/share/ota","query":{"from":"panel"}}""")
        val page = follow(ShareMineActivity::class.java)
        assertEquals("panel", page.intent.getStringExtra("from"))
        assertEquals("Mini Feeder", page.deviceInfo!!.name)
    }

    /** J38: the page asks for a breed; the one picked on the breed page goes back to it; a pet-face shot, and a photo clipped from the album, go back too. */
    @Test
    fun selectBreedAnswersPage() {
        val (_, web) = panel()
        val answer = Answer()
        web.call("page.selectBreed", """{"pet_type":1}""", answer)
        val variety = follow(PetVarietyActivity::class.java)
        val list = variety.findViewById<RecyclerView>(R.id.rv_pet_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        list.scrollToPosition(1)
        ShadowLooper.idleMainLooper()
        checkNotNull(list.findViewHolderForAdapterPosition(1)) { "breed row not laid out (list ${list.width}x${list.height})" }.itemView.apply { assertApart(R.id.text_item_name) }.touch() // the breed's picture beside its name
        assertTrue((answer.values.single() as JSONObject).getString("enname").isNotEmpty())
        assertTrue(variety.isFinishing)
        val face = Answer()
        web.call("page.gotoPetEnter", null, face)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val camera = follow(KitCameraActivity::class.java)
        assertEquals(app.getString(R.string.avatarUploadPopup_button_takePhoto), camera.findViewById<TextView>(R.id.tv_title_common).text.toString())
        val gotIt = camera.findViewById<View>(R.id.kitcarmera_view_btn) // the hint box reads its text, then "Got it" under it
        val hint = ArrayList<View>().apply { camera.findViewById<View>(R.id.kitcarmera_message_view).findViewsWithText(this, app.getString(R.string.kitCamera_text_faceHint), View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(IntArray(2).also { hint.getLocationOnScreen(it) }[1] + hint.height <= IntArray(2).also { gotIt.getLocationOnScreen(it) }[1])
        camera.window.decorView.assertApart(R.id.take_photo_button) // "Album" apart from "Take photo"
        listOf(R.id.select_album, R.id.kitcarmera_view_btn).forEach { camera.findViewById<View>(it).touch() }
        camera.findViewById<View>(R.id.take_photo_button).touch()
        waitFor { face.values.isNotEmpty() }
        assertTrue((face.values.single() as JSONObject).getString("imgUrl").contains("petFaces")) // the shot, uploaded
        val album = Answer() // J38, J39: a photo picked from the album, clipped and Done, goes back too
        web.call("page.gotoPetEnter", null, album)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val picker = follow(KitCameraActivity::class.java).apply { tap(R.id.select_album) }
        val photo = File(app.cacheDir, "cat.png").also { ImageIO.write(BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(picker).nextStartedActivityForResult
        val clip = start(ClipImageActivity::class.java, crop.intent).apply { assertEquals(app.getString(R.string.smartCamera_button_photo), findViewById<TextView>(R.id.tv_title_common).text.toString()); tap(R.id.tv_title_right) }
        assertTrue(File(shadowOf(clip).resultIntent.getStringExtra("path")!!).length() > 0) // the clipped photo, written
        shadowOf(picker).receiveResult(crop.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        waitFor { album.values.isNotEmpty() }
        assertTrue((album.values.single() as JSONObject).getString("imgUrl").contains("petFaces"))
    }

    /** J39: a scanned QR code goes back to the page that asked for it. */
    @Test
    fun qrScanAnswersPage() {
        val (_, web) = panel()
        val answer = Answer()
        web.call("page.toZxingPage", null, answer)
        follow(ZxingActivity::class.java).onScanQRCodeSuccess("SN-42")
        assertEquals("SN-42", (answer.values.single() as JSONObject).getString("result"))
    }

    /** J40, J41: without WeChat the payment fails (unpaid) and the mini program cannot open. */
    @Test
    fun weChatPayAndMiniProgramFailWithoutWeChat() {
        val (_, web) = panel()
        val pay = web.ask("page.goPay", """{"partnerId":"p","prepayId":"w1","package":"Sign=WXPay","nonceStr":"n","timeStamp":"1","sign":"s"}""").values[0] as JSONObject
        assertEquals("fail", pay.getString("result"))
        assertEquals(1, (web.ask("page.goPetDoctor", """{"url":"pages/index"}""").values[0] as JSONObject).getInt("code"))
    }

    /** J39: closing the web view finishes the panel. */
    @Test
    fun closeWebViewFinishesPanel() {
        val (panel, web) = panel()
        web.ask("page.closeWebView", null)
        assertTrue(panel.isFinishing)
    }

    /** J39: closing the whole web-view stack finishes the panel too. */
    @Test
    fun closeWebViewToRootFinishesPanel() {
        val (panel, web) = panel()
        web.ask("page.closeWebViewToRoot", null)
        assertTrue(panel.isFinishing)
    }
}
