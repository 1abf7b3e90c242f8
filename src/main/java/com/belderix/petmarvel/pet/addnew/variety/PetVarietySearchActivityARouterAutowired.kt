/*
 * Fills PetVarietySearchActivity.petInfo by reading the activity's "petInfo" string extra and
 * parsing it through ARouter's SerializationService.
 */
package com.belderix.petmarvel.pet.addnew.variety

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

// ARouter finds this injector by the name "<activity class>$$ARouter$$Autowired".
class `PetVarietySearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  /**
   * The argument must be a PetVarietySearchActivity, or the cast throws. The service is looked up
   * again on every call.
   */
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val instance: PetVarietySearchActivity = `object` as PetVarietySearchActivity
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full PetAddReq type to the parser. A
      // missing extra passes null to parseObject.
      instance.petInfo = serializationService!!.parseObject<PetAddReq>(instance.getIntent().getStringExtra("petInfo"), object : TypeWrapper<PetAddReq>(){}.getType())
    } else {
      // Without a serialization service, petInfo is left unchanged, so the activity loads no
      // categories.
      Log.e("ARouter::", "You want automatic inject the field " + "'" + "petInfo" + "'" + " in class " + "'" + "PetVarietySearchActivity" + "'" + " , then you should implement " + "'" + "SerializationService" + "'" + " to support object auto inject!")
    }
  }
}
