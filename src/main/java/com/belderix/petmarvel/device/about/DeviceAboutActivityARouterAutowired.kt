/*
 * Fills DeviceAboutActivity's deviceInfo when ARouter calls inject. The "deviceInfo" string extra
 * is parsed into a DeviceBindInfoRes through ARouter's SerializationService.
 */
package com.belderix.petmarvel.device.about

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

// ARouter finds this class by name ("<target class>$$ARouter$$Autowired")
class `DeviceAboutActivity$$ARouter$$Autowired`:ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // This is looked up on every inject and is null when no SerializationService is
        // registered.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a DeviceAboutActivity throws ClassCastException here.
        val substitute = target as DeviceAboutActivity
        substitute.let { that ->
                if (null != serializationService) {
                        // The anonymous TypeWrapper subclass keeps the generic type for
                        // parseObject.
                        val type_deviceInfo = object : TypeWrapper<DeviceBindInfoRes>() {}.type
                    	that.deviceInfo = serializationService!!.parseObject(that.intent.getStringExtra("deviceInfo"), type_deviceInfo)
                } else {
                		// Without the service, only this error is logged and deviceInfo is left
                		// unchanged.
                		Log.e("ARouter::", "You want automatic inject the field 'deviceInfo' in class 'DeviceAboutActivity' , then you should implement 'SerializationService' to support object auto inject!")
                }
            }
        }
}
