/*
 * Retrofit suspend declarations for pet profiles, category lookup, diet summaries and health
 * reminders, each parsed into BaseResp with its payload. The remind/matter path is declared four
 * times, for GET, POST, PUT and DELETE. Reading, adding, updating and deleting a matter therefore
 * differ only by HTTP method and by request type.
 */
package com.belderix.library.api.api

import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.req.AddHealthReq
import com.belderix.library.bean.req.DeleteHealthReq
import com.belderix.library.bean.req.PetAddReq
import com.belderix.library.bean.req.PetDeleteReq
import com.belderix.library.bean.req.UpdateHealthReq
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.LVBuyCloudStoragePetBean
import com.belderix.library.bean.res.PetCategoryInfo
import com.belderix.library.bean.res.PetCenterRes
import com.belderix.library.bean.res.PetListRes
import com.belderix.library.bean.res.PetPlanHealth
import com.belderix.library.bean.res.PetPlanRes
import com.belderix.library.bean.res.PetRes
import com.belderix.library.bean.res.RemindHintBean
import com.belderix.library.bean.res.RemindHintRes

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Bodies and query maps pass through unchanged; any validation of ids or time ranges has to happen
 * before these calls.
 */
interface PetService {
    @GET("/app/v1/pet/categoryList")
    suspend fun getCategoryList(@Query("petType") pet_type: String): BaseResp<PetCategoryInfo>
    @HTTP(method = "DELETE", path = "/app/v1/pet/delete",hasBody = true)
    suspend fun deletePetById(@Body req: PetDeleteReq): BaseResp<EmptyBodyRes>
    @GET("/app/v1/pet/list")
    suspend fun petList(): BaseResp<PetListRes>

    @GET("/app/v1/pet/info")
    suspend fun getPetInfoById(@Query("pet_id") pet_id: Int): BaseResp<PetRes>

    /**
     * The reply is a bare list of integers; the query sends both petType and keywords.
     */
    @GET("/app/v1/pet/fuzzySearch")
    suspend fun getFuzzySearch(@Query("petType") pet_type: String, @Query("keywords") keywords: String): BaseResp<List<Int>>

    /**
     * Creation and updatePetInfo share PetAddReq, so a field change in that type affects both
     * requests.
     */
    @POST("/app/v1/pet/create")
    suspend fun addPet(@Body req: PetAddReq): BaseResp<EmptyBodyRes>

    @GET("/app/v1/pet/topCategory")
    suspend fun getTopCategory(@Query("petType") pet_type: String): BaseResp<List<Int>>

    @PUT("/app/v1/pet/update")
    suspend fun updatePetInfo(@Body req: PetAddReq): BaseResp<EmptyBodyRes>

    //获取饮食记录
    @GET("/app/v1/device/data/summary")
    suspend fun getPetCenterSummary(@Query("eat_type") eat_type:Int,@Query("startTime") startTime: Int,@Query("endTime") endTime: Int): BaseResp<PetCenterRes>

    //获取提醒红点
    @GET("/app/v1/remind/redDot")
    suspend fun getPetCenterRedDot(): BaseResp<Int>

    @GET("/app/v1/pet/remind/allMatter")
    suspend fun allMatter(@Query("pet_id") pet_id: Int): BaseResp<PetPlanRes>

    /**
     * Each map entry becomes one query parameter, so the keys sent are whatever the caller puts in
     * the map. An empty map sends none.
     */
    @GET("/app/v1/pet/remind/matter")
    suspend fun remindMatterGetReq(@QueryMap req: Map<String, Int>): BaseResp<PetPlanHealth>

    @GET("/app/v1/pet/remind/remind")
    suspend fun remindRemind(): BaseResp<RemindHintRes>

    @POST("/app/v1/pet/remind/matter")
    suspend fun remindMatterAddReq(@Body req: AddHealthReq): BaseResp<EmptyBodyRes>

    /**
     * Same path as the GET, POST and PUT matter calls, so only the DELETE method marks this as
     * removal.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/app/v1/pet/remind/matter")
    suspend fun remindMatterDeleteReq(@Body req: DeleteHealthReq): BaseResp<EmptyBodyRes>

    @PUT("/app/v1/pet/remind/matter")
    suspend fun remindMatterUpdateReq(@Body req: UpdateHealthReq): BaseResp<EmptyBodyRes>

    @PUT("/app/v1/pet/remind/expire")
    suspend fun remindExpire(@Body req: RemindHintBean): BaseResp<EmptyBodyRes>

    /**
     * The result is typed as a concrete java.util.ArrayList rather than a Kotlin List.
     */
    @GET("/app/v1/lvCloud/getpetname")
    suspend fun getPetInfo(@Query("iotid") iotid: String): BaseResp<ArrayList<LVBuyCloudStoragePetBean>>
}
