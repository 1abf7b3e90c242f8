/*
 * Fills AlbumActivity.deviceInfo by parsing the intent's deviceInfo string extra into a
 * DeviceBindInfoRes with ARouter's SerializationService. If no such service is found, it only logs
 * an error and leaves the field as it was.
 */
package com.belderix.petmarvel.camera.album

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

public class `AlbumActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        val substitute = target as AlbumActivity

        if (service != null) {
            // The anonymous TypeWrapper subclass carries the full generic type to the parser.
            substitute.deviceInfo = service.parseObject(substitute.intent.getStringExtra("deviceInfo"), object : TypeWrapper<DeviceBindInfoRes>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'deviceInfo' in class 'AlbumActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}
