/*
 * Copies the "isAboutUs" boolean extra from the launching intent into a FeedbackActivity; the
 * field's current value is the default when the extra is absent.
 */
package com.belderix.petmarvel.feedback.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedbackActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a FeedbackActivity, or this cast throws.
    val substitute = target as FeedbackActivity
    var arg: Any? = null
    arg = substitute.intent.getBooleanExtra("isAboutUs", substitute.isAboutUs)
    substitute.isAboutUs = (arg as java.lang.Boolean).booleanValue()
  }
}
