package com.belderix.petmarvel.feedback

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.ProductRepository
import com.belderix.library.api.repository.QuestionRepository
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.req.FaqCommitReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.RouterPath
import com.belderix.library.config.ServiceConfig
import com.belderix.library.service.JsonServiceImpl
import com.belderix.library.util.JsonUtil
import com.belderix.petmarvel.R
import com.belderix.petmarvel.feedback.detail.FeedbackDetailActivity
import com.belderix.petmarvel.feedback.mine.MineFeedbackActivity
import com.belderix.petmarvel.feedback.product.ProductQuestionActivity
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer

/** J76 product FAQ, J78 my feedback, J79 read a thread and mark it solved, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val faq by lazy { QuestionRepository() }

    @Before
    fun setUp() {
        BackendServer.start()
        Utils.init(app)
        ServiceConfig.saveCountry(JsonUtil.fromJson("""{"code":"86","domain_abbreviation":"CN","area_name":"CN"}""", CountryBean::class.java))
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[RouterPath.ROUTER_SERVICE] = RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl::class.java, RouterPath.ROUTER_SERVICE, "library", null, -1, Int.MIN_VALUE)
        }
        ARouter.getInstance().addRouteGroup { atlas ->
            mapOf("/page/feedback/detail" to FeedbackDetailActivity::class.java, "/page/faq/product" to ProductQuestionActivity::class.java).forEach { (path, cls) ->
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, cls, path, "page", null, -1, Int.MIN_VALUE)
            }
        }
        signIn("13800000161")
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    private fun signIn(phone: String) = runBlocking {
        val rep = LoginRepository()
        rep.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
        val res = rep.loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)!!))!!
        IoTRepLogin().loginByAli(res, object : IoTLoginCallback {
            override fun onSuccess() {}
            override fun onFailed() {}
        })
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        var intent: android.content.Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun itemCount(page: Activity, id: Int) = page.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    @Test
    fun readProductFaq() {
        val bean = runBlocking { ProductRepository().getProductGuide()!!.list.first() }
        ARouter.getInstance().build("/page/faq/product").withObject("productGuideBean", bean).navigation()
        val page = started(ProductQuestionActivity::class.java)
        // 使用说明标题、视频、问答标题、问答
        waitFor { itemCount(page, R.id.rv_desc) > 2 }
    }

    private fun openThread(): FeedbackDetailActivity {
        runBlocking { faq.commitFaq(FaqCommitReq("1", "a12xNw26I8x", "It jams", 1, "13800000161")) }
        val mine = Robolectric.buildActivity(MineFeedbackActivity::class.java).setup().get()
        waitFor { itemCount(mine, R.id.rv_feedback_mine) == 1 }
        return openDetail()
    }

    private fun openDetail(): FeedbackDetailActivity {
        val bean = runBlocking { faq.feedbackList(1)!!.list.first() }
        ARouter.getInstance().build("/page/feedback/detail").withObject("faqBean", bean).navigation()
        val detail = started(FeedbackDetailActivity::class.java)
        waitFor { itemCount(detail, R.id.rv_feedback_detail) > 0 }
        return detail
    }

    @Test
    fun answeredThreadMarkedSolved() {
        openThread().finish()
        BackendServer.staffReply(runBlocking { faq.feedbackList(1)!!.list.first().feedback_id }, "Clean the outlet")
        val detail = openDetail()
        val solve = detail.findViewById<android.view.View>(R.id.tv_had_resolve)
        assertTrue(solve.isShown)
        solve.performClick()
        waitFor { runBlocking { faq.feedbackList(1)!!.list.first().status } == 2 && !solve.isShown }
    }

    @Test
    fun unansweredThreadWithdrawn() {
        val detail = openThread()
        assertFalse(detail.findViewById<android.view.View>(R.id.tv_had_resolve).isShown)
        detail.findViewById<android.view.View>(R.id.tv_title_right).performClick()
        waitFor { detail.isFinishing }
        assertTrue(runBlocking { faq.feedbackList(1)!!.list.isEmpty() })
    }
}
