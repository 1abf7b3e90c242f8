/*
 * Wraps each UserService call in a suspend method, so callers get a converted result object
 * instead of the raw service reply. Every method follows one path: build or pass on the request
 * arguments, call the matching userService method, and call convert() on the reply only when that
 * reply is non-null. A null reply becomes a null result. The only state is the userService
 * instance obtained when the repository is constructed. No method catches exceptions, so any
 * failure from the service or from convert() reaches the caller, which must call these methods
 * from a coroutine.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.UserService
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
import com.belderix.library.net.RetrofitManager

class UserRepository {

    /**
     * Obtained from RetrofitManager once, at construction, and every method below routes through
     * this one object.
     */
    private val userService: UserService = RetrofitManager.getService(UserService::class.java)

    suspend fun userStat(): EmptyBodyRes? {
        // The ?. operator means convert() runs only when userService returns a non-null reply, and
        // the same pattern repeats in each method below.
        return userService.userStat()?.convert()
    }

    suspend fun logOut(): EmptyBodyRes? {
        return userService.logOut()?.convert()
    }

    suspend fun getUserInfo(): UserInfoRes? {
        return userService.getInfo()?.convert()
    }

    suspend fun updateInfo(req: UpdateUserReq): EmptyBodyRes? {
        return userService.updateInfo(req)?.convert()
    }

    suspend fun syncIdentityId(loginRes: LoginRes): EmptyBodyRes? {
        // Sends the whole LoginRes object as the request, not a field taken out of it.
        return userService.syncIdentityId(loginRes)?.convert()
    }

    suspend fun getIdentityId(account: String): IdentityIdRes? {
        return userService.getIdentityId(account)?.convert()
    }

    suspend fun deleteAccount(): EmptyBodyRes? {
        return userService.deleteAccount()?.convert()
    }

    suspend fun getPushData(pageNo: Int): PushRecordRes? {
        // Page size is fixed at 20 here, so pageNo = 3 gives the map page_no=3, page_size=20.
        // getNotificationList, by contrast, takes its page size from the caller.
        val hashMap = mapOf("page_no" to pageNo, "page_size" to 20)
        return userService.pushRecord(hashMap)?.convert()
    }

    suspend fun pushRecordDelete(req: RecordDeleteReq): EmptyBodyRes? {
        return userService.pushRecordDelete(req)?.convert()
    }

    suspend fun pushRecordUnread(): PushUnreadRes? {
        return userService.unread()?.convert()
    }

    suspend fun deviceDataDelete(req: DeviceDataDeleteReq): EmptyBodyRes? {
        return userService.deviceDataDelete(req)?.convert()
    }

    suspend fun updatePushClientId(map : Map<String,String>): EmptyBodyRes? {
        // The map passes through as is, so the keys are chosen by the caller, unlike getPushData,
        // which builds its own map.
        return userService.updateClientId(map)?.convert()
    }

    suspend fun getFreeCloudStorage(map : Map<String,String>): LVCloudStorageBean? {
        return userService.getFreeCloudStorage(map)?.convert()
    }

    suspend fun freeCloudStorage(iotId : String): LVCloudStorageGetBean? {
        // Unlike every other method in this class, this passes false to convert(). Keep that
        // argument when editing, since it is the one call that differs.
        return userService.freeCloudStorage(iotId)?.convert(false)
    }

    suspend fun getBanner(cn : String): List<BannerRes>? {
        return userService.getBanner(cn)?.convert()
    }

    suspend fun getAppRecd(cn : String): List<AppRecdRes>? {
        return userService.getAppRecd(cn,"","5")?.convert()
    }

    /**
     * getAppRecd2 is shared by six methods that pass the same cn and second argument and differ
     * only in the third string ("3", "2", "4", "1", "11", "12"). A wrong string still returns a
     * list of the same AppRecdNewRes type, so the compiler cannot catch a mix-up.
     */
    suspend fun getAppRecd2(cn : String): List<AppRecdNewRes>? {
        return userService.getAppRecd2(cn,"","3")?.convert()
    }

    suspend fun getBanner2(cn : String): List<AppRecdNewRes>? {
        return userService.getAppRecd2(cn,"","2")?.convert()
    }

    suspend fun getAdvertise(cn : String): List<AppRecdNewRes>? {
        return userService.getAppRecd2(cn,"","4")?.convert()
    }

    suspend fun getAdvertiseStart(cn : String): List<AppRecdNewRes>? {
        return userService.getAppRecd2(cn,"","1")?.convert()
    }

    suspend fun getCloudVipBanner(cn : String): List<AppRecdNewRes>? {
        return userService.getAppRecd2(cn,"","11")?.convert()
    }

    suspend fun getDeviceOutFoodBanner(cn : String): List<AppRecdNewRes>? {
        return userService.getAppRecd2(cn,"","12")?.convert()
    }

    /**
     * Returns a mutable ArrayList, unlike the List returned by the other list methods here.
     */
    suspend fun lvOrderDetailGet(iotId : String): ArrayList<LVBuyCloudStorageGetBean>? {
        return userService.lvOrderDetailGet(iotId)?.convert()
    }

    suspend fun cloudStorageList(): List<LVBuyCloudStorageGetSpcesBean>? {
        return userService.cloudStorageList()?.convert()
    }

    suspend fun updateLang(map : Map<String,String>): EmptyBodyRes? {
        return userService.updateLang(map)?.convert()
    }

    suspend fun prepay(req: WechatPrePayReq): WeChatPrePayRes? {
        return userService.prepay(req)?.convert()
    }

    suspend fun checkfreecloudstoragequota(iotId : String): EmptyBodyRes? {
        return userService.checkfreecloudstoragequota(iotId)?.convert()
    }

    suspend fun pushRecordUnreadNew(): PushUnreadNewRes? {
        return userService.unreadNew()?.convert()
    }

    /**
     * All three numbers go to the service unchanged, with no default or range check here.
     */
    suspend fun getNotificationList(push_type: Int,page_no: Int,page_size: Int): PushUnreadListDataRes? {
        return userService.getNotificationList(push_type,page_no,page_size)?.convert()
    }

    suspend fun getNotificationPermission(): Int? {
        return userService.getNotificationPermission()?.convert()
    }

    suspend fun changeNotificationPermission(type : Int): EmptyBodyRes? {
        // Wraps the plain Int into NoticePermissionReq, so callers need not build the request type
        // themselves.
        val req = NoticePermissionReq(type)
        return userService.changeNotificationPermission(req)?.convert()
    }

    suspend fun deleteNotificationPermission(): EmptyBodyRes? {
        return userService.deleteNotificationPermission()?.convert()
    }

    suspend fun getUserArea(): AreaLinkRes? {
        return userService.getUserArea()?.convert()
    }

    suspend fun getPageStyle(): PageStyleRes? {
        return userService.getPageStyle()?.convert()
    }

    /**
     * Takes the same PageStyleRes type that getPageStyle returns, so a fetched style can be edited
     * and sent back as is.
     */
    suspend fun setPageStyle(req: PageStyleRes): EmptyBodyRes? {
        return userService.setPageStyle(req)?.convert()
    }

    suspend fun getHelpConfig(): HelpConfigDataRes? {
        return userService.getHelpConfig()?.convert()
    }

    suspend fun getHelpHotQA(): HelpHQDataRes? {
        return userService.getHelpHotQA()?.convert()
    }

    suspend fun getDeviceFileDownloadUrl(fileId: String): EzvizDeviceCloudPngRes? {
        return userService.getDeviceFileDownloadUrl(fileId)?.convert()
    }

    suspend fun getDeviceFileDownloadUrls(fileIds: String): Map<String, String>? {
        // The single fileIds string is wrapped unchanged into DeviceFileDownloadUrlsReq. No
        // splitting happens here, and the result maps strings to strings.
        return userService.getDeviceFileDownloadUrls(DeviceFileDownloadUrlsReq(fileIds))?.convert()
    }

    /**
     * All three arguments may be null and are passed through unchanged.
     */
    suspend fun getUserTranslate(version: String?, language_tag: String?, pk: String?): TranslateRes? {
        return userService.getUserTranslate(version, language_tag, pk)?.convert()
    }

    //用宠
    suspend fun getEatStatData(searchType: Int,startTime: Int,endTime: Int): PetEatDataRes? {
        // searchType, startTime and endTime go to the service unchanged, and nothing here checks
        // that startTime comes before endTime.
        return userService.getEatStatData(searchType, startTime, endTime)?.convert()
    }
    suspend fun getEatTrendData(searchType: Int,startTime: Int,endTime: Int): PetEatDataDayRes? {
        return userService.getEatTrendData(searchType, startTime, endTime)?.convert()
    }
    /**
     * Unlike the two eat queries above, the out and toilet queries take no searchType, only the
     * time range.
     */
    suspend fun getOutStatData(startTime: Int,endTime: Int): PetOutDataRes? {
        return userService.getOutStatData(startTime,endTime)?.convert()
    }
    suspend fun getToiletStatData(startTime: Int,endTime: Int): PetToiletDataRes? {
        return userService.getToiletStatData(startTime,endTime)?.convert()
    }
    /**
     * Returns a bare Int? from the converted reply rather than a response object, as
     * getNotificationPermission does.
     */
    suspend fun getCalcData(req: CalculatorReq): Int? {
        return userService.getCalcData(req)?.convert()
    }


    suspend fun getRemindTypeData(): List<RemindTypeRes>? {
        return userService.getRemindTypeData()?.convert()
    }
    suspend fun createRemindTypeData(req: RemindersAddReq): EmptyBodyRes? {
        return userService.createRemindTypeData(req)?.convert()
    }
    /**
     * deleteRemindTypeData, deleteRemind and deleteRemindsHistoryData all take RemindersDeleteReq.
     * The request type alone does not say which kind of record is removed; only the method chosen
     * picks the service endpoint.
     */
    suspend fun deleteRemindTypeData(req: RemindersDeleteReq): EmptyBodyRes? {
        return userService.deleteRemindTypeData(req)?.convert()
    }
    suspend fun editRemindTypeData(req: RemindersEditReq): EmptyBodyRes? {
        return userService.editRemindTypeData(req)?.convert()
    }


    suspend fun getBindPksData(): List<RelatedDeviceRes>? {
        return userService.getBindPksData()?.convert()
    }
    suspend fun createRemind(req: RemindersCreateReq): EmptyBodyRes? {
        return userService.createRemind(req)?.convert()
    }
    /**
     * Edits take RemindersCreateReq, the same type as createRemind, so only the service method
     * chosen separates an edit from a create.
     */
    suspend fun editRemind(req: RemindersCreateReq): EmptyBodyRes? {
        return userService.editRemind(req)?.convert()
    }
    suspend fun deleteRemind(req: RemindersDeleteReq): EmptyBodyRes? {
        return userService.deleteRemind(req)?.convert()
    }


    /**
     * None of the reminder methods keeps results, so each call invokes userService again and
     * callers must hold any list they want to reuse.
     */
    suspend fun getReminds(): List<RemindListRes>? {
        return userService.getReminds()?.convert()
    }
    suspend fun remindsComplete(req: RemindersCompleteReq): EmptyBodyRes? {
        return userService.remindsComplete(req)?.convert()
    }

    suspend fun getRemindsHistoryData(): List<RemindersHistoryRes>? {
        return userService.getRemindsHistoryData()?.convert()
    }
    /**
     * Passing a request built for deleteRemind here compiles without complaint, since both take
     * RemindersDeleteReq.
     */
    suspend fun deleteRemindsHistoryData(req: RemindersDeleteReq): EmptyBodyRes? {
        return userService.deleteRemindsHistoryData(req)?.convert()
    }

}
