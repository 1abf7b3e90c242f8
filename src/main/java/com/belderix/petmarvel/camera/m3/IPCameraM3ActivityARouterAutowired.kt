/*
 * Fills IPCameraM3Activity.deviceInfo from its launch intent. Each inject call looks up the
 * SerializationService through ARouter. If none exists, an error is logged and deviceInfo keeps
 * its current value.
 */
package com.belderix.petmarvel.camera.m3

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

public class `IPCameraM3Activity$$ARouter$$Autowired`: ISyringe {
 private var serializationService: SerializationService? = null

 override fun inject(target: Any?) {
  val service = ARouter.getInstance().navigation(SerializationService::class.java)
  serializationService = service
   val substitute: IPCameraM3Activity = target as IPCameraM3Activity
   // Annotation not mark isRequired, so that condition can not be intercept.
   if (null != service) {
   // The anonymous TypeWrapper captures DeviceBindInfoRes as a type, so the service can parse the
   // deviceInfo string extra.
   substitute. deviceInfo = service.parseObject<DeviceBindInfoRes?>(substitute.intent.getStringExtra("deviceInfo"), object : TypeWrapper<DeviceBindInfoRes?>() {}.getType())
  }
  else {
   Log.e("ARouter::","You want automatic inject the field 'deviceInfo' in class 'IPCameraM3Activity' , then you should implement 'SerializationService' " + "to support object auto inject!")
  }
 }
}
