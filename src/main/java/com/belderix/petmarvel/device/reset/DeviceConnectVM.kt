/*
 * Builds a step-by-step list of connect/reset entries for a product key and fetches that product's
 * guide URL. getPkDeviceDes loads every entry into deviceSupportDesTotal, and nextData copies them
 * one at a time into deviceSupportDes, setting deviceSupportDesFinish to true after each copy.
 * getProductLink posts the matching guide URL, or an empty string, to guideUrl.
 */
package com.belderix.petmarvel.device.reset

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.ProductRepository
import com.belderix.library.bean.local.DeviceConnectResetBean
import com.belderix.library.bean.res.LinkRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.util.LogPet

class DeviceConnectVM : ViewModel() {

    private val productRepository: ProductRepository = ProductRepository()

    val deviceSupportDesTotal = mutableListOf<DeviceConnectResetBean>()
    val deviceSupportDes = mutableListOf<DeviceConnectResetBean>()
    val deviceSupportDesFinish = MutableLiveData<Boolean>()

    val guideUrl = MutableLiveData<String>()

    fun getPkDeviceDes(pk: String, content: Context) {
        // addAll appends, so a second call adds the entries again. The list must have at least one
        // entry, because nextData(0, true) reads index 0.
        deviceSupportDesTotal.addAll(ProductKeyConfig.getPkDeviceResetConnect(pk, content, false))
        nextData(0, true)
    }

    fun nextData(position: Int, isStart: Boolean) {
        if (isStart) {
            // 第一次
            deviceSupportDes.add(deviceSupportDesTotal[position])
            deviceSupportDesFinish.value = true
        } else {
            // 直到最后一项
            if (position == deviceSupportDes.size - 1 && position < deviceSupportDesTotal.size - 1) {
                deviceSupportDes.add(deviceSupportDesTotal[position + 1])
                deviceSupportDesFinish.value = true
            }
        }
    }

    /*
    * 获取对应的设备连接的引导地址
    * */
    fun getProductLink(pk: String?) {
        if (pk == null || pk.isEmpty()) {
            return
        }
        // 每次都更新
        CacheConfig.productLink.clear()
        requestNet(false) {
            val linkRes: LinkRes? = productRepository.getProductLink().find {
                it.product_key == pk
            }
            if (linkRes == null) {
                LogPet.e("can't find the product guide url")
                // The empty string still reaches observers when no link matches pk.
                guideUrl.postValue("")
            } else {
                guideUrl.postValue(linkRes.guide_url)
            }
        }
    }


}
