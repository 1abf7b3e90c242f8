/*
 * Fills PetHealthActivity's tabIndex and bean from its launch intent. tabIndex keeps its current
 * value when the extra is absent. bean arrives as a string that ARouter's SerializationService
 * parses into PetRes. When no such service is registered, bean is left untouched and an error is
 * logged instead.
 */
package com.belderix.petmarvel.pet.health

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetRes

class `PetHealthActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a PetHealthActivity; any other object makes this cast throw.
        val substitute = target as PetHealthActivity
        substitute.tabIndex = substitute.intent.getIntExtra("tabIndex", substitute.tabIndex)
        if (null != serializationService) {
            substitute.bean = serializationService!!.parseObject(substitute.intent.getStringExtra("bean"), object : TypeWrapper<PetRes?>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'PetHealthActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
