/*
 * Checks backend rules through the app repositories against BackendServer under Robolectric. It
 * covers code and password sign-in, the re-login event when no session is held, pets, reminders,
 * device-reported feeding data and feedback threads. Most tests first call signIn, which stores
 * the login result in ServiceConfig.loginRes so that later repository calls run as that user.
 * Failures are compared by their ApiException message.
 */
package com.belderix.library.api.repository

import android.app.Application
import com.belderix.library.bean.event.ReLoginEvent
import com.blankj.utilcode.util.Utils
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.FaqCommitReq
import com.belderix.library.bean.req.FaqSendReq
import com.belderix.library.bean.req.LoginByAccountReq
import com.belderix.library.bean.req.LoginBySetPwdReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.RemindersCompleteReq
import com.belderix.library.bean.req.RemindersCreateReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.net.ApiException
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendRulesTest {
    /**
     * JUnit creates a new instance for each test, so this runs before every test.
     */
    init {
        Utils.init(RuntimeEnvironment.getApplication()) // what utilcode's provider does at app start
        BackendServer.start()
    }

    private val login = LoginRepository()
    private var reLogin = false

    /**
     * Returns null when the block succeeds and the ApiException message when it fails. Any other
     * exception escapes and fails the test.
     */
    private fun failure(block: suspend () -> Unit): String? = try {
        runBlocking { block() }
        null
    } catch (e: ApiException) {
        e.message
    }

    private fun signIn(phone: String) = runBlocking {
        login.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone))
        // Uses the code the server just issued for this phone, so the login gets a valid code.
        login.loginByVerCode(LoginByVerCodeReq(phone, code = BackendServer.lastCode(phone)))!!.also { ServiceConfig.loginRes = it }
    }

    /**
     * EventBus calls this only while this test object is registered.
     */
    @Subscribe
    fun onReLogin(event: ReLoginEvent) {
        reLogin = true
    }

    @Test
    fun signInByCodeThenPassword() {
        val phone = "13800000001"
        runBlocking { login.getVerCode(VerifyCodeReq(VerifyCodeReq.SCENE_LOGIN, phone)) }
        // A code the server never issued is rejected with this message.
        assertEquals("Wrong verification code", failure { login.loginByVerCode(LoginByVerCodeReq(phone, code = "x")) })
        val first = signIn(phone)
        // The first login of a new number reports isOneLogin true. The password login at the end
        // must report false.
        assertTrue(first.isOneLogin())
        runBlocking { login.setPwd(LoginBySetPwdReq("secret1")) }
        assertEquals("Wrong password", failure { login.loginByAccount(LoginByAccountReq(phone, "secret2")) })
        // A number that never signed in is reported as not registered.
        assertEquals("Account not registered", failure { login.loginByAccount(LoginByAccountReq("13800000009", "secret1")) })
        assertFalse(runBlocking { login.loginByAccount(LoginByAccountReq(phone, "secret1")) }!!.isOneLogin())
    }

    @Test
    fun withoutTokenTheUserIsSentToLogin() {
        // Clears the session so the request goes out without a token.
        ServiceConfig.loginRes = null
        EventBus.getDefault().register(this)
        assertEquals("Please log in again", failure { UserRepository().getUserInfo() })
        // Unregistering before the assertion is fine because EventBus delivers on the posting
        // thread by default, so the flag is already set.
        EventBus.getDefault().unregister(this)
        assertTrue(reLogin)
    }

    @Test
    fun petIsCreatedAndReadBack() = runBlocking {
        signIn("13800000002")
        val pets = PetRepository()
        // Creates exactly one pet; the single() calls below fail if the list holds any other
        // count.
        pets.addPet(PetAddReq(nickname = "Mimi", pet_type = 1, variety = "Ragdoll", date = 1600000000, gender = 2, sterilization = 1, weight = 4000))
        val pet = pets.petList()!!.list.single()
        assertEquals("Mimi", pets.getPetInfoById(pet.pet_id)!!.nickname)
        assertEquals(1, UserRepository().getUserInfo()!!.petNum)
    }

    @Test
    fun completedReminderMovesToItsNextDate() = runBlocking {
        signIn("13800000003")
        val user = UserRepository()
        // One week in seconds: 7 × 86400 = 604800.
        val week = 7 * 86400
        // The first reminder time is 60 seconds in the past, so the reminder is already due and
        // raises the red dot to 1.
        user.createRemind(RemindersCreateReq(remind_name = "Bath", tid = -1, next_remind_time = (System.currentTimeMillis() / 1000).toInt() - 60,
            remind_interval = week, unit = 2))
        assertEquals(1, PetRepository().getPetCenterRedDot())
        user.remindsComplete(RemindersCompleteReq(user.getReminds()!!.single().id, 1, 8))
        // Completing the reminder moves its next time about a week past now, so it must exceed now
        // + 604800 - 60.
        assertTrue(user.getReminds()!!.single().next_remind_time > System.currentTimeMillis() / 1000 + week - 60)
        // With nothing due, the red dot count drops back to 0, and the completed reminder shows up
        // in the history.
        assertEquals(0, PetRepository().getPetCenterRedDot())
        assertEquals("Bath", user.getRemindsHistoryData()!!.single().remind_name)
    }

    @Test
    fun petDataComesFromWhatBoundDevicesReport() = runBlocking {
        signIn("13800000005")
        // Binds iot-5 to this user; only events from bound devices should count.
        DeviceRepository().deviceBindToMx(BindDeviceReq(iotid = "iot-5", device_name = "dn-5", product_key = "a12xNw26I8x"))
        BackendServer.deviceEvent("iot-5", "eat", 30)
        BackendServer.deviceEvent("iot-5", "eat", 45)
        // This event comes from a device the user has not bound and must be ignored.
        BackendServer.deviceEvent("iot-other", "eat", 99)
        val now = (System.currentTimeMillis() / 1000).toInt()
        // 30 + 45 = 75 from iot-5 within the last hour; the 99 from the other device is left out.
        assertEquals(75, UserRepository().getEatStatData(1, now - 3600, now + 60)!!.total)
        // The summary counts the two eat events rather than summing their values.
        assertEquals(2, PetRepository().getPetCenterSummary(1, now - 3600, now + 60)!!.eat)
    }

    @Test
    fun feedbackThread() = runBlocking {
        signIn("13800000004")
        val faq = QuestionRepository()
        faq.commitFaq(FaqCommitReq(content = "It does not feed", type = 1, contact = "13800000004", product_key = "a12xNw26I8x"))
        val thread = faq.feedbackList(1)!!.list.single()
        BackendServer.staffReply(thread.feedback_id, "Please reset it")
        // Right after the staff reply the flag reads true. It reads false once the detail has been
        // fetched, as checked two lines below.
        assertTrue(faq.feedbackRedDot()!!.isRead)
        assertEquals("Please reset it", faq.feedbackDetail(thread.feedback_id, 1)!!.list.last().content)
        assertFalse(faq.feedbackRedDot()!!.isRead)
        assertEquals(1, faq.feedbackList(1)!!.list.single().status)
        faq.feedbackSolve(thread.feedback_id)
        // A solved thread accepts no further messages.
        assertEquals("This feedback is already solved", failure { faq.feedbackSend(FaqSendReq(thread.feedback_id, "again")) })
    }
}
