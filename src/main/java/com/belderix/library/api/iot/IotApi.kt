/*
 * Gathers the IoT platform's API paths and sends requests to them: a caller builds a request for
 * one of the path constants with createIoTReq or createIoTBuilder, fills its params, and hands it
 * to send with a failure and a success callback. Every request built here carries the same API
 * version. send routes transport failures and non-200 codes through the one onFail callback, so
 * callers handle both alike.
 */
package com.belderix.library.api.iot

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import java.io.IOException

/**
 * IoT 平台接口路径与请求发送
 */
object IotApi {
    /**
     * API version set on every request built by createIoTBuilder.
     */
    private const val apiVersion = "1.0.0"

    const val supportDeviceReq = "/thing/product/list"
    const val getPKByPidReq = "/thing/product/byProductId"
    const val getProductInfoByPkReq = "/thing/product/byProductKey"
    /**
     * The plain bind path and the token bind path are alternatives; IoTRepProvision picks the
     * token one when the provisioned device reports a non-empty token.
     */
    const val userBindReq = "/uc/bind"
    const val userBindByTokenReq = "/uc/bindByToken"
    const val infoByIotReq = "/thing/info/get"
    const val propertiesReq = "/thing/properties/get"
    const val propertiesSetReq = "/thing/properties/set"
    const val shareDevicesAndScenesReq = "/uc/shareDevicesAndScenes"
    const val shareNoticeList = "/uc/share/notice/list"
    const val clearShareNotice = "/uc/share/notice/clear"
    const val confirmShareReq = "/uc/share/confirm"
    const val unbindByManagerReq = "/uc/unbindByManager"
    const val unbindAccountAndDevReq = "/uc/unbindAccountAndDev"
    const val listBindingByDevReq = "/uc/listBindingByDev"
    const val otaVersionOld = "/thing/ota/hasUpgrade"
    const val otaVersion = "/thing/ota/info"
    const val otaConfirmReqOld = "/thing/ota/confirm"
    const val otaProgressReqOld = "/thing/ota/progress"
    const val otaProgressReq = "/thing/ota/module/progress"
    const val otaCancelReq = "/thing/ota/cancel"
    const val recordQueryReq = "/message/center/record/query"
    const val deleteRecordReq = "/message/center/record/delete"
    const val allUpdateReq = "/message/center/record/readAll"
    const val recordModifyReq = "/message/center/record/modify"
    const val deviceMsgCountReq = "/message/center/record/count"
    const val noticeSetReq = "/message/center/notice/set"
    const val noticeGetReq = "/message/center/notice/get"
    const val taoBaoBindReq = "/account/thirdparty/bind"
    const val taoBaoUnBindReq = "/account/thirdparty/unbind"
    const val taoBaoHadBindReq = "/account/thirdparty/get"
    const val setPlanRecordEvent = "/vision/plan/set"
    const val planRecordEventBindDevice = "/vision/plan/bindDevice"
    const val getByIotId = "/vision/plan/byIotId"
    const val recordEventQuery = "/vision/event/query"
    const val recordEventQueryNew = "/vision/event/queryByType"
    const val getQueryByIds = "/vision/picture/queryByIds"
    const val getByEventId = "/vision/vod/byEventId"
    const val cloudFileDownLoad = "/vision/file/download"

    /**
     * Returns the builder so callers can add params or settings before build; createIoTReq builds
     * it straight away with none.
     */
    fun createIoTBuilder(path: String): IoTRequestBuilder = IoTRequestBuilder().setPath(path).setApiVersion(apiVersion)

    fun createIoTReq(path: String): IoTRequest = createIoTBuilder(path).build()

    /**
     * Only code 200 counts as success; any other code reaches onFail with the path, code and message.
     */
    fun send(req: IoTRequest, onFail: (Exception) -> Unit, onOk: (IoTResponse?) -> Unit) =
        IoTAPIClient.getInstance().send(req, object : IoTCallback {
            // Transport and client errors reach onFail unchanged.
            override fun onFailure(request: IoTRequest, e: Exception) = onFail(e)

            // Any other code, e.g. 401 for /uc/bind with message m, reaches onFail as IOException
            // "/uc/bind 401: m", so onOk never sees a failed response.
            override fun onResponse(request: IoTRequest, response: IoTResponse) =
                if (response.code == 200) onOk(response)
                else onFail(IOException("${request.path} ${response.code}: ${response.localizedMsg}"))
        })
}
