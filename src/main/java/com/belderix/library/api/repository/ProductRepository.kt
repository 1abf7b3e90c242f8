package com.belderix.library.api.repository

import com.belderix.library.api.api.ProductService
import com.belderix.library.bean.res.LinkRes
import com.belderix.library.bean.res.ProductGuideRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.net.RetrofitManager

class ProductRepository {
    private val productService = RetrofitManager.getService(ProductService::class.java)

    suspend fun getProductGuide(): ProductGuideRes? = productService.productGuideList()?.convert()

    /**
     * Served from CacheConfig.productLink; callers clear it to fetch the links again.
     */
    suspend fun getProductLink(): List<LinkRes> {
        if (CacheConfig.productLink.isEmpty()) {
            productService.productLink()?.convert()?.let { CacheConfig.productLink = it.list }
        }
        return CacheConfig.productLink
    }
}
