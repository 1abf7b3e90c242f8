/*
 * Fills PetListActivity.itemPet from its launching intent. The itemPet extra is read as a string
 * and turned into a PetRes by the SerializationService that ARouter provides.
 */
package com.belderix.petmarvel.pet.tools.petlist

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetRes

class `PetListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looked up again on every inject call rather than kept across targets.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: PetListActivity = target as PetListActivity
        if (serializationService != null) {
            substitute.itemPet =
                serializationService!!.parseObject(
                    substitute.intent.getStringExtra("itemPet"),
                    object :
                        TypeWrapper<PetRes?>() {}.type
                )
        } else {
            // Without a serialization service, the field keeps its current value, which is null by
            // default, and only this error is logged.
            Log.e(
                "ARouter::", "You want automatic inject the field 'itemPet' in class 'PetListActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
