/*
 * Injects PetAddActivity's petRes field. It looks up ARouter's SerializationService, and if one is
 * found it parses the "petRes" string extra into a PetRes. Otherwise it logs an error and leaves
 * the field untouched.
 */
package com.belderix.petmarvel.pet.add

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetRes

class `PetAddActivity$$ARouter$$Autowired` : ISyringe {
 private var serializationService: SerializationService? = null
 override fun inject(target: Any) {
  val service = ARouter.getInstance().navigation(SerializationService::class.java)
  serializationService = service

  // The cast throws ClassCastException if inject is given any other target.
  val substitute = target as PetAddActivity
  //The field 'petRes' is annotated with '@Autowired'.
  if (service != null) {
   substitute.petRes =
    service.parseObject<PetRes?>(substitute.intent.getStringExtra("petRes"), object : TypeWrapper<PetRes?>() {}.getType()) as PetRes?
  } else {
   Log.e("ARouter::", "You want automatic inject the field 'petRes' in class 'PetAddActivity' , then you should implement 'SerializationService' to support object auto inject!")
  }
 }
}
