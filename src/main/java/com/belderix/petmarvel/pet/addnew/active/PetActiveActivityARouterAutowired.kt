/*
 * Copies intent extras into a PetActiveActivity. petInfo is parsed from the "petInfo" string extra
 * by a SerializationService fetched from ARouter, and isEdit and isCalculator are read as boolean
 * extras that default to the fields' current values.
 */
package com.belderix.petmarvel.pet.addnew.active

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

/**
 * Injects the intent extras into [PetActiveActivity]; ARouter looks this class up by name. */
class `PetActiveActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * The argument must be a PetActiveActivity or the cast throws; the service is looked up again on
   * every call.
   */
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as PetActiveActivity
    // With no service, petInfo keeps its prior value and only an error is logged.
    if (serializationService != null) {
      substitute.petInfo = serializationService!!.parseObject(substitute.intent.getStringExtra("petInfo"), object : TypeWrapper<PetAddReq>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'PetActiveActivity' , then you should implement 'SerializationService' to support object auto inject!")}
    substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)
    substitute.isCalculator = substitute.intent.getBooleanExtra("isCalculator", substitute.isCalculator)
  }
}
