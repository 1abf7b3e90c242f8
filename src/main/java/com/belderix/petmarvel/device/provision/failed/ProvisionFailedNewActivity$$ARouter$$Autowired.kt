/*
 * Injects launch extras into a ProvisionFailedNewActivity: inject looks up a SerializationService
 * through ARouter, uses it to parse the deviceFindData string extra into a DeviceFindRes, and
 * reads errorCode and isErrorCode as plain extras.
 */
package com.belderix.petmarvel.device.provision.failed

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

class `ProvisionFailedNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target other than ProvisionFailedNewActivity fails this cast with a
        // ClassCastException.
        val substitute = target as ProvisionFailedNewActivity
        if (serializationService != null) {
            substitute.deviceFindData = serializationService!!.parseObject(
                substitute.intent.getStringExtra("deviceFindData"),
                object : TypeWrapper<DeviceFindRes?>() {}.type
            )
        } else {
            // Without the service, deviceFindData keeps its current value and only this log line
            // records the gap.
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'deviceFindData' in class 'ProvisionFailedNewActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // Each field's current value is the fallback, so a missing extra keeps -1 or false.
        substitute.errorCode = substitute.intent.getIntExtra("errorCode", substitute.errorCode)
        substitute.isErrorCode =
            substitute.intent.getBooleanExtra("isErrorCode", substitute.isErrorCode)
    }
}
