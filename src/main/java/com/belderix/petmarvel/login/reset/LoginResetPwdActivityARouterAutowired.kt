/*
 * Copies intent extras into LoginResetPwdActivity's fields when ARouter injects it. phoneNumber
 * and verCode keep their current value when the intent has no extras or the key is absent, and
 * isOneLogin falls back to its current value.
 */
package com.belderix.petmarvel.login.reset

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to fill the activity's fields from the intent extras
class `LoginResetPwdActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject receives any other type.
    val substitute = target as LoginResetPwdActivity
    substitute.phoneNumber = if (substitute.intent.extras == null) substitute.phoneNumber else substitute.intent.extras!!.getString("phoneNumber", substitute.phoneNumber)
    substitute.verCode = if (substitute.intent.extras == null) substitute.verCode else substitute.intent.extras!!.getString("verCode", substitute.verCode)
    substitute.isOneLogin = substitute.intent.getBooleanExtra("isOneLogin", substitute.isOneLogin)
  }
}
