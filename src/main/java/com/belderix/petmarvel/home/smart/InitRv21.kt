/*
 * Extra-feeding dialog result: asks the device for the chosen number of portions and reports the
 * answer through HomeVM.deviceAddFoodResult.
 */
package com.belderix.petmarvel.home.smart

import com.aliyun.iotx.linkvisual.IPCManager
import com.belderix.library.bean.res.DeviceBindInfoRes

internal class InitRv21(
    private val fragment: SmartNewFragment,
    private val bean: DeviceBindInfoRes
) : (Int) -> Unit {
    override fun invoke(num: Int) {
        if (num < 0) return // -1: the dialog was closed without a choice
        IPCManager.getInstance().getDevice(bean.iotid).setProperties(mapOf<String, Any>("ManualFeed" to num)) { isSuccess, _ ->
            fragment.mVM.deviceAddFoodResult.postValue(isSuccess)
        }
    }
}
