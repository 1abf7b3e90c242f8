/*
 * Exercises IoTRep end to end against IoTCloud and MobileChannel under Robolectric. In each test a
 * device is put online and an account logs in and binds it by token, then ownership, sharing,
 * property sets or OTA are checked. Helpers store callback results in local variables and read
 * them right after the call. The assertions therefore rely on IoTRep calling back before it
 * returns, except for the downstream push, which is awaited on a queue.
 */
package com.belderix.library.api.iot

import android.app.Application
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud
import com.belderix.library.bean.iot.res.UserBindRes
import com.belderix.library.bean.res.LoginRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IoTRepTest {
    private val rep = IoTRep()
    /**
     * Maps each account to the identity from its first login, so logging in again as that account
     * reuses that identity.
     */
    private val identities = mutableMapOf<String, String>()

    private fun login(account: String): String {
        // The identity passed in is null on an account's first login. loginByAli is expected to
        // fill identityid, which is then remembered below.
        val res = LoginRes("token-$account", identities[account], account)
        IoTRepLogin().loginByAli(res, object : IoTLoginCallback {
            override fun onSuccess() {}
            override fun onFailed() {}
        })
        return res.identityid!!.also { identities[account] = it }
    }

    /**
     * Registers product pk1 with firmware mcu-1.0, then puts the named device on the network and
     * activates it, so each test works on its own device name.
     */
    private fun online(dn: String): DeviceInfo {
        IoTCloud.addProduct("pk1", "1001", "Pet-Feeder-F1", "feeder", "img")
        IoTCloud.releaseFirmware("pk1", "mcu", "mcu-1.0")
        IoTCloud.putOnNetwork("pk1", dn, "AA:$dn")
        return IoTCloud.activate("pk1", dn)
    }

    /**
     * Defaults to the token from activation. res stays null unless the callback delivers a
     * binding.
     */
    private fun bind(d: DeviceInfo, token: String? = d.token): UserBindRes? {
        var res: UserBindRes? = null
        rep.userBindByToken(d.productKey, d.deviceName, token) { res = it }
        return res
    }

    @Test
    fun bindByTokenThenOnlyOwnerHoldsDeviceUntilUnbind() {
        val d = online("bind1")
        login("owner1")
        // A wrong token must not bind.
        assertNull(bind(d, "wrong"))
        val iotId = bind(d)!!.iotId
        var pk: String? = null
        rep.getInfoByIot(iotId) { pk = it.productKey }
        assertEquals("pk1", pk)
        // A second account cannot bind a device that is already bound.
        login("other1")
        assertNull(bind(d))
        login("owner1")
        var ok = false
        rep.unbindAccountAndDev(iotId) { ok = it }
        assertTrue(ok)
        // After unbinding, the activation token no longer binds.
        assertNull(bind(d))
    }

    @Test
    fun shareConfirmListAndRemoveSharee() {
        val d = online("share1")
        // The guest logs in first only to get an identity, which the owner passes when sharing.
        val guest = login("guest2")
        login("owner2")
        val iotId = bind(d)!!.iotId
        var shared = false
        rep.shareDevicesAndScenes(listOf(iotId), "guest2", null, null, guest) { shared = it }
        assertTrue(shared)
        login("guest2")
        var recordId: String? = null
        // Exactly one notice on page 1 must offer the accept/refuse operation; single throws
        // otherwise.
        rep.getShareNoticeList(1) { recordId = it.data.single { s -> s.showShareOperate() }.recordId }
        var confirmed = false
        rep.confirmShare(listOf(recordId!!), 1) { confirmed = it }
        assertTrue(confirmed)
        login("owner2")
        var sharees = emptyList<String>()
        // Bindings are mapped to their identity aliases, so the guest shows up by account name.
        rep.listBindByDev(1, iotId) { sharees = it.data.map { b -> b.identityAlias!! } }
        assertEquals(listOf("guest2"), sharees)
        // The owner removes the guest by the guest's identity.
        rep.unbindByManager(guest, listOf(iotId)) {}
        rep.listBindByDev(1, iotId) { sharees = it.data.map { b -> b.identityAlias!! } }
        assertTrue(sharees.isEmpty())
    }

    @Test
    fun propertySetIsReportedAndReadBack() {
        val d = online("prop1")
        login("owner3")
        val iotId = bind(d)!!.iotId
        val topics = LinkedBlockingQueue<String>()
        val listener = object : IMobileDownstreamListener {
            override fun onCommand(topic: String?, data: String?) { topics.add("$topic $data") }
            // Only pushes on the properties topic reach onCommand.
            override fun shouldHandle(topic: String?) = topic == "/thing/properties"
        }
        MobileChannel.getInstance().registerDownstreamListener(true, listener)
        IotApi.send(IotApi.createIoTReq("/thing/properties/set").apply {
            params["iotId"] = iotId
            // Sets FeedPlan to 3, which getProperties below must read back.
            params["items"] = mapOf("FeedPlan" to 3)
        }, {}, {})
        var value = 0
        rep.getProperties(iotId) { value = it.getJSONObject("FeedPlan").getInt("value") }
        assertEquals(3, value)
        // Waits up to 5 seconds for the push, and the push must mention this device's iotId.
        assertTrue(topics.poll(5, TimeUnit.SECONDS)!!.contains(iotId))
        MobileChannel.getInstance().unRegisterDownstreamListener(listener)
    }

    @Test
    fun otaRunsToNewVersion() {
        val d = online("ota1")
        login("owner4")
        val iotId = bind(d)!!.iotId
        // Shortens each OTA step so the upgrade finishes within the polling window.
        IoTCloud.otaStepMillis = 10
        // Publishing mcu-1.1 makes the device, still on mcu-1.0, eligible for update.
        IoTCloud.releaseFirmware("pk1", "mcu", "mcu-1.1")
        var canUpdate = false
        rep.getOtaMcuInfo(iotId) { canUpdate = it.canUpdate() }
        assertTrue(canUpdate)
        var confirmed = false
        rep.otaConfirm(listOf(iotId)) { confirmed = it }
        assertTrue(confirmed)
        var step = 0
        val end = System.currentTimeMillis() + 5000
        // Polls every 20 ms until step 5 is reported or 5 seconds pass.
        while (step < 5 && System.currentTimeMillis() < end) {
            rep.otaMcuProgress(iotId, "mcu-1.1", "mcu") { step = it.step!! }
            Thread.sleep(20)
        }
        assertEquals(5, step)
        var current: String? = null
        rep.getOtaMcuInfo(iotId) { current = it.currentVersion; canUpdate = it.canUpdate() }
        assertEquals("mcu-1.1", current)
        assertFalse(canUpdate)
    }
}
