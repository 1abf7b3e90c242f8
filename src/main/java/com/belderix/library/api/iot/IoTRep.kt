/*
 * Wraps IoT cloud endpoints as callback methods. Each method fills the params of a request built
 * by IotApi.createIoTReq, or by a builder in taoBaoBind. It passes that request to IotApi.send
 * with a failure lambda and a success lambda. Success lambdas turn response data into a bean
 * through JsonUtil.fromJson, into its text, into a JSONObject, or into true. Methods with Boolean
 * callbacks report false on failure. Most bean methods only log failures through LogPet and never
 * call back then. The only shared state is CacheConfig.supportDeviceList, which getSupportDevice
 * reads, and getInfoByIot chains a second request through getProperties.
 */
package com.belderix.library.api.iot

import com.belderix.library.bean.iot.res.BindByDevRes
import com.belderix.library.bean.iot.res.DeviceMsgCountRes
import com.belderix.library.bean.iot.res.DeviceNoticeRes
import com.belderix.library.bean.iot.res.DeviceShareRes
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.iot.res.DeviceThingRes
import com.belderix.library.bean.iot.res.LVCloudDownLoadBean
import com.belderix.library.bean.iot.res.LVCloudEventIDBean
import com.belderix.library.bean.iot.res.LVCloudEventPlanBean
import com.belderix.library.bean.iot.res.LVCloudEventPlanIDBean
import com.belderix.library.bean.iot.res.LVCloudEventPlanSetBean
import com.belderix.library.bean.iot.res.LVCloudEventTwoList
import com.belderix.library.bean.iot.res.LVCloudPictureDataBean
import com.belderix.library.bean.iot.res.OtaInfoRes
import com.belderix.library.bean.iot.res.OtaProgressRes
import com.belderix.library.bean.iot.res.TaoBaoHadBindRes
import com.belderix.library.bean.iot.res.UserBindRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.util.JsonUtil
import com.belderix.library.util.LogPet
import org.json.JSONObject

/**
 *  Json -> 实体处理类
 */
class IoTRep {

    /**
     * A non-empty cached list short-circuits the network call. An empty or null cache sends a
     * request; GetSupportDeviceSuccess fills CacheConfig with the answered list less its demo
     * products and hands the same list on (missing data skips the callback). Failure yields an
     * empty list.
     */
    fun getSupportDevice(callback: (List<DeviceSupportRes>) -> Unit) {
        // A cached list that is neither null nor empty is answered synchronously, before any
        // request is built.
        val supportDeviceList = CacheConfig.supportDeviceList
        if (!supportDeviceList.isNullOrEmpty()) {
            LogPet.e("getSupportDevice CacheConfig = $supportDeviceList")
            callback(supportDeviceList)
            return
        }
        // Only the failure path is spelled out here; on failure the caller still gets a callback,
        // with an empty list.
        IotApi.send(
            IotApi.createIoTReq(IotApi.supportDeviceReq),
            { callback(emptyList()) },
            GetSupportDeviceSuccess(callback)
        )
    }

    /**
     * The success callback receives response?.data.toString(), so a null response or null data
     * arrives as the text "null", not as an empty string. Failures are only logged and the
     * callback never fires.
     */
    fun getPkByPid(productId: String, callback: (String) -> Unit) =
        IotApi.send(IotApi.createIoTReq(IotApi.getPKByPidReq).apply {
            params["productId"] = productId
        }, { LogPet.e("getPkByPid failure = $it") }, { response -> callback(response?.data.toString()) })

    /**
     * A null or empty key returns at once without calling back. A send failure yields "". Success
     * yields the data's text, which is "null" when data is missing.
     */
    fun getProductInfoByPk(productKey: String?, callback: (String) -> Unit) {
        if (productKey.isNullOrEmpty()) {
            return
        }
        IotApi.send(IotApi.createIoTReq(IotApi.getProductInfoByPkReq).apply {
            params["productkey"] = productKey
        },
            { callback("") },
            { response -> callback(response?.data.toString()) }
        )
    }

