/*
 * Copies the "showBack" boolean intent extra into a LoginEmailCodeActivity when ARouter injects
 * it, falling back to the field's current value when the extra is absent.
 */
package com.belderix.petmarvel.login.email.code

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name: <activity class> + "$$ARouter$$Autowired"
class `LoginEmailCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException unless the target is a LoginEmailCodeActivity.
        val substitute = target as LoginEmailCodeActivity

        // The !! throws if showBack is null at injection time; with its initial true, a missing
        // extra leaves it true.
        substitute.showBack = substitute.intent.getBooleanExtra("showBack", substitute.showBack!!)
    }
}
