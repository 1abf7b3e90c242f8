/*
 * Copies the url intent extra into a ProductVideoActivity through ARouter's ISyringe contract.
 */
package com.belderix.petmarvel.feedback.product

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProductVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up from ARouter on every inject call.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val targetAc = target as ProductVideoActivity
        val bundle = targetAc.intent.extras
        // With no extras, or no url key, the activity keeps whatever url it already held.
        targetAc.url = if (bundle == null) targetAc.url else bundle.getString("url", targetAc.url)
    }
}