    /**
     * Only productKey and deviceName go into the request. The bound result reaches the caller only
     * when JsonUtil.fromJson returns non-null; failures are only logged.
     */
    fun userBind(
        productKey: String,
        deviceName: String,
        token: String? = null,
        callback: (UserBindRes) -> Unit
    ) =
        IotApi.send(IotApi.createIoTReq(IotApi.userBindReq).apply {
            params["productKey"] = productKey
            params["deviceName"] = deviceName
        }, { LogPet.e("userBind failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), UserBindRes::class.java)?.let(callback)
        })

    /**
     * Same flow as userBind, but against the token endpoint. The token is put into params even
     * when it is null.
     */
    fun userBindByToken(
        productKey: String,
        deviceName: String,
        token: String? = null,
        callback: (UserBindRes) -> Unit
    ) {
        IotApi.send(IotApi.createIoTReq(IotApi.userBindByTokenReq).apply {
            params["productKey"] = productKey
            params["deviceName"] = deviceName
            params["token"] = token
        },
            { LogPet.e("userBindByToken failure = $it") },
            { response -> JsonUtil.fromJson(response?.data.toString(), UserBindRes::class.java)?.let(callback) }
        )
    }


    /**
     * Two requests in sequence: the device info is parsed first, then getProperties runs for the
     * same iotId.
     */
    fun getInfoByIot(iotId: String, callback: (DeviceThingRes) -> Unit) =
        IotApi.send(IotApi.createIoTReq(IotApi.infoByIotReq).apply {
            params["iotId"] = iotId
        }, { LogPet.e("getInfoByIot failure = $it") }, { response ->
            run {
                val res = JsonUtil.fromJson(response?.data.toString(), DeviceThingRes::class.java)
                // The properties JSON handed to this lambda is not read. The parsed info goes to
                // the caller once the properties request finishes. Because getProperties calls
                // back on failure as well, a failed properties request does not block this. A null
                // parse result means no callback.
                getProperties(iotId) { res?.let(callback) }
            }
        })

    /**
     * This method calls back on every path. A failure gives an empty JSONObject, and null data is
     * parsed as "{}", so callers never get null.
     */
    fun getProperties(iotId: String, callback: (JSONObject) -> Unit) =
        IotApi.send(IotApi.createIoTReq(IotApi.propertiesReq).apply {
            params["iotId"] = iotId
        }, { callback(JSONObject()) }, { response ->
            callback(JSONObject(response?.data?.toString() ?: "{}"))
        })

    /**
     * Every argument except the callback may be null; the nulls are sent as they are, apart from
     * the two defaulted fields below.
     */
    fun shareDevicesAndScenes(
        iotIds: List<String>? = null,
        accountAttr: String? = null,
        accountAttrType: String? = null,
        mobileLocationCode: String? = null,
        targetIdentityId: String? = null,
        callback: (Boolean) -> Unit
    ) {
        IotApi.send(IotApi.createIoTReq(IotApi.shareDevicesAndScenesReq).apply {
            params["iotIdList"] = iotIds
            params["targetIdentityId"] = targetIdentityId
            params["accountAttr"] = accountAttr
            // A null account type falls back to "MOBILE" and a null location code to "86", so
            // these two fields are always set.
            params["accountAttrType"] = accountAttrType ?: "MOBILE"
            params["mobileLocationCode"] = mobileLocationCode ?: "86"
        }, { callback(false) }, { callback(true) })
    }


    fun getOtaVersion(
        iotId: String?, callback: (Boolean) -> Unit
    ) {
        // With no device id the answer is false at once and no request is made.
        if (iotId.isNullOrEmpty()) {
            callback(false)
            return
        }
        // True only when the request succeeds and the response carries non-null data. The data
        // itself is not examined.
        IotApi.send(IotApi.createIoTReq(IotApi.otaVersionOld).apply {
            params["iotId"] = iotId
        }, { callback(false) }, { response -> callback(response?.data != null) })
    }

    /**
     * OTA升级
     * 查询单片机升级信息
     */
    fun getOtaMcuInfo(iotId: String?, callback: (OtaInfoRes) -> Unit) {
        // getOtaByModuleName reports null for a missing iotId, a failure or an unparsable body.
        // This wrapper drops those nulls, so the caller hears nothing in those cases.
        getOtaByModuleName(iotId, "mcu") { it?.let(callback) }
    }

    /**
     * OTA升级
     * 查询LTA升级信息
     */
    fun getOtaLTAInfo(iotId: String?, callback: (OtaInfoRes) -> Unit) {
        // Same flow as the MCU query, with module name "LTA".
        getOtaByModuleName(iotId, "LTA") { it?.let(callback) }
    }

    /**
     * OTA升级
     * 查询LTB升级信息
     */
    fun getOtaLTBInfo(iotId: String?, callback: (OtaInfoRes) -> Unit) {
        // Same flow, with module name "LTB".
        getOtaByModuleName(iotId, "LTB") { it?.let(callback) }
    }

    /**
     * OTA升级
     * 查询WiFi升级信息
     */
    fun getOtaWifiInfo(iotId: String?, callback: (OtaInfoRes) -> Unit) {
        // The Wi-Fi module is queried under the module name "default", not under a Wi-Fi-specific
        // name.
        getOtaByModuleName(iotId, "default") { it?.let(callback) }
    }


    /**
     * Shared by the four module queries. Every path ends in one callback, with null standing for
     * missing id, failure or parse result null, so the public wrappers decide what null means.
     */
    private fun getOtaByModuleName(
        iotId: String?, moduleName: String, callback: (OtaInfoRes?) -> Unit
    ) {
        if (iotId.isNullOrEmpty()) {
            callback(null)
            return
        }
        IotApi.send(IotApi.createIoTReq(IotApi.otaVersion).apply {
            params["iotId"] = iotId
            params["moduleName"] = moduleName
        }, { callback(null) }, { response ->
            callback(JsonUtil.fromJson(response?.data.toString(), OtaInfoRes::class.java))
        })
    }

    fun otaConfirm(
        iotIds: List<String>, callback: (Boolean) -> Unit
    ) {
        // The whole id list goes in one request. The Boolean tells only whether the call as a
        // whole succeeded, not how each device fared.
        IotApi.send(IotApi.createIoTReq(IotApi.otaConfirmReqOld).apply {
            params["iotIds"] = iotIds
        }, { callback(false) }, { callback(true) })
    }

    fun otaProgress(
        iotId: String, version: String, callback: (OtaProgressRes) -> Unit
    ) {
        // Uses the older progress endpoint with iotId and version only. Failures are only logged,
        // so a caller polling progress gets no callback on error.
        IotApi.send(IotApi.createIoTReq(IotApi.otaProgressReqOld).apply {
            params["iotId"] = iotId
            params["version"] = version
        }, { LogPet.e("otaProgress failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), OtaProgressRes::class.java)?.let(callback)
        })
    }

    fun otaMcuProgress(
        iotId: String, version: String, moduleName: String, callback: (OtaProgressRes) -> Unit
    ) {
        // The newer progress endpoint gets the same version under both "version" and
        // "firmwareVersion", plus the module name, so each module is tracked separately.
        IotApi.send(IotApi.createIoTReq(IotApi.otaProgressReq).apply {
            params["iotId"] = iotId
            params["version"] = version
            params["firmwareVersion"] = version
            params["moduleName"] = moduleName
        }, { LogPet.e("otaMcuProgress failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), OtaProgressRes::class.java)?.let(callback)
        })
    }

    fun otaCancel(
        iotId: String, firmwareVersion: String, callback: (Boolean) -> Unit
    ) {
        // Success is reported without reading the response body.
        IotApi.send(IotApi.createIoTReq(IotApi.otaCancelReq).apply {
            params["iotId"] = iotId
            params["firmwareVersion"] = firmwareVersion
        }, { callback(false) }, { callback(true) })
    }

    /**
     * 查询通知消息
     */
    fun getNoticeDeviceMessage(pageNum: Int, callback: (DeviceNoticeRes) -> Unit) {
        // The page number is sent as "nextToken" inside a nested requestDTO map, with a fixed page
        // size of 20 device messages. Page 3, for example, sends nextToken 3 and maxResults 20.
        IotApi.send(IotApi.createIoTReq(IotApi.recordQueryReq).apply {
            params["requestDTO"] = mapOf(
                "messageType" to "device",
                "type" to "MESSAGE",
                "sortType" to 0,
                "nextToken" to pageNum,
                "maxResults" to 20
            )
        }, { LogPet.e("getNoticeDeviceMessage failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), DeviceNoticeRes::class.java)?.let(callback)
        })
    }

    /**
     * Same endpoint as getShareNoticeNewList. Only the page size differs: 20 here.
     */
    fun getShareNoticeList(pageNo: Int, callback: (DeviceShareRes) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.shareNoticeList).apply {
            params["pageNo"] = pageNo
            params["pageSize"] = 20
        }, { LogPet.e("getShareNoticeList failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), DeviceShareRes::class.java)?.let(callback)
        })
    }
    /**
     * Asks for 200 records per page from the same share-notice endpoint, so one call can cover
     * what would take ten pages of 20.
     */
    fun getShareNoticeNewList(pageNo: Int, callback: (DeviceShareRes) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.shareNoticeList).apply {
            params["pageNo"] = pageNo
            params["pageSize"] = 200
        }, { LogPet.e("getShareNoticeNewList failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), DeviceShareRes::class.java)?.let(callback)
        })
    }

    fun clearShareNotice(callback: (Boolean) -> Unit) {
        // No params are set; the empty apply leaves the request as createIoTReq built it.
        IotApi.send(IotApi.createIoTReq(IotApi.clearShareNotice).apply {},
            { callback(false) },
            { callback(true) }
        )
    }

    fun confirmShare(
        recordIds: List<String>, agree: Int,
        callback: (Boolean) -> Unit
    ) =
        IotApi.send(IotApi.createIoTReq(IotApi.confirmShareReq).apply {
            // One agree value applies to every record id in the list.
            params["recordIdList"] = recordIds
            params["agree"] = agree
        }, { callback(false) }, { callback(true) })


    fun unbindByManager(
        targetIdentityId: String,
        iotIdList: List<String>, callback: (Boolean) -> Unit
    ) =
        IotApi.send(IotApi.createIoTReq(IotApi.unbindByManagerReq).apply {
            params["targetIdentityId"] = targetIdentityId
            params["iotIdList"] = iotIdList
        }, { callback(false) }, { callback(true) })


    /**
     * The lock on this IoTRep instance is held only while send runs; whether it also spans the
     * response depends on how IotApi.send completes.
     */
    fun unbindAccountAndDev(iotId: String, callback: (Boolean) -> Unit) =
        synchronized(this@IoTRep) {
            IotApi.send(IotApi.createIoTReq(IotApi.unbindAccountAndDevReq).apply {
                params["iotId"] = iotId
            }, { callback(false) }, { callback(true) })

        }


    /**
     * Fixed page size of 20 with "owned" set to 0; pageNo picks the page.
     */
    fun listBindByDev(pageNo: Int, iotId: String, callback: (BindByDevRes) -> Unit) =
        IotApi.send(IotApi.createIoTReq(IotApi.listBindingByDevReq).apply {
            params["iotId"] = iotId
            params["pageNo"] = pageNo
            params["pageSize"] = 20
            params["owned"] = 0
        }, { LogPet.e("listBindByDev failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), BindByDevRes::class.java)?.let(callback)
        })

    fun deleteRecord(ids: List<Long>, callback: (Boolean) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.deleteRecordReq).apply {
            // Ids go as Long values inside requestDTO with type "MESSAGE". Other record calls here
            // send String keyIds instead.
            params["requestDTO"] = mapOf("type" to "MESSAGE", "ids" to ids)
        }, { callback(false) }, { callback(true) })
    }

    fun allRead(callback: (Boolean) -> Unit) {
        // No params are added, so the request carries only what createIoTReq set up.
        IotApi.send(IotApi.createIoTReq(IotApi.allUpdateReq).apply {  },
            { callback(false) },
            { callback(true) }
        )
    }

    /**
     * Marks the given messages as read by sending isRead 1 with their keyIds inside requestDTO.
     */
    fun recordModify(keyIds: List<String>, callback: (Boolean) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.recordModifyReq).apply {
            params["requestDTO"] = mapOf(
                "type" to "MESSAGE",
                "isRead" to 1,
                "keyIds" to keyIds
            )
        }, { callback(false) }, { callback(true) })
    }

    /**
     * noticeMode is passed through untouched. The callback says only whether the request
     * succeeded.
     */
    fun noticeSet(iotId: String, noticeMode: String, callback: (Boolean) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.noticeSetReq).apply {
            params["iotId"] = iotId
            params["noticeMode"] = noticeMode
        },
            { callback(false) },
            { callback(true) }
        )
    }

    /**
     * Reports only request success. The returned notice setting in the response is not read or
     * passed on.
     */
    fun noticeGet(iotId: String, callback: (Boolean) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.noticeGetReq).apply {
            params["iotId"] = iotId
        },
            { callback(false) },
            { callback(true) }
        )
    }

    /**
     * Counts are requested for type "NOTICE", while the list, delete and read calls use "MESSAGE".
     */
    fun deviceMsgCount(callback: (DeviceMsgCountRes) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.deviceMsgCountReq).apply {
            params["requestDTO"] = mapOf("type" to "NOTICE")
        }, { LogPet.e("deviceMsgCount failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), DeviceMsgCountRes::class.java)?.let(callback)
        })
    }

    fun taoBaoBind(authCode: String?, callback: (Boolean) -> Unit) {
        // Unlike the other methods, the params map is built with fastjson and set through the
        // builder, and the request then comes from build(). A null authCode leaves that map empty
        // rather than putting null into it.
        IotApi.send(IotApi.createIoTBuilder(IotApi.taoBaoBindReq).apply {
            setParams(com.alibaba.fastjson.JSONObject().apply {
                authCode?.let { put("authCode", it) }
            }.innerMap)
        }.build(), { callback(false) }, { callback(true) })
    }

    fun taoBaoUnBind(callback: (Boolean) -> Unit) {
        // The account type is fixed to "TAOBAO" for both unbinding and the bind-status query
        // below.
        IotApi.send(IotApi.createIoTReq(IotApi.taoBaoUnBindReq).apply {
            params["accountType"] = "TAOBAO"
        },
            { callback(false) },
            { callback(true) }
        )
    }

    /**
     * Same fixed account type as taoBaoUnBind. The status bean reaches the caller only when
     * parsing yields non-null.
     */
    fun taoBaoHadBind(callback: (TaoBaoHadBindRes) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.taoBaoHadBindReq).apply {
            params["accountType"] = "TAOBAO"
        },
            { LogPet.e("taoBaoHadBind failure = $it") },
            { response -> JsonUtil.fromJson(response?.data.toString(), TaoBaoHadBindRes::class.java)?.let(callback) }
        )
    }

    /**
     * The event type is fixed to 11018 on the recordEventQuery endpoint. The time range and paging
     * are passed straight through.
     */
    fun recordEventQuery(
        iotId: String,
        beginTime: Long,
        endTime: Long,
        pageStart: Int,
        pageSize: Int,
        needSnapshot: Boolean,
        callback: (LVCloudEventTwoList) -> Unit
    ) {
        IotApi.send(IotApi.createIoTReq(IotApi.recordEventQuery).apply {
            params["iotId"] = iotId
            params["beginTime"] = beginTime
            params["endTime"] = endTime
            params["pageStart"] = pageStart
            params["pageSize"] = pageSize
            params["eventType"] = 11018
        }, { LogPet.e("recordEventQuery failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), LVCloudEventTwoList::class.java)?.let(callback)
        })
    }

    /**
     * Same request shape as recordEventQuery, but against recordEventQueryNew and with the
     * caller's eventType instead of the fixed one.
     */
    fun recordEventQueryNoType(
        iotId: String,
        beginTime: Long,
        endTime: Long,
        pageStart: Int,
        pageSize: Int,
        needSnapshot: Boolean,
        eventType: Int,
        callback: (LVCloudEventTwoList) -> Unit
    ) {
        IotApi.send(IotApi.createIoTReq(IotApi.recordEventQueryNew).apply {
            params["iotId"] = iotId
            params["beginTime"] = beginTime
            params["endTime"] = endTime
            params["pageStart"] = pageStart
            params["pageSize"] = pageSize
            params["eventType"] = eventType
        },
            { LogPet.e("recordEventQueryNoType failure = $it") },
            { response -> JsonUtil.fromJson(response?.data.toString(), LVCloudEventTwoList::class.java)?.let(callback) }
        )
    }

    /**
     * Picture ids and type go in one request. The result is one LVCloudPictureDataBean covering
     * the whole id list.
     */
    fun getQueryByIds(
        iotId: String,
        pictureIdList: List<String>,
        type: Int,
        callback: (LVCloudPictureDataBean) -> Unit
    ) {
        IotApi.send(IotApi.createIoTReq(IotApi.getQueryByIds).apply {
            params["iotId"] = iotId
            params["pictureIdList"] = pictureIdList
            params["type"] = type
        }, { LogPet.e("getQueryByIds failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), LVCloudPictureDataBean::class.java)?.let(callback)
        })
    }

    /**
     * 获取视频文件下载地址
     */
    fun getByEventId(iotId: String, eventId: String, callback: (LVCloudEventIDBean) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.getByEventId).apply {
            params["iotId"] = iotId
            params["eventId"] = eventId
        }, { LogPet.e("getByEventId failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), LVCloudEventIDBean::class.java)?.let(callback)
        })
    }

    /**
     * 计划录制-列表
     */
    fun getByIotId(iotId: String, callback: (LVCloudEventPlanIDBean) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.getByIotId).apply {
            params["iotId"] = iotId
        }, { LogPet.e("getByIotId failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), LVCloudEventPlanIDBean::class.java)?.let(callback)
        })
    }

    /**
     * 设置计划录制
     */
    fun setPlanRecordEvent(callback: (LVCloudEventPlanBean) -> Unit) {

        // Both lists are built fresh on each call, so the plan always carries one event type and
        // one time section.
        val mEventArr = arrayListOf<Int>()
        val mTimeArr = arrayListOf<LVCloudEventPlanSetBean>()

        mEventArr.add(11018)
        // A single section built as LVCloudEventPlanSetBean(0, 1, 10000), sent along with allDay
        // 1.
        mTimeArr.add(LVCloudEventPlanSetBean(0, 1, 10000))

        IotApi.send(IotApi.createIoTReq(IotApi.setPlanRecordEvent).apply {
            params["name"] = "宠物检测"
            // This variant sends recordDuration 10 and no pre-record value. The M3Pro variant
            // sends 30 and adds a pre-record value of 5.
            params["recordDuration"] = 10
            params["allDay"] = 1
            params["eventTypeList"] = mEventArr
            params["timeSectionList"] = mTimeArr
        }, { LogPet.e("setPlanRecordEvent failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), LVCloudEventPlanBean::class.java)?.let(callback)
        })
    }

    /**
     * Same endpoint, name, event type and time section as setPlanRecordEvent. It differs only in
     * the duration fields.
     */
    fun setPlanRecordEventM3Pro(callback: (LVCloudEventPlanBean) -> Unit) {

        val mEventArr = arrayListOf<Int>()
        val mTimeArr = arrayListOf<LVCloudEventPlanSetBean>()

        mEventArr.add(11018)
        mTimeArr.add(LVCloudEventPlanSetBean(0, 1, 10000))

        IotApi.send(IotApi.createIoTReq(IotApi.setPlanRecordEvent).apply {
            params["name"] = "宠物检测"
            params["preRecordDuration"] = 5
            params["recordDuration"] = 30
            params["allDay"] = 1
            params["eventTypeList"] = mEventArr
            params["timeSectionList"] = mTimeArr
        }, { LogPet.e("setPlanRecordEventM3Pro failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), LVCloudEventPlanBean::class.java)?.let(callback)
        })
    }

    /**
     * Failure yields "". Success yields the data's text, which is "null" when data is missing, so
     * an empty string marks only a failed request.
     */
    fun planRecordEventBindDevice(iotId: String, planId: String, callback: (String) -> Unit) {
        IotApi.send(IotApi.createIoTReq(IotApi.planRecordEventBindDevice).apply {
            params["iotId"] = iotId
            params["planId"] = planId
        }, { callback("") }, { response -> callback(response?.data.toString()) })
    }

    fun cloudFileDownLoad( iotId:String,fileName:String, callback: (LVCloudDownLoadBean) -> Unit) {
        // Asks for a download descriptor for one named file of the device. The bean reaches the
        // caller only when parsing yields non-null.
        IotApi.send(IotApi.createIoTReq(IotApi.cloudFileDownLoad).apply {
            params["iotId"] = iotId
            params["fileName"] = fileName
        }, { LogPet.e("cloudFileDownLoad failure = $it") }, { response ->
            JsonUtil.fromJson(response?.data.toString(), LVCloudDownLoadBean::class.java)?.let(callback)
        })
    }

}
