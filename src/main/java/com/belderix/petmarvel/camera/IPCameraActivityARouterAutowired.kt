/*
 * Fills IPCameraActivity's deviceInfo from its launching intent. inject looks up ARouter's
 * SerializationService, keeps it in a field and turns the "deviceInfo" string extra into a
 * DeviceBindInfoRes.
 */
package com.belderix.petmarvel.camera

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

/**
 * Injects the autowired fields of IPCameraActivity; ARouter finds this class by its name. */
class `IPCameraActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    // The cast throws if inject is handed any object other than an IPCameraActivity.
    val substitute = target as IPCameraActivity
    if (service != null) {
      // TypeWrapper keeps the full target type for parseObject.
      substitute.deviceInfo = service.parseObject<DeviceBindInfoRes>(substitute.intent.getStringExtra("deviceInfo"), object : TypeWrapper<DeviceBindInfoRes>() {  }.type)
    } else {
      // With no serialization service, deviceInfo is left unchanged and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'deviceInfo' in class 'IPCameraActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
