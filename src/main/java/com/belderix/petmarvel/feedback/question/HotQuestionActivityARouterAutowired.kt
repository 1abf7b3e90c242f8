/*
 * Fills HotQuestionActivity.hotData from the activity's intent. It reads the "hotData" extra as a
 * string and parses it into HQData through ARouter's SerializationService. If no such service is
 * available, the field keeps its current value and only an error is logged.
 */
package com.belderix.petmarvel.feedback.question

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.HQData

// ARouter finds this injector by the "$$ARouter$$Autowired" class name suffix
class `HotQuestionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // The service is looked up again on every inject call, and the result is also stored in the
    // field.
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    // This unchecked cast throws if target is null or is not a HotQuestionActivity.
    val substitute = target as HotQuestionActivity
    if (service != null) {
      substitute.hotData =
          service.parseObject(
              substitute.intent.getStringExtra("hotData"),
              object : TypeWrapper<HQData>() {}.type)
    } else {
      Log.e(
          "ARouter::",
          "You want automatic inject the field 'hotData' in class 'HotQuestionActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
