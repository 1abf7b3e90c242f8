/*
 * Fills DevicePanelActivity.deviceInfo by parsing the activity intent's "deviceInfo" string extra
 * into a DeviceBindInfoRes, using the SerializationService found through ARouter. If ARouter
 * returns no such service, the field is left as it was and an error is logged instead.
 */
package com.belderix.petmarvel.device.panel;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belderix.library.bean.res.DeviceBindInfoRes;

public class DevicePanelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object obj) {
    SerializationService serializationService =
        ARouter.getInstance().navigation(SerializationService.class);
    this.serializationService = serializationService;
    DevicePanelActivity devicePanelActivity = (DevicePanelActivity) obj;
    if (serializationService != null) {
      // The empty anonymous TypeWrapper subclass keeps the generic argument at runtime, so the
      // service parses into DeviceBindInfoRes rather than an untyped object.
      devicePanelActivity.deviceInfo =
          serializationService.parseObject(
              devicePanelActivity.getIntent().getStringExtra("deviceInfo"),
              new TypeWrapper<DeviceBindInfoRes>() {
              }.getType());
      return;
    }
    Log.e(
        "ARouter::",
        "You want automatic inject the field 'deviceInfo' in class 'DevicePanelActivity' ,"
            + " then you should implement 'SerializationService' to support object auto inject!");
  }
}
