/*
 * Copies launch extras onto a PetGenderActivity. inject parses the petInfo string extra into a
 * PetAddReq through ARouter's SerializationService, then reads the isEdit and isCalculator flags.
 */
package com.belderix.petmarvel.pet.addnew.gender

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

class `PetGenderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looked up again on every inject call; it is null when no SerializationService is
        // available.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a PetGenderActivity fails this cast.
        val substitute = target as PetGenderActivity
        if (null != serializationService) {
            // TypeWrapper supplies the PetAddReq type for parsing. Without the service, petInfo
            // keeps its prior value and only an error is logged.
            substitute.petInfo = serializationService!!.parseObject(substitute.intent.getStringExtra("petInfo"), object :
                TypeWrapper<PetAddReq>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'PetGenderActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // The field's current value serves as the default, so a missing extra leaves it unchanged
        // (false on a fresh activity).
        substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)
        substitute.isCalculator = substitute.intent.getBooleanExtra("isCalculator", substitute.isCalculator)
    }
}
