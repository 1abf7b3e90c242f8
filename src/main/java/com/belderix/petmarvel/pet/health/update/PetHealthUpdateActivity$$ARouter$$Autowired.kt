/*
 * Fills PetHealthUpdateActivity's planBean and bean by parsing their intent string extras into
 * PetPlanBean and PetRes with ARouter's SerializationService. Both fields are set only when that
 * service exists. Without the service, neither field is touched and a single error naming planBean
 * is logged.
 */
package com.belderix.petmarvel.pet.health.update

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetPlanBean
import com.belderix.library.bean.res.PetRes

class `PetHealthUpdateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a PetHealthUpdateActivity; the cast throws for any other object.
        val substitute = target as PetHealthUpdateActivity
        if (null != serializationService) {
            substitute.planBean = serializationService!!.parseObject(substitute.intent.getStringExtra("planBean"), object : TypeWrapper<PetPlanBean?>() {}.type)
            substitute.bean = serializationService!!.parseObject(substitute.intent.getStringExtra("bean"), object : TypeWrapper<PetRes?>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'planBean' in class 'PetHealthUpdateActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
