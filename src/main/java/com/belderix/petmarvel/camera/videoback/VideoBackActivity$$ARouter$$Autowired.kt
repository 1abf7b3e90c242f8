/*
 * Injects VideoBackActivity's deviceInfo and iotId from its launching intent, with ARouter's
 * serialization service turning the deviceInfo string into an object.
 */
package com.belderix.petmarvel.camera.videoback

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

class `VideoBackActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * deviceInfo is parsed from the deviceInfo string extra by SerializationService. Without that
   * service, deviceInfo stays unchanged and only an error is logged.
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VideoBackActivity
    if (null != serializationService) {
      substitute.deviceInfo = serializationService!!.parseObject(
        substitute.getIntent().getStringExtra("deviceInfo"),
        object : TypeWrapper<DeviceBindInfoRes?>() {
        }.getType()
      )
    } else {
      Log.e(
        "ARouter::",
        "You want automatic inject the field 'deviceInfo' in class 'VideoBackActivity' , then you should implement 'SerializationService' to support object auto inject!"
      )
    }
    // The current iotId is passed as the default, so a missing extras bundle or a missing iotId
    // key leaves it as it was.
    substitute.iotId = if (substitute.getIntent().getExtras() == null)
      substitute.iotId
    else
      substitute.getIntent().getExtras()!!.getString("iotId", substitute.iotId)
  }
}
