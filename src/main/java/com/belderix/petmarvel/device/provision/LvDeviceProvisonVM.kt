/*
 * Provisions a device over Wi-Fi. It turns the SSID, password, timeStamp and the user's phone into
 * a Base64 payload and cycles it as numbered QR images through qrBitmap. At the same time it opens
 * a UDP socket, sends a search message every 500 ms and listens for replies. A reply that carries
 * this session's timeStamp and a "pk@dn" id calls destroy and then binds the device, which ends in
 * bindSucces or timeout. createSsidQRCode starts the whole flow, and destroy stops the QR loop,
 * both timers and the socket.
 */
package com.belderix.petmarvel.device.provision

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.iot.IoTRepProvision
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.bean.NetSdkIPCBean
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.UserBindRes
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.config.ServiceConfig
import com.belderix.library.ext.dismissLoading
import com.belderix.library.ext.requestNet
import com.belderix.library.ext.showLoading
import com.belderix.library.util.CodeUtils
import com.belderix.library.util.LogPet
import com.belderix.library.util.UdpSocket
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LvDeviceProvisonVM : ViewModel() {

    private val ioTRepProvision =
        IoTRepProvision()
    var socket: UdpSocket? = null
    private val deviceRepository = DeviceRepository()
    val qrBitmap = MutableLiveData<Bitmap>()
    val bindSucces = MutableLiveData<Boolean>()
    val timeout = MutableLiveData<Boolean>()
    /**
     * Sends the search message every 500 ms. java.util.Timer cannot be scheduled again once it is
     * cancelled, so after destroy this instance cannot run createSsidQRCode again.
     */
    val timer = Timer()
    /**
     * Fires once, 120 s after createSsidQRCode, and posts timeout.
     */
    val timer2 = Timer()
    var userBindRes: UserBindRes? = null
    /**
     * Checked only after a full QR cycle, so a cycle already running still shows its remaining
     * frames.
     */
    var isNeedBreak = false
    /**
     * Seconds, fixed when the ViewModel is created. It is sent in the QR payload as C: and
     * compared with p2PNETCFGCODE in replies, so only replies to this payload start binding.
     */
    var timeStamp : Long =  System.currentTimeMillis() / 1000

    fun createSsidQRCode(deviceFindData: DeviceFindRes) {
        val ssid = deviceFindData.ssid
        val password = deviceFindData.password
        val message = "S:${ssid};P:${password};C:${timeStamp};U:${ServiceConfig.loginRes?.phone}"
        //先BASE64
        val messageByte = message.toByteArray()
        val messageBase64: String = Base64.encodeToString(messageByte, Base64.NO_WRAP)
        // Frame count is length divided by 8, rounded up. A length of 45 gives a remainder of 5
        // and 6 frames, the last holding 5 characters. A length of 40 gives 5 full frames.
        var lenArray = messageBase64.length
        var delyuArray = lenArray % 8
        var indexArray = lenArray / 8
        if (delyuArray > 0) {
            indexArray += 1
        }
        //start sending udp
        startUdp()
        receiveMessage(deviceFindData)
        postBitmap(messageBase64,delyuArray,indexArray)

        // The first search is sent at once (delay 0), then every 500 ms.
        timer.schedule(object : TimerTask() {
            override fun run() {
                sendMessage()
            }
        }, 0, 500)

        timer2.schedule(object : TimerTask() {
            override fun run() {
                timeout.postValue(true)
            }
        }, 120000)
    }

    // Shows the payload as a cycle of QR codes, 8 characters each, one per second, until isNeedBreak is set
    private fun postBitmap(messageBase64:String,delyuArray:Int,indexArray: Int) {
       GlobalScope.launch (Dispatchers.IO){
           var index = 1;
           while (index <= indexArray) {
               // The last frame takes only the remaining delyuArray characters, or a full 8 when
               // the length divides evenly, so substring stays inside the string.
               if (index == indexArray) {
                   if (delyuArray == 0) {
                       var message =
                           messageBase64.substring((index - 1) * 8, (index - 1) * 8 + 8)
                       // Each frame is prefixed "index/total;", for example "6/6;", so the order
                       // and the frame count travel with each chunk.
                       message = "$index/$indexArray;${message}"
                       val bitmap = CodeUtils.createImage(message, 300, 300, null)
                       qrBitmap.postValue(bitmap)
                   } else {
                       var message =
                           messageBase64.substring(
                               (index - 1) * 8,
                               (index - 1) * 8 + delyuArray
                           )
                       message = "${index}/${indexArray};${message}"
                       val bitmap = CodeUtils.createImage(message, 300, 300, null)
                       qrBitmap.postValue(bitmap)
                   }
               } else {
                   var message = messageBase64.substring((index - 1) * 8, (index - 1) * 8 + 8)
                   message = "${index}/$indexArray;${message}"
                   val bitmap = CodeUtils.createImage(message, 300, 300, null)
                   qrBitmap.postValue(bitmap)
               }
               delay(1000)
               index++
           }

           // Repeats by launching a new coroutine that starts again at frame 1.
           if (!isNeedBreak){
               postBitmap(messageBase64,delyuArray,indexArray)
           }

       }
    }

    private fun startUdp() {
        // Only the first call creates and starts a socket. Later calls keep the existing one.
        if (socket == null) {
            socket = UdpSocket();
            socket?.startUDPSocket()
        }
    }

    private fun sendMessage() {
        if (socket != null) {
            val sendMsg =
                "<?xml version=\"1.0\" encoding=\"GB2312\" ?> \n" +
                        "<XML_ANJVISION> \n" +
                        "<MESSAGE_HEADER Msg_type=\"SYSTEM_SEARCHIPC_MESSAGE\" Msg_code=\"1\" Msg_flag=\"0\" /> \n" +
                        "<MESSAGE_BODY> \n" +
                        "</MESSAGE_BODY> \n" +
                        "</XML_ANJVISION>";
            val buffer = sendMsg.toByteArray()
            socket?.sendMessage(buffer)
        }
    }

    private fun endUdp() {
        if (socket != null) {
            socket?.stopUDPSocket()
        }
    }

    private fun receiveMessage(deviceFindData: DeviceFindRes) {
        if (socket != null) {
            // observeForever is not tied to any lifecycle, so this observer handles every string
            // the socket posts.
            socket?.strReceiveLiveData?.observeForever {
                Log.d("=======", it)
                var parseXmlBean =
                    NetSdkIPCBean().parseXml(it.toByteArray())

                // Only replies with msg_code 3 are checked for a match.
                if (parseXmlBean != null && parseXmlBean.msg_code == 3) {
                    if (parseXmlBean.p2PNETCFGCODE.equals(timeStamp.toString()))
                    {
                        Log.d("=======", parseXmlBean.toString())

                        if ((parseXmlBean.p2PID?.contains("@")) == true) {
                            // Stops the QR loop, the timers and the socket before binding, so no
                            // second matching reply is handled by the search.
                            destroy()
                            val productKey = parseXmlBean.p2PID!!.split("@")
                            // "a@b" gives productKey "a" and deviceName "b". An id with more than
                            // one "@" splits into more parts and is ignored.
                            if (productKey.size == 2) {
                                bindDevice(productKey.get(0), productKey.get(1), deviceFindData)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun bindDevice(pk: String, dn: String, deviceFindData: DeviceFindRes?) {
        if (deviceFindData == null) {
            return;
        }
        var deviceInfo = DeviceInfo()
        deviceInfo.productKey = pk
        deviceInfo.deviceName = dn
        showLoading()
        // Codes 8 and 7 count as failure and code 6 as success. Any other code matches no branch
        // and does nothing.
        ioTRepProvision.deviceStopConnect(true, deviceInfo, deviceFindData) { code, res ->
            when (code) {
                8 -> {
                    //设备激活失败
                    dismissLoading()
                    bindFail()
                }
                7 -> {
                    dismissLoading()
                    bindFail()
                }
                6 -> {
                    userBindRes = res
                    //绑定成功
                    IoTRep().getOtaMcuInfo(res?.iotId) {
                        // If the request fails, errorCallback reports the failure and hides the
                        // loading view.
                        requestNet(errorCallback = {
                            bindFail()
                            dismissLoading()
                        }) {
                            val response = deviceRepository.deviceBindToMx(
                                BindDeviceReq(
                                    homeid = "all",
                                    iotid = res?.iotId,
                                    mcu = it?.currentVersion,
                                    productKey = pk,
                                    name = deviceFindData.productName,
                                    lat = deviceFindData.latitude,
                                    lon = deviceFindData.longitude,
                                )
                            )
                            LogPet.e("deviceBindToMx success")
                            dismissLoading()
                            bindSucces.postValue(true)
                            // iotId and dn are written onto deviceFindData before it is passed to
                            // the success page.
                            deviceFindData.iotId = res?.iotId
                            deviceFindData.dn = dn
                            ARouter.getInstance()
                                .build("/page/device/provisionSuccess")
                                .withObject("deviceFindData", deviceFindData)
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the timeout LiveData, so observers handle a failed bind the same way as the 120-second
     * timeout.
     */
    fun bindFail() {
        timeout.postValue(true)

    }

    fun destroy() {
        // The flag is set first, so the QR coroutine stops looping at the end of its current
        // cycle.
        isNeedBreak = true
        timer.cancel()
        timer2.cancel()
        endUdp()
    }
}
