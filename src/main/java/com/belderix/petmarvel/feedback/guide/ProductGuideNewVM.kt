/*
 * Fetches the product guide through ProductRepository inside requestNet, appends the kept entries
 * to the shared data list, then posts true on dataChanged so an observer knows to read data.
 */
package com.belderix.petmarvel.feedback.guide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.repository.ProductRepository
import com.belderix.library.bean.res.ProductGuideBean
import com.belderix.library.config.ProductKeyConfig
import com.belderix.library.ext.requestNet

class ProductGuideNewVM : ViewModel() {
    private var productRep = ProductRepository()

    /**
     * Read by the view after dataChanged fires; only getProductList fills it.
     */
    val data = mutableListOf<ProductGuideBean>()
    val dataChanged = MutableLiveData<Boolean>()

    fun getProductList() {
        requestNet {
            val res = productRep.getProductGuide()
            // A null result leaves data untouched and posts nothing, so observers see no change.
            res?.let {
                // Mini2 devices are left out of the guide list
                data.clear()
                data.addAll(it.list.filter { bean -> !ProductKeyConfig.getProductKeyDeviceDataMini2(bean.product_key) })
                dataChanged.postValue(true)
            }
        }
    }
}
