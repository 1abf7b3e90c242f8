/*
 * Declares one Retrofit call: a form-encoded POST that sends a string field map and returns an
 * EzvizResult wrapped in EzvizRes.
 */
package com.belderix.library.api.api

import com.belderix.library.bean.res.ezviz.EzvizRes
import com.belderix.library.bean.res.ezviz.EzvizResult
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface EzvizService {

    @Headers("Ezviz_Host:get")
    @FormUrlEncoded
    @POST("/api/lapp/token/get")
    suspend fun getEzvizToken(@FieldMap data: Map<String, String>): EzvizRes<EzvizResult>

}
