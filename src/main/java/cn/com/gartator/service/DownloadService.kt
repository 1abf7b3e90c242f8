/*
 * Retrofit declarations for H5 panel packages: both streaming downloads take a full URL through
 * @Url, and the upgrade query sends product_key and parses the body as PanelInfo.
 */
package cn.com.gartator.service

import cn.com.gartator.h5load.bean.PanelInfo

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * H5 面板相关的下载与升级信息接口
 */
interface DownloadService {

    /**
     * @Streaming 代表数据返回的是以流的形式，适用于大文件的下载
     */
    @Streaming
    @GET
    fun downLoadH5ZipFile(@Url path: String): Observable<ResponseBody?>

    /**
     * Unlike the Observable variant, this returns the raw Response, so the caller can check the
     * status before reading the stream.
     */
    @Streaming
    @GET
    suspend fun downLoadH5ZipFile1(@Url path: String): Response<ResponseBody>

    @GET("/app/v1/panel/h5/upgradeInfo")
    suspend fun panelH5UpgradeInfo(@Query("product_key") product_key: String): PanelInfo
}
