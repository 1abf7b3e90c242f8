/*
 * Copies the launching intent's "path" extra into HelpVideoActivity.path when ARouter injects into
 * that activity.
 */
package com.belderix.petmarvel.device.help

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `HelpVideoActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as HelpVideoActivity
        // With no extras, or no "path" key, the field keeps its current value, because that value
        // is also the getString default.
        target.path = if (target.intent.extras == null) target.path else target.intent.extras?.getString("path", target.path)
    }
}
