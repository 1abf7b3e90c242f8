/*
 * Declares Retrofit endpoints for product listings, device linkage conditions, renaming a rule
 * button, and product guide and link data. It also declares four generic calls that can reach any
 * URL the caller passes. Each suspend method issues one request and returns the decoded BaseResp
 * wrapper. No method keeps state, so the calls can be made in any order.
 */
package com.belderix.library.api.api

import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.res.LinkageCond
import com.belderix.library.bean.res.NewProductRes
import com.belderix.library.bean.res.ProductGuideRes
import com.belderix.library.bean.res.ProductLinkRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ProductService {
    @GET("/app/v1/goods/list")
    suspend fun getNewProductList(): BaseResp<List<NewProductRes>>


    @GET("/app/v1/device/linkage/cond")
    suspend fun findLinkageCond(@Query("iotid") iotId: String): BaseResp<LinkageCond>

    @PUT("/app/v1/device/prop/name")
    suspend fun updateRuleButtonName(@Body data: Map<String, @JvmSuppressWildcards Any>): BaseResp<Any>


    @GET("/app/v1/product/guide")
    suspend fun productGuideList(): BaseResp<ProductGuideRes>


    @GET("/app/v1/product/link")
    suspend fun productLink(): BaseResp<ProductLinkRes>

    @GET
    suspend fun fetchOwnServerGET(@Url url: String, @QueryMap data: Map<String, @JvmSuppressWildcards Any>): BaseResp<Any>

    @POST
    suspend fun fetchOwnServerPOST(@Url url: String, @Body data: Map<String, @JvmSuppressWildcards Any>): BaseResp<Any>

    @PUT
    suspend fun fetchOwnServerPUT(@Url url: String, @Body data: Map<String, @JvmSuppressWildcards Any>): BaseResp<Any>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun fetchOwnServerDELETE(@Url url: String, @Body data: Map<String, @JvmSuppressWildcards Any>): BaseResp<Any>

}
