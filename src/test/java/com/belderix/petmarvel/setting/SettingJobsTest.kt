package com.belderix.petmarvel.setting

import com.belderix.petmarvel.assertApart
import com.belderix.petmarvel.assertCentred
import com.belderix.petmarvel.box
import com.belderix.petmarvel.host.swipeLeft
import android.os.SystemClock
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.view.MotionEvent
import com.belderix.library.widget.pickerview.wheelview.view.WheelView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import com.belderix.petmarvel.host.touch
import com.youth.banner.Banner
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.belderix.library.H5Load.FilePathConstant
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.UpdateUserReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ui.WebViewActivity
import com.belderix.petmarvel.App
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.R
import com.belderix.petmarvel.RunApp
import com.belderix.petmarvel.camera.ClipImageActivity2
import com.belderix.petmarvel.feedback.feedback.FeedbackActivity
import com.belderix.petmarvel.host.FreshProcess
import com.belderix.petmarvel.login.country.SelectCountryActivity
import com.belderix.petmarvel.login.country.SelectCountryVM
import com.belderix.petmarvel.mine.edit.MineInfoActivity
import com.belderix.petmarvel.notice.setting.NoticeSettingNewActivity
import com.belderix.petmarvel.setting.background.ChangeBackgroundActivity
import com.belderix.petmarvel.setting.language.ChangeLanguageActivity
import com.belderix.petmarvel.setting.manager.AccountManagerActivity
import com.belderix.petmarvel.setting.us.AboutUsActivity
import com.belderix.petmarvel.start.LaunchNewActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The Mine tab and what it opens (J88-J92, J95), signed in through the app's login code; J96's screen, which nothing opens. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        FreshProcess.start()
        ServiceConfig.saveCountry(SelectCountryVM().run { getCountryData(); data.first { it.domain_abbreviation == "US" } })
        App.instance().init()
        val phone = "1380000" + (1000..9999).random()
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
        while (!check()) { check(System.currentTimeMillis() < end) { "timed out" }; RunApp.settle(100) }
    }

    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, started(cls)).setup().get()

    private fun Activity.tap(id: Int) = findViewById<View>(id).touch()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun FragmentActivity.confirm(tag: String) = RunApp.settle(300).let {
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById<View>(R.id.tv_dialog_permission_allow).touch()
    }

    /** The main screen on its Mine tab. */
    private fun mine(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        RunApp.settle(1000)
        it.tap(R.id.home_mine)
        RunApp.settle(1500)
    }

    private fun settings() = mine().run { tap(R.id.ll_setting); open(SettingActivity::class.java) }

    /** J88: the Mine tab shows the profile's name and the pets. */
    @Test
    fun j88_mineTab() {
        runBlocking {
            UserRepository().updateInfo(UpdateUserReq(nickname = "Lulu"))
            PetRepository().addPet(PetAddReq(nickname = "Momo", pet_type = 1, variety = "Ragdoll", date = 1_600_000_000, gender = 1, sterilization = 0))
        }
        val main = mine()
        assertEquals("Lulu", main.text(R.id.tv_user_name))
        main.window.decorView.assertApart(R.id.tv_user_name, R.id.iv_mine_user_arrow) // picture, name, the arrow at the row's end
        assertEquals(app.getString(R.string.my_title_myPet) + " · 1", main.text(R.id.tv_my_pet))
        main.findViewById<RecyclerView>(R.id.rv_pet_list).run { assertTrue(childCount == 2 && getChildAt(1).box().right <= rootView.width) } // the pet and the add tile side by side
    }

    /**
     * A user's slow strokes on the wheel, [rows] rows down (earlier values; negative: up), a little over one row each, given to
     * its window as a finger gives them; then the screen's frames, which draw its settling (the host draws no frames itself).
     */
    private fun WheelView.drag(rows: Int) = repeat(Math.abs(rows)) {
        val at = IntArray(2).also { getLocationInWindow(it) }
        val row = Integer.signum(rows) * height / 5f // five rows show
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.6f, MotionEvent.ACTION_MOVE to 1.2f, MotionEvent.ACTION_UP to 1.2f).forEachIndexed { n, (action, f) ->
            val e = MotionEvent.obtain(t, t + n * 500L, action, at[0] + width / 2f, at[1] + height / 2f + f * row, 0)
            rootView.dispatchTouchEvent(e)
            e.recycle()
        }
        val frame = Canvas(Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888))
        repeat(30) { rootView.draw(frame); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
    }

    /** J89: a photo picked from the album and clipped becomes the profile's avatar on the server; a saved nickname its name; a birthday picked on the wheels its birthday. */
    @Test
    fun j89_editProfileAvatar() {
        mine().tap(R.id.ll_user)
        val edit = open(MineInfoActivity::class.java)
        edit.window.decorView.assertApart(R.id.tv_birthday_new, R.id.tv_gender_new, R.id.tv_nick_name_new) // each field's name apart from its value
        edit.tap(R.id.ll_birthday) // the birthday dragged on the wheels is saved
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val today = Calendar.getInstance()
        mapOf(R.id.year to today.get(Calendar.YEAR) - 2021, R.id.month to today.get(Calendar.MONTH) + 1 - 10, R.id.day to today.get(Calendar.DAY_OF_MONTH) - 4)
            .forEach { (id, rows) -> picker.findViewById<WheelView>(id).drag(rows) }
        picker.findViewById<View>(R.id.tv_finish).touch()
        waitFor { runBlocking { UserRepository().getUserInfo() }!!.birthday?.let { SimpleDateFormat("yyyy-M-d").format(it * 1000) } == "2021-10-4" }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        edit.tap(R.id.ll_head)
        RunApp.settle(300)
        (edit.supportFragmentManager.findFragmentByTag("showPhotoDialog") as DialogFragment).requireView()
            .findViewById<RecyclerView>(R.id.rv_func).findViewHolderForAdapterPosition(0)!!.itemView.touch()
        val pick = shadowOf(edit).nextStartedActivityForResult
        val photo = File(app.cacheDir, "cat.png").also { ImageIO.write(BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(edit).nextStartedActivityForResult
        val clip = Robolectric.buildActivity(ClipImageActivity2::class.java, crop.intent).setup().get()
        assertEquals(app.getString(R.string.smartCamera_button_photo), clip.findViewById<TextView>(R.id.tv_title_common).text.toString())
        clip.tap(R.id.tv_title_right)
        shadowOf(edit).receiveResult(crop.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        waitFor { !runBlocking { UserRepository().getUserInfo() }!!.avatar.isNullOrEmpty() }
        edit.tap(R.id.ll_nick_name)
        RunApp.settle(300)
        (edit.supportFragmentManager.findFragmentByTag("showNickName") as DialogFragment).requireView().run {
            val y = { id: Int -> IntArray(2).also { findViewById<View>(id).getLocationOnScreen(it) }[1] }
            assertTrue(y(R.id.tv_dialog_common_title) < y(R.id.et_dialog_common_content) && y(R.id.et_dialog_common_content) < y(R.id.tv_dialog_common_ensure)) // title, field, buttons
            findViewById<TextView>(R.id.et_dialog_common_content).text = "Lulu"
            findViewById<View>(R.id.tv_dialog_common_ensure).touch()
        }
        waitFor { runBlocking { UserRepository().getUserInfo() }!!.nickname == "Lulu" }
    }

    /** J89: the camera closed without a photo leaves the profile's avatar as it was. */
    @Test
    fun j89_cancelledCameraKeepsAvatar() {
        mine().tap(R.id.ll_user)
        val edit = open(MineInfoActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null)!!.toPath().parent.parent.parent.parent) // as on a phone, the app's own folder lies in shared storage
        edit.tap(R.id.ll_head)
        RunApp.settle(300)
        (edit.supportFragmentManager.findFragmentByTag("showPhotoDialog") as DialogFragment).requireView()
            .findViewById<RecyclerView>(R.id.rv_func).findViewHolderForAdapterPosition(1)!!.itemView.touch()
        val camera = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        RunApp.settle()
        assertTrue(runBlocking { UserRepository().getUserInfo() }!!.avatar.isNullOrEmpty())
    }

    /** J90: Settings clears the cache and leads to language, notifications and the account. */
    @Test
    fun j90_settings() {
        val cached = File(FilePathConstant.APP_SD_ROOT_PATH, "h5/panel.zip").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val page = settings()
        waitFor { page.text(R.id.tv_cache_size).isNotEmpty() }
        page.window.decorView.assertApart(R.id.tv_cache_size) // "Clear cache" apart from its size
        page.tap(R.id.ll_cache)
        waitFor { page.text(R.id.tv_cache_size) == "0KB" }
        assertFalse(cached.exists())
        mapOf(R.id.ll_language to ChangeLanguageActivity::class.java, R.id.ll_message to NoticeSettingNewActivity::class.java,
            R.id.ll_user_account_manager to AccountManagerActivity::class.java).forEach { (id, cls) -> page.tap(id); started(cls) }
    }

    /** J91: logging out (confirmed) ends the IoT session and the sign-in and sends the app back to the country choice (J15). */
    @Test
    fun j91_logout() {
        val page = settings()
        page.tap(R.id.tv_setting_log_out)
        RunApp.settle(300)
        val ask = (page.supportFragmentManager.findFragmentByTag("logoutDialog") as DialogFragment).requireView()
        assertNotEquals(ask.findViewById<TextView>(R.id.tv_dialog_common_title).text.toString(), ask.findViewById<TextView>(R.id.tv_dialog_permission_content).text.toString())
        page.confirm("logoutDialog")
        started(SelectCountryActivity::class.java)
        assertFalse(LoginBusiness.isLogin())
        assertTrue(ServiceConfig.loginRes?.token.isNullOrEmpty())
    }

    /** J92: choosing English and confirming saves the language (server, then locally), fetches its texts and restarts the app. */
    @Test
    fun j92_changeLanguage() {
        settings().tap(R.id.ll_language)
        val page = open(ChangeLanguageActivity::class.java)
        RunApp.settle(300)
        page.findViewById<RecyclerView>(R.id.rv_choose_language).findViewHolderForAdapterPosition(2)!!.itemView.touch()
        RunApp.settle(300)
        page.findViewById<RecyclerView>(R.id.rv_choose_language).findViewHolderForAdapterPosition(2)!!.itemView.run { assertApart(R.id.iv_check); assertTrue(findViewById<View>(R.id.iv_check).width > 0) } // the picked language's name, then its tick (shown), on one row
        page.tap(R.id.tv_language_save)
        page.confirm("logoutDialog")
        started(LaunchNewActivity::class.java)
        assertEquals("en", SpUtil.getString(app, "app_local_language_info"))
        assertTrue(MMKV.defaultMMKV().getString("app_language_total_en", null) != null)
    }

    /** J95: About us opens the privacy policy from the server's documents and the feedback page. */
    @Test
    fun j95_aboutUs() {
        mine().tap(R.id.ll_about_us)
        val about = open(AboutUsActivity::class.java)
        RunApp.settle(1000)
        assertTrue(about.findViewById<View>(R.id.tv_icon_name).bottom <= about.findViewById<View>(R.id.tv_app_version).top)
        assertTrue(about.findViewById<View>(R.id.tv_app_version).bottom <= about.findViewById<View>(R.id.ll_common_account).top)
        about.tap(R.id.ll_privacy_policy)
        assertTrue(started(WebViewActivity::class.java).getStringExtra("url")!!.endsWith("/web/PrivacyPolicy"))
        about.tap(R.id.ll_spit)
        assertTrue(started(FeedbackActivity::class.java).getBooleanExtra("isAboutUs", false))
    }

    /** J96: the background screen (no route or caller opens it) shows the saved style as already chosen. */
    @Test
    fun j96_changeBackgroundScreen() {
        val page = Robolectric.buildActivity(ChangeBackgroundActivity::class.java).setup().get()
        waitFor { page.findViewById<View>(R.id.tv_save).alpha == 0.5f }
        page.findViewById<TextView>(R.id.tv_title).assertCentred() // the title in the middle of its bar, the back arrow at its start
    }

    /** J96: the user swipes to the third background and saves it: style 3 is saved. */
    @Test
    fun j96_savesStyleShown() {
        val page = Robolectric.buildActivity(ChangeBackgroundActivity::class.java).setup().get()
        val banner = page.findViewById<Banner<*, *>>(R.id.banner)
        waitFor { page.findViewById<View>(R.id.tv_save).alpha == 0.5f }
        repeat(2) { banner.swipeLeft() }
        val shown = banner.adapter.getRealPosition(banner.currentItem) + 1
        page.findViewById<View>(R.id.tv_save).touch()
        waitFor { runBlocking { UserRepository().getPageStyle() }!!.pageStyleId == shown }
    }
}
