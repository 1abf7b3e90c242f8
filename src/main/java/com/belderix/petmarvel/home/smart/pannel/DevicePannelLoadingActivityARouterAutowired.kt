/*
 * Copies the "deviceInfo" intent extra into DevicePannelLoadingActivity.deviceInfo by parsing the
 * extra's string with ARouter's SerializationService. inject casts the target to that activity, so
 * any other target type throws ClassCastException. Without a registered service, it only logs an
 * error and leaves the field unchanged.
 */
package com.belderix.petmarvel.home.smart.pannel

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.res.DeviceBindInfoRes

class `DevicePannelLoadingActivity$$ARouter$$Autowired` : ISyringe  {
        private var  serializationService : SerializationService?  = null 

        override fun inject(target: Any) {
            // The service is looked up again on every inject call and kept in
            // serializationService.
            val service = ARouter.getInstance().navigation(SerializationService::class.java)
            serializationService = service
            target as com.belderix.petmarvel.home.smart.pannel.DevicePannelLoadingActivity
            if (null != service) {
                // The anonymous TypeWrapper subclass carries the full DeviceBindInfoRes type for
                // parsing; a missing extra passes null to parseObject.
                target.`deviceInfo` = service.parseObject<DeviceBindInfoRes>(target.intent.getStringExtra("deviceInfo"), object : TypeWrapper<DeviceBindInfoRes>() {}.type)
            }else{
                Log.e("ARouter::", "You want automatic inject the field 'deviceInfo' in class 'DevicePannelLoadingActivity' , then you should implement 'SerializationService' to support object auto inject!")
                }
            }


    }
