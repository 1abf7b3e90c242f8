/*
 * Fills PetTypeActivity's isHideDog, isCalculator and petInfo from the intent. The booleans are
 * read directly from extras. petInfo is parsed from its "petInfo" string extra through the
 * SerializationService registered with ARouter. Without that service, only petInfo is skipped and
 * an error is logged.
 */
package com.belderix.petmarvel.pet.addnew.type

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

open class `PetTypeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looked up on every inject call; a null result affects only the petInfo field below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than PetTypeActivity throws ClassCastException here.
        val substitute = target as PetTypeActivity

        // Autowired
        substitute.isHideDog = substitute.intent.getBooleanExtra("isHideDog", substitute.isHideDog)

        // Autowired
        substitute.isCalculator = substitute.intent.getBooleanExtra("isCalculator", substitute.isCalculator)

        // Autowired
        val service = serializationService
        // The boolean fields take the current field value as the default, so a missing extra
        // leaves them false as declared.
        if (service != null) {
            // A missing "petInfo" extra passes null to parseObject; the result then decides
            // whether PetTypeActivity reuses a request or starts a fresh one.
            substitute.petInfo = service.parseObject<PetAddReq>(substitute.intent.getStringExtra("petInfo"), object : TypeWrapper<PetAddReq>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'PetTypeActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }

    }
}
