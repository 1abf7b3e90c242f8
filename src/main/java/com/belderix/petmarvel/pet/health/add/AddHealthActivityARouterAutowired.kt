/*
 * Fills AddHealthActivity's type and bean fields from its intent extras.
 */
package com.belderix.petmarvel.pet.health.add

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.PetRes

// ARouter looks this class up by name to inject the activity's extras
class `AddHealthActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The serialization service is looked up again on every inject call, so a service registered
     * later is still picked up.
     */
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddHealthActivity
        // When the "type" extra is missing, the field keeps its current value, which is
        // TYPE_HEALTH_VAN by default.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        if (null != serializationService) {
            // The "bean" string extra is parsed into PetRes; without a service, bean stays null
            // and only an error is logged.
            substitute.bean = serializationService!!.parseObject(
                substitute.intent.getStringExtra("bean"),
                object : TypeWrapper<PetRes?>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'bean' in class 'AddHealthActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
    }
}
