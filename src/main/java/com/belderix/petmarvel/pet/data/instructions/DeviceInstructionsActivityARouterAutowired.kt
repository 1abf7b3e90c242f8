/*
 * Reads the "pageType" int extra from the target activity's launching intent into its pageType
 * field; when the extra is missing, the field keeps its current value, -1 by default.
 */
package com.belderix.petmarvel.pet.data.instructions

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceInstructionsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DeviceInstructionsActivity
    // Field
    substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType)
  }
}
