/*
 * Copies the "isHavePet" boolean extra from the launching intent into a CalculatorActivity. If the
 * extra is absent, the field keeps its current value.
 */
package com.belderix.petmarvel.pet.tools.calculator.power

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the autowired fields
class `CalculatorActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is given any object that is not a
    // CalculatorActivity.
    val substitute = target as CalculatorActivity
    substitute.isHavePet = substitute.intent.getBooleanExtra("isHavePet", substitute.isHavePet)
  }
}
