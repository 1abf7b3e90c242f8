/*
 * Wraps a Retrofit-backed DeviceService so that each suspend method makes one remote call and
 * returns that response's convert() result, or null when the service returns null. getDeviceList
 * is the exception. It fetches the bound devices, fills in icons and missing names from the
 * supported-device catalogue, and passes the list to a callback instead of returning it. The
 * catalogue comes from CacheConfig when that is non-empty; otherwise it is fetched through IoTRep.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.DeviceService
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.BindShareReq
import com.belderix.library.bean.req.DeviceDisturbReq
import com.belderix.library.bean.req.ForceUnbind
import com.belderix.library.bean.req.MoveDeviceLocationReq
import com.belderix.library.bean.req.UpdateNickNameReq
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.DeviceCheckDailyInfoRes
import com.belderix.library.bean.res.DeviceCloudVip
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.M3ProLogRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.net.RetrofitManager

class DeviceRepository {

    /**
     * The service is obtained once, when the repository is created, and every method below shares
     * it.
     */
    private val deviceService = RetrofitManager.getService(DeviceService::class.java)

    /**
     * 设备绑定到MX账号
     */
    suspend fun deviceBindToMx(req: BindDeviceReq): EmptyBodyRes? {
        return deviceService.deviceBindToMx(req)?.convert()
    }

    /**
     * 强制解除绑定
     */
    suspend fun forceUnbind(req: ForceUnbind): EmptyBodyRes? {
        return deviceService.forceUnbind(req)?.convert()
    }

    /**
     * 获取已绑定设备列表
     */
    suspend fun getDeviceList(callback: (List<DeviceBindInfoRes>?) -> Unit) {
        val list: List<DeviceBindInfoRes>? = deviceService.deviceList(1)?.convert()
        val supportDeviceList = CacheConfig.supportDeviceList
        // Both branches call the same enrichment and then the callback. The fetch path does this
        // inside the getSupportDevice lambda, so the callback runs only when that lambda runs.
        if (supportDeviceList.isNullOrEmpty()) {
            IoTRep().getSupportDevice { supportDevices ->
                dealSupportAndBindDevice(list, supportDevices)
                callback.invoke(list)
            }
        } else {
            dealSupportAndBindDevice(list, supportDeviceList)
            callback.invoke(list)
        }
    }

    /**
     * Enriches the bound devices in place and returns the same list, which the caller ignores. For
     * each device, the first catalogue entry whose productKey equals its product_key supplies
     * iconSupport. The entry's nameImpl() fills the name only when the name is null or empty. For
     * example, a device with product_key "A" and an empty name gets both the image and the name of
     * catalogue entry "A". A device with no matching entry, or any device when either list is
     * null, is left unchanged.
     */
    private fun dealSupportAndBindDevice(
        bindData: List<DeviceBindInfoRes>?,
        supportData: List<DeviceSupportRes>?,
    ): List<DeviceBindInfoRes>? {
        bindData?.forEach { res ->
            val deviceSupport =
                supportData?.firstOrNull { it.productKey.equals(res.product_key) } ?: return@forEach
            res.iconSupport = deviceSupport.image
            if (res.name.isNullOrEmpty()) {
                res.name = deviceSupport.nameImpl()
            }
        }
        return bindData
    }


    /**
     * 更新设备昵称
     */
    suspend fun updateNickName(req: UpdateNickNameReq): EmptyBodyRes? {
        return deviceService.updateNickName(req)?.convert()
    }

    /**
     * 绑定共享设备
     */
    suspend fun bindShared(
        iotid: String,
    ): EmptyBodyRes? {
        // The single id is wrapped in a request body, whereas unbindShared sends its id list as it
        // is.
        val req = BindShareReq(
            iotid
        )
        return deviceService.bindShared(req)?.convert()
    }

    /**
     * 删除共享设备
     */
    suspend fun unbindShared(
        iotid_list: List<String>,
    ): EmptyBodyRes? {
        return deviceService.unbindShared(iotid_list)?.convert()
    }

    /**
     * 设备勿扰模式
     */
    suspend fun deviceDisturb(
        req: DeviceDisturbReq,
    ): EmptyBodyRes? {
        return deviceService.deviceDisturb(req)?.convert()
    }

    /**
     * 远程终止设备正在执行的任务
     */
    suspend fun deviceStop(
        dn: String?,
        isError: Boolean,
    ): Boolean? {
        // This is the only method that passes an argument to convert, forwarding isError.
        return deviceService.deviceStop(
            dn
        )?.convert(isError)
    }

    /**
     * m3设备位置分配
     */
    suspend fun distribute(
        req: MoveDeviceLocationReq,
    ): EmptyBodyRes? {
        return deviceService.distribute(req)?.convert()
    }

    /**
     * Check daily
     */
    suspend fun checkDailyLog(iotid: String): List<DeviceCheckDailyInfoRes>? {
        return deviceService.checkDailyLog(iotid)?.convert()
    }

    /**
     * M3pro Log
     * @param iotid : 设备id
     * @param start : 开始时间
     * @param end : 结束时间
     */
    suspend fun m3plog(iotid: String, start: Int, end: Int): M3ProLogRes? {
        return deviceService.m3plog(iotid, start, end)?.convert()
    }

    /**
     * 获取设备列表
     */
    suspend fun deviceList(): List<DeviceCloudVip>? {
        // This no-argument overload differs from deviceList(1) in getDeviceList and yields
        // DeviceCloudVip items.
        return deviceService.deviceList()?.convert()
    }

    /**
     * 升级前设备锁检查
     */
    suspend fun deviceCheckLock(iotid: String, dn: String): Boolean? {
        return deviceService.deviceCheckLock(iotid, dn)?.convert()
    }
}
