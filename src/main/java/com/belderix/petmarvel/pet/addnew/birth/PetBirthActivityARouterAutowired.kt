/*
 * Fills the petInfo, isEdit and isCalculator fields of a PetBirthActivity from the intent that
 * launched it; this must happen before onCreate reads those fields.
 */
package com.belderix.petmarvel.pet.addnew.birth

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

class `PetBirthActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute: PetBirthActivity = target as PetBirthActivity
		if(serializationService != null) {
			// petInfo arrives as a string extra that the SerializationService parses into a
			// PetAddReq; without that service, only an error is logged and petInfo keeps its
			// current value.
			substitute.petInfo = serializationService!!.parseObject(substitute.intent.getStringExtra("petInfo"), object : TypeWrapper<PetAddReq>() {}.type)
		} else {
			Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'PetBirthActivity' , then you should implement 'SerializationService' to support object auto inject!")
		}
		
		// The current field values serve as defaults, so a missing extra leaves the flag false.
		substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)
		substitute.isCalculator = substitute.intent.getBooleanExtra("isCalculator", substitute.isCalculator)
		
	}
}
