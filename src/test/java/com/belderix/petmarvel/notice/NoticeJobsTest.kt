package com.belderix.petmarvel.notice

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.req.FaqCommitReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.util.JsonUtil
import com.belderix.petmarvel.R
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer

/** J81 open the message centre, J83 read an announcement, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        BackendServer.start()
        Utils.init(app)
        ServiceConfig.saveCountry(JsonUtil.fromJson("""{"code":"86","domain_abbreviation":"CN","area_name":"CN"}""", CountryBean::class.java))
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/page/notice/managerNew"] = RouteMeta.build(RouteType.ACTIVITY, NoticeNewActivity::class.java, "/page/notice/managerNew", "page", null, -1, Int.MIN_VALUE)
        }
        runBlocking {
            val phone = "13800000171"
            val rep = LoginRepository()
            rep.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            IoTRepLogin().loginByAli(rep.loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)!!))!!, object : IoTLoginCallback {
                override fun onSuccess() {}
                override fun onFailed() {}
            })
        }
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun announcementShownInMessageCentre() {
        val faq = QuestionRepository()
        runBlocking { faq.commitFaq(FaqCommitReq("1", "a12xNw26I8x", "It jams", 1, "13800000171")) }
        BackendServer.staffReply(runBlocking { faq.feedbackList(1)!!.list.first().feedback_id }, "Clean the outlet")
        ARouter.getInstance().build("/page/notice/managerNew").navigation()
        val intent = shadowOf(app).nextStartedActivity
        val centre = Robolectric.buildActivity(NoticeNewActivity::class.java, intent).setup().get()
        assertEquals(3, centre.findViewById<TabLayout>(R.id.tab_layout_notice).tabCount)
        centre.findViewById<ViewPager2>(R.id.vp_notice).setCurrentItem(2, false)
        waitFor { (centre.findViewById<RecyclerView>(R.id.rv_announced)?.adapter?.itemCount ?: 0) > 0 }
    }
}
