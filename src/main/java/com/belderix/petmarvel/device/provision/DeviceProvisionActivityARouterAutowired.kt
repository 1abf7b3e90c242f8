/*
 * Fills DeviceProvisionActivity.deviceFindData from the intent's "deviceFindData" string extra.
 * inject looks up a SerializationService through ARouter and keeps it in the field. It then uses
 * that service to parse the extra as a DeviceFindRes. Without a service it only logs an error and
 * leaves the field unchanged.
 */
package com.belderix.petmarvel.device.provision

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

// ARouter looks this class up by name, so it keeps the generated name
class `DeviceProvisionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    // The cast throws ClassCastException for any other target type.
    val substitute = target as DeviceProvisionActivity
    if (service != null) {
      substitute.deviceFindData = service.parseObject(
          substitute.intent.getStringExtra("deviceFindData"),
          object : TypeWrapper<DeviceFindRes>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deviceFindData' in class 'DeviceProvisionActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
