package com.belderix.library.api.api

import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.res.PolicyTokenRes
import com.belderix.library.bean.res.UploadImageRes

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface OssService {
    // 定义一个 GET 请求到 "/app/v1/oss/stsToken"
    @GET("/app/v1/oss/stsToken")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<PolicyTokenRes> 对象，代表服务器的响应
    suspend fun getPolicyToken( @Query("file_type") file_type: Int): BaseResp<PolicyTokenRes>
    // 定义一个 POST 请求到 "/app/v1/oss/uploadImage"
    // @Multipart 注解表明此方法将发送一个 multipart HTTP POST 请求
    // @Part 注解标记参数以将其作为 multipart 请求的一部分发送
    @Multipart
    @POST("/app/v1/oss/uploadImage")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<UploadImageRes> 对象，代表服务器的响应
    suspend fun uploadImage(
        @Part data: okhttp3.MultipartBody.Part
    ): BaseResp<UploadImageRes>
    // 定义一个 POST 请求到 "/app/v1/oss/uploadLog"
    // @Multipart 注解表明此方法将发送一个 multipart HTTP POST 请求
    // @Part 注解标记参数以将其作为 multipart 请求的一部分发送
    @Multipart
    @POST("/app/v1/oss/uploadLog")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<UploadImageRes> 对象，代表服务器的响应
    suspend fun uploadLog(
        @Part data: okhttp3.MultipartBody.Part,
        @Part("phone") phoneBody: okhttp3.RequestBody
    ): BaseResp<UploadImageRes>
}
