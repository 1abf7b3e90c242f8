package com.belderix.library.api.api

import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.res.ConfigRes

import retrofit2.http.GET

//api 构建对应的网络请求
interface ConfigService {
    // GET请求，远程地址为app/v1/config/launch
    @GET("/app/v1/config/launch")
    // suspend 标记的方法可以进行异步操作，这个方法返回的是一个BaseResp<ConfigRes>对象，那个是一个泛型数据类型
    suspend fun getLaunchConfig(): BaseResp<ConfigRes>
}
