/*
 * Collects the Retrofit endpoints tied to the user's account: profile and language, identity sync
 * and push client binding, notifications and push records, and page style and help content. It
 * also covers device file URLs, reminders, pet feeding, toilet and outdoor statistics, and cloud
 * storage plans for a device. Every method is a suspend call that returns a BaseResp wrapper
 * around the decoded payload. Reminder types and reminders each use one path, and the HTTP verb
 * selects create, read, edit or delete.
 */
package com.belderix.library.api.api

import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.req.CalculatorReq
import com.belderix.library.bean.req.DeviceDataDeleteReq
import com.belderix.library.bean.req.DeviceFileDownloadUrlsReq
import com.belderix.library.bean.req.NoticePermissionReq
import com.belderix.library.bean.req.RecordDeleteReq
import com.belderix.library.bean.req.RemindersAddReq
import com.belderix.library.bean.req.RemindersCompleteReq
import com.belderix.library.bean.req.RemindersCreateReq
import com.belderix.library.bean.req.RemindersDeleteReq
import com.belderix.library.bean.req.RemindersEditReq
import com.belderix.library.bean.req.UpdateUserReq
import com.belderix.library.bean.req.WechatPrePayReq
import com.belderix.library.bean.res.AppRecdNewRes
import com.belderix.library.bean.res.AppRecdRes
import com.belderix.library.bean.res.AreaLinkRes
import com.belderix.library.bean.res.BannerRes
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.EzvizDeviceCloudPngRes
import com.belderix.library.bean.res.HelpConfigDataRes
import com.belderix.library.bean.res.HelpHQDataRes
import com.belderix.library.bean.res.IdentityIdRes
import com.belderix.library.bean.res.LVBuyCloudStorageGetBean
import com.belderix.library.bean.res.LVBuyCloudStorageGetSpcesBean
import com.belderix.library.bean.res.LVCloudStorageBean
import com.belderix.library.bean.res.LVCloudStorageGetBean
import com.belderix.library.bean.res.LoginRes
import com.belderix.library.bean.res.PageStyleRes
import com.belderix.library.bean.res.PetEatDataDayRes
import com.belderix.library.bean.res.PetEatDataRes
import com.belderix.library.bean.res.PetOutDataRes
import com.belderix.library.bean.res.PetToiletDataRes
import com.belderix.library.bean.res.PushRecordRes
import com.belderix.library.bean.res.PushUnreadListDataRes
import com.belderix.library.bean.res.PushUnreadNewRes
import com.belderix.library.bean.res.PushUnreadRes
import com.belderix.library.bean.res.RelatedDeviceRes
import com.belderix.library.bean.res.RemindListRes
import com.belderix.library.bean.res.RemindTypeRes
import com.belderix.library.bean.res.RemindersHistoryRes
import com.belderix.library.bean.res.TranslateRes
import com.belderix.library.bean.res.UserInfoRes
import com.belderix.library.bean.res.WeChatPrePayRes
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserService {

    /**
     * The parameter is named iotId, but its value is sent as the country query parameter.
     */
    @GET("/app/v1/banner/list")
    suspend fun getBanner(@Query("country") iotId: String): BaseResp<List<BannerRes>>

    /**
     * getAppRecd and getAppRecd2 send the same three query values to different paths and decode
     * into different beans, AppRecdRes and AppRecdNewRes.
     */
    @GET("/app/v1/appRecd/list")
    suspend fun getAppRecd(@Query("country") country: String,
                           @Query("pk") pk: String,
                           @Query("position") position: String): BaseResp<List<AppRecdRes>>

    @GET("/app/v1/appRecd/v2/list")
    suspend fun getAppRecd2(@Query("country") country: String,
                            @Query("pk") pk: String,
                            @Query("position") position: String): BaseResp<List<AppRecdNewRes>>

    @GET("/app/v1/user/info")
    suspend fun getInfo(): BaseResp<UserInfoRes>

    @GET("/app/v1/user/stat")
    suspend fun userStat(): BaseResp<EmptyBodyRes>

    @GET("/app/v1/user/logout")
    suspend fun logOut(): BaseResp<EmptyBodyRes>

    @DELETE("/app/v1/user/delete")
    suspend fun deleteAccount(): BaseResp<EmptyBodyRes>

    @PUT("/app/v1/user/updateInfo")
    suspend fun updateInfo(@Body req: UpdateUserReq): BaseResp<EmptyBodyRes>

    @POST("/app/v1/wechat/prepay")
    suspend fun prepay(@Body req: WechatPrePayReq): BaseResp<WeChatPrePayRes>

    @GET("/app/v1/user/getIdentityid")
    suspend fun getIdentityId(@Query("phone") phone: String): BaseResp<IdentityIdRes>

    /**
     * The whole LoginRes bean is serialized as the JSON body, not only an identity id field.
     */
    @PUT("/app/v1/user/syncIdentityid")
    suspend fun syncIdentityId(@Body identityid: LoginRes): BaseResp<EmptyBodyRes>

    /**
     * Each map key becomes a JSON field name in the request body.
     */
    @POST("/app/v1/user/bindClientId")
    suspend fun updateClientId(@Body map: Map<String, String>): BaseResp<EmptyBodyRes>

    /**
     * Each map entry becomes a query parameter, so paging values are supplied under whatever keys
     * the caller puts in the map.
     */
    @GET("/app/v1/user/pushRecord")
    suspend fun pushRecord(@QueryMap map: Map<String, Int>): BaseResp<PushRecordRes>

    @GET("/app/v1/notification/unread")
    suspend fun unreadNew(): BaseResp<PushUnreadNewRes>

    /**
     * Paging is passed as explicit page_no and page_size query values, filtered by push_type.
     */
    @GET("/app/v1/notification/list")
    suspend fun getNotificationList(
        @Query("push_type") push_type: Int,
        @Query("page_no") page_no: Int,
        @Query("page_size") page_size: Int
        ): BaseResp<PushUnreadListDataRes>

    @HTTP(method = "DELETE", path = "/app/v1/user/pushRecord/delete", hasBody = true)
    suspend fun pushRecordDelete(@Body req: RecordDeleteReq): BaseResp<EmptyBodyRes>

    @PUT("/app/v1/user/updateLang")
    suspend fun updateLang(@Body map: Map<String, String>): BaseResp<EmptyBodyRes>


    @GET("/app/v1/device/data/translate")
    suspend fun getUserTranslate(@Query("version") version: String?,
                                 @Query("language_tag") language_tag: String?,
                                 @Query("pk") pk: String?): BaseResp<TranslateRes>


    @GET("/app/v1/user/pushRecord/unread")
    suspend fun unread(): BaseResp<PushUnreadRes>


    @GET("/app/v1/user/area")
    suspend fun getUserArea(): BaseResp<AreaLinkRes>

    @GET("/app/v1/user/pageStyle")
    suspend fun getPageStyle(): BaseResp<PageStyleRes>

    @PUT("/app/v1/user/pageStyle")
    suspend fun setPageStyle(@Body req: PageStyleRes): BaseResp<EmptyBodyRes>

    @GET("/app/v1/help/config")
    suspend fun getHelpConfig(): BaseResp<HelpConfigDataRes>

    @GET("/app/v1/help/hotQA")
    suspend fun getHelpHotQA(): BaseResp<HelpHQDataRes>

    /**
     * Resolves one file id; getDeviceFileDownloadUrls below resolves several ids in a single
     * request.
     */
    @GET("/app/v1/device/file/downloadUrl")
    suspend fun getDeviceFileDownloadUrl(@Query("fileId") fileId: String): BaseResp<EzvizDeviceCloudPngRes>

    /**
     * The payload maps each file id to its download URL.
     */
    @POST("/app/v1/device/file/downloadUrls")
    suspend fun getDeviceFileDownloadUrls(@Body req: DeviceFileDownloadUrlsReq): BaseResp<Map<String, String>>

    /**
     * Create, delete and edit of reminder types each take a different request bean:
     * RemindersAddReq, RemindersDeleteReq and RemindersEditReq.
     */
    @POST("/app/v1/remind/type")
    suspend fun createRemindTypeData(@Body req: RemindersAddReq): BaseResp<EmptyBodyRes>

    @HTTP(method = "DELETE", path = "/app/v1/remind/type", hasBody = true)
    suspend fun deleteRemindTypeData(@Body req: RemindersDeleteReq): BaseResp<EmptyBodyRes>

    @PUT("/app/v1/remind/type")
    suspend fun editRemindTypeData(@Body req: RemindersEditReq): BaseResp<EmptyBodyRes>

    @GET("/app/v1/remind/type")
    suspend fun getRemindTypeData(): BaseResp<List<RemindTypeRes>>

    /**
     * Reuses RemindersDeleteReq, the same body type used for deleting reminder types and
     * reminders.
     */
    @HTTP(method = "DELETE", path = "/app/v1/remind/history", hasBody = true)
    suspend fun deleteRemindsHistoryData(@Body req: RemindersDeleteReq): BaseResp<EmptyBodyRes>

    @GET("/app/v1/remind/history")
    suspend fun getRemindsHistoryData(): BaseResp<List<RemindersHistoryRes>>

    @GET("/app/v1/remind/bindPks")
    suspend fun getBindPksData(): BaseResp<List<RelatedDeviceRes>>

    @GET("/app/v1/remind/detail")
    suspend fun getReminds(): BaseResp<List<RemindListRes>>

    @HTTP(method = "DELETE", path = "/app/v1/remind/detail", hasBody = true)
    suspend fun deleteRemind(@Body req: RemindersDeleteReq): BaseResp<EmptyBodyRes>

    /**
     * editRemind and createRemind share RemindersCreateReq; only the verb, PUT or POST, tells the
     * server whether to update or create.
     */
    @PUT("/app/v1/remind/detail")
    suspend fun editRemind(@Body req: RemindersCreateReq): BaseResp<EmptyBodyRes>

    @POST("/app/v1/remind/detail")
    suspend fun createRemind(@Body req: RemindersCreateReq): BaseResp<EmptyBodyRes>

    @PUT("/app/v1/remind/complete")
    suspend fun remindsComplete(@Body req: RemindersCompleteReq): BaseResp<EmptyBodyRes>

    @HTTP(method = "DELETE", path = "/app/v1/device/data/delData", hasBody = true)
    suspend fun deviceDataDelete(@Body req: DeviceDataDeleteReq): BaseResp<EmptyBodyRes>

    /**
     * Only the two eat endpoints take searchType; the toilet and outdoor statistics take just the
     * startTime and endTime window.
     */
    @GET("/app/v1/pet/data/eatStat")
    suspend fun getEatStatData(@Query("searchType") searchType: Int,
                                 @Query("startTime") startTime: Int,
                                 @Query("endTime") endTime: Int): BaseResp<PetEatDataRes>

    @GET("/app/v1/pet/data/eatTrend")
    suspend fun getEatTrendData(@Query("searchType") searchType: Int,
                                 @Query("startTime") startTime: Int,
                                 @Query("endTime") endTime: Int): BaseResp<PetEatDataDayRes>

    @GET("/app/v1/pet/data/toiletStat")
    suspend fun getToiletStatData(
        @Query("startTime") startTime: Int,
        @Query("endTime") endTime: Int): BaseResp<PetToiletDataRes>

    @GET("/app/v1/pet/data/outStat")
    suspend fun getOutStatData(
        @Query("startTime") startTime: Int,
        @Query("endTime") endTime: Int): BaseResp<PetOutDataRes>

    /**
     * The payload is a bare Int rather than a response bean.
     */
    @POST("/app/v1/pet/calc")
    suspend fun getCalcData(@Body req: CalculatorReq): BaseResp<Int>

    @PUT("/app/v1/notification/permission")
    suspend fun changeNotificationPermission(@Body permission: NoticePermissionReq): BaseResp<EmptyBodyRes>

    @DELETE("/app/v1/notification/delete")
    suspend fun deleteNotificationPermission(): BaseResp<EmptyBodyRes>

    /**
     * The permission state comes back as a bare Int.
     */
    @GET("/app/v1/notification/permission")
    suspend fun getNotificationPermission(): BaseResp<Int>




    @GET("/app/v1/lvCloud/cloudstoragelist")
    suspend fun cloudStorageList(): BaseResp<List<LVBuyCloudStorageGetSpcesBean>>

    /**
     * The payload is decoded into java.util.ArrayList, as imported at the top of the file.
     */
    @GET("/app/v1/lvCloud/lvorderdetailget")
    suspend fun lvOrderDetailGet(@Query("iotid") iotId: String): BaseResp<ArrayList<LVBuyCloudStorageGetBean>>

    @GET("/app/v1/lvCloud/checkfreecloudstoragequota")
    suspend fun checkfreecloudstoragequota(@Query("iotid") iotId: String): BaseResp<EmptyBodyRes>

    /**
     * Passes the device id as the iotid query value, while getFreeCloudStorage below sends its
     * values in a JSON map body.
     */
    @GET("/app/v1/lvCloud/freecloudstorage")
    suspend fun freeCloudStorage(@Query("iotid") iotId: String): BaseResp<LVCloudStorageGetBean>

    @POST("/app/v1/lvCloud/getandactivefreecloudstorage")
    suspend fun getFreeCloudStorage(
        @Body map: Map<String, String>
    ): BaseResp<LVCloudStorageBean>

}
