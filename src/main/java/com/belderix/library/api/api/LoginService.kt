package com.belderix.library.api.api

import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.req.AutoLoginReq
import com.belderix.library.bean.req.BindEboReq
import com.belderix.library.bean.req.CheckVerifyCodeReq
import com.belderix.library.bean.req.LoginByAccountReq
import com.belderix.library.bean.req.LoginByLenovoReq
import com.belderix.library.bean.req.LoginBySetPwdReq
import com.belderix.library.bean.req.LoginByVerCodeReq
import com.belderix.library.bean.req.ResetPwdReq
import com.belderix.library.bean.req.VerifyCodeReq
import com.belderix.library.bean.res.AutoLoginRes
import com.belderix.library.bean.res.EmptyBodyRes
import com.belderix.library.bean.res.LoginRes

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

//api 构建对应的网络请求
interface LoginService {
    // POST请求，远程地址为/app/v1/auth/login 登录接口
    @POST("/app/v1/auth/login")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<LoginRes>对象，那个是一个泛型数据类型
    suspend fun loginByAccount(@Body req: LoginByAccountReq): BaseResp<LoginRes>

    // POST请求，远程地址为/app/v1/auth/verifyCodeLogin 验证码登录接口
    @POST("/app/v1/auth/verifyCodeLogin")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<LoginRes>对象，那个是一个泛型数据类型
    suspend fun loginByVerCode(@Body req: LoginByVerCodeReq): BaseResp<LoginRes>
    // POST请求，远程地址为/app/v1/auth/checkVerifyCode 用于验证验证码
    @POST("/app/v1/auth/checkVerifyCode")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<EmptyBodyRes>对象，那个是一个泛型数据类型
    suspend fun checkVerifyCode(@Body req: CheckVerifyCodeReq): BaseResp<EmptyBodyRes>
    // POST 请求，地址为 "/app/v1/auth/sendVerifyCode"
    @POST("/app/v1/auth/sendVerifyCode")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<EmptyBodyRes> 对象，代表服务器的响应
    suspend fun getVerifyCode(@Body req: VerifyCodeReq): BaseResp<EmptyBodyRes>
    // POST 请求，地址为 "/app/v1/auth/forgetPwdLogin"
    @POST("/app/v1/auth/forgetPwdLogin")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<LoginRes> 对象，代表服务器的响应
    suspend fun loginByForget(@Body req: LoginByAccountReq): BaseResp<LoginRes>
    // PUT 请求，地址为 "/app/v1/auth/setPwd"
    @PUT("/app/v1/auth/setPwd")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<EmptyBodyRes> 对象，代表服务器的响应
    suspend fun setPwd(@Body req: LoginBySetPwdReq): BaseResp<EmptyBodyRes>
    // POST 请求，用于第三方联想登录，地址为 "/app/v1/auth/lenovoLogin"
    @POST("/app/v1/auth/lenovoLogin")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<LoginRes> 对象，代表服务器的响应
    suspend fun loginByLenovo(@Body req: LoginByLenovoReq): BaseResp<LoginRes>
    // POST 请求，用于重置密码，地址为 "/app/v1/auth/resetPwdLogin"
    @POST("/app/v1/auth/resetPwdLogin")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<LoginRes> 对象，代表服务器的响应
    suspend fun resetPwd(@Body req: ResetPwdReq): BaseResp<LoginRes>
    // POST 请求，用于自动登录，地址为 "/app/v1/auth/autoLogin"
    @POST("/app/v1/auth/autoLogin")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<AutoLoginRes> 对象，代表服务器的响应
    suspend fun autoLogin(@Body req: AutoLoginReq): BaseResp<AutoLoginRes>
    // POST 请求，用于绑定 Ebo
    @POST("/app/v1/user/bindEbo")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个 BaseResp<EmptyBodyRes> 对象，代表服务器的响应
    suspend fun bindEbo(@Body req: BindEboReq): BaseResp<EmptyBodyRes>

}
