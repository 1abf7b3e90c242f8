/*
 * Copies the "path" extra from the activity's intent into AlbumPhotoActivity.path. The field keeps
 * its current value when there are no extras or no such key, and any other target type fails the
 * cast.
 */
package com.belderix.petmarvel.camera.album

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `AlbumPhotoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService?=null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AlbumPhotoActivity
    substitute.path = if (substitute.intent.extras == null) substitute.path else substitute.intent.extras!!.getString("path" , substitute.path  )
  }
}
