/*
 * Copies the "relate_pk" string extra from a RelatedDeviceActivity's launch intent into its
 * relate_pk field when ARouter injects the activity. If there are no extras or no such key, the
 * field keeps its current value.
 */
package com.belderix.petmarvel.pet.tools.reminders.create.device

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RelatedDeviceActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {

        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // The cast throws ClassCastException if anything other than a RelatedDeviceActivity is
        // passed.
        val substitute = `object` as RelatedDeviceActivity

        substitute.relate_pk = (if (substitute.intent.extras == null) substitute.relate_pk else substitute.intent.extras!!.getString("relate_pk", substitute.relate_pk))

    }
}
