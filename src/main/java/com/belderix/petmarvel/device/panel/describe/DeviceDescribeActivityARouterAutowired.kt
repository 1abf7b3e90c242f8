/*
 * Fills DeviceDescribeActivity.deviceInfo from the launching intent. It looks up ARouter's
 * SerializationService and parses the "deviceInfo" string extra into a DeviceBindInfoRes.
 */
package com.belderix.petmarvel.device.panel.describe

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

// ARouter finds this injector by its class name.
class `DeviceDescribeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // The service is looked up again on every inject call.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target, including null, makes this cast throw.
        val substitute: DeviceDescribeActivity = target as DeviceDescribeActivity
        if (null != serializationService) {
            substitute.deviceInfo =
                serializationService!!.parseObject(
                    substitute.intent.getStringExtra("deviceInfo"),
                    object : TypeWrapper<DeviceBindInfoRes?>() {}.type
                )
        } else {
            // Without a serialization service, deviceInfo is left as it was and only an error is
            // logged.
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'deviceInfo' in class 'DeviceDescribeActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
