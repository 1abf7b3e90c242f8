/*
 * Fills DeviceSearchActivity.deviceFindData from the launching intent's "deviceFindData" string
 * extra. It looks up ARouter's SerializationService and parses that string into a DeviceFindRes.
 * Without the service, the field is left unchanged and an error is logged.
 */
package com.belderix.petmarvel.device.search;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belderix.library.bean.iot.res.DeviceFindRes;

public class DeviceSearchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call and kept in this field.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DeviceSearchActivity substitute = (DeviceSearchActivity) target;
        if (null != serializationService) {
            substitute.deviceFindData = (DeviceFindRes) serializationService.parseObject(
                    substitute.getIntent().getStringExtra("deviceFindData"),
                    new TypeWrapper<DeviceFindRes>() {}.getType());
        } else {
            Log.e("ARouter::",
                    "You want automatic inject the field 'deviceFindData' in class 'DeviceSearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
