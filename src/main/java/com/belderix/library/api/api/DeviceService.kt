/*
 * Retrofit declarations for device management, device lists and per-device data logs. Every call
 * is a suspend function whose reply is parsed into BaseResp wrapping the payload type. Requests
 * send either a JSON body or query parameters. No call depends on another here; callers supply
 * identifiers such as iotid and dn themselves.
 */
package com.belderix.library.api.api

import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.req.BindDeviceReq
import com.belderix.library.bean.req.BindShareReq
import com.belderix.library.bean.req.DeviceDisturbReq
import com.belderix.library.bean.req.ForceUnbind
import com.belderix.library.bean.req.MoveDeviceLocationReq
import com.belderix.library.bean.req.UpdateLocationReq
import com.belderix.library.bean.req.UpdateNickNameReq
import com.belderix.library.bean.res.DeviceBindInfoRes
import com.belderix.library.bean.res.DeviceCheckDailyInfoRes
import com.belderix.library.bean.res.DeviceCloudVip
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.M3ProLogRes
import com.belderix.library.bean.res.PetDataRes

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface DeviceService {
    // 定义一个带请求体的删除请求，用来强制解绑设备
    @HTTP(method = "DELETE", path = "/app/v1/device/forceUnbind", hasBody = true)
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun forceUnbind(@Body req: ForceUnbind): BaseResp<EmptyBodyRes>

    // 定义一个POST 请求 到 /app/v1/device/bind 主要用于绑定mxchip设备
    @POST("/app/v1/device/bind")
    // req 用于设备绑定
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun deviceBindToMx(@Body req: BindDeviceReq): BaseResp<EmptyBodyRes>

    // 定义一个PUT 请求 到 /app/v1/device/updateNickname 用于更新昵称
    @PUT("/app/v1/device/updateNickname")
    // req 用于更新昵称
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun updateNickName(@Body req: UpdateNickNameReq): BaseResp<EmptyBodyRes>
    // 定义一个 POST 请求到 "/app/v1/device/bindShared"
    @POST("/app/v1/device/bindShared")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun bindShared(@Body iotid: BindShareReq): BaseResp<EmptyBodyRes>


    /**
     * Both deviceList overloads share a name but hit different paths. The no-argument call goes to
     * the lvCloud list and yields DeviceCloudVip items; Kotlin picks the overload from the
     * arguments given.
     */
    @GET("/app/v1/lvCloud/deviceList")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<List<DeviceCloudVip>>对象，那个是一个泛型数据类型
    suspend fun deviceList(): BaseResp<List<DeviceCloudVip>>
    /**
     * detail is sent as an integer query parameter, and the reply is the bound-device list as
     * DeviceBindInfoRes items.
     */
    @GET("/app/v1/device/list")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<List<DeviceBindInfoRes>>对象，那个是一个泛型数据类型
    suspend fun deviceList(@Query("detail") detail: Int): BaseResp<List<DeviceBindInfoRes>>
    /**
     * Both iotid and dn are required query parameters; the lock result comes back as a Boolean
     * inside BaseResp.
     */
    @GET("/app/v1/device/checkLock")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<Boolean>对象，那个是一个泛型数据类型
    suspend fun deviceCheckLock(@Query("iotid") iotid: String, @Query("dn") dn: String): BaseResp<Boolean>
    // 定义一个 PUT 请求到 "/app/v1/device/reset"
    @PUT("/app/v1/device/reset")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun resetDevice(@Body iotid: String): BaseResp<EmptyBodyRes>
    // 定义一个 PUT 请求，端点为 "/app/v1/device/updateLocation"
    @PUT("/app/v1/device/updateLocation")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun updateLocation(@Body req: UpdateLocationReq): BaseResp<EmptyBodyRes>
    // 定义一个 POST 请求，端点为 "/app/v1/device/region/distribute"
    @POST("/app/v1/device/region/distribute")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun distribute(@Body req: MoveDeviceLocationReq): BaseResp<EmptyBodyRes>
    // 定义一个 PUT 请求，端点为 "/app/v1/device/disturb"
    @PUT("/app/v1/device/disturb")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<EmptyBodyRes> 对象，代表服务器的响应
    suspend fun deviceDisturb(@Body req: DeviceDisturbReq):BaseResp<EmptyBodyRes>
    // 定义一个 GET 请求，端点为 "/app/v1/device/info"
    @GET("/app/v1/device/info")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<String> 对象，代表服务器的响应
    suspend fun deviceInfo(@Query("iotid") iotid: String):BaseResp<String>
    // 定义一个 GET 请求，端点为 "/app/v1/device/district"
    @GET("/app/v1/device/district")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<Boolean> 对象，代表服务器的响应
    suspend fun deviceStop(@Query("dn") detail: String?): BaseResp<Boolean>

    /**
     * start and end are sent as integer query parameters next to iotid; the reply is parsed as
     * M3ProLogRes.
     */
    @GET("/app/v1/device/data/m3plog")
    suspend fun m3plog(@Query("iotid") iotid: String,@Query("start") start:Int,@Query("end") end:Int): BaseResp<M3ProLogRes>
    /**
     * day and type are passed through as integers without any checks on this side.
     */
    @GET("/app/v1/device/data/petData")
    suspend fun petData(@Query("iotid") iotid: String, @Query("day") day: Int, @Query("type") type: Int): BaseResp<PetDataRes>

    /**
     * Returns a list of daily check entries for the single device named by iotid.
     */
    @GET("/app/v1/device/data/checkDailyLog")
    suspend fun checkDailyLog(@Query("iotid") iotid: String): BaseResp<List<DeviceCheckDailyInfoRes>>
    // DELETE 请求需带请求体，因此使用 @HTTP 并声明 hasBody
    @HTTP(method = "DELETE", path = "/app/v1/device/unbindShared", hasBody = true)
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun unbindShared(@Body iotid_list: List<String>):BaseResp<EmptyBodyRes>

}
