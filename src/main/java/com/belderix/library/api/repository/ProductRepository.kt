/*
 * Fetches product data through a Retrofit ProductService. The product guide is matched by product
 * key against the IoT supported-device list. Product links are held in CacheConfig.productLink
 * between calls. Requests from H5 panels to the app's own server are routed by HTTP method. The
 * suspend functions return to their coroutine, while fetchOwnServer answers through a
 * FetchCallback.
 */
package com.belderix.library.api.repository

import com.belderix.library.api.api.ProductService
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.bean.BaseResp
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.res.LinkRes
import com.belderix.library.bean.res.ProductGuideRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.net.RetrofitManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ProductRepository {
    private val productService = RetrofitManager.getService(ProductService::class.java)

    /**
     * Each guide's iconSupport is the picture of the supported product with its product key, as
     * DeviceRepository gives a bound device's.
     */
    suspend fun getProductGuide(): ProductGuideRes? = productService.productGuideList()?.convert()?.also { res ->
        val support = suspendCancellableCoroutine<List<DeviceSupportRes>> { c -> IoTRep().getSupportDevice { c.resume(it) } }
        // Entries with no matching key get null; with duplicate keys the first match wins.
        res.list.forEach { bean -> bean.iconSupport = support.firstOrNull { it.productKey == bean.product_key }?.image }
    }

    /**
     * Served from CacheConfig.productLink; callers clear it to fetch the links again.
     */
    suspend fun getProductLink(): List<LinkRes> {
        // An empty cached list also triggers a fetch, so a server returning no links is asked
        // again on every call.
        if (CacheConfig.productLink.isEmpty()) {
            productService.productLink()?.convert()?.let { CacheConfig.productLink = it.list }
        }
        return CacheConfig.productLink
    }

    /**
     * H5 面板经 request 桥请求自有服务器；请求出错时回调 code -1 与错误信息
     */
    fun fetchOwnServer(method: String, url: String, data: Map<String, Any>, callback: FetchCallback) =
        requestNet(false, { callback.onSuccess(BaseResp(-1, it, "")) }) {
            // The method is upper-cased first, so "post" matches POST; any other method goes out
            // as GET.
            callback.onSuccess(when (method.uppercase()) {
                "POST" -> productService.fetchOwnServerPOST(url, data)
                "PUT" -> productService.fetchOwnServerPUT(url, data)
                "DELETE" -> productService.fetchOwnServerDELETE(url, data)
                else -> productService.fetchOwnServerGET(url, data)
            })
        }
}
