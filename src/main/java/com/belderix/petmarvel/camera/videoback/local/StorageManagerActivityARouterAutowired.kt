/*
 * Fills StorageManagerActivity.deviceInfo from its launching intent. It uses ARouter's
 * SerializationService to parse the "deviceInfo" string extra into a DeviceBindInfoRes. The
 * service is looked up again on every inject call.
 */
package com.belderix.petmarvel.camera.videoback.local

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

class `StorageManagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object that is not a StorageManagerActivity makes this cast throw.
        val substitute = `object` as StorageManagerActivity
        if (null != serializationService) {
            substitute.deviceInfo =
                serializationService!!.parseObject(
                    substitute.intent.getStringExtra("deviceInfo"),
                    object :
                        TypeWrapper<DeviceBindInfoRes?>() {}.getType()
                )
        } else {
            // Without a serialization service, deviceInfo is left unchanged and the failure is
            // only logged.
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'deviceInfo' in class 'StorageManagerActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
