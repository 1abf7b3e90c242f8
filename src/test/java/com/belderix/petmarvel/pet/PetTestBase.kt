package com.belderix.petmarvel.pet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTLoginCallback
import com.belderix.library.api.iot.IoTRepLogin
import com.belderix.library.api.repository.LoginRepository
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.local.CountryBean
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.bean.res.PetRes
import com.belderix.library.config.RouterPath
import com.belderix.library.config.ServiceConfig
import com.belderix.library.service.JsonServiceImpl
import com.belderix.library.util.JsonUtil
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.backend.BackendServer

/** Signs a fresh phone in against the backend stand-in and routes the app's pet pages. */
abstract class PetTestBase {
    protected val app: Application = ApplicationProvider.getApplicationContext()
    protected val pets by lazy { PetRepository() }

    /** The app's route table (ARouter's generated page group) for the pet pages. */
    private val routes = mapOf(
        "/page/pet/addNew/edit" to "addnew.PetEditActivity", "/page/pet/addNew/type" to "addnew.type.PetTypeActivity",
        "/page/pet/addNew/variety" to "addnew.variety.PetVarietyActivity", "/page/pet/addNew/gender" to "addnew.gender.PetGenderActivity",
        "/page/pet/addNew/head" to "addnew.head.PetHeadActivity", "/page/pet/addNew/birth" to "addnew.birth.PetBirthActivity",
        "/page/pet/addNew/weight" to "addnew.weight.PetWeightActivity", "/page/pet/addNew/active" to "addnew.active.PetActiveActivity",
        "/page/pet/health/manager" to "health.PetHealthActivity", "/page/pet/health/add" to "health.add.AddHealthActivity",
        "/page/pet/health/update" to "health.update.PetHealthUpdateActivity", "/page/pet/manager" to "manager.PetManagerActivity",
        "/page/pet/data/setting" to "setting.PetCenterDataSettingActivity", "/page/pet/tools/list" to "tools.petlist.PetListActivity",
        "/page/pet/tools/calculator/result" to "tools.calculator.result.CalculatorResultActivity",
        "/page/pet/tools/eat/calculator" to "tools.calculator.eat.EatCalculatorActivity",
        "/page/pet/tools/reminders/add" to "tools.reminders.add.AddRemindersActivity",
        "/page/pet/tools/reminders/create" to "tools.reminders.create.CreateRemindersActivity",
        "/page/pet/tools/reminders/history" to "tools.reminders.history.RemindersHistoryActivity",
    )

    @Before
    fun setUpApp() {
        BackendServer.start()
        Utils.init(app)
        ServiceConfig.saveCountry(JsonUtil.fromJson("""{"code":"86","domain_abbreviation":"CN","area_name":"CN"}""", CountryBean::class.java))
        ARouter.openDebug()
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup { atlas ->
            routes.forEach { (path, cls) -> atlas[path] = RouteMeta.build(RouteType.ACTIVITY, Class.forName("com.belderix.petmarvel.pet.$cls"), path, "page", null, -1, Int.MIN_VALUE) }
        }
        ARouter.getInstance().addRouteGroup { it[RouterPath.ROUTER_SERVICE] = RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl::class.java, RouterPath.ROUTER_SERVICE, "library", null, -1, Int.MIN_VALUE) }
        val phone = "139" + (10_000_000 + (Math.random() * 89_999_999).toInt())
        runBlocking {
            val rep = LoginRepository()
            rep.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
            val res = rep.loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)!!))!!
            IoTRepLogin().loginByAli(res, object : IoTLoginCallback {
                override fun onSuccess() {}
                override fun onFailed() {}
            })
        }
    }

    @After
    fun tearDownApp() = ARouter.getInstance().destroy()

    protected fun addPet(name: String, type: Int = 1): PetRes = runBlocking {
        pets.addPet(PetAddReq(nickname = name, pet_type = type, variety = "Shorthair", date = 1_600_000_000, gender = 1, sterilization = 1, weight = 4000, is_active = 2, body_type = 3, breed = 1))
        pets.petList()!!.list.first { it.nickname == name }
    }

    protected fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    protected fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    protected fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the page the last navigation asked for. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> follow(cls: Class<T>): T {
        val intent = nextStarted()
        check(intent.component!!.className == cls.name) { "started ${intent.component!!.className}" }
        return start(cls, intent)
    }

    protected fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    protected fun FragmentActivity.dialog(tag: String): View {
        waitFor { supportFragmentManager.findFragmentByTag(tag) != null }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }
}
