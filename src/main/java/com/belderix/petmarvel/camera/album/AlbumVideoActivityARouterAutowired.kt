/*
 * Copies the "path" string extra into the activity's path field and keeps the field's current
 * value when there are no extras or no usable value under that key.
 */
package com.belderix.petmarvel.camera.album

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "path" extra into [AlbumVideoActivity]; ARouter finds this class by its name.
 */
class `AlbumVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw a ClassCastException.
        val substitute = target as AlbumVideoActivity
        substitute.path = substitute.intent.extras?.getString("path", substitute.path) ?: substitute.path
    }
}
