/*
 * Fills LvDeviceProvisionActivity's deviceFindData field from its launch intent. inject asks
 * ARouter for a SerializationService, reads the "deviceFindData" string extra and parses it into a
 * DeviceFindRes. If no such service exists, the field is left unchanged and an error is logged.
 */
package com.belderix.petmarvel.device.provision

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

// ARouter finds this injector by the "$$ARouter$$Autowired" class name suffix
class `LvDeviceProvisionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The service is looked up again on every inject call, so each injection uses whatever
        // ARouter provides at that moment.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any target other than LvDeviceProvisionActivity makes this cast throw
        // ClassCastException.
        val substitute = target as LvDeviceProvisionActivity

        if (null != serializationService) {
            substitute.deviceFindData  = serializationService!!.parseObject(
                substitute.intent.getStringExtra("deviceFindData"), object :
                    TypeWrapper<DeviceFindRes?>() {}.type
            ) as DeviceFindRes?
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'deviceFindData' in class 'LvDeviceProvisionActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
