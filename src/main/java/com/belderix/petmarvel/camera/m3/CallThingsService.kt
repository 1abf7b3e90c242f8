package com.belderix.petmarvel.camera.m3

import com.aliyun.iotx.linkvisual.IPCManager
import com.aliyun.iotx.linkvisual.devmodel.bean.InvokeServiceRequest
import com.belderix.petmarvel.camera.m3.play.Constants

/**
 * Calls a thing-model service of the camera. The device answers later on the main looper, so the
 * result tells whether the call was sent, not what the device did.
 */
class CallThingsService(private val iotId: String) {
    fun commonServiceInvokeThingService(identifier: String, args: Map<String, Any>?): Map<String, Any> {
        val request = InvokeServiceRequest()
        request.iotId = iotId
        request.identifier = identifier
        request.args = args
        IPCManager.getInstance().getDevice(iotId).invokeService(request) { _, _ -> }
        return mapOf(Constants.RET_CODE to Constants.SUCCESS)
    }
}
