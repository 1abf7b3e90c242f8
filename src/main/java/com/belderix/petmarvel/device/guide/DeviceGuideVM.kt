/*
 * Backs the device guide screen: getProductLink looks up a guide URL for a product key and
 * publishes it through guideUrl, and filterDeviceData prunes the locally stored map of newly added
 * devices against the cloud device list. Both do their network work inside requestNet, so results
 * arrive asynchronously and guideUrl is set with postValue.
 */
package com.belderix.petmarvel.device.guide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aliyun.iot.aep.sdk.framework.utils.SpUtil
import com.belderix.library.api.repository.DeviceRepository
import com.belderix.library.api.repository.ProductRepository
import com.belderix.library.config.CacheConfig
import com.belderix.library.ext.requestNet
import com.belderix.library.util.LogPet
import com.belderix.library.util.SysUtil

class DeviceGuideVM : ViewModel() {

    private val productRepository = ProductRepository()

    private val deviceRepository = DeviceRepository()

    /**
     * Receives null when no product entry matches, so observers must handle a missing URL.
     */
    val guideUrl = MutableLiveData<String?>()

    /**
     * 根据产品 key 获取设备引导页网址
     */
    fun getProductLink(pk: String?) {
        // An empty key returns without posting, so guideUrl keeps its previous value.
        if (pk.isNullOrEmpty()) {
            LogPet.e("pk is null")
            return
        }
        CacheConfig.productLink.clear()
        requestNet(false) {
            val list = productRepository.getProductLink()
            // Only the first entry whose product_key equals pk is used, so later duplicates are
            // ignored.
            val res = list.firstOrNull {
                it.product_key == pk
            }
            if (res == null) {
                LogPet.e("can't find the product guide url")
                guideUrl.postValue(null)
            } else {
                guideUrl.postValue(res.guide_url)

            }
        }
    }

    /**
     * 根据云端设备列表过滤本地存储的新添加设备信息
     */
    fun filterDeviceData() {
        val map = SpUtil.getMap(SysUtil.appContext, "new_add_device_success")
        if (map.isNullOrEmpty()) {
            return
        }
        requestNet(false) {
            deviceRepository.getDeviceList {
                it?.let { list ->
                    var isChange = false
                    val iterator = map.entries.iterator()
                    while (iterator.hasNext()) {
                        val (_, pk) = iterator.next()
                        // Entries with an empty value are never removed.
                        if (pk.isNotEmpty()) {
                            // An empty device list removes every non-empty entry, and the for loop
                            // below then has no indices to visit.
                            if (list.isEmpty()) {
                                iterator.remove()
                                isChange = true
                            }
                            // 只有遍历到最后一个设备仍未匹配时才移除该条记录
                            for (i in 0..list.size - 1) {
                                // For example, with keys [A, B] and pk B, index 0 misses and index
                                // 1 is the last one and matches, so the entry stays; pk C reaches
                                // index 1 unmatched and is removed.
                                if (i < list.size - 1) {
                                    if (pk == list[i].product_key) {
                                        break
                                    }
                                } else if (pk != list[i].product_key) {
                                    iterator.remove()
                                    isChange = true
                                }
                            }
                        }
                    }
                    // The map is written back only when at least one entry was removed.
                    if (isChange) {
                        SpUtil.putMap(SysUtil.appContext, "new_add_device_success", map)
                    }
                }
            }
        }
    }

}
