/*
 * Loads every supported product, then the user's bound pks, and builds filterDeviceSupportData
 * from the products whose productKey matches a bound pk. The two requests run in a fixed order:
 * getBindPksData is called only from inside the getSupportDevice callback. When the lists have
 * been rebuilt, userDeviceSupportDataChanged is set to true so observers can read the public
 * lists.
 */
package com.belderix.petmarvel.pet.tools.reminders.create.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.api.repository.UserRepository
import com.belderix.library.bean.iot.res.DeviceSupportRes
import com.belderix.library.bean.res.RelatedDeviceRes
import com.belderix.library.config.CacheConfig
import com.belderix.library.ext.requestNet

class RelateDeviceVM : ViewModel() {

    private val userRep = UserRepository()

    val deviceSupportData = mutableListOf<DeviceSupportRes>()
    val filterDeviceSupportData = mutableListOf<DeviceSupportRes>()
    val userDeviceSupportData = mutableListOf<RelatedDeviceRes>()


    val userDeviceSupportDataChanged = MutableLiveData<Boolean>()


    /**
     * 得到产品列表
     */
    fun getSupportDevice() {
        CacheConfig.supportDeviceList.clear()
        IoTRep().getSupportDevice {
            // A null result keeps the old lists, skips the bound-pk request and posts no change.
            if (it != null) {
                deviceSupportData.clear()
                deviceSupportData.addAll(it)
                getBindPksData()
            }
        }
    }


    private fun getBindPksData() {
        requestNet(false) {
            val bindPks = userRep.getBindPksData()
            userDeviceSupportData.clear()
            filterDeviceSupportData.clear()

            // Null or empty bound pks leave both lists empty, but true is still posted.
            if (bindPks != null && bindPks.isNotEmpty()) {
                userDeviceSupportData.addAll(bindPks)

                // The result follows the order of the bound pks. For example, bound [A, B] and
                // products [B, A, C] give [A, B].
                for (i in userDeviceSupportData) {
                    for (j in deviceSupportData) {
                        if (i.pk == j.productKey) {
                            filterDeviceSupportData.add(j)
                        }
                    }
                }
            }

            // postValue can be called from any thread, so it is safe to call inside the request
            // block.
            userDeviceSupportDataChanged.postValue(true)

        }
    }
}
