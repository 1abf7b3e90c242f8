/*
 * Tap on a virtual device card: opens the reset guide of that product, the same way a product is
 * picked in the add-device list.
 */
package com.belderix.petmarvel.home.smart

import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.api.iot.IoTRep
import com.belderix.library.bean.iot.res.DeviceFindRes
import com.belderix.library.bean.iot.res.DeviceSupportRes

internal class InitRv12 : (DeviceSupportRes) -> Unit {
    override fun invoke(bean: DeviceSupportRes) {
        val res = DeviceFindRes(bean.productKey)
        res.categoryKey = bean.categoryKey
        res.productName = bean.nameImpl()
        res.image = bean.image
        IoTRep().getProductInfoByPk(bean.productKey) { productId ->
            res.productId = productId
            ARouter.getInstance().build("/page/device/new/reset")
                .withObject("deviceFindData", res).navigation()
        }
    }
}
