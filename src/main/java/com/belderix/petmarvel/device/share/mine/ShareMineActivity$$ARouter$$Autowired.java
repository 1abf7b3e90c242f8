/*
 * Fills ShareMineActivity's deviceInfo field from the launching intent. inject looks up ARouter's
 * SerializationService, reads the "deviceInfo" string extra and parses it into a
 * DeviceBindInfoRes. If no such service is registered, the field is left as it was and only an
 * error is logged.
 */
package com.belderix.petmarvel.device.share.mine;

import android.util.Log;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belderix.library.bean.res.DeviceBindInfoRes;

public class ShareMineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareMineActivity substitute = (ShareMineActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type, so the parser receives the full
      // DeviceBindInfoRes type.
      substitute.deviceInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("deviceInfo"), new TypeWrapper<DeviceBindInfoRes>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deviceInfo' in class 'ShareMineActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
