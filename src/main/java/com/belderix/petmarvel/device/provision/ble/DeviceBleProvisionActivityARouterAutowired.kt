/*
 * Fills DeviceBleProvisionActivity.deviceFindData from its launching intent by parsing the
 * "deviceFindData" string extra as JSON into a DeviceFindRes through ARouter's
 * SerializationService.
 */
package com.belderix.petmarvel.device.provision.ble

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.belderix.library.bean.iot.res.DeviceFindRes

// ARouter looks this class up by name to inject the autowired fields
public class `DeviceBleProvisionActivity$$ARouter$$Autowired` : ISyringe {
        private var serializationService:SerializationService? = null;
    override fun inject(target: Any) {
        // The service is looked up again on every inject call, so the stored field only holds the
        // latest lookup.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
            // Any target that is not this activity throws ClassCastException here.
            val substitute = target as DeviceBleProvisionActivity;
            if (null != serializationService) {
                // TypeWrapper supplies the full generic type that the parser needs.
                substitute.deviceFindData = serializationService?.parseObject(substitute.intent.getStringExtra("deviceFindData"), object : com.alibaba.android.arouter.facade.model.TypeWrapper<DeviceFindRes>() {}.getType()) as DeviceFindRes?;
            } else {
            // Without a registered service, the field is left unchanged and only an error is
            // logged.
            android.util.Log.e("ARouter::", "You want automatic inject the field 'deviceFindData' in class 'DeviceBleProvisionActivity' , then you should implement 'SerializationService' to support object auto inject!");
            }
            }
        }
