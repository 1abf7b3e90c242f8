/*
 * Fills DeviceWifiNewActivity.deviceFindData from the activity's "deviceFindData" string extra by
 * parsing it into a DeviceFindRes through ARouter's SerializationService. If no such service is
 * found, it only logs an error, and the field keeps its previous value.
 */
package com.belderix.petmarvel.device.wifi

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

class `DeviceWifiNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target that is not a DeviceWifiNewActivity; the anonymous
        // TypeWrapper keeps the generic type available for parsing.
        val substitute = target as DeviceWifiNewActivity
        if (null != serializationService) {
            substitute.deviceFindData = serializationService!!.parseObject(
                substitute.intent.getStringExtra("deviceFindData"),
                object : TypeWrapper<DeviceFindRes?>() {}.type
            )
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'deviceFindData' in class 'DeviceWifiNewActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
