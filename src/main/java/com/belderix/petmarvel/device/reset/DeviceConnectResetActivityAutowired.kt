/*
 * Fills DeviceConnectResetActivity.deviceFindData from its launching intent. The object arrives as
 * a string extra under "deviceFindData" and is turned back into a DeviceFindRes by ARouter's
 * SerializationService.
 */
package com.belderix.petmarvel.device.reset

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

// Autowired Service
class `DeviceConnectResetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // This looks up whichever SerializationService implementation is registered with ARouter,
        // and the result can be null.
        val service = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as DeviceConnectResetActivity
        if (service != null) {
            // A missing extra is passed straight to the parser. The target must be a
            // DeviceConnectResetActivity, or the cast above throws.
            substitute.deviceFindData = service.parseObject(
                substitute.intent.getStringExtra("deviceFindData"),
                object : TypeWrapper<DeviceFindRes?>() {}.type
            )
        } else {
            // Without a serialization service, the field stays null and only an error is logged.
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'deviceFindData' in class 'DeviceConnectResetActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }

    }
}
