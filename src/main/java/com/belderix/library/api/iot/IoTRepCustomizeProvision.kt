/*
 * Provisions a BLE device onto Wi-Fi and binds it to the user's account, reporting its stages to
 * the caller as integer result codes. startProvision connects by MAC, waits 400 ms, requests an
 * MTU, then subscribes to notifications and writes the Wi-Fi credentials. From there the device
 * drives the flow with JSON notifications, which notify dispatches by their method field. A
 * report.prov.info message starts a server-side device stop followed by a user bind. A progress
 * step of 3 then polls until that bind has stored userBindRes, before it writes the progress
 * acknowledgement and reports 401. retryCount is shared by the stop and bind retries, and
 * stopProvision cancels only the polling on mHandler.
 */
package com.belderix.library.api.iot

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.aliyun.iot.aep.sdk.framework.region.RegionManager
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.UserBindRes
import com.belderix.library.bean.req.ForceUnbind
import com.belderix.library.bean.req.MoveDeviceLocationReq
import com.belderix.library.bean.res.DeviceBleRes
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil
import com.nyhx.lxblelib.BleManager
import com.nyhx.lxblelib.callback.BleGattCallback
import com.nyhx.lxblelib.callback.BleMtuChangedCallback
import com.nyhx.lxblelib.callback.BleNotifyCallback
import com.nyhx.lxblelib.callback.BleWriteCallback
import com.nyhx.lxblelib.data.BleDevice
import com.nyhx.lxblelib.data.BleMsg
import com.nyhx.lxblelib.exception.BleException
import com.nyhx.lxblelib.utils.ByteUtils
import android.bluetooth.BluetoothGatt
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * Result codes seen by callers: 100 for connect or MTU failure, 101 for start and 102 for link
 * ready. Codes 1 to 6 are device-reported errors, and 200 and 201 cover the distribute request and
 * its completion. Codes 300 to 304 are stop and bind outcomes, 400 and 402 to 405 are progress,
 * and 401 means finished with a bind result.
 */
class IoTRepCustomizeProvision {

    /**
     * Main-looper handler that runs the deviceBleBindSuccess polling; stopProvision clears every
     * message on it.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val rep = DeviceRepository()
    /**
     * Set to the DeviceInfo last passed to bindServiceCommonNew; it is not read inside this class.
     */
    var deviceInfoAll: DeviceInfo? = null
    /**
     * Stays null until bindResult gets a non-null bind. deviceBleBindSuccess polls this field, so
     * a progress step 3 that arrives before the bind finishes waits instead of failing.
     */
    var userBindRes: UserBindRes? = null
    //是否停止重绑
    var isStopDeviceBind = false
    /**
     * Shared by deviceStopConnect and bindServiceCommonNew. Each resets it to 0 when it stops
     * retrying, so one retry run does not use up the other's attempts.
     */
    var retryCount = 0 // 初始化计数器
    var maxRetryCount = 3 //失败重试次数
    var deviceBindTotal = 10 //bind重试次数
    /**
     * Polling attempts so far. Nothing in this class sets it back to 0, so a second progress step
     * 3 on the same instance gets only the attempts that are left.
     */
    var deviceBindCurrent = 0
    /**
     * Last progress value from the device; values other than 0 to 3 are stored but produce only
     * the 400 code.
     */
    var currentStep = 0

    fun startProvision(
        mac: String,
        deviceFindData: DeviceFindRes?,
        provisionCallback: (result: Int, userBindRes: UserBindRes?) -> Unit
    ) {
        // 101 is reported before connecting; afterwards 100 means connect or MTU failure, and 102
        // means the link is ready.
        provisionCallback(101, null)
        macConnect(mac) { result, device ->
            when (result) {
                100 -> {
                    provisionCallback(100, null)
                }

                102 -> {
                    provisionCallback(102, null)
                    // The subscription is issued before the credential write; each JSON reply from
                    // the device is then handled by notify.
                    notify(device, deviceFindData, provisionCallback)
                    writeBle(device, deviceFindData?.ssid, deviceFindData?.password)
                }
            }
        }
    }

