/*
 * Reads the "petInfo" string extra from the target activity's intent, turns it into a PetAddReq
 * through ARouter's SerializationService, and assigns it to the activity's petInfo field. The
 * service is looked up again on every inject call and kept in a field. If no service is
 * registered, petInfo is left unchanged and only an error is logged.
 */
package com.belderix.petmarvel.pet.addnew.head

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.req.PetAddReq

// ARouter finds this injector by its class name
class `PetHeadActivity$$ARouter$$Autowired` : ISyringe { 
    private var serializationService: SerializationService? = null 
    override fun inject(target: Any?) { 
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // The cast throws a ClassCastException if this injector is handed any object other than a
        // PetHeadActivity.
        val activity = target as PetHeadActivity 
        if (service != null) {
            activity.petInfo = service.parseObject(activity.intent.getStringExtra("petInfo"), object : TypeWrapper<PetAddReq>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'petInfo' in class 'PetHeadActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    } 
}
