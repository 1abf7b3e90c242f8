/*
 * Fills DeviceGuideActivity.deviceFindData by parsing the intent's "deviceFindData" string extra
 * as a DeviceFindRes through ARouter's SerializationService.
 */
package com.belderix.petmarvel.device.guide

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

class `DeviceGuideActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    // The cast throws ClassCastException if inject gets anything but a DeviceGuideActivity.
    val substitute = target as DeviceGuideActivity
    // Without a SerializationService the field keeps its current value and only an error is
    // logged.
    if (service != null) {
      substitute.deviceFindData = service.parseObject(substitute.intent.getStringExtra("deviceFindData"), object : TypeWrapper<DeviceFindRes>(){}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deviceFindData' in class 'DeviceGuideActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
