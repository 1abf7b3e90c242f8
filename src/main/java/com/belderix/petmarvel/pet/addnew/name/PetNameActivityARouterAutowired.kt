/*
 * Fills PetNameActivity.petInfo from the intent's "petInfo" string extra. It uses the
 * SerializationService registered with ARouter. If no service is found, it logs an error and
 * leaves the field as it was.
 */
package com.belderix.petmarvel.pet.addnew.name

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

open class `PetNameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looked up again on every inject call rather than cached across targets.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than PetNameActivity throws ClassCastException here.
        val substitute = target as PetNameActivity

        // Autowired
        val service = serializationService
        if (service != null) {
            // TypeWrapper keeps the PetAddReq type information for the parser; a missing extra
            // passes null to parseObject.
            substitute.petInfo = service.parseObject<PetAddReq>(substitute.intent.getStringExtra("petInfo"), object : TypeWrapper<PetAddReq>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'PetNameActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }

    }
}
