/*
 * Fills the activity's deviceFindData field from its launching intent by parsing the
 * "deviceFindData" string extra into a DeviceFindRes through ARouter's SerializationService;
 * without that service it only logs an error and leaves the field unchanged.
 */
package com.belderix.petmarvel.device.provision.success

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

// ARouter looks this class up by name: "<target class>$$ARouter$$Autowired"
class `ProvisionSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // The service is looked up again on every inject call; a null result makes run return
        // null, so the Log.e branch runs.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProvisionSuccessActivity
        serializationService?.run {
            // The anonymous TypeWrapper subclass carries the generic type to the parser, and the
            // nullable cast stores null rather than throwing when parsing yields null.
            substitute.deviceFindData = parseObject(
                substitute.intent.getStringExtra("deviceFindData"),
                object : TypeWrapper<DeviceFindRes>() {}.type
            ) as DeviceFindRes?
        } ?: Log.e(
            "ARouter::",
            "You want automatic inject the field 'deviceFindData' in class 'ProvisionSuccessActivity' , then you should implement 'SerializationService' to support object auto inject!"
        )
    }
}
