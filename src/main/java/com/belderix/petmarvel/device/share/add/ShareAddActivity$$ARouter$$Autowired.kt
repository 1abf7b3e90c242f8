/*
 * Copies the iots, type and machineId extras from the activity's intent into the matching
 * ShareAddActivity fields. When the extra or the whole extras bundle is missing, each field keeps
 * its current value.
 */
package com.belderix.petmarvel.device.share.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareAddActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShareAddActivity
        if (null == substitute.intent.extras) {
            substitute.iots = substitute.iots
        } else {
            substitute.iots = substitute.intent.extras!!.getString("iots", substitute.iots)
        }
        // getIntExtra needs no null check on extras, because it returns the default type when no
        // extras exist.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        if (null == substitute.intent.extras) {
            substitute.machineId = substitute.machineId
        } else {
            substitute.machineId = substitute.intent.extras!!.getString("machineId", substitute.machineId)
        }
    }
}
