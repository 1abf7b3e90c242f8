package com.belderix.petmarvel.camera.m3

import com.aliyun.iotx.linkvisual.IPCManager
import com.aliyun.iotx.linkvisual.devmodel.bean.InvokeServiceRequest
import com.belderix.petmarvel.camera.m3.play.Constants

/**
 * Calls a thing-model service of the camera. The device answers later on the main looper, and
 * answer gets SUCCESS or ERROR as the device answered.
 */
class CallThingsService(private val iotId: String) {
    fun commonServiceInvokeThingService(identifier: String, args: Map<String, Any>?, answer: (Map<String, Any>) -> Unit) {
        val request = InvokeServiceRequest()
        request.iotId = iotId
        request.identifier = identifier
        request.args = args
        IPCManager.getInstance().getDevice(iotId).invokeService(request) { ok, _ ->
            answer(mapOf(Constants.RET_CODE to if (ok) Constants.SUCCESS else Constants.ERROR))
        }
    }
}
