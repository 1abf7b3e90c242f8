/*
 * Fills PetEditActivity's petRes and isH5 fields from its launch Intent: petRes is read as a
 * string extra and parsed into a PetRes through the app's SerializationService, and isH5 is read
 * as a boolean extra.
 */
package com.belderix.petmarvel.pet.addnew

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetRes

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `PetEditActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // The service is looked up again on each inject call; if none is registered, petRes is left
    // unchanged and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PetEditActivity
    val service = serializationService
    if (service != null) {
      substitute.petRes = service.parseObject(substitute.intent.getStringExtra("petRes"), object : TypeWrapper<PetRes>(){}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'petRes' in class 'PetEditActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // Passing the field's current value as the default keeps it (false unless already set) when
    // the extra is absent.
    substitute.isH5 = substitute.intent.getBooleanExtra("isH5", substitute.isH5)
  }
}
