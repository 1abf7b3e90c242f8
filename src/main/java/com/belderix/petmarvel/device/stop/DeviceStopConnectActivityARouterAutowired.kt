/*
 * Fills DeviceStopConnectActivity's public fields from its launch intent. The device record is
 * parsed from a string extra through ARouter's SerializationService. The boolean and dn extras are
 * read directly, and each falls back to the field's current value when absent.
 */
package com.belderix.petmarvel.device.stop

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

class `DeviceStopConnectActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DeviceStopConnectActivity
    if (null != serializationService) {
      substitute.deviceFindData = serializationService!!.parseObject(substitute.intent.getStringExtra("deviceFindData"), object : TypeWrapper<DeviceFindRes>() {}.type)
    } else {
      // Without a serialization service, deviceFindData keeps its current value and only an error
      // is logged.
      Log.e("ARouter::", "You want automatic inject the field 'deviceFindData' in class 'DeviceStopConnectActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    substitute.isNetDevice = substitute.intent.getBooleanExtra("isNetDevice", substitute.isNetDevice)
    // Going through extras covers an intent with no bundle, which keeps the current dn.
    substitute.dn = if (substitute.intent.extras == null) substitute.dn else substitute.intent.extras!!.getString("dn", substitute.dn)
  }
}
