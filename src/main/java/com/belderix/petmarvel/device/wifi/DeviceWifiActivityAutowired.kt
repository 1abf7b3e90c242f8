/*
 * Fills DeviceWifiActivity's deviceFindData from its launch intent. inject fetches ARouter's
 * SerializationService, reads the string extra "deviceFindData" and parses it into a
 * DeviceFindRes. If no such service is registered, the field is left as it was and an error is
 * logged.
 */
package com.belderix.petmarvel.device.wifi

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

/**
 * ARouter looks this class up by name to inject the activity's fields.
 */
@Suppress(
    "WARNING",
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "CAST_NEVER_SUCCEEDS",
    "SYNTHETIC_PROPERTY_WITHOUT_FIELD",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "DEPRECATED_IDENTITY_EQUALS"
)
class `DeviceWifiActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service is looked up again on every inject call, and the field only holds it until the
    // next call.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DeviceWifiActivity
    val service = serializationService
    if (service != null) {
      // A missing extra passes null to parseObject, and the registered service decides the result.
      substitute.deviceFindData = service.parseObject(substitute.intent.getStringExtra("deviceFindData"), object : TypeWrapper<DeviceFindRes>(){}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deviceFindData' in class 'DeviceWifiActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