    private fun macConnect(
        mac: String,
        provisionCallback: (result: Int, device: BleDevice?) -> Unit
    ) {


        // Only connect failure reports back from here. onDisConnected only logs, so a drop after
        // 102 produces no result code.
        BleManager.getInstance().connect(mac, object : BleGattCallback() {
            override fun onStartConnect() {
                LogPet.e("lexin->macConnect-onStartConnect---->")
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                LogPet.e("lexin->macConnect-onConnectFail---->")
                provisionCallback(100, null)
            }

            override fun onConnectSuccess(
                bleDevice: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                LogPet.e("lexin->macConnect-onConnectSuccess---->")

                // A new Timer thread, created for each successful connect, runs requestMtu 400 ms
                // later, off the BLE callback.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        requestMtu(bleDevice, provisionCallback)
                    }
                }, 400)

            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                LogPet.e("lexin->macConnect-onDisConnected---->")
            }
        })
    }

    /**
     * Requests an MTU of 240, and the granted value is only logged. Any successful change reports
     * 102 with the device, while failure reports 100 with no device.
     */
    fun requestMtu(bleDevice: BleDevice?, provisionCallback: (result: Int, device: BleDevice?) -> Unit) {
        BleManager.getInstance()
            .setMtu(bleDevice, 240, object : BleMtuChangedCallback() {
                override fun onSetMTUFailure(exception: BleException?) {
                    LogPet.e("lexin->requestMtu onSetMTUFailure---->")
                    provisionCallback(100, null)
                }

                override fun onMtuChanged(mtu: Int) {
                    LogPet.e("lexin->requestMtu ${mtu}onMtuChanged---->")
                    provisionCallback(102, bleDevice)
                }
            })
    }

    /**
     * Turns each parsed notification into result codes by its method field; unknown methods and a
     * null parse result are ignored.
     */
    fun notify(
        ble: BleDevice?,
        deviceFindData: DeviceFindRes?,
        provisionCallback: (result: Int, userBindRes: UserBindRes?) -> Unit
    ) {
        notifyData(
            ble,
            BleMsg.UUID_SERVICE,
            BleMsg.UUID_NOTIFICATION_CHARACTERISTIC,
            deviceFindData
        ) { res ->
            LogPet.e("notify ${res?.method}")
            LogPet.e("notify ${res?.progress}")

            when (res?.method) {
                "dev.distribute.req" -> {
                    provisionCallback(200, null)
                    // The distribute call and the dev.distribute.rsp write run inside the
                    // requestNet block, so 201 follows only a distribute call that returned. res!!
                    // holds because the method already matched.
                    requestNet(false) {
                        val moveDeviceLocationReq = MoveDeviceLocationReq(res!!.device_name, res.product_key)
                        rep.distribute(moveDeviceLocationReq)
                        writeBleDistributeResult(res.id, ble)
                        provisionCallback(201, null)
                    }
                }

                "report.prov.error" -> {
                    if (res != null) {
                        // Error ids 1 to 5 are passed through as the result code itself, and any
                        // other id becomes 6, e.g. error_id 9 reports 6. This keeps codes 1 to 6
                        // apart from the 100-and-up codes.
                        when (res.error_id) {
                            in 1..5 -> {
                                provisionCallback(res.error_id, null)
                            }

                            else -> {
                                provisionCallback(6, null)
                            }
                        }
                    }
                }

                "report.prov.progress" -> {
                    provisionCallback(400, null)
                    if (res != null) {
                        currentStep = res.progress
                        // Steps map to 402, 403, 404 and 405, so progress 2 reports 400 then 404;
                        // only step 3 goes on to wait for the bind.
                        when (currentStep) {
                            0 -> {
                                provisionCallback(402, null)
                            }

                            1 -> {
                                provisionCallback(403, null)
                            }

                            2 -> {
                                provisionCallback(404, null)
                            }

                            3 -> {
                                provisionCallback(405, null)
                                deviceBleBindSuccess(res.id, ble, provisionCallback)
                            }
                        }
                    }
                }

                "report.prov.info" -> {
                    provisionCallback(300, null)
                    if (res != null) {
                        // A missing token is passed as an empty string, which makes
                        // bindServiceCommonNew use userBind instead of userBindByToken.
                        bindDevice(res.product_key, res.device_name, res.token ?: "", deviceFindData) { code, bindRes ->
                            when (code) {
                                // Only a successful bind (304) is acknowledged to the device with
                                // report.prov.info.rsp; every code is still forwarded to the
                                // caller.
                                304 -> {
                                    writeBleTokenBindResult(res.id, ble)
                                }
                            }
                            provisionCallback(code, bindRes)
                        }
                    }
                }
            }
        }
    }

    /**
     * Polls every 3 seconds on mHandler until bindResult has stored userBindRes, then acknowledges
     * the progress report and sends 401. With deviceBindTotal 10, the check current > total lets
     * current run from 0 through 10 before each post. That allows up to 11 polls (about 33 s),
     * after which it stops without reporting any code.
     */
    private fun deviceBleBindSuccess(
        id: String,
        ble: BleDevice?,
        provisionCallback: (result: Int, userBindRes: UserBindRes?) -> Unit
    ) {
        if (userBindRes != null) {
            writeBleProgressResult(id, ble)
            provisionCallback(401, userBindRes)
        } else {
            // stopProvision sets this flag and also clears mHandler, so both a poll already queued
            // and any later one are stopped.
            if (isStopDeviceBind) return
            if (deviceBindCurrent > deviceBindTotal) return //超出最大次数
            deviceBindCurrent += 1
            mHandler.postDelayed({
                LogPet.e("userBindRes==null======================================，第${deviceBindCurrent}次")
                deviceBleBindSuccess(id, ble, provisionCallback)
            }, 3000)
        }
    }

    private fun notifyData(
        ble: BleDevice?,
        serviceUuid: UUID,
        characteristicUuid: UUID,
        deviceFindData: DeviceFindRes?,
        provisionCallback: (result: DeviceBleRes?) -> Unit
    ) {
        // Each characteristic change is decoded as a UTF-8 String and parsed into DeviceBleRes. A
        // subscription failure is only logged, and no code is reported for it.
        BleManager.getInstance().notify(
            ble, serviceUuid.toString(), characteristicUuid.toString(),
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    LogPet.e("lexin->notifyData-onNotifySuccess")
                }

                override fun onNotifyFailure(exception: BleException?) {
                    LogPet.e("lexin->notifyData-onNotifyFailure $exception")
                }

                override fun onCharacteristicChanged(data: ByteArray?) {
                    data?.apply {
                        LogPet.e("lexin->notifyData ${String(data)}")
                        provisionCallback(JsonUtil.fromJson(String(data), DeviceBleRes::class.java))
                    }
                }
            }
        )
    }

    private fun bindDevice(
        pk: String,
        dn: String,
        token: String,
        deviceFindData: DeviceFindRes?,
        provisionCallback: (result: Int, userBindRes: UserBindRes?) -> Unit
    ) {
        // With null deviceFindData, no stop or bind request is made and the callback passed in is
        // never called, so the caller sees 300 with nothing after it.
        deviceFindData?.apply {
            val deviceInfo = DeviceInfo()
            deviceInfo.productKey = pk
            deviceInfo.deviceName = dn
            deviceStopConnect(token, deviceInfo, deviceFindData, false, provisionCallback)
        }
    }


    /**
     * Acknowledges a dev.distribute.req by echoing its id with result ok.
     */
    private fun writeBleDistributeResult(id: String, ble: BleDevice?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "dev.distribute.rsp")
            jsonObject.put("result", "ok")
            jsonObject.put("id", id)
            LogPet.e("lexin->writeBleDistributeResult $jsonObject")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The JSON text's bytes go through ByteUtils to hex and back before being written to the
        // write characteristic.
        val byte2HexStr = ByteUtils.bytes2HexStr(jsonObject.toString().toByteArray())
        val hexStr2Bytes = ByteUtils.hexStr2Bytes(byte2HexStr)
        writeChar(ble, hexStr2Bytes, BleMsg.UUID_SERVICE, BleMsg.UUID_WRITE_CHARACTERISTIC)
    }

    /**
     * Acknowledges report.prov.info with the same id once the bind has returned 304.
     */
    private fun writeBleTokenBindResult(id: String, ble: BleDevice?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "report.prov.info.rsp")
            jsonObject.put("result", "ok")
            jsonObject.put("id", id)
            LogPet.e("lexin->writeBleTokenBindResult $jsonObject")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val byte2HexStr = ByteUtils.bytes2HexStr(jsonObject.toString().toByteArray())
        val hexStr2Bytes = ByteUtils.hexStr2Bytes(byte2HexStr)
        writeChar(ble, hexStr2Bytes, BleMsg.UUID_SERVICE, BleMsg.UUID_WRITE_CHARACTERISTIC)
    }

    /**
     * Acknowledges progress step 3 once a bind result is available.
     */
    private fun writeBleProgressResult(id: String, ble: BleDevice?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "report.prov.progress.rsp")
            jsonObject.put("result", "ok")
            jsonObject.put("id", id)
            LogPet.e("lexin->writeBleProgressResult $jsonObject")
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        val byte2HexStr = ByteUtils.bytes2HexStr(jsonObject.toString().toByteArray())
        val hexStr2Bytes = ByteUtils.hexStr2Bytes(byte2HexStr)
        writeChar(ble, hexStr2Bytes, BleMsg.UUID_SERVICE, BleMsg.UUID_WRITE_CHARACTERISTIC)
    }

    /**
     * Sends start.prov.set with the Wi-Fi credentials and a region number. A null ssid or password
     * leaves that key out, since org.json removes a key put with null.
     */
    private fun writeBle(ble: BleDevice?, ssid: String?, password: String?) {

        // The region comes from ServiceConfig's server station, and falls back to the stored short
        // region id when that is missing (-1).
        var country =
            ServiceConfig.country?.deviceServerStation ?: -1
        if (country == -1) {
            country = RegionManager.getStoredShortRegionId().toInt()
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "start.prov.set")
            // The later put of region replaces this 0, so the device receives the resolved country
            // value.
            jsonObject.put("region", 0)
            jsonObject.put("id", "5")
            jsonObject.put("ssid", ssid)
            jsonObject.put("password", password)
            jsonObject.put("region", country)
            LogPet.e("lexin->writeBle $jsonObject")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val byte2HexStr = ByteUtils.bytes2HexStr(jsonObject.toString().toByteArray())
        val hexStr2Bytes = ByteUtils.hexStr2Bytes(byte2HexStr)
        writeChar(ble, hexStr2Bytes, BleMsg.UUID_SERVICE, BleMsg.UUID_WRITE_CHARACTERISTIC)
    }

    /**
     * Write results are only logged; a failed write reaches no provisionCallback.
     */
    private fun writeChar(
        ble: BleDevice?,
        bytes: ByteArray,
        serviceUuid: UUID,
        characteristicUuid: UUID
    ) {
        BleManager.getInstance().write(
            ble, serviceUuid.toString(),
            characteristicUuid.toString(), bytes, false, object : BleWriteCallback() {
                override fun onWriteSuccess(
                    current: Int,
                    total: Int,
                    justWrite: ByteArray?
                ) {
                    LogPet.e("lexin->writeChar写入成功")
                }

                override fun onWriteFailure(exception: BleException?) {
                    LogPet.e("lexin->writeChar写入失败")
                }
            }
        )
    }

    /**
     * Asks the server to stop the device before binding. The lambda given before the request block
     * re-calls this method with the next retryCount, counting 1, 2, 3 from 0. error is true only
     * on the third retry, when retryCount equals maxRetryCount, and a further failure resets the
     * counter and reports 301.
     */
    private fun deviceStopConnect(
        token: String = "",
        deviceInfo: DeviceInfo,
        bean: DeviceFindRes?,
        error: Boolean = false,
        provisionCallback: (result: Int, userBindRes: UserBindRes?) -> Unit
    ) {
        requestNet(false, {
            if (retryCount < maxRetryCount) {
                retryCount++ // 增加重试计数
                deviceStopConnect(token, deviceInfo, bean, retryCount == maxRetryCount, provisionCallback) // 重新尝试
            } else {
                retryCount = 0 // 重置计数器
                provisionCallback(301, null)
            }
        }) {
            val isSuccess = rep.deviceStop(deviceInfo.deviceName, error)
            // Cleared before binding, because bindServiceCommonNew counts its force-unbind retries
            // on the same field.
            retryCount = 0 // 重置计数器
            // A null or false stop result reports 302 and opens the device-stop page instead of
            // binding.
            if (isSuccess != null && isSuccess) {
                bindServiceCommonNew(token, deviceInfo, bean, provisionCallback)
            } else {
                provisionCallback(302, null)
                goDeviceStop(bean, deviceInfo.deviceName)
            }
        }
    }

    /**
     * An empty token binds by user, otherwise by token. A null bind result force-unbinds the
     * device and retries the same bind, up to maxRetryCount times, after which 303 is reported.
     */
    private fun bindServiceCommonNew(token: String, deviceInfo: DeviceInfo, bean: DeviceFindRes?, provisionCallback: (result: Int, userBindRes: UserBindRes?) -> Unit) {
        deviceInfoAll = deviceInfo
        if (TextUtils.isEmpty(token)) IoTRep().userBind(deviceInfo.productKey, deviceInfo.deviceName) {
            if (it == null && retryCount < maxRetryCount) {
                retryCount++
                requestNet(false) {
                    rep.forceUnbind(ForceUnbind(deviceInfo.productKey, deviceInfo.deviceName, null))
                    bindServiceCommonNew(token, deviceInfo, bean, provisionCallback)
                }

            } else {
                retryCount = 0
                bindResult(it, provisionCallback)
            }
        } else IoTRep().userBindByToken(deviceInfo.productKey, deviceInfo.deviceName, token) {
            if (it == null && retryCount < maxRetryCount) {
                retryCount++
                requestNet(false) {
                    rep.forceUnbind(ForceUnbind(deviceInfo.productKey, deviceInfo.deviceName, null))
                    bindServiceCommonNew(token, deviceInfo, bean, provisionCallback)
                }

            } else {
                retryCount = 0
                bindResult(it, provisionCallback)
            }
        }
        LogPet.d("provision isSuccess userBind ")
    }

    /**
     * Reports 303 for a null bind. Otherwise it stores the result, which is the value
     * deviceBleBindSuccess waits for, and then reports 304.
     */
    fun bindResult(userBindRes: UserBindRes?, provisionCallback: (result: Int, userBindRes: UserBindRes?) -> Unit) {
        if (userBindRes == null) {
            LogPet.e("provision failed userBind userBindRes == null")
            provisionCallback(303, null)
        } else {
            this.userBindRes = userBindRes
            provisionCallback(304, userBindRes)
        }
    }

    /**
     * Clears the ali_add_device_success preference to an empty string, then routes to the
     * device-stop page with the found device, its name and isNetDevice set to true.
     */
    private fun goDeviceStop(bean: DeviceFindRes?, dn: String) {
        SpUtil.putString(SysUtil.getAppContext(), "ali_add_device_success", "")
        ARouter.getInstance()
            .build("/page/device/stop/deviceStop")
            .withObject("deviceFindData", bean)
            .withBoolean("isNetDevice", true)
            .withString("dn", dn)
            .navigation()
    }

    /**
     * Stops only the bind polling: the BLE link, the notify subscription and any running network
     * retries are left as they are. The flag is never set back to false in this class.
     */
    fun stopProvision() {
        isStopDeviceBind = true
        mHandler.removeCallbacksAndMessages(null)
    }
}
