/*
 * Fills PetVarietyActivity's fields from its launching Intent. It parses petInfo from a string
 * extra through the SerializationService looked up on each inject call, and reads the three
 * boolean flags directly. If no serialization service is found, petInfo is left untouched and only
 * an error is logged.
 */
package com.belderix.petmarvel.pet.addnew.variety

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

class `PetVarietyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PetVarietyActivity
    val service = serializationService
    if (service != null) {
      substitute.petInfo = service.parseObject(substitute.intent.getStringExtra("petInfo"),
          object : TypeWrapper<PetAddReq?>() {}.type
      ) as PetAddReq?
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'PetVarietyActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }

    // Passing the field itself as the default means an absent extra leaves isEdit, isH5 and
    // isCalculator as they were.
    substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)
    substitute.isH5 = substitute.intent.getBooleanExtra("isH5", substitute.isH5)
    substitute.isCalculator = substitute.intent.getBooleanExtra("isCalculator", substitute.isCalculator)
  }
}
