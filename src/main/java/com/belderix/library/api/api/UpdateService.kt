/*
 * Groups Retrofit calls for app and panel upgrade info, help voice and document lists, plus three
 * streaming downloads from caller-supplied URLs. The downloads come in RxJava Observable, Flowable
 * and suspend Response forms to suit the caller's async style.
 */
package com.belderix.library.api.api

import com.belderix.library.bean.res.PanelInfoRes
import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.res.DocRes
import com.belderix.library.bean.res.HelpVoiceRes
import com.belderix.library.bean.res.UpgradeInfoRes
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UpdateService {

    @GET("/app/v1/help/upgradeInfo")
    suspend fun appUpgradeInfo(): BaseResp<UpgradeInfoRes>


    @GET("/app/v2/help/upgradeInfo")
    suspend fun appUpgradeInfo2(@Query("version") version: String): BaseResp<UpgradeInfoRes>

    @GET("/app/v1/panel/upgradeInfo")
    suspend fun panelUpgradeInfo(): BaseResp<PanelInfoRes>


    @GET("/app/v1/help/voice")
    suspend fun helpVoice(): BaseResp<HelpVoiceRes>

    /**
     * Each list element becomes a repeated doc_code query parameter, and a null list sends no
     * parameter at all.
     */
    @GET("/app/v1/help/docList")
    suspend fun getDocList(@Query("doc_code") doc_code: List<String>?): BaseResp<DocRes>


    /**
     * H5面板下载
     */
    @Streaming
    @GET
    fun downLoadH5ZipFile(@Url path:String):Observable<ResponseBody>

    @Streaming
    @GET
    fun download(@Url url: String): Flowable<ResponseBody>

    /**
     * H5面板下载
     */
    @Streaming
    @GET
    suspend fun downLoadH5ZipFile1(@Url path:String): Response<ResponseBody>
}
