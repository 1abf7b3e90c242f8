/*
 * Sets IPCameraM3ProNewActivity.deviceInfo from its intent. inject looks up ARouter's
 * SerializationService, reads the "deviceInfo" string extra and parses it into a
 * DeviceBindInfoRes. With no service registered, it only logs an error and leaves the field
 * unchanged.
 */
package com.belderix.petmarvel.camera.m3pro

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

class `IPCameraM3ProNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as IPCameraM3ProNewActivity
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass records the generic target type for the parser. A
            // missing extra passes null as the text.
            substitute.deviceInfo = serializationService!!.parseObject(
                substitute.intent.getStringExtra("deviceInfo"),
                object :
                    TypeWrapper<DeviceBindInfoRes?>() {}.type
            ) as DeviceBindInfoRes?
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'deviceInfo' in class 'IPCameraM3ProNewActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
