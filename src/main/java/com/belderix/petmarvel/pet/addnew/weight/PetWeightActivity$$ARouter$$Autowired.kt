/*
 * Copies launch-intent extras into a PetWeightActivity's fields. petInfo is parsed from a string
 * extra by the SerializationService that ARouter provides, and the three flags are read as
 * booleans.
 */
package com.belderix.petmarvel.pet.addnew.weight

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

// ARouter looks this class up by name
public class `PetWeightActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // The service is looked up again on every inject and kept in the field. If no implementation
    // is registered, petInfo stays unchanged and only an error is logged.
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val substitute = target as PetWeightActivity
    if (service != null) {
      substitute.petInfo = service.parseObject(substitute.intent.getStringExtra("petInfo"), object : TypeWrapper<PetAddReq>() {
      }.getType())
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'PetWeightActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }

    // Passing the field as its own default means a missing extra keeps its current value, which is
    // false as declared.
    substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)

    substitute.isEditNew = substitute.intent.getBooleanExtra("isEditNew", substitute.isEditNew)

    substitute.isCalculator = substitute.intent.getBooleanExtra("isCalculator", substitute.isCalculator)

  }
}
